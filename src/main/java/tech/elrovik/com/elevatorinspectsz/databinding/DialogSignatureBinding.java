/*
 * Binds dialog_signature: a LinearLayout root with three buttons and a FrameLayout. inflate
 * creates the tree and passes its root to bind, which may also take a root inflated elsewhere.
 * bind looks up four ids in order and throws at the first missing one, so a built binding has no
 * null field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Private, and called only by bind once all four lookups returned non-null views.
   */
  private DialogSignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnNo, @NonNull Button btnOk, @NonNull FrameLayout framelayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.framelayout = framelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_signature, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_signature, parent, false);
    }
    // Inflation always receives false for attaching, so addView here is the only place the root
    // joins the parent; attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Found by id like the buttons, so framelayout is a view under the root, not the root
      // itself.
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      return new DialogSignatureBinding((LinearLayout) rootView, btnClear, btnNo, btnOk,
          framelayout);
    }
    // Example: if btn_clear and btn_no are found but btn_ok is not, id holds btn_ok at the break
    // and the message names it; framelayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
