/*
 * Wraps the view_footer layout, whose root is a ConstraintLayout with no child views referenced,
 * so the binding holds only that root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater takes the XMLParseInstrumentation branch, with attachment off; the
    // next step adds the root to parent, which must then be non-null.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.view_footer,parent,false):inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null test and the ConstraintLayout cast
    // below, which throws if the root has another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFooterBinding((ConstraintLayout) rootView);
  }
}
