/*
 * Binds the change-password screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_change_password and hands it to bind, which looks up eight required
 * children by id. bind then passes them, with the root cast to LinearLayout, to the private
 * constructor. A caller gets either an instance whose fields are all non-null or an exception, and
 * afterwards reaches the views only through the public final fields and getRoot.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.textfield.TextInputLayout;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final Button loginModifyBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextInputLayout tiConfirmPassword;

  @NonNull
  public final TextInputLayout tiNewPassword;

  @NonNull
  public final TextInputLayout tiOldPassword;

  /**
   * Three parameters are EditText and three are TextInputLayout, so the compiler cannot catch two
   * of the same type passed in swapped order; bind's argument list must follow this order exactly.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull Button loginModifyBtn, @NonNull Button submitBtn,
      @NonNull TextInputLayout tiConfirmPassword, @NonNull TextInputLayout tiNewPassword,
      @NonNull TextInputLayout tiOldPassword) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.loginModifyBtn = loginModifyBtn;
    this.submitBtn = submitBtn;
    this.tiConfirmPassword = tiConfirmPassword;
    this.tiNewPassword = tiNewPassword;
    this.tiOldPassword = tiOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() in a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater) ){
        root  = inflater.inflate(R.layout.activity_change_password, parent, false);
    } else {
        root  = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.activity_change_password, parent, false);
    }
    // The inflater is always called with attachToParent false and attaching is done here with
    // addView, so bind always receives the layout's own root. A true attachToParent needs a
    // non-null parent, because a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id is reassigned before each
    // findViewById, so on a break it holds the id that was missing. Lookups stop at the first gap:
    // if et_new_password and submit_btn were both absent, only et_new_password is reported.
    missingId: {
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.login_modify_btn;
      Button loginModifyBtn = rootView.findViewById(id);
      if (loginModifyBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.ti_confirm_password;
      TextInputLayout tiConfirmPassword = rootView.findViewById(id);
      if (tiConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ti_new_password;
      TextInputLayout tiNewPassword = rootView.findViewById(id);
      if (tiNewPassword == null) {
        break missingId;
      }

      id = R.id.ti_old_password;
      TextInputLayout tiOldPassword = rootView.findViewById(id);
      if (tiOldPassword == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with ClassCastException, after all eight lookups have passed.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etNewPassword, etOldPassword, loginModifyBtn, submitBtn, tiConfirmPassword, tiNewPassword,
          tiOldPassword);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception takes the place of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
