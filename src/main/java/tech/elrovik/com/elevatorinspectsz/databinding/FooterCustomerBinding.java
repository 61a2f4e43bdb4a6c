/*
 * Binds the footer_customer resource, a LinearLayout root holding two Buttons, a nested
 * LinearLayout and a plain View, to final typed references. inflate creates the tree and delegates
 * to bind, which checks the four IDs in field order and throws on the first one that is missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FooterCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View view1;

  private FooterCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout footerLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.footerLayout = footerLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FooterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever parent is given, this call is told not to attach; for any non-null inflater the
    // instanceof check routes the call through XMLParseInstrumentation.inflate.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.footer_customer, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater)inflater,  R.layout.footer_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is held as a plain View, so any view class with this ID is accepted without a cast
      // failure.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new FooterCustomerBinding((LinearLayout) rootView, btnCancel, btnConfirm, footerLayout,
          view1);
    }
    // Only the first missing ID in the order btn_cancel, btn_confirm, footer_layout, view1 is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
