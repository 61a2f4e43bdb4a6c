/*
 * Exposes the ListView lv_name from the dialog_maintenance_staff layout. inflate creates the view
 * tree, and bind finds the list under the LinearLayout root and returns both in a final holder.
 * bind throws a NullPointerException with the resource name if lv_name is absent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogMaintenanceStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvName;

  private DialogMaintenanceStaffBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvName) {
    this.rootView = rootView;
    this.lvName = lvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_maintenance_staff, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_maintenance_staff, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If the layout is missing lv_name, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceStaffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_name;
      ListView lvName = rootView.findViewById(id);
      if (lvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. lvName is non-null here, because the check
      // above breaks out otherwise.
      return new DialogMaintenanceStaffBinding((LinearLayout) rootView, lvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
