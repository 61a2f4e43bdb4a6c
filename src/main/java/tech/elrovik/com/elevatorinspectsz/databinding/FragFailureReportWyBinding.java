/*
 * Binds the frag_failure_report_wy layout to 28 public final fields. The layout is made of
 * TextView and EditText fields, two RadioButtons with a RadioGroup, and several LinearLayout
 * containers. inflate inflates the layout and passes the root to bind, which looks up each child
 * by ID in a fixed order. Only when every child is found does bind build the binding through the
 * private constructor. Nothing is reassigned after construction: getRoot returns the root, and
 * callers use the child fields directly.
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

public final class FragFailureReportWyBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields declared TextView accept any TextView subclass in the layout, such as an EditText,
   * because bind only needs the found view to be assignable to the declared type.
   */
  @NonNull
  public final TextView breakdownAccomplishTimeEdit;

  @NonNull
  public final TextView breakdownArriveTimeEdit;

  /**
   * breakdownCancelBtn and breakdownConfirmBtn are looked up independently of breakdownGroup; bind
   * does not check that they sit inside it.
   */
  @NonNull
  public final RadioButton breakdownCancelBtn;

  @NonNull
  public final RadioButton breakdownConfirmBtn;

  @NonNull
  public final TextView breakdownEquipmentAddressEdit;

  @NonNull
  public final TextView breakdownEquipmentAreaEdit;

  @NonNull
  public final TextView breakdownEquipmentCodeEdit;

  @NonNull
  public final EditText breakdownFailureEdit;

  /**
   * Held alongside the two RadioButton fields; bind requires all three to exist but sets no
   * checked state.
   */
  @NonNull
  public final RadioGroup breakdownGroup;

  @NonNull
  public final TextView breakdownInternalCodeEdit;

  @NonNull
  public final TextView breakdownManagerEdit;

  @NonNull
  public final TextView breakdownNoEdit;

  @NonNull
  public final TextView breakdownProcessEdit;

  @NonNull
  public final TextView breakdownRemarkEdit;

  @NonNull
  public final TextView breakdownRepairsTimeEdit;

  @NonNull
  public final TextView breakdownTrappedTimeEdit;

  @NonNull
  public final TextView breakdownUnitEdit;

  @NonNull
  public final TextView breakdownUseUnitEdit;

  @NonNull
  public final TextView cetOutDifficulty;

  @NonNull
  public final TextView cetTrappedNumber;

  /**
   * The four cv fields and llRepairsTime are typed LinearLayout, so a layout that uses another
   * ViewGroup class at these IDs makes bind throw ClassCastException on assignment.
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
  public final TextView etEquipmentFailureDescription;

  @NonNull
  public final EditText etFaultHandlingProcess;

  @NonNull
  public final TextView failurepartsEdit;

  @NonNull
  public final LinearLayout llRepairsTime;

  /**
   * Only stores the references. Arguments are positional and many share the TextView type, so bind
   * must pass them in exactly this order: swapping two TextView arguments compiles but binds the
   * wrong views.
   */
  private FragFailureReportWyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breakdownAccomplishTimeEdit, @NonNull TextView breakdownArriveTimeEdit,
      @NonNull RadioButton breakdownCancelBtn, @NonNull RadioButton breakdownConfirmBtn,
      @NonNull TextView breakdownEquipmentAddressEdit,
      @NonNull TextView breakdownEquipmentAreaEdit, @NonNull TextView breakdownEquipmentCodeEdit,
      @NonNull EditText breakdownFailureEdit, @NonNull RadioGroup breakdownGroup,
      @NonNull TextView breakdownInternalCodeEdit, @NonNull TextView breakdownManagerEdit,
      @NonNull TextView breakdownNoEdit, @NonNull TextView breakdownProcessEdit,
      @NonNull TextView breakdownRemarkEdit, @NonNull TextView breakdownRepairsTimeEdit,
      @NonNull TextView breakdownTrappedTimeEdit, @NonNull TextView breakdownUnitEdit,
      @NonNull TextView breakdownUseUnitEdit, @NonNull TextView cetOutDifficulty,
      @NonNull TextView cetTrappedNumber, @NonNull LinearLayout cvBreakdownTrappedTime,
      @NonNull LinearLayout cvCetOutDifficulty, @NonNull LinearLayout cvCetTrappedNumber,
      @NonNull LinearLayout cvSafe7, @NonNull TextView etEquipmentFailureDescription,
      @NonNull EditText etFaultHandlingProcess, @NonNull TextView failurepartsEdit,
      @NonNull LinearLayout llRepairsTime) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFailureReportWyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, LayoutInflater.inflate would return parent instead of the layout
   * root. Inflation therefore always passes false, attaching happens afterwards, and bind always
   * receives the layout root itself.
   */
  @NonNull
  public static FragFailureReportWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test is true, so the instrumentation helper
    // performs the inflation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.frag_failure_report_wy, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.frag_failure_report_wy, parent, false);
    }

    // parent must be non-null here; the one-argument inflate avoids this by passing null together
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, provided its root is a LinearLayout holding
   * all 28 IDs.
   */
  @NonNull
  public static FragFailureReportWyBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails and the block is left,
    // it names that view for the exception message.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below; only completing every lookup reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is
      // reported even if several are absent.
      id = R.id.breakdown_accomplishTime_edit;
      TextView breakdownAccomplishTimeEdit = rootView.findViewById(id);
      if (breakdownAccomplishTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_arriveTime_edit;
      TextView breakdownArriveTimeEdit = rootView.findViewById(id);
      if (breakdownArriveTimeEdit == null) {
        break missingId;
      }

      // Example: if the layout lacks breakdown_cancel_btn, the first two lookups succeed and id
      // becomes R.id.breakdown_cancel_btn. This lookup then returns null, and control jumps to the
      // throw with that ID.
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
      TextView breakdownEquipmentAddressEdit = rootView.findViewById(id);
      if (breakdownEquipmentAddressEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_equipmentArea_edit;
      TextView breakdownEquipmentAreaEdit = rootView.findViewById(id);
      if (breakdownEquipmentAreaEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_equipmentCode_edit;
      TextView breakdownEquipmentCodeEdit = rootView.findViewById(id);
      if (breakdownEquipmentCodeEdit == null) {
        break missingId;
      }

      // Declared EditText, unlike most fields; a plain TextView at this ID fails the implicit cast
      // on assignment with ClassCastException.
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
      TextView breakdownNoEdit = rootView.findViewById(id);
      if (breakdownNoEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_process_edit;
      TextView breakdownProcessEdit = rootView.findViewById(id);
      if (breakdownProcessEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_remark_edit;
      TextView breakdownRemarkEdit = rootView.findViewById(id);
      if (breakdownRemarkEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_repairsTime_edit;
      TextView breakdownRepairsTimeEdit = rootView.findViewById(id);
      if (breakdownRepairsTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_trappedTime_edit;
      TextView breakdownTrappedTimeEdit = rootView.findViewById(id);
      if (breakdownTrappedTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_unit_edit;
      TextView breakdownUnitEdit = rootView.findViewById(id);
      if (breakdownUnitEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_useUnit_edit;
      TextView breakdownUseUnitEdit = rootView.findViewById(id);
      if (breakdownUseUnitEdit == null) {
        break missingId;
      }

      id = R.id.cet_out_difficulty;
      TextView cetOutDifficulty = rootView.findViewById(id);
      if (cetOutDifficulty == null) {
        break missingId;
      }

      id = R.id.cet_trapped_number;
      TextView cetTrappedNumber = rootView.findViewById(id);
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
      TextView etEquipmentFailureDescription = rootView.findViewById(id);
      if (etEquipmentFailureDescription == null) {
        break missingId;
      }

      // Second EditText lookup; like breakdown_failure_edit, it needs an EditText or a subclass at
      // this ID.
      id = R.id.et_fault_handling_process;
      EditText etFaultHandlingProcess = rootView.findViewById(id);
      if (etFaultHandlingProcess == null) {
        break missingId;
      }

      id = R.id.failureparts_edit;
      TextView failurepartsEdit = rootView.findViewById(id);
      if (failurepartsEdit == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 28 children were found, which is the only path to a
      // returned binding.
      id = R.id.ll_repairs_time;
      LinearLayout llRepairsTime = rootView.findViewById(id);
      if (llRepairsTime == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise ClassCastException is
      // thrown, after all children were already found.
      return new FragFailureReportWyBinding((LinearLayout) rootView, breakdownAccomplishTimeEdit,
          breakdownArriveTimeEdit, breakdownCancelBtn, breakdownConfirmBtn,
          breakdownEquipmentAddressEdit, breakdownEquipmentAreaEdit, breakdownEquipmentCodeEdit,
          breakdownFailureEdit, breakdownGroup, breakdownInternalCodeEdit, breakdownManagerEdit,
          breakdownNoEdit, breakdownProcessEdit, breakdownRemarkEdit, breakdownRepairsTimeEdit,
          breakdownTrappedTimeEdit, breakdownUnitEdit, breakdownUseUnitEdit, cetOutDifficulty,
          cetTrappedNumber, cvBreakdownTrappedTime, cvCetOutDifficulty, cvCetTrappedNumber,
          cvSafe7, etEquipmentFailureDescription, etFaultHandlingProcess, failurepartsEdit,
          llRepairsTime);
    }
    // getResourceName yields the full name, for example <package>:id/breakdown_cancel_btn, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, which keeps the @NonNull contract on every
    // field: no binding is returned with a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
