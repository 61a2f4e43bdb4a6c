/*
 * Binds a repair entry form: a LinearLayout root holding twenty required views, namely text
 * fields, radio buttons with their two RadioGroups, and a submit Button. Inflation always routes
 * through bind, which looks the views up one by one in the same order the fields are declared.
 * Each found view is kept in a local, and only after the last one succeeds are all twenty passed
 * to the private constructor. A missing view stops the search at that point and becomes a
 * NullPointerException naming its id, so no partly filled binding is ever returned.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

public final class ActivityRepairIncreaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The accomplish, arrive and repair time fields are typed as plain EditText, while the other ten
   * text inputs are ClearEditText. If the layout's view for one of these ids is of another class,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText increaseAccomplishTimeEdit;

  @NonNull
  public final EditText increaseArriveTimeEdit;

  @NonNull
  public final ClearEditText increaseClientNameEdit;

  @NonNull
  public final ClearEditText increaseCompanyNameEdit;

  /**
   * The four RadioButtons and the two RadioGroups are bound as separate fields; which group holds
   * which button is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton increaseConfirmBtn;

  @NonNull
  public final ClearEditText increaseDealStateEdit;

  @NonNull
  public final ClearEditText increaseDeviceNumberEdit;

  @NonNull
  public final RadioButton increaseElevatorBtn;

  @NonNull
  public final RadioButton increaseEscalatorBtn;

  @NonNull
  public final RadioGroup increaseLeftTypeRadioGroup;

  @NonNull
  public final RadioButton increaseNoneBtn;

  @NonNull
  public final ClearEditText increaseRemarkEdit;

  @NonNull
  public final ClearEditText increaseRepairStateEdit;

  @NonNull
  public final EditText increaseRepairTimeEdit;

  @NonNull
  public final ClearEditText increaseRepairsPersonEdit;

  @NonNull
  public final Button increaseSubmitBtn;

  @NonNull
  public final RadioGroup increaseTrappedRadioGroup;

  @NonNull
  public final ClearEditText increaseTrappedTimeEdit;

  @NonNull
  public final ClearEditText increaseUserSignEdit;

  @NonNull
  public final ClearEditText increaseWorkNumberEdit;

  /**
   * Private and reached only from bind, so every field is non-null once a binding exists. Argument
   * order must stay in step with the call in bind, because adjacent parameters share types (for
   * example the elevator and escalator RadioButtons), and a swap would compile without error.
   */
  private ActivityRepairIncreaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText increaseAccomplishTimeEdit, @NonNull EditText increaseArriveTimeEdit,
      @NonNull ClearEditText increaseClientNameEdit,
      @NonNull ClearEditText increaseCompanyNameEdit, @NonNull RadioButton increaseConfirmBtn,
      @NonNull ClearEditText increaseDealStateEdit,
      @NonNull ClearEditText increaseDeviceNumberEdit, @NonNull RadioButton increaseElevatorBtn,
      @NonNull RadioButton increaseEscalatorBtn, @NonNull RadioGroup increaseLeftTypeRadioGroup,
      @NonNull RadioButton increaseNoneBtn, @NonNull ClearEditText increaseRemarkEdit,
      @NonNull ClearEditText increaseRepairStateEdit, @NonNull EditText increaseRepairTimeEdit,
      @NonNull ClearEditText increaseRepairsPersonEdit, @NonNull Button increaseSubmitBtn,
      @NonNull RadioGroup increaseTrappedRadioGroup,
      @NonNull ClearEditText increaseTrappedTimeEdit, @NonNull ClearEditText increaseUserSignEdit,
      @NonNull ClearEditText increaseWorkNumberEdit) {
    this.rootView = rootView;
    this.increaseAccomplishTimeEdit = increaseAccomplishTimeEdit;
    this.increaseArriveTimeEdit = increaseArriveTimeEdit;
    this.increaseClientNameEdit = increaseClientNameEdit;
    this.increaseCompanyNameEdit = increaseCompanyNameEdit;
    this.increaseConfirmBtn = increaseConfirmBtn;
    this.increaseDealStateEdit = increaseDealStateEdit;
    this.increaseDeviceNumberEdit = increaseDeviceNumberEdit;
    this.increaseElevatorBtn = increaseElevatorBtn;
    this.increaseEscalatorBtn = increaseEscalatorBtn;
    this.increaseLeftTypeRadioGroup = increaseLeftTypeRadioGroup;
    this.increaseNoneBtn = increaseNoneBtn;
    this.increaseRemarkEdit = increaseRemarkEdit;
    this.increaseRepairStateEdit = increaseRepairStateEdit;
    this.increaseRepairTimeEdit = increaseRepairTimeEdit;
    this.increaseRepairsPersonEdit = increaseRepairsPersonEdit;
    this.increaseSubmitBtn = increaseSubmitBtn;
    this.increaseTrappedRadioGroup = increaseTrappedRadioGroup;
    this.increaseTrappedTimeEdit = increaseTrappedTimeEdit;
    this.increaseUserSignEdit = increaseUserSignEdit;
    this.increaseWorkNumberEdit = increaseWorkNumberEdit;
  }

  /**
   * Returns the LinearLayout that every bound field was found under via findViewById in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the form comes back detached.
   */
  @NonNull
  public static ActivityRepairIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With inflater declared as LayoutInflater, any non-null inflater takes the else branch into
    // XMLParseInstrumentation; only a null inflater lands on this direct inflate call.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_repair_increase, parent, false);
    } else {
      root = com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.activity_repair_increase, parent, false);
    }
    // Attaching requires a non-null parent; addView on a null parent throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairIncreaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // With twenty lookups, the labeled block gives them one shared exit: each null check jumps
    // past the return to the single throw, and id then holds the constant of the lookup that
    // failed.
    missingId: {
      id = R.id.increase_accomplishTimeEdit;
      EditText increaseAccomplishTimeEdit = rootView.findViewById(id);
      if (increaseAccomplishTimeEdit == null) {
        break missingId;
      }

      id = R.id.increase_arriveTimeEdit;
      EditText increaseArriveTimeEdit = rootView.findViewById(id);
      if (increaseArriveTimeEdit == null) {
        break missingId;
      }

      id = R.id.increase_clientNameEdit;
      ClearEditText increaseClientNameEdit = rootView.findViewById(id);
      if (increaseClientNameEdit == null) {
        break missingId;
      }

      id = R.id.increase_companyNameEdit;
      ClearEditText increaseCompanyNameEdit = rootView.findViewById(id);
      if (increaseCompanyNameEdit == null) {
        break missingId;
      }

      // Example: if the layout lacked increase_confirm_btn, the first four lookups succeed and id
      // is set here. The null check then breaks out, the message names increase_confirm_btn, and
      // the remaining fifteen lookups never run.
      id = R.id.increase_confirm_btn;
      RadioButton increaseConfirmBtn = rootView.findViewById(id);
      if (increaseConfirmBtn == null) {
        break missingId;
      }

      id = R.id.increase_dealStateEdit;
      ClearEditText increaseDealStateEdit = rootView.findViewById(id);
      if (increaseDealStateEdit == null) {
        break missingId;
      }

      id = R.id.increase_deviceNumberEdit;
      ClearEditText increaseDeviceNumberEdit = rootView.findViewById(id);
      if (increaseDeviceNumberEdit == null) {
        break missingId;
      }

      id = R.id.increase_elevator_btn;
      RadioButton increaseElevatorBtn = rootView.findViewById(id);
      if (increaseElevatorBtn == null) {
        break missingId;
      }

      id = R.id.increase_escalator_btn;
      RadioButton increaseEscalatorBtn = rootView.findViewById(id);
      if (increaseEscalatorBtn == null) {
        break missingId;
      }

      id = R.id.increase_leftType_radioGroup;
      RadioGroup increaseLeftTypeRadioGroup = rootView.findViewById(id);
      if (increaseLeftTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.increase_none_btn;
      RadioButton increaseNoneBtn = rootView.findViewById(id);
      if (increaseNoneBtn == null) {
        break missingId;
      }

      id = R.id.increase_remarkEdit;
      ClearEditText increaseRemarkEdit = rootView.findViewById(id);
      if (increaseRemarkEdit == null) {
        break missingId;
      }

      id = R.id.increase_repairStateEdit;
      ClearEditText increaseRepairStateEdit = rootView.findViewById(id);
      if (increaseRepairStateEdit == null) {
        break missingId;
      }

      id = R.id.increase_repairTimeEdit;
      EditText increaseRepairTimeEdit = rootView.findViewById(id);
      if (increaseRepairTimeEdit == null) {
        break missingId;
      }

      id = R.id.increase_repairsPersonEdit;
      ClearEditText increaseRepairsPersonEdit = rootView.findViewById(id);
      if (increaseRepairsPersonEdit == null) {
        break missingId;
      }

      id = R.id.increase_submitBtn;
      Button increaseSubmitBtn = rootView.findViewById(id);
      if (increaseSubmitBtn == null) {
        break missingId;
      }

      id = R.id.increase_trapped_radioGroup;
      RadioGroup increaseTrappedRadioGroup = rootView.findViewById(id);
      if (increaseTrappedRadioGroup == null) {
        break missingId;
      }

      id = R.id.increase_trappedTimeEdit;
      ClearEditText increaseTrappedTimeEdit = rootView.findViewById(id);
      if (increaseTrappedTimeEdit == null) {
        break missingId;
      }

      id = R.id.increase_userSignEdit;
      ClearEditText increaseUserSignEdit = rootView.findViewById(id);
      if (increaseUserSignEdit == null) {
        break missingId;
      }

      id = R.id.increase_workNumberEdit;
      ClearEditText increaseWorkNumberEdit = rootView.findViewById(id);
      if (increaseWorkNumberEdit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The LinearLayout cast happens
      // only here, after all twenty lookups, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing view.
      return new ActivityRepairIncreaseBinding((LinearLayout) rootView, increaseAccomplishTimeEdit,
          increaseArriveTimeEdit, increaseClientNameEdit, increaseCompanyNameEdit,
          increaseConfirmBtn, increaseDealStateEdit, increaseDeviceNumberEdit, increaseElevatorBtn,
          increaseEscalatorBtn, increaseLeftTypeRadioGroup, increaseNoneBtn, increaseRemarkEdit,
          increaseRepairStateEdit, increaseRepairTimeEdit, increaseRepairsPersonEdit,
          increaseSubmitBtn, increaseTrappedRadioGroup, increaseTrappedTimeEdit,
          increaseUserSignEdit, increaseWorkNumberEdit);
    }
    // Resolves the failing id to its name so the error reads like package:id/increase_remarkEdit
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
