/*
 * Binds the views of layout frag_failure_report_content_wy into one object with final fields. It
 * shares its ids with FragFailureReportContentBinding, but every text field is typed TextView, and
 * it has no footer, CardView, add row or list. inflate builds the tree and passes its root to
 * bind. bind looks up each of its 21 required ids in a fixed order and returns an instance, or
 * throws NullPointerException naming the first id not found. The root must be a LinearLayout.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragFailureReportContentWyBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed TextView, while the field with the same id in FragFailureReportContentBinding is an
     * EditText. Any TextView subclass in this layout binds, EditText included, but only TextView
     * methods are reachable through this field without a cast.
     */
    public final TextView breakdownAccomplishTimeEdit;

    public final TextView breakdownArriveTimeEdit;

    public final TextView breakdownProcessEdit;

    public final TextView breakdownRemarkEdit;

    public final LinearLayout cdMaintenanceStaff1;

    public final LinearLayout cdMaintenanceStaff2;

    public final LinearLayout cvKnowFailureCondition;

    public final LinearLayout cvSafe3;

    public final LinearLayout cvSafe4;

    public final TextView deliveryOrderNoEdit;

    public final TextView etFaultHandlingProcess;

    public final ImageView ivMaintenanceStaff1;

    public final ImageView ivMaintenanceStaff2;

    public final RadioButton knowFailureConditionConform;

    public final RadioGroup knowFailureConditionGroup;

    public final RadioButton knowFailureConditionNotConform;

    public final TextView maintenanceStaffEdit;

    public final TextView quotationOrderNoEdit;

    public final TextView safetyOfficerIdEdit;

    public final TextView tvMaintenanceStaff1;

    public final TextView tvMaintenanceStaff2;

    /**
     * Private, so instances come only from bind once all 21 lookups have returned non-null views.
     */
    private FragFailureReportContentWyBinding(LinearLayout rootView, TextView breakdownAccomplishTimeEdit,
            TextView breakdownArriveTimeEdit, TextView breakdownProcessEdit,
            TextView breakdownRemarkEdit, LinearLayout cdMaintenanceStaff1,
            LinearLayout cdMaintenanceStaff2, LinearLayout cvKnowFailureCondition,
            LinearLayout cvSafe3, LinearLayout cvSafe4, TextView deliveryOrderNoEdit,
            TextView etFaultHandlingProcess, ImageView ivMaintenanceStaff1,
            ImageView ivMaintenanceStaff2, RadioButton knowFailureConditionConform,
            RadioGroup knowFailureConditionGroup, RadioButton knowFailureConditionNotConform,
            TextView maintenanceStaffEdit, TextView quotationOrderNoEdit,
            TextView safetyOfficerIdEdit, TextView tvMaintenanceStaff1,
            TextView tvMaintenanceStaff2) {
        this.rootView = rootView;
        this.breakdownAccomplishTimeEdit = breakdownAccomplishTimeEdit;
        this.breakdownArriveTimeEdit = breakdownArriveTimeEdit;
        this.breakdownProcessEdit = breakdownProcessEdit;
        this.breakdownRemarkEdit = breakdownRemarkEdit;
        this.cdMaintenanceStaff1 = cdMaintenanceStaff1;
        this.cdMaintenanceStaff2 = cdMaintenanceStaff2;
        this.cvKnowFailureCondition = cvKnowFailureCondition;
        this.cvSafe3 = cvSafe3;
        this.cvSafe4 = cvSafe4;
        this.deliveryOrderNoEdit = deliveryOrderNoEdit;
        this.etFaultHandlingProcess = etFaultHandlingProcess;
        this.ivMaintenanceStaff1 = ivMaintenanceStaff1;
        this.ivMaintenanceStaff2 = ivMaintenanceStaff2;
        this.knowFailureConditionConform = knowFailureConditionConform;
        this.knowFailureConditionGroup = knowFailureConditionGroup;
        this.knowFailureConditionNotConform = knowFailureConditionNotConform;
        this.maintenanceStaffEdit = maintenanceStaffEdit;
        this.quotationOrderNoEdit = quotationOrderNoEdit;
        this.safetyOfficerIdEdit = safetyOfficerIdEdit;
        this.tvMaintenanceStaff1 = tvMaintenanceStaff1;
        this.tvMaintenanceStaff2 = tvMaintenanceStaff2;
    }

    /**
     * Returns the same LinearLayout on every call; it is the view bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the caller must place getRoot() into a view tree
     * itself, and root-level layout_ attributes have no container to be resolved against.
     */
    public static FragFailureReportContentWyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and, only when attachToParent is true, calls parent.addView; a
     * null parent with attachToParent true throws NullPointerException there.
     */
    public static FragFailureReportContentWyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                View view=null;
                // Because inflater is declared LayoutInflater, any non-null inflater takes the
                // XMLParseInstrumentation branch below.
                if(!(inflater instanceof LayoutInflater)){
                   view = inflater.inflate(R.layout.frag_failure_report_content_wy, parent, false);
                }else{
                   view = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.frag_failure_report_content_wy, parent, false);
                }
        // The view is added before bind runs, so a failing bind still leaves it inside parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Searches rootView and its descendants for each id with findViewById; the first one absent
     * stops the search and is the one reported.
     */
    public static FragFailureReportContentWyBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so a break leaves it holding the id that was missing. For
        // example, if knowFailureCondition_group were absent, the fourteen lookups before it
        // succeed, id equals R.id.knowFailureCondition_group at the break, and the message ends
        // with that id's resource name.
        missingId: {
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

            id = R.id.breakdown_process_edit;
            TextView breakdownProcessEdit = rootView.findViewById(id);
            if (breakdownProcessEdit == null) {
                break missingId;
            }

            // A TextView lookup accepts any TextView subclass; a view of an unrelated type under
            // this id throws ClassCastException on the assignment instead of breaking out.
            id = R.id.breakdown_remark_edit;
            TextView breakdownRemarkEdit = rootView.findViewById(id);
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
            TextView deliveryOrderNoEdit = rootView.findViewById(id);
            if (deliveryOrderNoEdit == null) {
                break missingId;
            }

            id = R.id.et_fault_handling_process;
            TextView etFaultHandlingProcess = rootView.findViewById(id);
            if (etFaultHandlingProcess == null) {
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

            // Both RadioButtons and their RadioGroup are required separately; this binding keeps
            // no record of which button is checked.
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

            id = R.id.maintenanceStaff_edit;
            TextView maintenanceStaffEdit = rootView.findViewById(id);
            if (maintenanceStaffEdit == null) {
                break missingId;
            }

            id = R.id.quotationOrderNo_edit;
            TextView quotationOrderNoEdit = rootView.findViewById(id);
            if (quotationOrderNoEdit == null) {
                break missingId;
            }

            id = R.id.safetyOfficerId_edit;
            TextView safetyOfficerIdEdit = rootView.findViewById(id);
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

            // The cast makes a non-LinearLayout root throw ClassCastException, but only after all
            // ids were found.
            return new FragFailureReportContentWyBinding((LinearLayout) rootView,
                    breakdownAccomplishTimeEdit, breakdownArriveTimeEdit, breakdownProcessEdit,
                    breakdownRemarkEdit, cdMaintenanceStaff1, cdMaintenanceStaff2,
                    cvKnowFailureCondition, cvSafe3, cvSafe4, deliveryOrderNoEdit,
                    etFaultHandlingProcess, ivMaintenanceStaff1, ivMaintenanceStaff2,
                    knowFailureConditionConform, knowFailureConditionGroup,
                    knowFailureConditionNotConform, maintenanceStaffEdit, quotationOrderNoEdit,
                    safetyOfficerIdEdit, tvMaintenanceStaff1, tvMaintenanceStaff2);
        }
        // Converts the numeric id into its package:type/entry name for the message; an id without
        // a resource name throws Resources.NotFoundException from getResourceName instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
