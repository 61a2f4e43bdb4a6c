/*
 * Shows one maintenance record read-only in the record_table layout. setDataToView always stores
 * the record first and then fills the fields only if a view exists. onViewCreated replays the
 * stored record, so whichever of the two runs later fills the view. Each field goes through show,
 * which writes the text, with "" for null, and disables the field.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

/**
 * The use unit's read-only record tab (ElevatorBasicWYActivity). It shows the maintenance record
 * that the activity fetched and hands over with setDataToView, which may come before or after the
 * tab's views exist. Nothing here can be edited or saved.
 */
public class RecordTableFragment extends Fragment {

    /**
     * The last record handed over; kept so a later or recreated view can show it.
     */
    private TZSB_Info mRecord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.record_table, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer of record_table is hidden on every new view.
        view.findViewById(R.id.footer_layout).setVisibility(View.GONE);
        if (mRecord != null) {
            // Covers the case where setDataToView came first and stopped at the null view.
            setDataToView(mRecord);
        }
    }

    public void setDataToView(TZSB_Info item) {
        mRecord = item;
        View view = getView();
        if (view == null) {
            // The record is already stored, so onViewCreated will fill the fields.
            return;
        }
        // Only "A" gives "A"; "A" and "B" give "A,B".
        String staffs = getContent(item.getMaintenanceStaff1Name());
        if (!TextUtils.isEmpty(item.getMaintenanceStaff2Name())) {
            staffs = staffs + "," + item.getMaintenanceStaff2Name();
        }
        show(view, R.id.maintenanceFormId_edit, item.getRecordNo());
        show(view, R.id.maintenanceArrive_edit, item.getSignInTime());
        show(view, R.id.maintenanceComp_edit, item.getCompletionTime());
        show(view, R.id.maintenanceStaff_edit, staffs);
        show(view, R.id.safetyOfficerId_edit, item.getSafetyOfficerName());
        show(view, R.id.et_next_halfm_time, item.getHalfmonthMainDate());
        show(view, R.id.et_next_quarter_time, item.getQuarterMainDate());
        show(view, R.id.et_next_halfy_time, item.getHalfyearMainDate());
        show(view, R.id.et_next_year_time, item.getYearMainDate());
        show(view, R.id.hiddenTroubleTreatment_edit, item.getHiddenTroubleTreatment());
        show(view, R.id.otherRemark_edit, item.getOtherRemark());
    }

    private void show(View view, int id, String value) {
        // Each id must name a TextView, or a subclass such as an EditText, in record_table.
        TextView field = (TextView) view.findViewById(id);
        field.setText(getContent(value));
        // Disabled, so the form's input fields cannot be changed.
        field.setEnabled(false);
    }

    private String getContent(String content) {
        // Null and "" both become "".
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
