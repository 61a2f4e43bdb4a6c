/*
 * Wraps an inflated head_balance_coefficient_2 layout whose root is a LinearLayout and exposes
 * only that root, since no child views are held. Both inflate overloads end in bind, and bind can
 * also wrap a view the caller already has.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class HeadBalanceCoefficient2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadBalanceCoefficient2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBalanceCoefficient2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBalanceCoefficient2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // The parameter's declared type is LayoutInflater, so this test is false for every non-null
    // inflater, and every such inflater goes through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.head_balance_coefficient_2, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater,
          R.layout.head_balance_coefficient_2, parent, false);
    }
    // The layout is inflated with attach set to false so that root stays the layout's own root,
    // which bind casts. When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBalanceCoefficient2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new HeadBalanceCoefficient2Binding((LinearLayout) rootView);
  }
}
