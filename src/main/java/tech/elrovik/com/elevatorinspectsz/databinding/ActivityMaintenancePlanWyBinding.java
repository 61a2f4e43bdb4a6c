/*
 * Binds the activity_maintenance_plan_wy layout, rooted in a LinearLayout, to the same twelve
 * typed child views as ActivityMaintenancePlanBinding, found under identical ids. Both inflate
 * methods end in bind, which checks each id in field order and builds an instance only when all
 * are found; otherwise it throws with the first missing id's resource name. Since bind accepts any
 * root, either binding class succeeds on either layout, as long as the root is a LinearLayout
 * holding views of the right types under those ids.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityMaintenancePlanWyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final ImageView btnSubtract;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llSubtract;

    @NonNull
    public final RecyclerView mRecycler;

    @NonNull
    public final TextView maintenanceNumberTxt;

    @NonNull
    public final TextView maintenanceTimeTxt;

    @NonNull
    public final TextView tvNextHaftTime;

    @NonNull
    public final TextView tvNextMaintenanceTime;

    @NonNull
    public final TextView tvNextQuarterTime;

    @NonNull
    public final TextView tvNextYearTime;

    @NonNull
    public final TextView tvPeriod;

    /**
     * Private, so instances come only from bind, which has already confirmed every argument is
     * non-null.
     */
    private ActivityMaintenancePlanWyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
            @NonNull ImageView btnSubtract, @NonNull LinearLayout llAdd, @NonNull LinearLayout llSubtract,
            @NonNull RecyclerView mRecycler, @NonNull TextView maintenanceNumberTxt,
            @NonNull TextView maintenanceTimeTxt, @NonNull TextView tvNextHaftTime,
            @NonNull TextView tvNextMaintenanceTime, @NonNull TextView tvNextQuarterTime,
            @NonNull TextView tvNextYearTime, @NonNull TextView tvPeriod) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnSubtract = btnSubtract;
        this.llAdd = llAdd;
        this.llSubtract = llSubtract;
        this.mRecycler = mRecycler;
        this.maintenanceNumberTxt = maintenanceNumberTxt;
        this.maintenanceTimeTxt = maintenanceTimeTxt;
        this.tvNextHaftTime = tvNextHaftTime;
        this.tvNextMaintenanceTime = tvNextMaintenanceTime;
        this.tvNextQuarterTime = tvNextQuarterTime;
        this.tvNextYearTime = tvNextYearTime;
        this.tvPeriod = tvPeriod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenancePlanWyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenancePlanWyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The parameter type already is LayoutInflater, so non-null inflaters take the
        // XMLParseInstrumentation branch, and each branch inflates without attaching.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_maintenance_plan_wy, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_maintenance_plan_wy, parent, false);
        }
        if (attachToParent) {
            // Added here so root stays the inflated view for bind; parent must be non-null when
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenancePlanWyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_add;
            // Each findViewById searches the whole tree under rootView, and its result is cast to
            // the field type, so a view of the wrong class throws ClassCastException instead of
            // breaking out.
            ImageView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_subtract;
            ImageView btnSubtract = rootView.findViewById(id);
            if (btnSubtract == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_subtract;
            LinearLayout llSubtract = rootView.findViewById(id);
            if (llSubtract == null) {
                break missingId;
            }

            id = R.id.mRecycler;
            // Only located here; no adapter is set.
            RecyclerView mRecycler = rootView.findViewById(id);
            if (mRecycler == null) {
                break missingId;
            }

            id = R.id.maintenance_number_txt;
            TextView maintenanceNumberTxt = rootView.findViewById(id);
            if (maintenanceNumberTxt == null) {
                break missingId;
            }

            id = R.id.maintenance_time_txt;
            TextView maintenanceTimeTxt = rootView.findViewById(id);
            if (maintenanceTimeTxt == null) {
                break missingId;
            }

            id = R.id.tv_next_haft_time;
            TextView tvNextHaftTime = rootView.findViewById(id);
            if (tvNextHaftTime == null) {
                break missingId;
            }

            id = R.id.tv_next_maintenance_time;
            TextView tvNextMaintenanceTime = rootView.findViewById(id);
            if (tvNextMaintenanceTime == null) {
                break missingId;
            }

            id = R.id.tv_next_quarter_time;
            TextView tvNextQuarterTime = rootView.findViewById(id);
            if (tvNextQuarterTime == null) {
                break missingId;
            }

            id = R.id.tv_next_year_time;
            TextView tvNextYearTime = rootView.findViewById(id);
            if (tvNextYearTime == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = rootView.findViewById(id);
            if (tvPeriod == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityMaintenancePlanWyBinding((LinearLayout) rootView, btnAdd, btnSubtract, llAdd,
                    llSubtract, mRecycler, maintenanceNumberTxt, maintenanceTimeTxt, tvNextHaftTime,
                    tvNextMaintenanceTime, tvNextQuarterTime, tvNextYearTime, tvPeriod);
        }
        // Example: if every view exists except tv_next_quarter_time, the first nine checks pass
        // and id is R.id.tv_next_quarter_time at the break, so the message ends in that entry's
        // name. tv_next_year_time and tv_period go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
