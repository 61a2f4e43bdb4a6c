/*
 * Binds the me__wy_layout screen, keeping typed references to its LinearLayout root and eleven
 * children. This variant has no common-problems, cancellation or change-password entries. The
 * inflate overloads load the layout, attach it to a parent if asked, and hand the root to bind.
 * bind finds each child by id, then builds the immutable instance through the private constructor.
 * A missing child makes bind throw an exception that names it.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class MeWyLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child references are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout customerServiceHotline;

  /**
   * Must be a CircleImageView in the layout; a view of another class at this id fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivMyHead;

  @NonNull
  public final LinearLayout meCheckUpdateLayout;

  @NonNull
  public final LinearLayout meFeedBackLayout;

  @NonNull
  public final LinearLayout meSettingLayout;

  @NonNull
  public final TextView meUsernameTxt;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout pushOnOff;

  @NonNull
  public final TextView tvPushOnOff;

  @NonNull
  public final LinearLayout userManual;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private MeWyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout customerServiceHotline, @NonNull CircleImageView ivMyHead,
      @NonNull LinearLayout meCheckUpdateLayout, @NonNull LinearLayout meFeedBackLayout,
      @NonNull LinearLayout meSettingLayout, @NonNull TextView meUsernameTxt,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout pushOnOff,
      @NonNull TextView tvPushOnOff, @NonNull LinearLayout userManual) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.customerServiceHotline = customerServiceHotline;
    this.ivMyHead = ivMyHead;
    this.meCheckUpdateLayout = meCheckUpdateLayout;
    this.meFeedBackLayout = meFeedBackLayout;
    this.meSettingLayout = meSettingLayout;
    this.meUsernameTxt = meUsernameTxt;
    this.privacyPolicy = privacyPolicy;
    this.pushOnOff = pushOnOff;
    this.tvPushOnOff = tvPushOnOff;
    this.userManual = userManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeWyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeWyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and attach is forced to false; attachment, if
    // requested, happens in the next step.
    View root = inflater instanceof LayoutInflater ? 
            XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.me__wy_layout, parent, false)
            : inflater.inflate(R.layout.me__wy_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeWyLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was null. If
    // about_us and customer_service_hotline are found but iv_my_head is not, id holds
    // R.id.iv_my_head.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = rootView.findViewById(R.id.about_us);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.customer_service_hotline;
      LinearLayout customerServiceHotline = rootView.findViewById(R.id.customer_service_hotline);
      if (customerServiceHotline == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      CircleImageView ivMyHead = rootView.findViewById(R.id.iv_my_head);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.me_checkUpdate_Layout;
      LinearLayout meCheckUpdateLayout = rootView.findViewById(R.id.me_checkUpdate_Layout);
      if (meCheckUpdateLayout == null) {
        break missingId;
      }

      id = R.id.me_feedBack_Layout;
      LinearLayout meFeedBackLayout = rootView.findViewById(R.id.me_feedBack_Layout);
      if (meFeedBackLayout == null) {
        break missingId;
      }

      id = R.id.me_setting_Layout;
      LinearLayout meSettingLayout = rootView.findViewById(R.id.me_setting_Layout);
      if (meSettingLayout == null) {
        break missingId;
      }

      id = R.id.me_username_txt;
      TextView meUsernameTxt = rootView.findViewById(R.id.me_username_txt);
      if (meUsernameTxt == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = rootView.findViewById(R.id.privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.push_on_off;
      LinearLayout pushOnOff = rootView.findViewById(R.id.push_on_off);
      if (pushOnOff == null) {
        break missingId;
      }

      id = R.id.tv_push_on_off;
      TextView tvPushOnOff = rootView.findViewById(R.id.tv_push_on_off);
      if (tvPushOnOff == null) {
        break missingId;
      }

      id = R.id.user_manual;
      LinearLayout userManual = rootView.findViewById(R.id.user_manual);
      if (userManual == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all eleven child lookups have
      // succeeded.
      return new MeWyLayoutBinding((LinearLayout) rootView, aboutUs, customerServiceHotline,
          ivMyHead, meCheckUpdateLayout, meFeedBackLayout, meSettingLayout, meUsernameTxt,
          privacyPolicy, pushOnOff, tvPushOnOff, userManual);
    }
    // getResourceName gives the id's package:type/name text for the message and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
