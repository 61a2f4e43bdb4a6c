/*
 * Ties the dialog_fragment_create_qr layout to typed references. inflate builds the view tree and
 * hands it to bind, which looks up six child views by ID and wraps them with the root in an
 * immutable holder. Callers read the public fields and getRoot after construction, and nothing is
 * looked up again later. If the layout lacks any listed ID, bind throws a NullPointerException
 * naming the first missing one, and a root that is not a LinearLayout fails the cast.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogFragmentCreateQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView imQR;

  @NonNull
  public final TextView tvQrHint;

  @NonNull
  public final TextView tvQrName;

  @NonNull
  public final TextView tvRegistrationCode;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFragmentCreateQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull ImageView imQR, @NonNull TextView tvQrHint, @NonNull TextView tvQrName,
      @NonNull TextView tvRegistrationCode, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.imQR = imQR;
    this.tvQrHint = tvQrHint;
    this.tvQrName = tvQrName;
    this.tvRegistrationCode = tvRegistrationCode;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_fragment_create_qr, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_fragment_create_qr, parent, false);
    }

    // parent is dereferenced here, so attachToParent true with a null parent throws. Both
    // inflation calls above pass false, so this addView is the only place the root gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreateQrBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the view that
    // was not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.im_QR;
      ImageView imQR = rootView.findViewById(id);
      if (imQR == null) {
        break missingId;
      }

      id = R.id.tv_qr_hint;
      TextView tvQrHint = rootView.findViewById(id);
      if (tvQrHint == null) {
        break missingId;
      }

      id = R.id.tv_qr_name;
      TextView tvQrName = rootView.findViewById(id);
      if (tvQrName == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(id);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      return new DialogFragmentCreateQrBinding((LinearLayout) rootView, btnCopy, imQR, tvQrHint,
          tvQrName, tvRegistrationCode, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
