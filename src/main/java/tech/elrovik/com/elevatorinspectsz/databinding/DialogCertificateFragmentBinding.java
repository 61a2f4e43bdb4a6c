/*
 * Binds the dialog_certificate_fragment layout, a LinearLayout root with one required EditText.
 * inflate builds the tree and passes it to bind. bind fails fast with NullPointerException when
 * the EditText is absent rather than returning a binding with a null field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogCertificateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCertificate;

  private DialogCertificateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCertificate) {
    this.rootView = rootView;
    this.etCertificate = etCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater goes through XMLParseInstrumentation.inflate, and attaching is always
    // off at this step.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_certificate_fragment, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_certificate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateFragmentBinding bind(@NonNull View rootView) {
    EditText etCertificate = rootView.findViewById(R.id.et_certificate);
    if (etCertificate == null) {
      // getResourceName maps the numeric ID back to its resource name, so the message identifies
      // the missing et_certificate entry.
      String missingId = rootView.getResources().getResourceName(R.id.et_certificate);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // getRoot later returns this same LinearLayout. A root of any other type throws
    // ClassCastException here.
    return new DialogCertificateFragmentBinding((LinearLayout) rootView, etCertificate);
  }
}
