/*
 * Fills item_limit_layout rows of a list view from LimitEquipmentBean items kept by
 * SuperBaseAdapter. getView builds a ViewHolder only for a newly inflated row and keeps it in the
 * view tag. setData2UI then writes the company, register code, internal number, address, time,
 * qualification result and a status label into the row. Empty text fields show the data_none
 * string.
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
import tech.elrovik.com.elevatorinspectsz.bean.LimitEquipmentBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

public class LimitListAdapter extends SuperBaseAdapter<LimitEquipmentBean> {

    private String mainType;

    public LimitListAdapter(Context context) {
        super(context);
    }

    public LimitListAdapter(Context context, String mainType) {
        super(context);
        this.mainType = mainType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view skips inflation and reuses the holder from its tag.
        if (convertView == null) {
            LayoutInflater mInflater=this.mInflater;
            convertView = !(mInflater instanceof LayoutInflater)?mInflater.inflate(R.layout.item_limit_layout,parent,
                    false):XMLParseInstrumentation.inflate((LayoutInflater) mInflater,R.layout.item_limit_layout,parent,
                    false);
            holder = new ViewHolder();
            // labeLinearView is the custom label view that setData2UI shows, hides and colours by
            // status.
            holder.labeLinearView = convertView.findViewById(R.id.labeLinearView);
            holder.elevatorCompanyTxt = convertView.findViewById(R.id.elevator_item_company_name_txt);
            holder.elevatorNameTxt = convertView.findViewById(R.id.elevator_item_name_txt);
            holder.elevatorAddressTxt = convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorStartTimeTxt = convertView.findViewById(R.id.elevator_item_start_time_txt);
            holder.status = convertView.findViewById(R.id.elevator_maintenance_number);
            holder.elevatorNumber = convertView.findViewById(R.id.elevator_number_txt);
            holder.elevator_is_qualified = convertView.findViewById(R.id.elevator_is_qualified);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        LimitEquipmentBean item = getItem(position);

        holder.elevatorCompanyTxt.setText(getStringContent(item.getWbdwmc()));
        holder.elevatorNumber.setText(getStringContent(item.getSbzcdm()));
        holder.elevatorNameTxt.setText(getStringContent(item.getDwnbbh()));
        // A non-empty completion time wins and is shown as given; otherwise the sign-in time is
        // shown, or data_none when that is empty too.
        if(!TextUtils.isEmpty(item.getCompletionTime())) {
            holder.elevatorStartTimeTxt.setText(item.getCompletionTime());
        }else{
            holder.elevatorStartTimeTxt.setText(getStringContent(item.getSignInTime()));
        }
        holder.elevatorAddressTxt.setText(getStringContent(item.getSydd()));

        // Only the draft and complete statuses show the label. For any other status the label is
        // hidden, so a recycled row does not keep its earlier label.
        holder.labeLinearView.setLabelVisual(false);
        if (item.getStatus() != null) {
            if (item.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText("检验中");
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_2));

            } else if (item.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText("已完成");
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_3));

            }

        } else {
            // The status text view is written only when the bean has no status; a non-null status
            // sets or hides just the label.
            holder.status.setText(R.string.data_none);
        }

        // getJyjl fills elevator_is_qualified, with data_none when empty.
        holder.elevator_is_qualified.setText(getStringContent(item.getJyjl()));
    }

    private String getStringContent(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.data_none) : str;
    }

    /**
     * Walks every key and returns the value mapped to the first key equal to name, or "" when none
     * matches; a null name matches nothing, and a key mapped to null returns null. For {"a":"1"},
     * findVals("a", ...) gives "1" and findVals("b", ...) gives "".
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
     * Kept in the row's tag so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        LabeLinearView labeLinearView;
        TextView elevatorCompanyTxt;
        TextView elevatorNameTxt; // 自编号
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;
        TextView status;
        TextView elevatorNumber;
        TextView elevator_is_qualified;
    }
}
