/*
 * Fills fault-report rows from the same row layout as the other fault adapter, but shows only text
 * fields. It sets no card label and has no PDF handling. getView caches the row's views in a
 * ViewHolder tag, and setData2UI joins the failure codes into labels through the app-wide
 * failure_status_map. It also maps the trapped flag to fixed text and writes a state text chosen
 * first from faultState and then, if present, from status.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

public class MaintenanceFailureWYAdapter extends SuperBaseAdapter<BreakDownReportItem> {

    public MaintenanceFailureWYAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_maintence_failure, parent, false);
            holder = new ViewHolder();
            holder.elevatorMalfunctionTxt = (TextView) convertView.findViewById(R.id.elevator_item_malfunction_txt);
            holder.elevatorIsTiringTxt = (TextView) convertView.findViewById(R.id.elevator_item_is_tiring_txt);
            holder.elevatorAddressTxt = (TextView) convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorStartTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_start_time_txt);
            holder.elevatorResultTxt = (TextView) convertView.findViewById(R.id.elevator_is_qualified);
            holder.elevatorEndTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_end_time_txt);
            holder.elevatorNumber = (TextView) convertView.findViewById(R.id.elevator_number_txt);
            holder.timeLinearlayout = (LinearLayout) convertView.findViewById(R.id.time_linearlayout);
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
            // The same comma splitting as above applies: trailing empty pieces vanish in split,
            // and other empty pieces are skipped, so only real codes are looked up.
            String[] failureStrs = item.getFailureStatus().split(",");
            for (int i = 0; i < failureStrs.length; i++) {
                if (!failureStrs[i].isEmpty()) {
                    if (i == failureStrs.length - 1) {
                        malFunction += StrKit.findKey(failureStrs[i], MyApplication.curApp.failure_status_map);
                    } else {
                        malFunction += StrKit.findKey(failureStrs[i], MyApplication.curApp.failure_status_map) + " ";
                    }
                }
            }
        }
        holder.elevatorMalfunctionTxt.setText(getStringContent(malFunction));

        // Unlike the other fault adapter, these texts are literals rather than string resources;
        // null and unknown values both fall to the same placeholder.
        if (item.getTrappedPeople() == null) {
            holder.elevatorIsTiringTxt.setText("暂无");
        } else if (item.getTrappedPeople().equals("1")) {
            holder.elevatorIsTiringTxt.setText("困人：是");
        } else if (item.getTrappedPeople().equals("0")) {
            holder.elevatorIsTiringTxt.setText("困人：否");
        } else {
            holder.elevatorIsTiringTxt.setText("暂无");
        }


        // A null faultState is shown the same as the save state. Any other unmatched value leaves
        // the text from the row's earlier item untouched.
        if (item.getFaultState() == null) {
            holder.elevatorResultTxt.setText("保存");
        } else if (item.getFaultState().equals(ParamConstant.STATUS_SAVE)) {
            holder.elevatorResultTxt.setText("保存");
        } else if (item.getFaultState().equals(ParamConstant.STATUS_SUBMIT)) {
            holder.elevatorResultTxt.setText("已提交");
        }

        // This check runs second, so a non-empty status overrides the faultState text. For
        // example, faultState STATUS_SAVE with status STATUS_COMPLETE ends up showing the
        // submitted text. An empty status keeps the faultState result.
        if (!TextUtils.isEmpty(item.getStatus())) {
            if (item.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
                holder.elevatorResultTxt.setText("处理中");
            } else if (item.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                holder.elevatorResultTxt.setText("已提交");
            } else if (item.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                holder.elevatorResultTxt.setText("已完成");
            }
        }

        // Each of these fields falls back to data_none when null or empty.
        holder.elevatorAddressTxt.setText(getStringContent(item.getDeviceAddr()));
        holder.elevatorStartTimeTxt.setText(getStringContent(item.getReportTime()));
        holder.elevatorEndTimeTxt.setText(getStringContent(item.getCompletionTime()));
        holder.elevatorNumber.setText(getStringContent(item.getDeviceCode()));
    }

    /**
     * 为空，则显示‘暂无’
     */
    private String getStringContent(String result) {
        // Both null and "" count as empty here.
        return (TextUtils.isEmpty(result)) ? mContext.getString(R.string.data_none) : result;
    }

    class ViewHolder {
        TextView elevatorMalfunctionTxt;
        TextView elevatorIsTiringTxt;
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;
        TextView elevatorResultTxt;
        TextView elevatorEndTimeTxt;
        TextView elevatorNumber;
        LinearLayout timeLinearlayout;
    }

}
