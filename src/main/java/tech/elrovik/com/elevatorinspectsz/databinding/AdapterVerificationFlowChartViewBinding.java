/*
 * Binds R.layout.adapter_verification_flow_chart_view, whose root is itself an AnchorView. bind
 * does no child lookups. rootView and anchorView end up holding the same object, so getRoot() and
 * anchorView can be used interchangeably. inflate still routes through bind, like the other
 * bindings.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.AnchorView;

public final class AdapterVerificationFlowChartViewBinding implements ViewBinding {
  @NonNull
  private final AnchorView rootView;

  /**
   * Same instance as rootView. Both are set from the single cast in bind.
   */
  @NonNull
  public final AnchorView anchorView;

  private AdapterVerificationFlowChartViewBinding(@NonNull AnchorView rootView,
      @NonNull AnchorView anchorView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public AnchorView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerificationFlowChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerificationFlowChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // Any non-null inflater passes the check, so the instrumented inflate runs, with attachment
      // deferred.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.adapter_verification_flow_chart_view, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.adapter_verification_flow_chart_view, parent, false);
      }
    
    // Attaching here keeps bind working on the AnchorView root and not on the parent. parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerificationFlowChartViewBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so an explicit null check on the argument stands in for
    // the missing-view error. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not an AnchorView, for example if the
    // layout's top element is another view type.
    AnchorView anchorView = (AnchorView) rootView;

    return new AdapterVerificationFlowChartViewBinding((AnchorView) rootView, anchorView);
  }
}
