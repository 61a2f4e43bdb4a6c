/*
 * Binds the maintenance plan layout, rooted in a LinearLayout, to typed references for add and
 * subtract images and their containers, a RecyclerView, and seven TextViews for numbers, times and
 * period. Both inflate methods end in bind, which looks up the twelve children by id in field
 * order and returns an instance only when all of them are present. Otherwise it throws with the
 * resource name of the first id it could not find. ActivityMaintenancePlanWyBinding reads the same
 * twelve ids from another layout.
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

public final class ActivityMaintenancePlanBinding implements ViewBinding {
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

    /**
     * bind only finds this list; nothing here sets an adapter on it.
     */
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

    private ActivityMaintenancePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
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
    public static ActivityMaintenancePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes have no container to build
        // params for until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenancePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Because inflater is declared LayoutInflater, a non-null argument always reaches the
        // XMLParseInstrumentation call; both calls pass false for attaching.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_maintenance_plan, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_maintenance_plan, parent, false);
        }
        // Attaching after inflation keeps root as the inflated view rather than the parent, which
        // bind relies on; parent must not be null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenancePlanBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_add;
            // findViewById searches rootView's whole subtree and casts the result to the declared
            // type, so a view of another class under btn_add throws ClassCastException.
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

            // tv_next_haft_time through tv_next_year_time are four separate TextViews checked in
            // sequence, and each needs its own id in the layout.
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
            return new ActivityMaintenancePlanBinding((LinearLayout) rootView, btnAdd, btnSubtract, llAdd, llSubtract,
                    mRecycler, maintenanceNumberTxt, maintenanceTimeTxt, tvNextHaftTime, tvNextMaintenanceTime,
                    tvNextQuarterTime, tvNextYearTime, tvPeriod);
        }
        // Example: with ll_add and tv_period both missing, btn_add and btn_subtract pass and the
        // block breaks at ll_add with id set to R.id.ll_add. tv_period is never checked, so only
        // ll_add is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
