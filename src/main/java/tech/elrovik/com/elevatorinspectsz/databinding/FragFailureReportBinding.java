/*
 * Gives callers typed, non-null references to the views with IDs in the frag_failure_report
 * layout, so a screen can read and fill the form without doing its own lookups. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind. Both inflate methods end by calling bind. bind looks up each required view by ID in a
 * fixed order, binds the two included layouts through their own binding classes, and passes every
 * result to the private constructor. If any ID is absent, no instance is created and a
 * NullPointerException names the first missing resource.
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

/**
 * Instances are made only by bind, so each one holds a complete set of views; every field is final
 * and is set once in the constructor.
 */
public final class FragFailureReportBinding implements ViewBinding {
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

  @NonNull
  public final ClearEditText breakdownEquipmentAddressEdit;

  @NonNull
  public final ClearEditText breakdownEquipmentAreaEdit;

  @NonNull
  public final TextView breakdownEquipmentCodeEdit;

  @NonNull
  public final EditText breakdownFailureEdit;

  /**
   * The two RadioButton fields are looked up by their own IDs, so nothing in this class checks
   * that they sit inside this group.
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

  @NonNull
  public final LinearLayout cvBreakdownTrappedTime;

  @NonNull
  public final LinearLayout cvCetOutDifficulty;

  @NonNull
  public final LinearLayout cvCetTrappedNumber;

  @NonNull
  public final LinearLayout cvFooterFailureReport;

  @NonNull
  public final LinearLayout cvSafe7;

  @NonNull
  public final EditText etEquipmentFailureDescription;

  @NonNull
  public final EditText etFaultHandlingProcess;

  @NonNull
  public final EditText failurepartsEdit;

  /**
   * This is not a View but a binding for an included layout, built by
   * ElevatorBasicFooterBinding.bind from the view under footer_layout; that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final ElevatorBasicFooterBinding footerLayout;

  /**
   * A binding for the view under toolbar_frag_failure_report, made by HeadlayoutBinding.bind in
   * the same way as footerLayout.
   */
  @NonNull
  public final HeadlayoutBinding toolbarFragFailureReport;

  /**
   * Being private, the constructor is reached only from bind, so the null checks there are the
   * only validation; each argument is stored in the field of the same name.
   */
  private FragFailureReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText breakdownAccomplishTimeEdit, @NonNull EditText breakdownArriveTimeEdit,
      @NonNull RadioButton breakdownCancelBtn, @NonNull RadioButton breakdownConfirmBtn,
      @NonNull ClearEditText breakdownEquipmentAddressEdit,
      @NonNull ClearEditText breakdownEquipmentAreaEdit, @NonNull TextView breakdownEquipmentCodeEdit,
      @NonNull EditText breakdownFailureEdit, @NonNull RadioGroup breakdownGroup,
      @NonNull TextView breakdownInternalCodeEdit, @NonNull TextView breakdownManagerEdit,
      @NonNull ClearEditText breakdownNoEdit, @NonNull EditText breakdownProcessEdit,
      @NonNull ClearEditText breakdownRemarkEdit, @NonNull EditText breakdownRepairsTimeEdit,
      @NonNull ClearEditText breakdownTrappedTimeEdit, @NonNull ClearEditText breakdownUnitEdit,
      @NonNull TextView breakdownUseUnitEdit, @NonNull EditText cetOutDifficulty,
      @NonNull ClearEditText cetTrappedNumber, @NonNull LinearLayout cvBreakdownTrappedTime,
      @NonNull LinearLayout cvCetOutDifficulty, @NonNull LinearLayout cvCetTrappedNumber,
      @NonNull LinearLayout cvFooterFailureReport, @NonNull LinearLayout cvSafe7,
      @NonNull EditText etEquipmentFailureDescription, @NonNull EditText etFaultHandlingProcess,
      @NonNull EditText failurepartsEdit, @NonNull ElevatorBasicFooterBinding footerLayout,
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
    this.cvFooterFailureReport = cvFooterFailureReport;
    this.cvSafe7 = cvSafe7;
    this.etEquipmentFailureDescription = etEquipmentFailureDescription;
    this.etFaultHandlingProcess = etFaultHandlingProcess;
    this.failurepartsEdit = failurepartsEdit;
    this.footerLayout = footerLayout;
    this.toolbarFragFailureReport = toolbarFragFailureReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFailureReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is not attached anywhere, so the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFailureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as LayoutInflater, the instanceof test is true for every
    // non-null argument, so a real inflater always takes the else branch and goes through
    // XMLParseInstrumentation.inflate with the same layout, parent and false arguments.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.frag_failure_report, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.frag_failure_report, parent, false);
    }
    // Inflation always passes false for attachment, so parent only supplies layout params, and
    // attaching happens here through addView; when attachToParent is true, parent must be non-null
    // because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required ID fails right after
    // inflation; if attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static FragFailureReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null leaves this labelled block with break, which falls through to
    // the error code after it; only the path where every lookup succeeds reaches the return
    // inside.
    missingId: {
      // id is set before each lookup and is not reset afterwards, so at a break it still holds the
      // ID that failed. For example, if breakdown_group is absent, the first eight lookups
      // succeed, the break happens with id equal to R.id.breakdown_group, and the exception names
      // that resource.
      id = R.id.breakdown_accomplishTime_edit;
      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth; the generic result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException.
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

      id = R.id.cv_footer_failure_report;
      LinearLayout cvFooterFailureReport = rootView.findViewById(id);
      if (cvFooterFailureReport == null) {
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

      id = R.id.footer_layout;
      // footer_layout is fetched as a plain View because it is only the root of an included
      // layout; ElevatorBasicFooterBinding.bind then checks its inner views, and any exception it
      // throws is not caught here.
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      ElevatorBasicFooterBinding binding_footerLayout = ElevatorBasicFooterBinding.bind(footerLayout);

      id = R.id.toolbar_frag_failure_report;
      // This follows the same pattern as the footer: the included header root is required here,
      // and HeadlayoutBinding.bind resolves its inner views.
      View toolbarFragFailureReport = rootView.findViewById(id);
      if (toolbarFragFailureReport == null) {
        break missingId;
      }
      HeadlayoutBinding binding_toolbarFragFailureReport = HeadlayoutBinding.bind(toolbarFragFailureReport);

      // Reached only after all thirty lookups succeed. The arguments must follow the constructor's
      // parameter order exactly; many share a type, so swapping two would still compile but would
      // bind the wrong views.
      return new FragFailureReportBinding((LinearLayout) rootView, breakdownAccomplishTimeEdit,
          breakdownArriveTimeEdit, breakdownCancelBtn, breakdownConfirmBtn,
          breakdownEquipmentAddressEdit, breakdownEquipmentAreaEdit, breakdownEquipmentCodeEdit,
          breakdownFailureEdit, breakdownGroup, breakdownInternalCodeEdit, breakdownManagerEdit,
          breakdownNoEdit, breakdownProcessEdit, breakdownRemarkEdit, breakdownRepairsTimeEdit,
          breakdownTrappedTimeEdit, breakdownUnitEdit, breakdownUseUnitEdit, cetOutDifficulty,
          cetTrappedNumber, cvBreakdownTrappedTime, cvCetOutDifficulty, cvCetTrappedNumber,
          cvFooterFailureReport, cvSafe7, etEquipmentFailureDescription, etFaultHandlingProcess,
          failurepartsEdit, binding_footerLayout, binding_toolbarFragFailureReport);
    }
    // Runs only after a break, and turns the failing numeric ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or this exception, never a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
