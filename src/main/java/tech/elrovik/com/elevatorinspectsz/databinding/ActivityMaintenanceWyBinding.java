/*
 * Binds a maintenance layout rooted in a CoordinatorLayout and exposes its floating add button as
 * a final field. Every creation path ends in bind. The one-argument inflate passes a null parent
 * and false, and the three-argument inflate inflates detached and attaches only on request. bind
 * either finds the required view or throws with that view's resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityMaintenanceWyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton maintenanceAddBtn;

  private ActivityMaintenanceWyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton maintenanceAddBtn) {
    this.rootView = rootView;
    this.maintenanceAddBtn = maintenanceAddBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceWyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The attach flag passed down is always false, even when attachToParent is true, so the root
    // is added to a parent at most once, through the addView call below.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_maintenance_wy, parent, false);
    } else {
      root = com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.activity_maintenance_wy, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceWyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.maintenance_add_btn;
      FloatingActionButton maintenanceAddBtn = rootView.findViewById(id);
      if (maintenanceAddBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; a root of any other type
      // fails here with ClassCastException even though the button lookup succeeded.
      return new ActivityMaintenanceWyBinding((CoordinatorLayout) rootView, maintenanceAddBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
