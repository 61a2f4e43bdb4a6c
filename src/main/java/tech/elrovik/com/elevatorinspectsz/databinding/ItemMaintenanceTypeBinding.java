/*
 * Wraps one inflated item_maintenance_type layout, whose root is a LinearLayout, and exposes its
 * seven child views as final fields. inflate turns the layout into views and passes the root to
 * bind. bind finds every child by ID and builds the object only when all seven are present, so the
 * private constructor is reached only through bind. getRoot hands back the LinearLayout so a
 * caller can place it in a list or parent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

public final class ItemMaintenanceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnSubtract;

  @NonNull
  public final MyCheckBox check;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSubtract;

  @NonNull
  public final TextView tvMaintenanceType;

  private ItemMaintenanceTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnSubtract, @NonNull MyCheckBox check, @NonNull EditText etNumber,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llSubtract,
      @NonNull TextView tvMaintenanceType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.check = check;
    this.etNumber = etNumber;
    this.llAdd = llAdd;
    this.llSubtract = llSubtract;
    this.tvMaintenanceType = tvMaintenanceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The layout is inflated with attach set to false on both branches. Attaching, when asked for,
    // happens below through addView, so bind receives the layout's own root rather than the
    // parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintenance_type, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintenance_type, parent, false);
    }
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = (ImageView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      ImageView btnSubtract = (ImageView) rootView.findViewById(id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.check;
      MyCheckBox check = (MyCheckBox) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = (EditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_subtract;
      LinearLayout llSubtract = (LinearLayout) rootView.findViewById(id);
      if (llSubtract == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = (TextView) rootView.findViewById(id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the view passed in to be a
      // LinearLayout, so any other root type fails with a ClassCastException.
      return new ItemMaintenanceTypeBinding((LinearLayout) rootView, btnAdd, btnSubtract, check,
          etNumber, llAdd, llSubtract, tvMaintenanceType);
    }
    // id still holds the failed lookup's ID. For example, if btn_add exists but btn_subtract does
    // not, id is R.id.btn_subtract and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
