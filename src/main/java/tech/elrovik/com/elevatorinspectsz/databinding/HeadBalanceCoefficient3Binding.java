/*
 * Holds the root of an inflated head_balance_coefficient_3 layout, which must be a LinearLayout;
 * no child views are looked up. The inflate overloads inflate the layout detached, add it to the
 * parent only on request, and then hand it to bind.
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

public final class HeadBalanceCoefficient3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadBalanceCoefficient3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBalanceCoefficient3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBalanceCoefficient3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // Only a null inflater makes this test true, because the static type is already
    // LayoutInflater; any other inflater inflates through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.head_balance_coefficient_3, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater,
          R.layout.head_balance_coefficient_3, parent, false);
    }
    // This is done after inflation, not through inflate's attach flag, so root is the inflated
    // view rather than the parent. A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBalanceCoefficient3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if rootView is not a LinearLayout.
    return new HeadBalanceCoefficient3Binding((LinearLayout) rootView);
  }
}
