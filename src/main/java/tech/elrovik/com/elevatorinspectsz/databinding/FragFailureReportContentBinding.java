/*
 * Binds the views of layout frag_failure_report_content into one object with typed, final fields:
 * EditText and ClearEditText inputs, a RadioGroup with two RadioButtons, image and text rows, an
 * UnScrollListView, a CardView and a footer. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required id in a fixed order. It either returns a
 * filled instance or throws NullPointerException naming the first id it could not find. The root
 * must be a LinearLayout, and the footer is exposed through its own ElevatorBasicFooterBinding.
 * Only bind creates instances, and their fields never change afterwards.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;
import tech.elrovik.com.elevatorinspectsz.view.UnScrollListView;

/**
 * Holds only references to views found under one root and keeps no other state, so a field read
 * here is the very view object in the inflated tree.
 */
public final class FragFailureReportContentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, and every other
     * field was found by searching it.
     */
    private final LinearLayout rootView;

    public final EditText breakdownAccomplishTimeEdit;

    public final EditText breakdownArriveTimeEdit;

    public final EditText breakdownProcessEdit;

    public final ClearEditText breakdownRemarkEdit;

    public final LinearLayout cdMaintenanceStaff1;

    public final LinearLayout cdMaintenanceStaff2;

    public final CardView cvFooterFailureReport;

    public final LinearLayout cvKnowFailureCondition;

    public final LinearLayout cvSafe3;

    public final LinearLayout cvSafe4;

    public final ClearEditText deliveryOrderNoEdit;

    public final EditText etFaultHandlingProcess;

    /**
     * Unlike the other fields this is a nested binding built in bind from the view with id
     * footer_layout, so the footer's own views are reached through it and not through this class.
     */
    public final ElevatorBasicFooterBinding footerLayout;

    public final ImageView ivMaintenanceStaff1;

    public final ImageView ivMaintenanceStaff2;

    public final RadioButton knowFailureConditionConform;

    public final RadioGroup knowFailureConditionGroup;

    public final RadioButton knowFailureConditionNotConform;

    public final LinearLayout llAdd;

    /**
     * Typed as the app's UnScrollListView, so the view at lv_basic must be of that class; any
     * other type there makes the assignment in bind throw ClassCastException rather than the
     * missing-id NullPointerException.
     */
    public final UnScrollListView lvBasic;

    public final EditText maintenanceStaffEdit;

    public final ClearEditText quotationOrderNoEdit;

    public final EditText safetyOfficerIdEdit;

    public final TextView tvMaintenanceStaff1;

    public final TextView tvMaintenanceStaff2;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null; the
     * arguments are stored exactly as given.
     */
    private FragFailureReportContentBinding(LinearLayout rootView, EditText breakdownAccomplishTimeEdit,
            EditText breakdownArriveTimeEdit, EditText breakdownProcessEdit,
            ClearEditText breakdownRemarkEdit, LinearLayout cdMaintenanceStaff1,
            LinearLayout cdMaintenanceStaff2, CardView cvFooterFailureReport,
            LinearLayout cvKnowFailureCondition, LinearLayout cvSafe3, LinearLayout cvSafe4,
            ClearEditText deliveryOrderNoEdit, EditText etFaultHandlingProcess,
            ElevatorBasicFooterBinding footerLayout, ImageView ivMaintenanceStaff1,
            ImageView ivMaintenanceStaff2, RadioButton knowFailureConditionConform,
            RadioGroup knowFailureConditionGroup, RadioButton knowFailureConditionNotConform,
            LinearLayout llAdd, UnScrollListView lvBasic, EditText maintenanceStaffEdit,
            ClearEditText quotationOrderNoEdit, EditText safetyOfficerIdEdit,
            TextView tvMaintenanceStaff1, TextView tvMaintenanceStaff2) {
        this.rootView = rootView;
        this.breakdownAccomplishTimeEdit = breakdownAccomplishTimeEdit;
        this.breakdownArriveTimeEdit = breakdownArriveTimeEdit;
        this.breakdownProcessEdit = breakdownProcessEdit;
        this.breakdownRemarkEdit = breakdownRemarkEdit;
        this.cdMaintenanceStaff1 = cdMaintenanceStaff1;
        this.cdMaintenanceStaff2 = cdMaintenanceStaff2;
        this.cvFooterFailureReport = cvFooterFailureReport;
        this.cvKnowFailureCondition = cvKnowFailureCondition;
        this.cvSafe3 = cvSafe3;
        this.cvSafe4 = cvSafe4;
        this.deliveryOrderNoEdit = deliveryOrderNoEdit;
        this.etFaultHandlingProcess = etFaultHandlingProcess;
        this.footerLayout = footerLayout;
        this.ivMaintenanceStaff1 = ivMaintenanceStaff1;
        this.ivMaintenanceStaff2 = ivMaintenanceStaff2;
        this.knowFailureConditionConform = knowFailureConditionConform;
        this.knowFailureConditionGroup = knowFailureConditionGroup;
        this.knowFailureConditionNotConform = knowFailureConditionNotConform;
        this.llAdd = llAdd;
        this.lvBasic = lvBasic;
        this.maintenanceStaffEdit = maintenanceStaffEdit;
        this.quotationOrderNoEdit = quotationOrderNoEdit;
        this.safetyOfficerIdEdit = safetyOfficerIdEdit;
        this.tvMaintenanceStaff1 = tvMaintenanceStaff1;
        this.tvMaintenanceStaff2 = tvMaintenanceStaff2;
    }

    /**
     * Returns the same LinearLayout on every call; for an instance from inflate with
     * attachToParent true, it is already a child of that parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's own layout_ attributes have no container to build
     * LayoutParams from, and the caller must add getRoot() to a view tree itself.
     */
    public static FragFailureReportContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false as the inflater's attach flag and, when attachToParent is true, adds the
     * view with parent.addView afterwards. parent is still handed to the inflater so the root's
     * LayoutParams can be built from it. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static FragFailureReportContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                View view=null;
                // The parameter is declared LayoutInflater, so any non-null inflater passes this
                // test and takes the else branch; the first branch is reached only when inflater
                // is null.
                if(!(inflater instanceof LayoutInflater)){
                   view = inflater.inflate(R.layout.frag_failure_report_content, parent, false);
                }else{
                   // The Welvilio XMLParseInstrumentation wrapper inflates the same layout id with
                   // the same parent and attach arguments as a plain inflate call.
                   view = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.frag_failure_report_content, parent, false);
                }
        // Attaching happens before binding, so bind searches the same tree whether or not the root
        // has been added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // If bind throws here, a root already added to parent stays attached even though no
        // binding is returned.
        return bind(view);
    }

    /**
     * findViewById searches rootView itself and all its descendants. The first absent id ends the
     * search; ids after it are never looked up.
     */
    public static FragFailureReportContentBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id
        // holding the id that was not found, and reaching the return means all were found. For
        // example, if the layout lacked cv_safe_3, the first nine lookups succeed, id equals
        // R.id.cv_safe_3 at the break, and the thrown message ends with that id's resource name.
        missingId: {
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

            id = R.id.cd_maintenanceStaff_1;
            LinearLayout cdMaintenanceStaff1 = rootView.findViewById(id);
            if (cdMaintenanceStaff1 == null) {
                break missingId;
            }

            id = R.id.cd_maintenanceStaff_2;
            LinearLayout cdMaintenanceStaff2 = rootView.findViewById(id);
            if (cdMaintenanceStaff2 == null) {
                break missingId;
            }

            // The view at cv_footer_failure_report must be a CardView; another type there throws
            // ClassCastException on this assignment.
            id = R.id.cv_footer_failure_report;
            CardView cvFooterFailureReport = rootView.findViewById(id);
            if (cvFooterFailureReport == null) {
                break missingId;
            }

            id = R.id.cv_know_failure_condition;
            LinearLayout cvKnowFailureCondition = rootView.findViewById(id);
            if (cvKnowFailureCondition == null) {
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

            id = R.id.deliveryOrderNo_edit;
            ClearEditText deliveryOrderNoEdit = rootView.findViewById(id);
            if (deliveryOrderNoEdit == null) {
                break missingId;
            }

            id = R.id.et_fault_handling_process;
            EditText etFaultHandlingProcess = rootView.findViewById(id);
            if (etFaultHandlingProcess == null) {
                break missingId;
            }

            // Looked up as a plain View because it is not stored itself; only the binding made
            // from it is kept.
            id = R.id.footer_layout;
            View footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so ElevatorBasicFooterBinding.bind is called on
            // the footer even when a later id in this method turns out to be missing.
            ElevatorBasicFooterBinding binding_footerLayout = ElevatorBasicFooterBinding.bind(footerLayout);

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

            // The two RadioButtons and their RadioGroup are bound as separate fields; this class
            // does not track which one is checked.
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

            id = R.id.ll_add;
            LinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.lv_basic;
            UnScrollListView lvBasic = rootView.findViewById(id);
            if (lvBasic == null) {
                break missingId;
            }

            id = R.id.maintenanceStaff_edit;
            EditText maintenanceStaffEdit = rootView.findViewById(id);
            if (maintenanceStaffEdit == null) {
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

            // The cast requires the bound tree's root to be a LinearLayout; any other root type
            // throws ClassCastException here, after every id has been found.
            return new FragFailureReportContentBinding((LinearLayout) rootView, breakdownAccomplishTimeEdit,
                    breakdownArriveTimeEdit, breakdownProcessEdit, breakdownRemarkEdit,
                    cdMaintenanceStaff1, cdMaintenanceStaff2, cvFooterFailureReport,
                    cvKnowFailureCondition, cvSafe3, cvSafe4, deliveryOrderNoEdit,
                    etFaultHandlingProcess, binding_footerLayout, ivMaintenanceStaff1,
                    ivMaintenanceStaff2, knowFailureConditionConform, knowFailureConditionGroup,
                    knowFailureConditionNotConform, llAdd, lvBasic, maintenanceStaffEdit,
                    quotationOrderNoEdit, safetyOfficerIdEdit, tvMaintenanceStaff1,
                    tvMaintenanceStaff2);
        }
        // getResourceName turns the numeric id into a string of the form package:type/entry, for
        // example one ending in id/cv_safe_3; it throws Resources.NotFoundException if the id has
        // no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent required view is reported as NullPointerException, so callers see the same
        // exception type whichever id is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
