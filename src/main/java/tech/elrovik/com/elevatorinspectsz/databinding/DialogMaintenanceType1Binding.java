/*
 * Binds the dialog_maintenance_type_1 layout, a LinearLayout root with four required MyCheckBox
 * views, check1 to check4. inflate builds the view tree and passes it to bind, which finds each
 * one by ID in numeric order and returns them with the root in a final holder. A missing ID ends
 * the lookups and raises a NullPointerException naming that resource.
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
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

public final class DialogMaintenanceType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of check1 to check4 is declared as MyCheckBox. The generic result of findViewById is
   * assigned to that type, so the view with each ID must really be a MyCheckBox, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final MyCheckBox check1;

  @NonNull
  public final MyCheckBox check2;

  @NonNull
  public final MyCheckBox check3;

  @NonNull
  public final MyCheckBox check4;

  private DialogMaintenanceType1Binding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox check1, @NonNull MyCheckBox check2, @NonNull MyCheckBox check3,
      @NonNull MyCheckBox check4) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so only the caller can place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_maintenance_type_1, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_maintenance_type_1, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If check3 alone is missing, the first two lookups succeed, id becomes R.id.check3, the
      // block breaks, and the message names check3.
      id = R.id.check1;
      MyCheckBox check1 = rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      MyCheckBox check2 = rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      MyCheckBox check3 = rootView.findViewById(id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      MyCheckBox check4 = rootView.findViewById(id);
      if (check4 == null) {
        break missingId;
      }

      return new DialogMaintenanceType1Binding((LinearLayout) rootView, check1, check2, check3,
          check4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
