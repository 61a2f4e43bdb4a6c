/*
 * Wraps the work order details layout by inflating it, finding nineteen child views by id and
 * keeping them in final fields, so callers reach them without doing their own lookups. Both
 * inflate overloads end in bind. bind checks every id in a fixed order and either builds one
 * instance or throws, naming the first id it could not find. An instance holds nothing but these
 * references, and getRoot returns the layout's top view.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 工单详情fragment
 */
public final class FragmentWorkOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * The only EditText in this layout; every other text field is bound as a TextView.
   */
  @NonNull
  public final EditText etExitMode;

  /**
   * Typed as plain View, so any view class placed under line_exit_mode satisfies bind.
   */
  @NonNull
  public final View lineExitMode;

  @NonNull
  public final LinearLayout llExitMode;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvElevatorArea;

  @NonNull
  public final TextView tvElevatorUserUnit;

  @NonNull
  public final TextView tvFaultDescription;

  @NonNull
  public final TextView tvHelpInformation;

  @NonNull
  public final TextView tvMaintenanceUnit;

  @NonNull
  public final TextView tvMaintenanceUnitContact;

  @NonNull
  public final TextView tvOperationCondition;

  @NonNull
  public final TextView tvPropertyTelephone;

  @NonNull
  public final TextView tvRegistrationCode;

  @NonNull
  public final TextView tvRescueResponderInformation;

  @NonNull
  public final TextView tvSafetyerTelephone;

  @NonNull
  public final TextView tvTiringNumber;

  @NonNull
  public final TextView tvUserUnitTelephone;

  @NonNull
  public final TextView tvWorkOrderNumber;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor stores them without further checks.
   */
  private FragmentWorkOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull EditText etExitMode, @NonNull View lineExitMode, @NonNull LinearLayout llExitMode,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvElevatorArea,
      @NonNull TextView tvElevatorUserUnit, @NonNull TextView tvFaultDescription,
      @NonNull TextView tvHelpInformation, @NonNull TextView tvMaintenanceUnit,
      @NonNull TextView tvMaintenanceUnitContact, @NonNull TextView tvOperationCondition,
      @NonNull TextView tvPropertyTelephone, @NonNull TextView tvRegistrationCode,
      @NonNull TextView tvRescueResponderInformation, @NonNull TextView tvSafetyerTelephone,
      @NonNull TextView tvTiringNumber, @NonNull TextView tvUserUnitTelephone,
      @NonNull TextView tvWorkOrderNumber) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.etExitMode = etExitMode;
    this.lineExitMode = lineExitMode;
    this.llExitMode = llExitMode;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvElevatorArea = tvElevatorArea;
    this.tvElevatorUserUnit = tvElevatorUserUnit;
    this.tvFaultDescription = tvFaultDescription;
    this.tvHelpInformation = tvHelpInformation;
    this.tvMaintenanceUnit = tvMaintenanceUnit;
    this.tvMaintenanceUnitContact = tvMaintenanceUnitContact;
    this.tvOperationCondition = tvOperationCondition;
    this.tvPropertyTelephone = tvPropertyTelephone;
    this.tvRegistrationCode = tvRegistrationCode;
    this.tvRescueResponderInformation = tvRescueResponderInformation;
    this.tvSafetyerTelephone = tvSafetyerTelephone;
    this.tvTiringNumber = tvTiringNumber;
    this.tvUserUnitTelephone = tvUserUnitTelephone;
    this.tvWorkOrderNumber = tvWorkOrderNumber;
  }

  /**
   * Returns the same instance on every call: the view bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, which leaves the
   * caller to add getRoot to a container.
   */
  @NonNull
  public static FragmentWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so attaching never happens inside this call; parent is
    // still passed, and the root is added below only when asked.
    View root = XMLParseInstrumentation.inflate(inflater,
      R.layout.fragment_work_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing id throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each id inside rootView in field order and stops at the first null. For example, if
   * only tv_work_order_number is absent, eighteen lookups succeed, the nineteenth breaks out with
   * id still set to it, and the exception names that id.
   */
  @NonNull
  public static FragmentWorkOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step writes id before its lookup so that, after a break, id holds exactly the id that
      // failed.
      id = R.id.btn_bottom;
      // findViewById is generic, so its result is cast to Button here; a view of another class
      // under btn_bottom throws ClassCastException rather than breaking out.
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.et_exit_mode;
      EditText etExitMode = rootView.findViewById(id);
      if (etExitMode == null) {
        break missingId;
      }

      id = R.id.line_exit_mode;
      View lineExitMode = rootView.findViewById(id);
      if (lineExitMode == null) {
        break missingId;
      }

      id = R.id.ll_exit_mode;
      LinearLayout llExitMode = rootView.findViewById(id);
      if (llExitMode == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = rootView.findViewById(id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_elevator_area;
      TextView tvElevatorArea = rootView.findViewById(id);
      if (tvElevatorArea == null) {
        break missingId;
      }

      id = R.id.tv_elevator_userUnit;
      TextView tvElevatorUserUnit = rootView.findViewById(id);
      if (tvElevatorUserUnit == null) {
        break missingId;
      }

      id = R.id.tv_fault_description;
      TextView tvFaultDescription = rootView.findViewById(id);
      if (tvFaultDescription == null) {
        break missingId;
      }

      id = R.id.tv_help_information;
      TextView tvHelpInformation = rootView.findViewById(id);
      if (tvHelpInformation == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_unit;
      TextView tvMaintenanceUnit = rootView.findViewById(id);
      if (tvMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceUnit_contact;
      TextView tvMaintenanceUnitContact = rootView.findViewById(id);
      if (tvMaintenanceUnitContact == null) {
        break missingId;
      }

      id = R.id.tv_operation_condition;
      TextView tvOperationCondition = rootView.findViewById(id);
      if (tvOperationCondition == null) {
        break missingId;
      }

      id = R.id.tv_property_telephone;
      TextView tvPropertyTelephone = rootView.findViewById(id);
      if (tvPropertyTelephone == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(id);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_rescue_responder_information;
      TextView tvRescueResponderInformation = rootView.findViewById(id);
      if (tvRescueResponderInformation == null) {
        break missingId;
      }

      id = R.id.tv_safetyer_telephone;
      TextView tvSafetyerTelephone = rootView.findViewById(id);
      if (tvSafetyerTelephone == null) {
        break missingId;
      }

      id = R.id.tv_tiring_number;
      TextView tvTiringNumber = rootView.findViewById(id);
      if (tvTiringNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_unit_telephone;
      TextView tvUserUnitTelephone = rootView.findViewById(id);
      if (tvUserUnitTelephone == null) {
        break missingId;
      }

      id = R.id.tv_work_order_number;
      TextView tvWorkOrderNumber = rootView.findViewById(id);
      if (tvWorkOrderNumber == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type fails here
      // with ClassCastException even after every lookup has passed.
      return new FragmentWorkOrderDetailsBinding((LinearLayout) rootView, btnBottom, etExitMode,
          lineExitMode, llExitMode, tvDeviceAddress, tvElevatorArea, tvElevatorUserUnit,
          tvFaultDescription, tvHelpInformation, tvMaintenanceUnit, tvMaintenanceUnitContact,
          tvOperationCondition, tvPropertyTelephone, tvRegistrationCode,
          tvRescueResponderInformation, tvSafetyerTelephone, tvTiringNumber, tvUserUnitTelephone,
          tvWorkOrderNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch that type also
    // catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
