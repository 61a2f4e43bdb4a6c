/*
 * Binds the dialog_fragment_customer_service layout, whose root must be a LinearLayout holding a
 * TextView with ID tv_content. inflate builds the tree and passes it to bind. bind returns a
 * holder of the root and that TextView, or throws a NullPointerException naming tv_content's
 * resource when it is absent.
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

public final class DialogFragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private DialogFragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_fragment_customer_service, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_fragment_customer_service, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. A successful lookup falls through to the return, while break skips
    // to the exception code below with id still set to the missing view's ID.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogFragmentCustomerServiceBinding((LinearLayout) rootView, tvContent);
    }
    // getResourceName turns the int ID into its package:type/name form, giving the error message a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
