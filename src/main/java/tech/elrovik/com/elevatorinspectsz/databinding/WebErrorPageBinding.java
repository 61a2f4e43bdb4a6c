/*
 * Binds the web_error_page layout: a ConstraintLayout root and an ImageView inside it. inflate
 * builds the tree and calls bind, which requires the errorImageView id and throws with its
 * resource name if it is absent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class WebErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  /**
   * Refers to the same object as the root, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout errorView;

  private WebErrorPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImageView,
      @NonNull ConstraintLayout errorView) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always satisfies instanceof, so XMLParseInstrumentation.inflate is used
    // without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.web_error_page,parent,false):inflater.inflate(R.layout.web_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      // No lookup is made for errorView: the passed root is cast and reused, so errorView and
      // getRoot() return the same ConstraintLayout.
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      return new WebErrorPageBinding((ConstraintLayout) rootView, errorImageView, errorView);
    }
    // Only errorImageView can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
