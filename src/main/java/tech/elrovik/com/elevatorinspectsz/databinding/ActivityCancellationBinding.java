/*
 * Binds the activity_cancellation layout: a RelativeLayout root holding two buttons, five text
 * inputs, an included header and five LinearLayout rows. inflate builds the tree, optionally adds
 * it to a parent, then calls bind, which looks up thirteen views by id in a fixed order. The
 * binding is constructed only after all thirteen are found. The header is the one view wrapped in
 * its own binding type, so the header field holds a HeadlayoutBinding rather than a View. A
 * missing view stops the lookups and throws a NullPointerException naming its id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerificationCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Declared and looked up as a TextView, unlike the EditText inputs, so code using it gets only
   * TextView methods.
   */
  @NonNull
  public final TextView etUserName;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Holds the result of HeadlayoutBinding.bind on the included view, not the included view itself.
   */
  @NonNull
  public final HeadlayoutBinding header;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Private; bind is the only caller, passing the thirteen views in the same order as the fields.
   */
  private ActivityCancellationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerificationCode, @NonNull EditText etIdCard,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumber, @NonNull TextView etUserName,
      @NonNull EditText etVerificationCode, @NonNull HeadlayoutBinding header,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerificationCode = btnVerificationCode;
    this.etIdCard = etIdCard;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.header = header;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes through the instrumented inflation
    if (!(inflater instanceof LayoutInflater)) {
      // Reached only for a null inflater, where the call throws NullPointerException.
      root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_cancellation, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Example: if et_password is missing, id is R.id.et_password when the break runs, and the nine
    // later lookups are skipped. getResourceName then gives a name ending in id/et_password for
    // the message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verification_code;
      Button btnVerificationCode = rootView.findViewById(id);
      if (btnVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextView etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.header;
      // The included layout is found as a plain View first, so a missing header reports
      // R.id.header before HeadlayoutBinding.bind is ever called.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the five LinearLayout lookups, so any exception from binding the header is
      // thrown before those rows are checked.
      HeadlayoutBinding binding_header = HeadlayoutBinding.bind(header);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityCancellationBinding((RelativeLayout) rootView, btnCancel,
          btnVerificationCode, etIdCard, etPassword, etPhoneNumber, etUserName, etVerificationCode,
          binding_header, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
