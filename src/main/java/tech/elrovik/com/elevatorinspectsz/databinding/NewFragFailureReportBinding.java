/*
 * Holds typed references to the failure-report layout's views, which it finds by id. The inflate
 * overloads build the view tree from R.layout.new_frag_failure_report and hand the new root to
 * bind. bind looks up each required id under that root, stops at the first id it cannot find and
 * throws with that id's resource name; otherwise it builds the holder. The toolbar entry is not a
 * raw view but a nested binding that HeadlayoutBinding.bind makes from the toolbar view. Every
 * reference is final and set once, so a replaced tree needs a fresh bind.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

public final class NewFragFailureReportBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the exact view bind received, after the cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText breakdownAccomplishTimeEdit;

  @NonNull
  public final EditText breakdownArriveTimeEdit;

  @NonNull
  public final RadioButton breakdownCancelBtn;

  @NonNull
  public final RadioButton breakdownConfirmBtn;

  /**
   * Typed as the app's ClearEditText, so the layout must declare that class or a subclass at this
   * id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText breakdownEquipmentAddressEdit;

  @NonNull
  public final ClearEditText breakdownEquipmentAreaEdit;

  /**
   * Declared as TextView, not EditText, so any TextView subclass placed at
   * breakdown_equipmentCode_edit satisfies the lookup.
   */
  @NonNull
  public final TextView breakdownEquipmentCodeEdit;

  @NonNull
  public final EditText breakdownFailureEdit;

  /**
   * bind looks up breakdownConfirmBtn and breakdownCancelBtn directly from the root, not from this
   * group, so the holder does not check that they are nested inside it.
   */
  @NonNull
  public final RadioGroup breakdownGroup;

  @NonNull
  public final TextView breakdownInternalCodeEdit;

  @NonNull
  public final TextView breakdownManagerEdit;

  @NonNull
  public final ClearEditText breakdownNoEdit;

  @NonNull
  public final EditText breakdownProcessEdit;

  @NonNull
  public final ClearEditText breakdownRemarkEdit;

  @NonNull
  public final EditText breakdownRepairsTimeEdit;

  @NonNull
  public final ClearEditText breakdownTrappedTimeEdit;

  @NonNull
  public final ClearEditText breakdownUnitEdit;

  @NonNull
  public final TextView breakdownUseUnitEdit;

  @NonNull
  public final EditText cetOutDifficulty;

  @NonNull
  public final ClearEditText cetTrappedNumber;

  /**
   * Bound as a LinearLayout container separately from any inputs it holds, so a whole row can be
   * shown or hidden through this one reference.
   */
  @NonNull
  public final LinearLayout cvBreakdownTrappedTime;

  @NonNull
  public final LinearLayout cvCetOutDifficulty;

  @NonNull
  public final LinearLayout cvCetTrappedNumber;

  @NonNull
  public final LinearLayout cvSafe7;

  @NonNull
  public final EditText etEquipmentFailureDescription;

  @NonNull
  public final EditText etFaultHandlingProcess;

  @NonNull
  public final EditText failurepartsEdit;

  @NonNull
  public final LinearLayout llRepairsTime;

  /**
   * Holds a nested binding object made from the toolbar view, not the view itself, so swapping the
   * toolbar layout changes what this field exposes.
   */
  @NonNull
  public final HeadlayoutBinding toolbarFragFailureReport;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores references and checks nothing itself.
   */
  private NewFragFailureReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText breakdownAccomplishTimeEdit, @NonNull EditText breakdownArriveTimeEdit,
      @NonNull RadioButton breakdownCancelBtn, @NonNull RadioButton breakdownConfirmBtn,
      @NonNull ClearEditText breakdownEquipmentAddressEdit,
      @NonNull ClearEditText breakdownEquipmentAreaEdit,
      @NonNull TextView breakdownEquipmentCodeEdit, @NonNull EditText breakdownFailureEdit,
      @NonNull RadioGroup breakdownGroup, @NonNull TextView breakdownInternalCodeEdit,
      @NonNull TextView breakdownManagerEdit, @NonNull ClearEditText breakdownNoEdit,
      @NonNull EditText breakdownProcessEdit, @NonNull ClearEditText breakdownRemarkEdit,
      @NonNull EditText breakdownRepairsTimeEdit, @NonNull ClearEditText breakdownTrappedTimeEdit,
      @NonNull ClearEditText breakdownUnitEdit, @NonNull TextView breakdownUseUnitEdit,
      @NonNull EditText cetOutDifficulty, @NonNull ClearEditText cetTrappedNumber,
      @NonNull LinearLayout cvBreakdownTrappedTime, @NonNull LinearLayout cvCetOutDifficulty,
      @NonNull LinearLayout cvCetTrappedNumber, @NonNull LinearLayout cvSafe7,
      @NonNull EditText etEquipmentFailureDescription, @NonNull EditText etFaultHandlingProcess,
      @NonNull EditText failurepartsEdit, @NonNull LinearLayout llRepairsTime,
      @NonNull HeadlayoutBinding toolbarFragFailureReport) {
    this.rootView = rootView;
    this.breakdownAccomplishTimeEdit = breakdownAccomplishTimeEdit;
    this.breakdownArriveTimeEdit = breakdownArriveTimeEdit;
    this.breakdownCancelBtn = breakdownCancelBtn;
    this.breakdownConfirmBtn = breakdownConfirmBtn;
    this.breakdownEquipmentAddressEdit = breakdownEquipmentAddressEdit;
    this.breakdownEquipmentAreaEdit = breakdownEquipmentAreaEdit;
    this.breakdownEquipmentCodeEdit = breakdownEquipmentCodeEdit;
    this.breakdownFailureEdit = breakdownFailureEdit;
    this.breakdownGroup = breakdownGroup;
    this.breakdownInternalCodeEdit = breakdownInternalCodeEdit;
    this.breakdownManagerEdit = breakdownManagerEdit;
    this.breakdownNoEdit = breakdownNoEdit;
    this.breakdownProcessEdit = breakdownProcessEdit;
    this.breakdownRemarkEdit = breakdownRemarkEdit;
    this.breakdownRepairsTimeEdit = breakdownRepairsTimeEdit;
    this.breakdownTrappedTimeEdit = breakdownTrappedTimeEdit;
    this.breakdownUnitEdit = breakdownUnitEdit;
    this.breakdownUseUnitEdit = breakdownUseUnitEdit;
    this.cetOutDifficulty = cetOutDifficulty;
    this.cetTrappedNumber = cetTrappedNumber;
    this.cvBreakdownTrappedTime = cvBreakdownTrappedTime;
    this.cvCetOutDifficulty = cvCetOutDifficulty;
    this.cvCetTrappedNumber = cvCetTrappedNumber;
    this.cvSafe7 = cvSafe7;
    this.etEquipmentFailureDescription = etEquipmentFailureDescription;
    this.etFaultHandlingProcess = etFaultHandlingProcess;
    this.failurepartsEdit = failurepartsEdit;
    this.llRepairsTime = llRepairsTime;
    this.toolbarFragFailureReport = toolbarFragFailureReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout, so callers need no cast before attaching or
    // using it.
    return rootView;
  }

  @NonNull
  public static NewFragFailureReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shorthand: no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragFailureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through but attach is always false, so adding happens only in the
    // branch below and at most once. A true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.new_frag_failure_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps every lookup inside this layout, even
    // when the parent holds other views with matching ids.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. It throws NullPointerException naming
   * the first missing id, or ClassCastException if the root is not a LinearLayout or a view has an
   * unexpected type.
   */
  @NonNull
  public static NewFragFailureReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the checks stop at the first null. For example, if
      // both breakdown_arriveTime_edit and cv_safe_7 are absent, the message names only
      // breakdown_arriveTime_edit, and later ids are never looked up.
      id = R.id.breakdown_accomplishTime_edit;
      EditText breakdownAccomplishTimeEdit = rootView.findViewById(id);
      if (breakdownAccomplishTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_arriveTime_edit;
      EditText breakdownArriveTimeEdit = rootView.findViewById(id);
      if (breakdownArriveTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_cancel_btn;
      RadioButton breakdownCancelBtn = rootView.findViewById(id);
      if (breakdownCancelBtn == null) {
        break missingId;
      }

      id = R.id.breakdown_confirm_btn;
      RadioButton breakdownConfirmBtn = rootView.findViewById(id);
      if (breakdownConfirmBtn == null) {
        break missingId;
      }

      id = R.id.breakdown_equipmentAddress_edit;
      ClearEditText breakdownEquipmentAddressEdit = rootView.findViewById(id);
      if (breakdownEquipmentAddressEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_equipmentArea_edit;
      ClearEditText breakdownEquipmentAreaEdit = rootView.findViewById(id);
      if (breakdownEquipmentAreaEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_equipmentCode_edit;
      TextView breakdownEquipmentCodeEdit = rootView.findViewById(id);
      if (breakdownEquipmentCodeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_failure_edit;
      EditText breakdownFailureEdit = rootView.findViewById(id);
      if (breakdownFailureEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_group;
      RadioGroup breakdownGroup = rootView.findViewById(id);
      if (breakdownGroup == null) {
        break missingId;
      }

      id = R.id.breakdown_internalCode_edit;
      TextView breakdownInternalCodeEdit = rootView.findViewById(id);
      if (breakdownInternalCodeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_manager_edit;
      TextView breakdownManagerEdit = rootView.findViewById(id);
      if (breakdownManagerEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_no_edit;
      ClearEditText breakdownNoEdit = rootView.findViewById(id);
      if (breakdownNoEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_process_edit;
      EditText breakdownProcessEdit = rootView.findViewById(id);
      if (breakdownProcessEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_remark_edit;
      ClearEditText breakdownRemarkEdit = rootView.findViewById(id);
      if (breakdownRemarkEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_repairsTime_edit;
      EditText breakdownRepairsTimeEdit = rootView.findViewById(id);
      if (breakdownRepairsTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_trappedTime_edit;
      ClearEditText breakdownTrappedTimeEdit = rootView.findViewById(id);
      if (breakdownTrappedTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_unit_edit;
      ClearEditText breakdownUnitEdit = rootView.findViewById(id);
      if (breakdownUnitEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_useUnit_edit;
      TextView breakdownUseUnitEdit = rootView.findViewById(id);
      if (breakdownUseUnitEdit == null) {
        break missingId;
      }

      id = R.id.cet_out_difficulty;
      EditText cetOutDifficulty = rootView.findViewById(id);
      if (cetOutDifficulty == null) {
        break missingId;
      }

      id = R.id.cet_trapped_number;
      ClearEditText cetTrappedNumber = rootView.findViewById(id);
      if (cetTrappedNumber == null) {
        break missingId;
      }

      id = R.id.cv_breakdown_trapped_time;
      LinearLayout cvBreakdownTrappedTime = rootView.findViewById(id);
      if (cvBreakdownTrappedTime == null) {
        break missingId;
      }

      id = R.id.cv_cet_out_difficulty;
      LinearLayout cvCetOutDifficulty = rootView.findViewById(id);
      if (cvCetOutDifficulty == null) {
        break missingId;
      }

      id = R.id.cv_cet_trapped_number;
      LinearLayout cvCetTrappedNumber = rootView.findViewById(id);
      if (cvCetTrappedNumber == null) {
        break missingId;
      }

      id = R.id.cv_safe_7;
      LinearLayout cvSafe7 = rootView.findViewById(id);
      if (cvSafe7 == null) {
        break missingId;
      }

      id = R.id.et_equipment_failure_description;
      EditText etEquipmentFailureDescription = rootView.findViewById(id);
      if (etEquipmentFailureDescription == null) {
        break missingId;
      }

      id = R.id.et_fault_handling_process;
      EditText etFaultHandlingProcess = rootView.findViewById(id);
      if (etFaultHandlingProcess == null) {
        break missingId;
      }

      id = R.id.failureparts_edit;
      EditText failurepartsEdit = rootView.findViewById(id);
      if (failurepartsEdit == null) {
        break missingId;
      }

      id = R.id.ll_repairs_time;
      LinearLayout llRepairsTime = rootView.findViewById(id);
      if (llRepairsTime == null) {
        break missingId;
      }

      id = R.id.toolbar_frag_failure_report;
      // Looked up as a plain View because its type belongs to the included layout. The null check
      // runs before HeadlayoutBinding.bind, so a missing include reports this id here rather than
      // failing inside the nested bind.
      View toolbarFragFailureReport = rootView.findViewById(id);
      if (toolbarFragFailureReport == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and leaves this method as is, without
      // this method's message prefix.
      HeadlayoutBinding binding_toolbarFragFailureReport = HeadlayoutBinding.bind(toolbarFragFailureReport);

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a LinearLayout or a subclass.
      return new NewFragFailureReportBinding((LinearLayout) rootView, breakdownAccomplishTimeEdit,
          breakdownArriveTimeEdit, breakdownCancelBtn, breakdownConfirmBtn,
          breakdownEquipmentAddressEdit, breakdownEquipmentAreaEdit, breakdownEquipmentCodeEdit,
          breakdownFailureEdit, breakdownGroup, breakdownInternalCodeEdit, breakdownManagerEdit,
          breakdownNoEdit, breakdownProcessEdit, breakdownRemarkEdit, breakdownRepairsTimeEdit,
          breakdownTrappedTimeEdit, breakdownUnitEdit, breakdownUseUnitEdit, cetOutDifficulty,
          cetTrappedNumber, cvBreakdownTrappedTime, cvCetOutDifficulty, cvCetTrappedNumber, cvSafe7,
          etEquipmentFailureDescription, etFaultHandlingProcess, failurepartsEdit, llRepairsTime,
          binding_toolbarFragFailureReport);
    }
    // Runs only after a break; id still holds the failed lookup's value, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a bad layout should expect NullPointerException, with the resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
