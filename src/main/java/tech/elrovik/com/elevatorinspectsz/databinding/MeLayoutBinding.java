/*
 * Holds typed references to the fourteen child views of the me_layout screen and its LinearLayout
 * root, so callers reach them without repeated lookups. Either inflate overload loads the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up every child by id
 * and builds the instance, and it can also be called directly on a view that is already inflated.
 * All references are set once in the private constructor and never change. bind throws an
 * exception naming the first view it cannot find.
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

public final class MeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, unlike the child references, so callers get the root only
   * through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout commonProblems;

  @NonNull
  public final LinearLayout customerServiceHotline;

  /**
   * Looked up as the app's CircleImageView, so the view at iv_my_head must be that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivMyHead;

  @NonNull
  public final LinearLayout meCancellation;

  @NonNull
  public final LinearLayout meChangePasswordLayout;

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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout commonProblems, @NonNull LinearLayout customerServiceHotline,
      @NonNull CircleImageView ivMyHead, @NonNull LinearLayout meCancellation,
      @NonNull LinearLayout meChangePasswordLayout, @NonNull LinearLayout meCheckUpdateLayout,
      @NonNull LinearLayout meFeedBackLayout, @NonNull LinearLayout meSettingLayout,
      @NonNull TextView meUsernameTxt, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout pushOnOff, @NonNull TextView tvPushOnOff,
      @NonNull LinearLayout userManual) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.commonProblems = commonProblems;
    this.customerServiceHotline = customerServiceHotline;
    this.ivMyHead = ivMyHead;
    this.meCancellation = meCancellation;
    this.meChangePasswordLayout = meChangePasswordLayout;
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
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, even when attachToParent is true; the parent is still
    // passed so the root gets layout params that fit it.
    View root = inflater instanceof LayoutInflater ? 
            XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.me_layout, parent, false)
            : inflater.inflate(R.layout.me_layout, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Checks run in field order, so when several views are missing only the first is reported:
    // with both about_us and user_manual absent, the message names about_us.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = rootView.findViewById(R.id.about_us);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.common_problems;
      LinearLayout commonProblems = rootView.findViewById(R.id.common_problems);
      if (commonProblems == null) {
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

      id = R.id.me_cancellation;
      LinearLayout meCancellation = rootView.findViewById(R.id.me_cancellation);
      if (meCancellation == null) {
        break missingId;
      }

      id = R.id.me_change_password_Layout;
      LinearLayout meChangePasswordLayout = rootView.findViewById(R.id.me_change_password_Layout);
      if (meChangePasswordLayout == null) {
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

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException, after every child lookup has passed.
      return new MeLayoutBinding((LinearLayout) rootView, aboutUs, commonProblems,
          customerServiceHotline, ivMyHead, meCancellation, meChangePasswordLayout,
          meCheckUpdateLayout, meFeedBackLayout, meSettingLayout, meUsernameTxt, privacyPolicy,
          pushOnOff, tvPushOnOff, userManual);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message, and it throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked exception keeps the @NonNull promise on the return value, because
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
