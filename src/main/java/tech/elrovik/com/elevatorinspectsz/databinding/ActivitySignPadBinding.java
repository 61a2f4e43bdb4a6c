/*
 * Binds the activity_sign_pad layout: three AppCompatButtons and a SignaturePad under a
 * LinearLayout root. inflate creates the view tree and forwards its root to bind. bind looks up
 * the four IDs in order and either builds the holder or throws a NullPointerException naming the
 * first ID it could not find.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.signaturepad.views.SignaturePad;

public final class ActivitySignPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton backBt;

  @NonNull
  public final AppCompatButton clearBt;

  @NonNull
  public final AppCompatButton saveBt;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * The three buttons share one type. Their order here must match the order of the lookups in
   * bind, or clicks would be wired to the wrong button without any compile error.
   */
  private ActivitySignPadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton backBt,
      @NonNull AppCompatButton clearBt, @NonNull AppCompatButton saveBt,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.clearBt = clearBt;
    this.saveBt = saveBt;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to parent itself, so bind always receives the layout's own top view.
   */
  @NonNull
  public static ActivitySignPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
       root = inflater.inflate(R.layout.activity_sign_pad, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_sign_pad, parent, false);
    }

    // Attachment happens only here. A true flag needs a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break exits with id set to the ID that was just tried. If only clear_bt is missing,
    // back_bt is found, id becomes R.id.clear_bt, and the message names clear_bt.
    missingId: {
      id = R.id.back_bt;
      AppCompatButton backBt = rootView.findViewById(id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.clear_bt;
      AppCompatButton clearBt = rootView.findViewById(id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.save_bt;
      AppCompatButton saveBt = rootView.findViewById(id);
      if (saveBt == null) {
        break missingId;
      }

      // The pad is looked up last, so a layout missing both a button and the pad reports the
      // button.
      id = R.id.signaturePad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      // The cast assumes the top element of activity_sign_pad is a LinearLayout. Anything else
      // throws ClassCastException.
      return new ActivitySignPadBinding((LinearLayout) rootView, backBt, clearBt, saveBt,
          signaturePad);
    }
    // The message carries the ID's full resource name, not the number, which makes the failing
    // layout entry easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
