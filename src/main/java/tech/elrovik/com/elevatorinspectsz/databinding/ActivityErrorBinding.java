/*
 * Gives typed access to the activity_error layout, whose LinearLayout root must contain a
 * RelativeLayout with ID online_error_btn_retry. inflate builds the tree, attaches it to a parent
 * only on request, and passes the top view to bind. bind returns a binding or throws if that
 * single child is absent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as its layout type, RelativeLayout. The binding only holds the reference; it does
   * nothing else with this view.
   */
  @NonNull
  public final RelativeLayout onlineErrorBtnRetry;

  private ActivityErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout onlineErrorBtnRetry) {
    this.rootView = rootView;
    this.onlineErrorBtnRetry = onlineErrorBtnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_error, parent, false);
    } else {
      root = inflater.inflate(R.layout.activity_error, parent, false);
    }

    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one failure exit. A null result reaches
    // getResourceName with id still set, producing a message ending in
    // tech.elrovik.com.elevatorinspectsz:id/online_error_btn_retry.
    missingId: {
      id = R.id.online_error_btn_retry;
      RelativeLayout onlineErrorBtnRetry = rootView.findViewById(id);
      if (onlineErrorBtnRetry == null) {
        break missingId;
      }

      return new ActivityErrorBinding((LinearLayout) rootView, onlineErrorBtnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
