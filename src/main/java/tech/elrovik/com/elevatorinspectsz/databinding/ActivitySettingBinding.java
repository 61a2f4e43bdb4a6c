/*
 * Binds the activity_setting layout: a button, a CircleImageView, four LinearLayout rows, three
 * TextViews and one plain View, ten views in all. inflate builds the tree and hands its root to
 * bind. bind looks each view up by ID in a fixed order and creates the holder only when all ten
 * are found. Because the constructor is private, every instance comes from bind, so each public
 * field refers to a view inside the same root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llClearTheCache;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSwitchLanguage;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvClearTheCache;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewLanguage;

  /**
   * Only bind calls this. Argument order must match the order of the lookups in bind, because
   * several parameters share a type and a swap would not be caught at compile time.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull CircleImageView headPortrait, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llClearTheCache, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llSwitchLanguage, @NonNull TextView tvCertificate,
      @NonNull TextView tvClearTheCache, @NonNull TextView tvNickname, @NonNull View viewLanguage) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.headPortrait = headPortrait;
    this.llCertificate = llCertificate;
    this.llClearTheCache = llClearTheCache;
    this.llNickname = llNickname;
    this.llSwitchLanguage = llSwitchLanguage;
    this.tvCertificate = tvCertificate;
    this.tvClearTheCache = tvClearTheCache;
    this.tvNickname = tvNickname;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument form passes a null parent and false, so the result is a detached tree that
   * the caller places itself, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
       root = inflater.inflate(R.layout.activity_setting, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_setting, parent, false);
    }

    // Inflation above always passes false, so attaching happens only here. That way root stays the
    // layout's top view and bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block serves as a single exit for failures. Each break skips the return, and id
    // still holds the ID that failed. For example, if ll_nickname is missing, the first four
    // lookups succeed, id is R.id.ll_nickname, and the message names that entry.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = rootView.findViewById(id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_clear_the_cache;
      LinearLayout llClearTheCache = rootView.findViewById(id);
      if (llClearTheCache == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_switch_language;
      LinearLayout llSwitchLanguage = rootView.findViewById(id);
      if (llSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_clear_the_cache;
      TextView tvClearTheCache = rootView.findViewById(id);
      if (tvClearTheCache == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // This view is looked up as a plain View, so any widget type carrying this ID satisfies the
      // check. The other fields get the narrower type from their assignment.
      id = R.id.view_language;
      View viewLanguage = rootView.findViewById(id);
      if (viewLanguage == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnExit, headPortrait,
          llCertificate, llClearTheCache, llNickname, llSwitchLanguage, tvCertificate,
          tvClearTheCache, tvNickname, viewLanguage);
    }
    // getResourceName returns the full "package:type/entry" form of the numeric ID, which makes
    // the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
