/*
 * Gives typed access to the views of the record_table layout, one final field per view that has an
 * ID, plus the root. Callers either let inflate build the tree through XMLParseInstrumentation or
 * pass an existing tree straight to bind. Both routes end in bind, which looks up every required
 * ID beneath the root in a fixed order. If any lookup comes back null, bind reports that ID
 * instead of building an object. Only after all lookups succeed does it call the private
 * constructor, so a binding never holds a null view, and it never changes any view's state.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * Final, and the constructor is private, so bind is the only way to get an instance; each instance
 * therefore stands for a view tree that passed every lookup in bind.
 */
public final class RecordTableBinding implements ViewBinding {
  /**
   * The tree's top view, also returned by getRoot; bind casts the view it is given to LinearLayout
   * to fill this, so binding any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so when several IDs are missing, a missing btn_add_accessories is the
   * one named in the exception.
   */
  @NonNull
  public final TextView btnAddAccessories;

  /**
   * Filled from cd_maintenanceStaff_1, while cdMaintenanceStaff2 comes from cd_maintenanceStaff_2;
   * the two are separate lookups, and nothing here checks how they sit relative to each other in
   * the tree.
   */
  @NonNull
  public final RelativeLayout cdMaintenanceStaff1;

  @NonNull
  public final RelativeLayout cdMaintenanceStaff2;

  /**
   * Declared as a plain EditText, unlike cetResultOfHandling and cetUseUnitOption, which are
   * ClearEditText; a ClearEditText-only call on this field needs a cast.
   */
  @NonNull
  public final EditText cetMaintenanceType;

  /**
   * ClearEditText is a view class from this app's view package. If the view with this ID is some
   * other class, the assignment in bind throws ClassCastException rather than reporting a missing
   * view.
   */
  @NonNull
  public final ClearEditText cetResultOfHandling;

  @NonNull
  public final ClearEditText cetUseUnitOption;

  @NonNull
  public final LinearLayout cvKnowFailureCondition;

  @NonNull
  public final LinearLayout cvKnowRunCondition;

  @NonNull
  public final RelativeLayout cvMaintenanceArrive;

  @NonNull
  public final RelativeLayout cvMaintenanceComp;

  @NonNull
  public final LinearLayout cvMaintenanceNote;

  @NonNull
  public final LinearLayout cvMaintenanceType;

  @NonNull
  public final LinearLayout cvNextHalfmTime;

  @NonNull
  public final LinearLayout cvNextHalfyTime;

  @NonNull
  public final LinearLayout cvNextQuarterTime;

  @NonNull
  public final LinearLayout cvNextYearTime;

  @NonNull
  public final LinearLayout cvRecordOrNotes;

  @NonNull
  public final RelativeLayout cvSafe1;

  @NonNull
  public final RelativeLayout cvSafe2;

  @NonNull
  public final LinearLayout cvSafe3;

  @NonNull
  public final LinearLayout cvSafe4;

  @NonNull
  public final LinearLayout cvSafe5;

  @NonNull
  public final LinearLayout cvSafe6;

  @NonNull
  public final RelativeLayout cvSafe7;

  @NonNull
  public final RelativeLayout cvSafetyOfficerId;

  @NonNull
  public final LinearLayout cvTakePicture;

  @NonNull
  public final ClearEditText deliveryOrderNoEdit;

  @NonNull
  public final EditText etNextHalfmTime;

  @NonNull
  public final EditText etNextHalfyTime;

  @NonNull
  public final EditText etNextQuarterTime;

  @NonNull
  public final EditText etNextYearTime;

  @NonNull
  public final EditText failurePhenomenonEdit;

  @NonNull
  public final EditText failurepartsEdit;

  /**
   * Found by its own ID, separately from image1; bind does not check that image_1 sits inside
   * fl_image_1, so code that relies on that nesting depends only on the layout file.
   */
  @NonNull
  public final FrameLayout flImage1;

  @NonNull
  public final FrameLayout flImage2;

  @NonNull
  public final ClearEditText halfYearEdit;

  @NonNull
  public final ClearEditText hiddenTroubleTreatmentEdit;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivMaintenanceStaff1;

  @NonNull
  public final ImageView ivMaintenanceStaff2;

  @NonNull
  public final RadioButton knowFailureConditionConform;

  /**
   * Holds the group alone; the two RadioButton fields beside it are looked up by their own IDs, so
   * this class does not guarantee they are children of this group or the only buttons in it.
   */
  @NonNull
  public final RadioGroup knowFailureConditionGroup;

  @NonNull
  public final RadioButton knowFailureConditionNotConform;

  @NonNull
  public final RadioButton knowRunConditionConform;

  @NonNull
  public final RadioGroup knowRunConditionGroup;

  @NonNull
  public final RadioButton knowRunConditionNotConform;

  /**
   * Never looked up by ID: bind casts the root view itself into this field. As a result it is the
   * same object as rootView and getRoot(), and it can never be the ID named in a missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText maintenanceArriveEdit;

  @NonNull
  public final EditText maintenanceCompEdit;

  @NonNull
  public final EditText maintenanceDateEdit;

  @NonNull
  public final ClearEditText maintenanceFormIdEdit;

  /**
   * Typed as TextView although many other fields ending in Edit are EditText. Any view with this
   * ID that is a TextView or a subclass passes bind, and callers get only the TextView API without
   * a cast.
   */
  @NonNull
  public final TextView maintenanceNatureEdit;

  @NonNull
  public final EditText maintenanceNoteEdit;

  @NonNull
  public final EditText maintenanceNumberEdit;

  @NonNull
  public final LinearLayout maintenanceNumberLl;

  /**
   * Typed as plain View, so bind accepts any widget class under maintenanceNumber_view and never
   * fails here with ClassCastException; only View methods are available without a cast.
   */
  @NonNull
  public final View maintenanceNumberView;

  @NonNull
  public final ClearEditText maintenanceNumbersEdit;

  @NonNull
  public final EditText maintenanceResultEdit;

  @NonNull
  public final EditText maintenanceStaffEdit;

  @NonNull
  public final ClearEditText otherRemarkEdit;

  @NonNull
  public final ClearEditText quarterMtnumsEdit;

  @NonNull
  public final ClearEditText quotationOrderNoEdit;

  @NonNull
  public final EditText safetyOfficerIdEdit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFailurePhenomenonEdit;

  @NonNull
  public final TextView tvFailurepartsEdit;

  @NonNull
  public final TextView tvHiddenTroubleTreatmentEdit;

  @NonNull
  public final TextView tvMaintenanceArrive;

  @NonNull
  public final TextView tvMaintenanceComp;

  @NonNull
  public final TextView tvMaintenanceStaff1;

  @NonNull
  public final TextView tvMaintenanceStaff2;

  @NonNull
  public final TextView tvPaperless;

  /**
   * Checked last in bind, so it is named in the exception only when every other required ID was
   * found.
   */
  @NonNull
  public final ClearEditText yearMtEdit;

  /**
   * Called only from bind, after every argument has been checked for null. Many neighbouring
   * parameters share a type (cvSafe3 to cvSafe6 are all LinearLayout, and the maintenance
   * EditTexts are runs of EditText), so arguments passed in the wrong order would still compile
   * and bind fields to the wrong views.
   */
  private RecordTableBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAccessories,
      @NonNull RelativeLayout cdMaintenanceStaff1, @NonNull RelativeLayout cdMaintenanceStaff2,
      @NonNull EditText cetMaintenanceType, @NonNull ClearEditText cetResultOfHandling,
      @NonNull ClearEditText cetUseUnitOption, @NonNull LinearLayout cvKnowFailureCondition,
      @NonNull LinearLayout cvKnowRunCondition, @NonNull RelativeLayout cvMaintenanceArrive,
      @NonNull RelativeLayout cvMaintenanceComp, @NonNull LinearLayout cvMaintenanceNote,
      @NonNull LinearLayout cvMaintenanceType, @NonNull LinearLayout cvNextHalfmTime,
      @NonNull LinearLayout cvNextHalfyTime, @NonNull LinearLayout cvNextQuarterTime,
      @NonNull LinearLayout cvNextYearTime, @NonNull LinearLayout cvRecordOrNotes,
      @NonNull RelativeLayout cvSafe1, @NonNull RelativeLayout cvSafe2,
      @NonNull LinearLayout cvSafe3, @NonNull LinearLayout cvSafe4, @NonNull LinearLayout cvSafe5,
      @NonNull LinearLayout cvSafe6, @NonNull RelativeLayout cvSafe7,
      @NonNull RelativeLayout cvSafetyOfficerId, @NonNull LinearLayout cvTakePicture,
      @NonNull ClearEditText deliveryOrderNoEdit, @NonNull EditText etNextHalfmTime,
      @NonNull EditText etNextHalfyTime, @NonNull EditText etNextQuarterTime,
      @NonNull EditText etNextYearTime, @NonNull EditText failurePhenomenonEdit,
      @NonNull EditText failurepartsEdit, @NonNull FrameLayout flImage1,
      @NonNull FrameLayout flImage2, @NonNull ClearEditText halfYearEdit,
      @NonNull ClearEditText hiddenTroubleTreatmentEdit, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView ivMaintenanceStaff1,
      @NonNull ImageView ivMaintenanceStaff2, @NonNull RadioButton knowFailureConditionConform,
      @NonNull RadioGroup knowFailureConditionGroup,
      @NonNull RadioButton knowFailureConditionNotConform,
      @NonNull RadioButton knowRunConditionConform, @NonNull RadioGroup knowRunConditionGroup,
      @NonNull RadioButton knowRunConditionNotConform, @NonNull LinearLayout llContent,
      @NonNull EditText maintenanceArriveEdit, @NonNull EditText maintenanceCompEdit,
      @NonNull EditText maintenanceDateEdit, @NonNull ClearEditText maintenanceFormIdEdit,
      @NonNull TextView maintenanceNatureEdit, @NonNull EditText maintenanceNoteEdit,
      @NonNull EditText maintenanceNumberEdit, @NonNull LinearLayout maintenanceNumberLl,
      @NonNull View maintenanceNumberView, @NonNull ClearEditText maintenanceNumbersEdit,
      @NonNull EditText maintenanceResultEdit, @NonNull EditText maintenanceStaffEdit,
      @NonNull ClearEditText otherRemarkEdit, @NonNull ClearEditText quarterMtnumsEdit,
      @NonNull ClearEditText quotationOrderNoEdit, @NonNull EditText safetyOfficerIdEdit,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textView,
      @NonNull TextView tvFailurePhenomenonEdit, @NonNull TextView tvFailurepartsEdit,
      @NonNull TextView tvHiddenTroubleTreatmentEdit, @NonNull TextView tvMaintenanceArrive,
      @NonNull TextView tvMaintenanceComp, @NonNull TextView tvMaintenanceStaff1,
      @NonNull TextView tvMaintenanceStaff2, @NonNull TextView tvPaperless,
      @NonNull ClearEditText yearMtEdit) {
    // Each assignment only stores the reference it is given, and the fields are final, so the
    // binding sees the same view objects for its whole life and never re-queries the tree.
    this.rootView = rootView;
    this.btnAddAccessories = btnAddAccessories;
    this.cdMaintenanceStaff1 = cdMaintenanceStaff1;
    this.cdMaintenanceStaff2 = cdMaintenanceStaff2;
    this.cetMaintenanceType = cetMaintenanceType;
    this.cetResultOfHandling = cetResultOfHandling;
    this.cetUseUnitOption = cetUseUnitOption;
    this.cvKnowFailureCondition = cvKnowFailureCondition;
    this.cvKnowRunCondition = cvKnowRunCondition;
    this.cvMaintenanceArrive = cvMaintenanceArrive;
    this.cvMaintenanceComp = cvMaintenanceComp;
    this.cvMaintenanceNote = cvMaintenanceNote;
    this.cvMaintenanceType = cvMaintenanceType;
    this.cvNextHalfmTime = cvNextHalfmTime;
    this.cvNextHalfyTime = cvNextHalfyTime;
    this.cvNextQuarterTime = cvNextQuarterTime;
    this.cvNextYearTime = cvNextYearTime;
    this.cvRecordOrNotes = cvRecordOrNotes;
    this.cvSafe1 = cvSafe1;
    this.cvSafe2 = cvSafe2;
    this.cvSafe3 = cvSafe3;
    this.cvSafe4 = cvSafe4;
    this.cvSafe5 = cvSafe5;
    this.cvSafe6 = cvSafe6;
    this.cvSafe7 = cvSafe7;
    this.cvSafetyOfficerId = cvSafetyOfficerId;
    this.cvTakePicture = cvTakePicture;
    this.deliveryOrderNoEdit = deliveryOrderNoEdit;
    this.etNextHalfmTime = etNextHalfmTime;
    this.etNextHalfyTime = etNextHalfyTime;
    this.etNextQuarterTime = etNextQuarterTime;
    this.etNextYearTime = etNextYearTime;
    this.failurePhenomenonEdit = failurePhenomenonEdit;
    this.failurepartsEdit = failurepartsEdit;
    this.flImage1 = flImage1;
    this.flImage2 = flImage2;
    this.halfYearEdit = halfYearEdit;
    this.hiddenTroubleTreatmentEdit = hiddenTroubleTreatmentEdit;
    this.image1 = image1;
    this.image2 = image2;
    this.ivMaintenanceStaff1 = ivMaintenanceStaff1;
    this.ivMaintenanceStaff2 = ivMaintenanceStaff2;
    this.knowFailureConditionConform = knowFailureConditionConform;
    this.knowFailureConditionGroup = knowFailureConditionGroup;
    this.knowFailureConditionNotConform = knowFailureConditionNotConform;
    this.knowRunConditionConform = knowRunConditionConform;
    this.knowRunConditionGroup = knowRunConditionGroup;
    this.knowRunConditionNotConform = knowRunConditionNotConform;
    this.llContent = llContent;
    this.maintenanceArriveEdit = maintenanceArriveEdit;
    this.maintenanceCompEdit = maintenanceCompEdit;
    this.maintenanceDateEdit = maintenanceDateEdit;
    this.maintenanceFormIdEdit = maintenanceFormIdEdit;
    this.maintenanceNatureEdit = maintenanceNatureEdit;
    this.maintenanceNoteEdit = maintenanceNoteEdit;
    this.maintenanceNumberEdit = maintenanceNumberEdit;
    this.maintenanceNumberLl = maintenanceNumberLl;
    this.maintenanceNumberView = maintenanceNumberView;
    this.maintenanceNumbersEdit = maintenanceNumbersEdit;
    this.maintenanceResultEdit = maintenanceResultEdit;
    this.maintenanceStaffEdit = maintenanceStaffEdit;
    this.otherRemarkEdit = otherRemarkEdit;
    this.quarterMtnumsEdit = quarterMtnumsEdit;
    this.quotationOrderNoEdit = quotationOrderNoEdit;
    this.safetyOfficerIdEdit = safetyOfficerIdEdit;
    this.text1 = text1;
    this.text2 = text2;
    this.textView = textView;
    this.tvFailurePhenomenonEdit = tvFailurePhenomenonEdit;
    this.tvFailurepartsEdit = tvFailurepartsEdit;
    this.tvHiddenTroubleTreatmentEdit = tvHiddenTroubleTreatmentEdit;
    this.tvMaintenanceArrive = tvMaintenanceArrive;
    this.tvMaintenanceComp = tvMaintenanceComp;
    this.tvMaintenanceStaff1 = tvMaintenanceStaff1;
    this.tvMaintenanceStaff2 = tvMaintenanceStaff2;
    this.tvPaperless = tvPaperless;
    this.yearMtEdit = yearMtEdit;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that was handed to bind; this is the same
   * object as llContent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not in any
   * hierarchy; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RecordTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static RecordTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, whatever the caller asked for, and does any attaching in
    // the next step through addView, so the view handed to bind is the one returned here.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.record_table, parent, false);
    // addView with no index appends root as the last child of parent, using whatever layout params
    // root received when it was inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if bind then throws for a missing ID, root stays
    // attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one built by inflate. findViewById searches rootView and its
   * descendants and returns the first match, so a duplicate ID binds whichever view the search
   * finds first. Each call builds a new binding; nothing is cached between calls. rootView must be
   * a LinearLayout, because it is cast at the llContent step and again at construction.
   */
  @NonNull
  public static RecordTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // The labelled block holds every lookup and the successful return. A break skips the return
    // and lands on the exception code after the block, so that code runs only on failure, with id
    // still holding the ID that failed.
    missingId: {
      // id is set before each lookup, so after a break it names the lookup that failed. For
      // example, if both cv_safe_3 and image_1 are absent, cv_safe_3 is checked first, the break
      // happens there, and the message names cv_safe_3 alone.
      id = R.id.btn_add_accessories;
      // findViewById is generic in the requested type, so a view with this ID but of a class that
      // is not a TextView fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      TextView btnAddAccessories = rootView.findViewById(id);
      if (btnAddAccessories == null) {
        break missingId;
      }

      id = R.id.cd_maintenanceStaff_1;
      RelativeLayout cdMaintenanceStaff1 = rootView.findViewById(id);
      if (cdMaintenanceStaff1 == null) {
        break missingId;
      }

      id = R.id.cd_maintenanceStaff_2;
      RelativeLayout cdMaintenanceStaff2 = rootView.findViewById(id);
      if (cdMaintenanceStaff2 == null) {
        break missingId;
      }

      id = R.id.cet_maintenance_type;
      EditText cetMaintenanceType = rootView.findViewById(id);
      if (cetMaintenanceType == null) {
        break missingId;
      }

      id = R.id.cet_result_of_handling;
      ClearEditText cetResultOfHandling = rootView.findViewById(id);
      if (cetResultOfHandling == null) {
        break missingId;
      }

      id = R.id.cet_use_unit_option;
      ClearEditText cetUseUnitOption = rootView.findViewById(id);
      if (cetUseUnitOption == null) {
        break missingId;
      }

      id = R.id.cv_know_failure_condition;
      LinearLayout cvKnowFailureCondition = rootView.findViewById(id);
      if (cvKnowFailureCondition == null) {
        break missingId;
      }

      id = R.id.cv_know_run_condition;
      LinearLayout cvKnowRunCondition = rootView.findViewById(id);
      if (cvKnowRunCondition == null) {
        break missingId;
      }

      id = R.id.cv_maintenanceArrive;
      RelativeLayout cvMaintenanceArrive = rootView.findViewById(id);
      if (cvMaintenanceArrive == null) {
        break missingId;
      }

      id = R.id.cv_maintenanceComp;
      RelativeLayout cvMaintenanceComp = rootView.findViewById(id);
      if (cvMaintenanceComp == null) {
        break missingId;
      }

      id = R.id.cv_maintenance_note;
      LinearLayout cvMaintenanceNote = rootView.findViewById(id);
      if (cvMaintenanceNote == null) {
        break missingId;
      }

      id = R.id.cv_maintenance_type;
      LinearLayout cvMaintenanceType = rootView.findViewById(id);
      if (cvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.cv_next_halfm_time;
      LinearLayout cvNextHalfmTime = rootView.findViewById(id);
      if (cvNextHalfmTime == null) {
        break missingId;
      }

      id = R.id.cv_next_halfy_time;
      LinearLayout cvNextHalfyTime = rootView.findViewById(id);
      if (cvNextHalfyTime == null) {
        break missingId;
      }

      id = R.id.cv_next_quarter_time;
      LinearLayout cvNextQuarterTime = rootView.findViewById(id);
      if (cvNextQuarterTime == null) {
        break missingId;
      }

      id = R.id.cv_next_year_time;
      LinearLayout cvNextYearTime = rootView.findViewById(id);
      if (cvNextYearTime == null) {
        break missingId;
      }

      id = R.id.cv_record_or_notes;
      LinearLayout cvRecordOrNotes = rootView.findViewById(id);
      if (cvRecordOrNotes == null) {
        break missingId;
      }

      // cv_safe_1, cv_safe_2 and cv_safe_7 are bound as RelativeLayout while cv_safe_3 to
      // cv_safe_6 are LinearLayout; changing the container type in the layout needs the matching
      // field, parameter and local type changed too.
      id = R.id.cv_safe_1;
      RelativeLayout cvSafe1 = rootView.findViewById(id);
      if (cvSafe1 == null) {
        break missingId;
      }

      id = R.id.cv_safe_2;
      RelativeLayout cvSafe2 = rootView.findViewById(id);
      if (cvSafe2 == null) {
        break missingId;
      }

      id = R.id.cv_safe_3;
      LinearLayout cvSafe3 = rootView.findViewById(id);
      if (cvSafe3 == null) {
        break missingId;
      }

      id = R.id.cv_safe_4;
      LinearLayout cvSafe4 = rootView.findViewById(id);
      if (cvSafe4 == null) {
        break missingId;
      }

      id = R.id.cv_safe_5;
      LinearLayout cvSafe5 = rootView.findViewById(id);
      if (cvSafe5 == null) {
        break missingId;
      }

      id = R.id.cv_safe_6;
      LinearLayout cvSafe6 = rootView.findViewById(id);
      if (cvSafe6 == null) {
        break missingId;
      }

      id = R.id.cv_safe_7;
      RelativeLayout cvSafe7 = rootView.findViewById(id);
      if (cvSafe7 == null) {
        break missingId;
      }

      id = R.id.cv_safetyOfficerId;
      RelativeLayout cvSafetyOfficerId = rootView.findViewById(id);
      if (cvSafetyOfficerId == null) {
        break missingId;
      }

      id = R.id.cv_take_picture;
      LinearLayout cvTakePicture = rootView.findViewById(id);
      if (cvTakePicture == null) {
        break missingId;
      }

      id = R.id.deliveryOrderNo_edit;
      ClearEditText deliveryOrderNoEdit = rootView.findViewById(id);
      if (deliveryOrderNoEdit == null) {
        break missingId;
      }

      id = R.id.et_next_halfm_time;
      EditText etNextHalfmTime = rootView.findViewById(id);
      if (etNextHalfmTime == null) {
        break missingId;
      }

      id = R.id.et_next_halfy_time;
      EditText etNextHalfyTime = rootView.findViewById(id);
      if (etNextHalfyTime == null) {
        break missingId;
      }

      id = R.id.et_next_quarter_time;
      EditText etNextQuarterTime = rootView.findViewById(id);
      if (etNextQuarterTime == null) {
        break missingId;
      }

      id = R.id.et_next_year_time;
      EditText etNextYearTime = rootView.findViewById(id);
      if (etNextYearTime == null) {
        break missingId;
      }

      id = R.id.failurePhenomenon_edit;
      EditText failurePhenomenonEdit = rootView.findViewById(id);
      if (failurePhenomenonEdit == null) {
        break missingId;
      }

      id = R.id.failureparts_edit;
      EditText failurepartsEdit = rootView.findViewById(id);
      if (failurepartsEdit == null) {
        break missingId;
      }

      id = R.id.fl_image_1;
      FrameLayout flImage1 = rootView.findViewById(id);
      if (flImage1 == null) {
        break missingId;
      }

      id = R.id.fl_image_2;
      FrameLayout flImage2 = rootView.findViewById(id);
      if (flImage2 == null) {
        break missingId;
      }

      id = R.id.halfYear_edit;
      ClearEditText halfYearEdit = rootView.findViewById(id);
      if (halfYearEdit == null) {
        break missingId;
      }

      id = R.id.hiddenTroubleTreatment_edit;
      ClearEditText hiddenTroubleTreatmentEdit = rootView.findViewById(id);
      if (hiddenTroubleTreatmentEdit == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_maintenanceStaff_1;
      ImageView ivMaintenanceStaff1 = rootView.findViewById(id);
      if (ivMaintenanceStaff1 == null) {
        break missingId;
      }

      id = R.id.iv_maintenanceStaff_2;
      ImageView ivMaintenanceStaff2 = rootView.findViewById(id);
      if (ivMaintenanceStaff2 == null) {
        break missingId;
      }

      // Each button in the group is checked on its own, before the group itself; if the conform
      // button and the group are both missing, the exception names knowFailureCondition_conform.
      id = R.id.knowFailureCondition_conform;
      RadioButton knowFailureConditionConform = rootView.findViewById(id);
      if (knowFailureConditionConform == null) {
        break missingId;
      }

      id = R.id.knowFailureCondition_group;
      RadioGroup knowFailureConditionGroup = rootView.findViewById(id);
      if (knowFailureConditionGroup == null) {
        break missingId;
      }

      id = R.id.knowFailureCondition_not_conform;
      RadioButton knowFailureConditionNotConform = rootView.findViewById(id);
      if (knowFailureConditionNotConform == null) {
        break missingId;
      }

      id = R.id.knowRunCondition_conform;
      RadioButton knowRunConditionConform = rootView.findViewById(id);
      if (knowRunConditionConform == null) {
        break missingId;
      }

      id = R.id.knowRunCondition_group;
      RadioGroup knowRunConditionGroup = rootView.findViewById(id);
      if (knowRunConditionGroup == null) {
        break missingId;
      }

      id = R.id.knowRunCondition_not_conform;
      RadioButton knowRunConditionNotConform = rootView.findViewById(id);
      if (knowRunConditionNotConform == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup has succeeded. So a root that is not a
      // LinearLayout and also lacks an earlier ID produces the missing-view NullPointerException,
      // while one with all earlier IDs present fails here with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      // The lookups after the root cast follow the same pattern. The root is already known to be a
      // LinearLayout at this point, so further failures are only missing IDs or wrong view
      // classes.
      id = R.id.maintenanceArrive_edit;
      EditText maintenanceArriveEdit = rootView.findViewById(id);
      if (maintenanceArriveEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceComp_edit;
      EditText maintenanceCompEdit = rootView.findViewById(id);
      if (maintenanceCompEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceDate_edit;
      EditText maintenanceDateEdit = rootView.findViewById(id);
      if (maintenanceDateEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceFormId_edit;
      ClearEditText maintenanceFormIdEdit = rootView.findViewById(id);
      if (maintenanceFormIdEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceNature_edit;
      TextView maintenanceNatureEdit = rootView.findViewById(id);
      if (maintenanceNatureEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceNote_edit;
      EditText maintenanceNoteEdit = rootView.findViewById(id);
      if (maintenanceNoteEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceNumber_edit;
      EditText maintenanceNumberEdit = rootView.findViewById(id);
      if (maintenanceNumberEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceNumber_ll;
      LinearLayout maintenanceNumberLl = rootView.findViewById(id);
      if (maintenanceNumberLl == null) {
        break missingId;
      }

      id = R.id.maintenanceNumber_view;
      View maintenanceNumberView = rootView.findViewById(id);
      if (maintenanceNumberView == null) {
        break missingId;
      }

      // maintenanceNumbers_edit is a different ID from maintenanceNumber_edit checked just above,
      // and it binds to a ClearEditText rather than an EditText; the two fields must not be
      // confused when editing either lookup.
      id = R.id.maintenanceNumbers_edit;
      ClearEditText maintenanceNumbersEdit = rootView.findViewById(id);
      if (maintenanceNumbersEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceResult_edit;
      EditText maintenanceResultEdit = rootView.findViewById(id);
      if (maintenanceResultEdit == null) {
        break missingId;
      }

      id = R.id.maintenanceStaff_edit;
      EditText maintenanceStaffEdit = rootView.findViewById(id);
      if (maintenanceStaffEdit == null) {
        break missingId;
      }

      id = R.id.otherRemark_edit;
      ClearEditText otherRemarkEdit = rootView.findViewById(id);
      if (otherRemarkEdit == null) {
        break missingId;
      }

      id = R.id.quarterMtnums_edit;
      ClearEditText quarterMtnumsEdit = rootView.findViewById(id);
      if (quarterMtnumsEdit == null) {
        break missingId;
      }

      id = R.id.quotationOrderNo_edit;
      ClearEditText quotationOrderNoEdit = rootView.findViewById(id);
      if (quotationOrderNoEdit == null) {
        break missingId;
      }

      id = R.id.safetyOfficerId_edit;
      EditText safetyOfficerIdEdit = rootView.findViewById(id);
      if (safetyOfficerIdEdit == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The ID is textView, matched to the field of the same name; like text_1 and text_2, it has
      // to be unique in the searched tree for the first-match rule not to pick the wrong view.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_failurePhenomenon_edit;
      TextView tvFailurePhenomenonEdit = rootView.findViewById(id);
      if (tvFailurePhenomenonEdit == null) {
        break missingId;
      }

      id = R.id.tv_failureparts_edit;
      TextView tvFailurepartsEdit = rootView.findViewById(id);
      if (tvFailurepartsEdit == null) {
        break missingId;
      }

      id = R.id.tv_hiddenTroubleTreatment_edit;
      TextView tvHiddenTroubleTreatmentEdit = rootView.findViewById(id);
      if (tvHiddenTroubleTreatmentEdit == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceArrive;
      TextView tvMaintenanceArrive = rootView.findViewById(id);
      if (tvMaintenanceArrive == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceComp;
      TextView tvMaintenanceComp = rootView.findViewById(id);
      if (tvMaintenanceComp == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceStaff_1;
      TextView tvMaintenanceStaff1 = rootView.findViewById(id);
      if (tvMaintenanceStaff1 == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceStaff_2;
      TextView tvMaintenanceStaff2 = rootView.findViewById(id);
      if (tvMaintenanceStaff2 == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required ID resolved to a view of the
      // expected class.
      id = R.id.yearMt_edit;
      ClearEditText yearMtEdit = rootView.findViewById(id);
      if (yearMtEdit == null) {
        break missingId;
      }

      // Reached only when no break happened, so every argument is non-null. rootView is cast again
      // for the root field, and both root and llContent end up pointing at that same object.
      return new RecordTableBinding((LinearLayout) rootView, btnAddAccessories, cdMaintenanceStaff1,
          cdMaintenanceStaff2, cetMaintenanceType, cetResultOfHandling, cetUseUnitOption,
          cvKnowFailureCondition, cvKnowRunCondition, cvMaintenanceArrive, cvMaintenanceComp,
          cvMaintenanceNote, cvMaintenanceType, cvNextHalfmTime, cvNextHalfyTime,
          cvNextQuarterTime, cvNextYearTime, cvRecordOrNotes, cvSafe1, cvSafe2, cvSafe3, cvSafe4,
          cvSafe5, cvSafe6, cvSafe7, cvSafetyOfficerId, cvTakePicture, deliveryOrderNoEdit,
          etNextHalfmTime, etNextHalfyTime, etNextQuarterTime, etNextYearTime, failurePhenomenonEdit,
          failurepartsEdit, flImage1, flImage2, halfYearEdit, hiddenTroubleTreatmentEdit, image1,
          image2, ivMaintenanceStaff1, ivMaintenanceStaff2, knowFailureConditionConform,
          knowFailureConditionGroup, knowFailureConditionNotConform, knowRunConditionConform,
          knowRunConditionGroup, knowRunConditionNotConform, llContent, maintenanceArriveEdit,
          maintenanceCompEdit, maintenanceDateEdit, maintenanceFormIdEdit, maintenanceNatureEdit,
          maintenanceNoteEdit, maintenanceNumberEdit, maintenanceNumberLl, maintenanceNumberView,
          maintenanceNumbersEdit, maintenanceResultEdit, maintenanceStaffEdit, otherRemarkEdit,
          quarterMtnumsEdit, quotationOrderNoEdit, safetyOfficerIdEdit, text1, text2, textView,
          tvFailurePhenomenonEdit, tvFailurepartsEdit, tvHiddenTroubleTreatmentEdit,
          tvMaintenanceArrive, tvMaintenanceComp, tvMaintenanceStaff1, tvMaintenanceStaff2,
          tvPaperless, yearMtEdit);
    }
    // getResourceName turns the numeric ID left in id into the form package:type/entry, so a
    // missing yearMt_edit yields a name ending in id/yearMt_edit. Every id reaching here comes
    // from R.id, so the lookup has a real resource to name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a plain NullPointerException with the resource name appended, so callers cannot
    // tell a missing view from another null failure by exception type alone, only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
