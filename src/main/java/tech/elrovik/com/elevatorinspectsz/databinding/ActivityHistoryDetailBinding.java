/*
 * Binds the history detail layout, rooted in a LinearLayout, to typed references for a
 * CircleImageView portrait and eight TextViews for maintenance and person details. Both inflate
 * methods funnel into bind, which looks up the nine children by id in field order and returns an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. The binding holds only view references fixed at construction, so each inflated
 * root needs its own instance.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class ActivityHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the project's CircleImageView, so the view under head_portrait must be that class
     * or the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView headPortrait;

    @NonNull
    public final TextView maintenanceDwnbbhTxt;

    @NonNull
    public final TextView maintenanceItemAddressTxt;

    @NonNull
    public final TextView maintenanceItemCompanyNameTxt;

    @NonNull
    public final TextView maintenanceItemNameTxt;

    @NonNull
    public final TextView maintenanceNumberTxt;

    @NonNull
    public final TextView tvIdNo;

    @NonNull
    public final TextView tvMaintenanceUnit;

    @NonNull
    public final TextView tvSendPeopleName;

    private ActivityHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headPortrait,
            @NonNull TextView maintenanceDwnbbhTxt, @NonNull TextView maintenanceItemAddressTxt,
            @NonNull TextView maintenanceItemCompanyNameTxt, @NonNull TextView maintenanceItemNameTxt,
            @NonNull TextView maintenanceNumberTxt, @NonNull TextView tvIdNo, @NonNull TextView tvMaintenanceUnit,
            @NonNull TextView tvSendPeopleName) {
        this.rootView = rootView;
        this.headPortrait = headPortrait;
        this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
        this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
        this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
        this.maintenanceItemNameTxt = maintenanceItemNameTxt;
        this.maintenanceNumberTxt = maintenanceNumberTxt;
        this.tvIdNo = tvIdNo;
        this.tvMaintenanceUnit = tvMaintenanceUnit;
        this.tvSendPeopleName = tvSendPeopleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Any non-null inflater already matches this type, so inflation normally goes through
        // XMLParseInstrumentation; attachToParent is forced false in both calls and handled
        // afterwards.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_history_detail, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_history_detail, parent, false);
        }
        // Attaching after inflation keeps the inflated root, not the parent, as the view passed to
        // bind; parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.head_portrait;
            // findViewById searches the whole tree under rootView, so nested children are found,
            // and its generic result is cast to the declared type.
            CircleImageView headPortrait = rootView.findViewById(id);
            if (headPortrait == null) {
                break missingId;
            }

            id = R.id.maintenance_dwnbbh_txt;
            TextView maintenanceDwnbbhTxt = rootView.findViewById(id);
            if (maintenanceDwnbbhTxt == null) {
                break missingId;
            }

            id = R.id.maintenance_item_address_txt;
            TextView maintenanceItemAddressTxt = rootView.findViewById(id);
            if (maintenanceItemAddressTxt == null) {
                break missingId;
            }

            id = R.id.maintenance_item_company_name_txt;
            TextView maintenanceItemCompanyNameTxt = rootView.findViewById(id);
            if (maintenanceItemCompanyNameTxt == null) {
                break missingId;
            }

            id = R.id.maintenance_item_name_txt;
            TextView maintenanceItemNameTxt = rootView.findViewById(id);
            if (maintenanceItemNameTxt == null) {
                break missingId;
            }

            id = R.id.maintenance_number_txt;
            TextView maintenanceNumberTxt = rootView.findViewById(id);
            if (maintenanceNumberTxt == null) {
                break missingId;
            }

            id = R.id.tv_id_no;
            TextView tvIdNo = rootView.findViewById(id);
            if (tvIdNo == null) {
                break missingId;
            }

            id = R.id.tv_maintenance_unit;
            TextView tvMaintenanceUnit = rootView.findViewById(id);
            if (tvMaintenanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_send_people_name;
            TextView tvSendPeopleName = rootView.findViewById(id);
            if (tvSendPeopleName == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind is given a root of
            // another type.
            return new ActivityHistoryDetailBinding((LinearLayout) rootView, headPortrait, maintenanceDwnbbhTxt,
                    maintenanceItemAddressTxt, maintenanceItemCompanyNameTxt, maintenanceItemNameTxt,
                    maintenanceNumberTxt, tvIdNo, tvMaintenanceUnit, tvSendPeopleName);
        }
        // Example: with every view present except tv_maintenance_unit, the first seven checks pass
        // and id is R.id.tv_maintenance_unit when the block breaks. getResourceName then turns
        // that id into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
