/*
 * Fills elevator_layout rows of a list view from LoadTestTZSB_Info items kept by SuperBaseAdapter,
 * with a ViewHolder stored in each row's tag for reuse. setData2UI writes the company, register
 * code, internal number and address, then picks a label and a time by status. Draft shows the
 * creation date, complete shows the test date passed through DateUtils.getDate, and
 * manager-complete shows the confirm time. Any other status leaves the label hidden and the time
 * as data_none.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

public class LoadTestAdapter extends SuperBaseAdapter<LoadTestTZSB_Info> {

    private String mainType;

    public LoadTestAdapter(Context context) {
        super(context);
    }

    public LoadTestAdapter(Context context, String mainType) {
        super(context);
        this.mainType = mainType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the view lookups happen only for a new row; a recycled view brings its
        // holder in its tag.
        if (convertView == null) {
            LayoutInflater mInflater=this.mInflater;
            convertView = !(mInflater instanceof LayoutInflater)?mInflater.inflate(R.layout.elevator_layout, parent,
                    false):XMLParseInstrumentation.inflate((LayoutInflater) mInflater,R.layout.elevator_layout, parent,
                    false);
            holder = new ViewHolder();
            holder.labeLinearView = convertView.findViewById(R.id.labeLinearView);
            holder.elevatorCompanyTxt = convertView.findViewById(R.id.elevator_item_company_name_txt);
            holder.elevatorNameTxt = convertView.findViewById(R.id.elevator_item_name_txt);
            holder.elevatorAddressTxt = convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorStartTimeTxt = convertView.findViewById(R.id.elevator_item_start_time_txt);
            holder.status = convertView.findViewById(R.id.elevator_maintenance_number);
            holder.elevatorNumber = convertView.findViewById(R.id.elevator_number_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        LoadTestTZSB_Info item = getItem(position);

        holder.elevatorCompanyTxt.setText(getStringContent(item.getWbdwmc()));
        holder.elevatorNumber.setText(getStringContent(item.getSbzcdm()));
        holder.elevatorNameTxt.setText(getStringContent(item.getDwnbbh()));
        holder.elevatorAddressTxt.setText(getStringContent(item.getSbsydd()));

        // Label and time are reset before the status check, so a recycled row that showed a
        // labelled item does not keep that label or time when the new item's status matches none
        // of the three constants.
        holder.labeLinearView.setLabelVisual(false);
        holder.elevatorStartTimeTxt.setText(R.string.data_none);
        if (item.getStatus() != null) {
            // Status is compared with equals against each constant in turn; the first match sets
            // the label text, the label colour and the time source.
            if (item.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText("草稿");
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_2));
                holder.elevatorStartTimeTxt.setText(getStringContent(item.getCreateDate()));

            } else if (item.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText("已提交");
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_1));
                // This time skips getStringContent, so an empty DateUtils.getDate result leaves
                // the field empty rather than showing data_none.
                holder.elevatorStartTimeTxt.setText(DateUtils.getDate(item.getTestDate()));

            } else if (item.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText("已完成");
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_3));
                holder.elevatorStartTimeTxt.setText(getStringContent(item.getConfirmTime()));

            }

        } else {
            // The status text view is written only when the bean has no status.
            holder.status.setText(R.string.data_none);
        }

    }

    private String getStringContent(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.data_none) : str;
    }

    /**
     * Returns the value for the first key equal to name, or "" when none matches; a null name
     * matches nothing, and a key mapped to null returns null.
     */
    private String findVals(String name, Map<String, String> dics) {
        for (String str : dics.keySet()) {
            String key = str.toString();
            String val = dics.get(key);
            if (key.equals(name)) {
                return val;
            }
        }
        return "";
    }

    /**
     * One per inflated row, kept in its tag.
     */
    class ViewHolder {
        LabeLinearView labeLinearView;
        TextView elevatorCompanyTxt;
        TextView elevatorNameTxt; // 自编号
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;
        TextView status;
        TextView elevatorNumber;
    }
}
