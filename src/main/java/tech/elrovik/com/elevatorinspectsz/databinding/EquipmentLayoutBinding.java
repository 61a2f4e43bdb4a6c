/*
 * Binds the equipment_layout resource to a holder whose only child reference is one
 * FloatingActionButton. inflate builds the tree and passes its root to bind, which looks up
 * equipment_add_btn and throws with its resource name if it is missing, or else wraps the root,
 * cast to CoordinatorLayout, together with the button.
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

public final class EquipmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton equipmentAddBtn;

  private EquipmentLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate does
    // the inflation; attaching is done separately below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.equipment_layout, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater)inflater,  R.layout.equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipment_add_btn;
      // A view with this ID that is not a FloatingActionButton fails the implicit cast with
      // ClassCastException.
      FloatingActionButton equipmentAddBtn = rootView.findViewById(id);
      if (equipmentAddBtn == null) {
        break missingId;
      }

      return new EquipmentLayoutBinding((CoordinatorLayout) rootView, equipmentAddBtn);
    }
    // Reached only through the break, so the name is looked up only for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
