/*
 * Binds the activity_safety layout to typed fields. inflate turns the layout into a view tree and
 * passes its root to bind, which looks up a RecyclerView and a SwipeRefreshLayout by ID and stores
 * them in a holder whose fields never change. Callers can also call bind directly on a tree that
 * is already inflated. If an ID is missing, bind throws a NullPointerException naming it, so a
 * layout edit that drops or renames one of these views fails here rather than at first use.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivitySafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSafety;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWidget;

  private ActivitySafetyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSafety,
      @NonNull SwipeRefreshLayout swipeRefreshWidget) {
    this.rootView = rootView;
    this.rvSafety = rvSafety;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
       root = inflater.inflate(R.layout.activity_safety, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_safety, parent, false);
    }

    // The layout is always inflated unattached, so root is the layout's own top view and not the
    // parent. Adding it here keeps that, and parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_safety;
      RecyclerView rvSafety = rootView.findViewById(id);
      if (rvSafety == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      SwipeRefreshLayout swipeRefreshWidget = rootView.findViewById(id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      // rootView is cast as it is, so the layout's top element must be a LinearLayout or this
      // throws ClassCastException.
      return new ActivitySafetyBinding((LinearLayout) rootView, rvSafety, swipeRefreshWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
