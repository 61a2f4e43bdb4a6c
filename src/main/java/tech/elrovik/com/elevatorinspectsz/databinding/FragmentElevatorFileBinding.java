/*
 * Binds the fragment_elevator_file layout, a CoordinatorLayout root holding one required floating
 * action button. inflate inflates the layout and passes the root to bind. bind finds
 * equipment_add_btn by ID and throws NullPointerException naming it when it is absent, so a
 * returned binding never has a null button.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragmentElevatorFileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton equipmentAddBtn;

  private FragmentElevatorFileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton equipmentAddBtn) {
    this.rootView = rootView;
    this.equipmentAddBtn = equipmentAddBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElevatorFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElevatorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater makes this test false, which sends inflation to the instrumentation
    // helper, always unattached.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_elevator_file, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_elevator_file, parent, false);
    }

    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElevatorFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; a view at this ID that is not a FloatingActionButton makes the
      // assignment throw ClassCastException.
      id = R.id.equipment_add_btn;
      FloatingActionButton equipmentAddBtn = rootView.findViewById(id);
      if (equipmentAddBtn == null) {
        break missingId;
      }

      return new FragmentElevatorFileBinding((CoordinatorLayout) rootView, equipmentAddBtn);
    }
    // Turns the failed ID into its resource name, for example one ending in id/equipment_add_btn,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
