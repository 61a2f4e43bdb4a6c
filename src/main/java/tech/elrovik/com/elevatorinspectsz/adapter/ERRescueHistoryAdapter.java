/*
 * Lists EmergencyhelpMobileBean records in the same item_historical layout as the release history.
 * It fills each row from getCreateDate, getHelpUnitName, getHelpManName and getDeviceAddr. Views
 * are cached in a ViewHolder stored as the row's tag. setData2UI routes every field through
 * getStringContent, so empty values show a placeholder.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyhelpMobileBean;

public class ERRescueHistoryAdapter extends SuperBaseAdapter<EmergencyhelpMobileBean> {

    public ERRescueHistoryAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        if (view == null) {
            view = XMLParseInstrumentation.inflate(mInflater,R.layout.item_historical, arg2,false);
            holder = new ViewHolder();
            holder.time = view.findViewById(R.id.tv_time);
            holder.unit = view.findViewById(R.id.tv_company_name);
            holder.adrress = view.findViewById(R.id.tv_address);
            holder.state = view.findViewById(R.id.tv_state);
            holder.name = view.findViewById(R.id.tv_people_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData2UI(holder, position);

        return view;
    }

    private void setData2UI(ViewHolder holder, int position) {
        EmergencyhelpMobileBean item = getItem(position);
        holder.time.setText(getStringContent(item.getCreateDate()));
        holder.unit.setText(getStringContent(item.getHelpUnitName()));
        holder.name.setText(getStringContent(item.getHelpManName()));
        holder.adrress.setText(getStringContent(item.getDeviceAddr()));

        String statusStr = "";
        // getStatus must be non-null because equals is called on it. Codes "1", "2" and "3" get
        // their own labels. Every other value, such as "4" or "9", falls to the final label, so
        // the status cell never shows the placeholder.
        if (item.getStatus().equals("1")) {
            statusStr = "发布中";
        } else if (item.getStatus().equals("2")) {
            statusStr = "进行中";
        } else if (item.getStatus().equals("3")) {
            statusStr = "已取消";
        } else {
            statusStr = "已完成";
        }
        holder.state.setText(getStringContent(statusStr));
    }

    /**
     * Null or empty strings become the data_none resource text; anything else is returned
     * unchanged.
     */
    private String getStringContent(String str) {
        if (TextUtils.isEmpty(str)) {
            return mContext.getString(R.string.data_none);
        } else {
            return str;
        }
    }

    class ViewHolder {
        TextView time;
        TextView unit;
        TextView adrress;
        TextView name;
        TextView state;
    }
}
