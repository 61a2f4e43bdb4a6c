/*
 * Renders fault-report items as list rows, reusing each row's views through a ViewHolder kept in
 * the row's tag. For each row, setData2UI does the following: it turns the comma-separated failure
 * codes into labels using the app-wide failure_status_map, maps the trapped flag to text, and
 * picks the card label and its colour from the status. It then shows or hides the PDF strip first
 * by status and then by user role. It also points the PDF button at OnlinePdfActivity with a print
 * URL built from the app's base address and authorization.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.view.LabeCardView;

public class MaintenanceFailureAdapter extends SuperBaseAdapter<BreakDownReportItem> {

    public MaintenanceFailureAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up only once; later binds of a recycled
        // row reuse the cached references.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_maintence_failure, parent, false);
            holder = new ViewHolder();
            holder.labelCardView = (LabeCardView) convertView.findViewById(R.id.labelCardView);
            holder.elevatorMalfunctionTxt = (TextView) convertView.findViewById(R.id.elevator_item_malfunction_txt);
            holder.elevatorIsTiringTxt = (TextView) convertView.findViewById(R.id.elevator_item_is_tiring_txt);
            holder.elevatorAddressTxt = (TextView) convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorStartTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_start_time_txt);
            holder.elevatorResultTxt = (TextView) convertView.findViewById(R.id.elevator_is_qualified);
            holder.elevatorEndTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_end_time_txt);
            holder.elevatorNumber = (TextView) convertView.findViewById(R.id.elevator_number_txt);
            holder.timeLinearlayout = (LinearLayout) convertView.findViewById(R.id.time_linearlayout);
            holder.v_line = convertView.findViewById(R.id.v_line);
            holder.rl_PDF = (LinearLayout) convertView.findViewById(R.id.rl_PDF);
            holder.btn_PDF = (Button) convertView.findViewById(R.id.btn_PDF);
            holder.btn_check_in_out = (Button) convertView.findViewById(R.id.btn_check_in_out);
            // Storing the holder as the tag is what lets the recycled branch below recover the
            // same view references.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(final ViewHolder holder, int position) {

        final BreakDownReportItem item = getItem(position);
        String malFunction = "";
        if (item.getFailureStatus() != null) {
            // String.split drops trailing empty pieces, so "a,b," yields [a, b]; an inner or
            // leading empty piece such as in "a,,b" survives the split but is skipped by the
            // isEmpty check.
            String[] failureStrs = item.getFailureStatus().split(",");
            for (int i = 0; i < failureStrs.length; i++) {
                if (!failureStrs[i].isEmpty()) {
                    // Only the last piece gets no trailing space, so "a,b" becomes findKey(a) + "
                    // " + findKey(b). An all-empty result later shows the data_none text.
                    if (i == failureStrs.length - 1) {
                        malFunction += StrKit.findKey(failureStrs[i], MyApplication.curApp.failure_status_map);
                    } else {
                        malFunction += StrKit.findKey(failureStrs[i], MyApplication.curApp.failure_status_map) + " ";
                    }
                }
            }
        }

        holder.elevatorMalfunctionTxt.setText(getStringContent(malFunction));
        // Only "1" and "0" are recognised; null or any other value shows data_none.
        if (item.getTrappedPeople() == null) {
            holder.elevatorIsTiringTxt.setText(R.string.data_none);
        } else if (item.getTrappedPeople().equals("1")) {
            holder.elevatorIsTiringTxt.setText(R.string.trapped_yes);
        } else if (item.getTrappedPeople().equals("0")) {
            holder.elevatorIsTiringTxt.setText(R.string.trapped_no);
        } else {
            holder.elevatorIsTiringTxt.setText(R.string.data_none);
        }

        // Both are reset to hidden before the status branch because a recycled row keeps the
        // visibility left by its earlier item. Only the two completed statuses turn them back on.
        holder.v_line.setVisibility(View.GONE);
        holder.rl_PDF.setVisibility(View.GONE);

        // A null status means the report has not been started; it gets the same colour as a draft
        // but different text.
        if (item.getStatus() == null) {
            holder.labelCardView.setLabelVisual(true);
            holder.labelCardView.setLabelText(mContext.getString(R.string.to_be_processed));
            holder.labelCardView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_2));
        } else if (item.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
            holder.labelCardView.setLabelVisual(true);
            holder.labelCardView.setLabelText(mContext.getString(R.string.in_the_process));
            holder.labelCardView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_2));
        } else if (item.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
            holder.labelCardView.setLabelVisual(true);
            holder.labelCardView.setLabelText(mContext.getString(R.string.Submitted));
            holder.labelCardView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_1));
            holder.v_line.setVisibility(View.VISIBLE);
            holder.rl_PDF.setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
            holder.labelCardView.setLabelVisual(true);
            holder.labelCardView.setLabelText(mContext.getString(R.string.Completed));
            holder.v_line.setVisibility(View.VISIBLE);
            holder.rl_PDF.setVisibility(View.VISIBLE);
            holder.labelCardView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_3));
        }

        holder.elevatorAddressTxt.setText(getStringContent(item.getDeviceAddr()));
        holder.elevatorStartTimeTxt.setText(getStringContent(item.getReportTime()));
        holder.elevatorEndTimeTxt.setText(getStringContent(item.getCompletionTime()));
        holder.elevatorNumber.setText(getStringContent(item.getDeviceCode()));
        // The role check runs after the status branch and overrides it: maintenance staff always
        // see the PDF strip, safety managers never do, and other roles keep whatever the status
        // chose.
        if (PersonUtil.INSTANCE.isMaintenanceRole(mContext)) {
            holder.rl_PDF.setVisibility(View.VISIBLE);
            // The button is hidden for an item with no form id and shown again otherwise, since a
            // recycled row keeps the state left by its earlier item.
            if (TextUtils.isEmpty(item.getFormId())) {
                holder.btn_PDF.setVisibility(View.GONE);
            } else {
                holder.btn_PDF.setVisibility(View.VISIBLE);
            }
        } else if (PersonUtil.INSTANCE.isSafetyManager(mContext)) {
            holder.rl_PDF.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the row's earlier item, so
        // the click always uses the item currently shown.
        holder.btn_PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String formId = item.getFormId();
                String url = "";
                // For maintenance staff the form id and authorization token travel as query
                // parameters; safety managers return before any activity starts, and for any other
                // role the url stays empty.
                if (PersonUtil.INSTANCE.isMaintenanceRole(mContext)) {
                    url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wb/failurereport/print?formId=" + formId + "&Authorization=" + MyApplication.curApp.getAuthorization();
                } else if (PersonUtil.INSTANCE.isSafetyManager(mContext)) {
                    return;
                }
                // The viewer receives the title, URL, two fixed flags, and the device code and
                // report time of this item as extras.
                Intent intent = new Intent();
                intent.putExtra("title", mContext.getString(R.string.Maintenance_Order_PDF));
                intent.putExtra("url", url);
                intent.putExtra("type", 1);
                intent.putExtra("ishare", 1);
                intent.putExtra("sbzcdm", item.getDeviceCode());
                intent.putExtra("time", item.getReportTime());
                intent.setClass(mContext, OnlinePdfActivity.class);
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * 为空，则显示‘暂无’
     */
    private String getStringContent(String result) {
        // TextUtils.isEmpty treats both null and "" as empty.
        return (TextUtils.isEmpty(result)) ? mContext.getString(R.string.data_none) : result;
    }

    class ViewHolder {
        LabeCardView labelCardView;
        TextView elevatorMalfunctionTxt;
        TextView elevatorIsTiringTxt;
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;
        TextView elevatorResultTxt;
        TextView elevatorEndTimeTxt;
        TextView elevatorNumber;
        LinearLayout timeLinearlayout;
        View v_line;
        LinearLayout rl_PDF;
        Button btn_PDF;
        Button btn_check_in_out;
    }

}
