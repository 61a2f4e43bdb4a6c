/*
 * Binds the dialog_manager layout, a LinearLayout holding eight EditText inputs and two TextViews,
 * into one object with a field per view. inflate creates the view tree from the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. Lookups run in a
 * fixed order and the first absent id aborts with an exception, so a returned binding never has a
 * null field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Instances come only from bind through the private constructor, and getRoot returns the same root
 * view that bind received.
 */
public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCertificateAuthority;

  @NonNull
  public final EditText etCertificateNo;

  @NonNull
  public final EditText etEffectiveDate;

  @NonNull
  public final EditText etExpirationDate;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogManagerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCertificateAuthority, @NonNull EditText etCertificateNo,
      @NonNull EditText etEffectiveDate, @NonNull EditText etExpirationDate,
      @NonNull EditText etIdCard, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etTel, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCertificateAuthority = etCertificateAuthority;
    this.etCertificateNo = etCertificateNo;
    this.etEffectiveDate = etEffectiveDate;
    this.etExpirationDate = etExpirationDate;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etTel = etTel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_manager, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_manager, parent, false);
    }
    // Inflation is always told not to attach; when attachToParent is true the root is added here
    // instead, before bind. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The block
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.et_certificateAuthority;
      EditText etCertificateAuthority = rootView.findViewById(id);
      if (etCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.et_certificateNo;
      EditText etCertificateNo = rootView.findViewById(id);
      if (etCertificateNo == null) {
        break missingId;
      }

      id = R.id.et_effectiveDate;
      EditText etEffectiveDate = rootView.findViewById(id);
      if (etEffectiveDate == null) {
        break missingId;
      }

      id = R.id.et_expirationDate;
      EditText etExpirationDate = rootView.findViewById(id);
      if (etExpirationDate == null) {
        break missingId;
      }

      // Ids are used exactly as declared in R, mixing snake_case (et_id_card) with camelCase
      // (et_certificateNo), so renaming an id in the layout means renaming it here too.
      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogManagerBinding((LinearLayout) rootView, etCertificateAuthority,
          etCertificateNo, etEffectiveDate, etExpirationDate, etIdCard, etMobile, etName, etTel,
          tvCancel, tvConfirm);
    }
    // Example: if only et_tel is absent, the first seven lookups succeed, id still holds et_tel at
    // the break, and the message ends with its name in the package:type/entry form that
    // getResourceName returns; tv_cancel and tv_confirm are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
