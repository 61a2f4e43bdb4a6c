/*
 * Binds the four required views of layout frag_failure_report_part: a CardView, a footer wrapped
 * in ElevatorBasicFooterBinding, a LinearLayout and a ListView. inflate creates the tree and
 * passes its root to bind. bind looks up each id in order and returns an instance, or throws
 * NullPointerException with the resource name of the first id missing. The root must be a
 * LinearLayout.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragFailureReportPartBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView cvFooterFailureReport;

    public final ElevatorBasicFooterBinding footerLayout;

    public final LinearLayout llAdd;

    /**
     * Declared as plain ListView, while the field of the same name in
     * FragFailureReportContentBinding is UnScrollListView, so any ListView subclass at lv_basic
     * binds here.
     */
    public final ListView lvBasic;

    private FragFailureReportPartBinding(LinearLayout rootView, CardView cvFooterFailureReport,
            ElevatorBasicFooterBinding footerLayout, LinearLayout llAdd, ListView lvBasic) {
        this.rootView = rootView;
        this.cvFooterFailureReport = cvFooterFailureReport;
        this.footerLayout = footerLayout;
        this.llAdd = llAdd;
        this.lvBasic = lvBasic;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragFailureReportPartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to parent afterwards only when attachToParent
     * is true, which then needs a non-null parent.
     */
    public static FragFailureReportPartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                View view=null;
                if(!(inflater instanceof LayoutInflater)){
                   view = inflater.inflate(R.layout.frag_failure_report_part, parent, false);
                }else{
                   view = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.frag_failure_report_part, parent, false);
                }
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragFailureReportPartBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so a break leaves the missing one in it. For example, if
        // ll_add were absent, the CardView and footer have already been found and the footer
        // binding built when id equals R.id.ll_add at the break.
        missingId: {
            id = R.id.cv_footer_failure_report;
            CardView cvFooterFailureReport = rootView.findViewById(id);
            if (cvFooterFailureReport == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            View footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            ElevatorBasicFooterBinding binding_footerLayout = ElevatorBasicFooterBinding.bind(footerLayout);

            id = R.id.ll_add;
            LinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.lv_basic;
            ListView lvBasic = rootView.findViewById(id);
            if (lvBasic == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout, even though all
            // four ids were found.
            return new FragFailureReportPartBinding((LinearLayout) rootView, cvFooterFailureReport,
                    binding_footerLayout, llAdd, lvBasic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
