/*
 * Shows breakdown report records as read-only rows, turning coded fields into labels and filling
 * any blank value with the data_none placeholder. getView inflates or recycles the row, and
 * setData2UI does all the formatting from the item at that position. Fault and process statuses
 * are comma-separated codes, each resolved through StrKit.findKey against a map held on
 * MyApplication.curApp, so their labels depend on what those maps hold when the row is bound.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Iterator;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

public class FaultShowAdapter extends SuperBaseAdapter<BreakDownReportItem> {
    private MyApplication app = MyApplication.curApp;

    public FaultShowAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.fault_record_show_layout, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.fault_record_show_layout, parent, false);
            }
            holder = new ViewHolder();
            holder.warrantyTime = (TextView) convertView.findViewById(R.id.tv_warranty_time);
            holder.isTiriedPeople = (TextView) convertView.findViewById(R.id.tv_is_tiried_people);
            holder.numberOfTrapped = (TextView) convertView.findViewById(R.id.tv_number_of_trapped);
            holder.LLNumberOfTrapped = (LinearLayout) convertView.findViewById(R.id.ll_number_of_trapped);
            holder.tiringTime = (TextView) convertView.findViewById(R.id.tv_tiring_time);
            holder.LLTiringTime = (LinearLayout) convertView.findViewById(R.id.ll_tiring_time);
            holder.arriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
            holder.completionTime = (TextView) convertView.findViewById(R.id.tv_completion_time);
            holder.maintenancePersonnel = (TextView) convertView.findViewById(R.id.tv_maintenance_personnel);
            holder.faultType= (TextView) convertView.findViewById(R.id.tv_fault_type);
            holder.dealType= (TextView) convertView.findViewById(R.id.tv_deal_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        BreakDownReportItem item = getItem(position);

        holder.warrantyTime.setText(getStringContent(item.getReportTime()));
        String faultType = "" ;
        if (item.getFailureStatus()!=null) {
            // Failure status is a comma-separated code list. Each code is passed to StrKit.findKey
            // with failure_status_map, and the results are joined by single spaces with no
            // trailing space: "1,3" gives findKey("1") + " " + findKey("3").
            String[] ss=item.getFailureStatus().split(",");
            for (int i=0;i<ss.length;i++){
                if (ss[i]!=""){
                    if (i==ss.length-1){
                        faultType+=StrKit.findKey(ss[i], MyApplication.curApp.failure_status_map);
                    }else{
                        faultType += StrKit.findKey(ss[i], MyApplication.curApp.failure_status_map)+" ";
                    }

                }
            }
        }
        holder.faultType.setText(getStringContent(faultType));

        String dealType = "" ;
        if (item.getProcessStatus()!=null) {
            // Process status is resolved the same way against failure_process_status_map but
            // joined by commas, so "2,5" yields the two results separated by ",". A null status
            // leaves the text empty, and the field then shows data_none.
            String[] ss=item.getProcessStatus().split(",");
            for (int i=0;i<ss.length;i++){
                if (i==ss.length-1){
                    dealType+=StrKit.findKey(ss[i], MyApplication.curApp.failure_process_status_map);
                }else{
                    dealType += StrKit.findKey(ss[i], MyApplication.curApp.failure_process_status_map)+",";
                }
            }
        }
        holder.dealType.setText(getStringContent(dealType));

        if (item.getTrappedPeople() == null) {
            holder.isTiriedPeople.setText(R.string.Not_yet_available);
        } else {
            // "1" means people were trapped and reveals the count and duration rows, and "0" means
            // none. Any other value, like null, shows Not_yet_available. Only the "1" case changes
            // those rows' visibility.
            if (item.getTrappedPeople().equals("1")){
                holder.isTiriedPeople.setText(R.string.yes);
                holder.LLNumberOfTrapped.setVisibility(View.VISIBLE);
                holder.LLTiringTime.setVisibility(View.VISIBLE);
            }else if (item.getTrappedPeople().equals("0")){
                holder.isTiriedPeople.setText(R.string.no);
            }else{
                holder.isTiriedPeople.setText(R.string.Not_yet_available);
            }
        }

        // The count gets the 人 (people) suffix only when a value is present, so "2" becomes "2人".
        // An empty count falls through to data_none without a bare suffix.
        if (TextUtils.isEmpty(item.getTrappedNumber())){
            holder.numberOfTrapped.setText(getStringContent(item.getTrappedNumber()));
        }else {
            holder.numberOfTrapped.setText(getStringContent(item.getTrappedNumber() + "人"));
        }

        // Likewise, the duration gets the localized minute suffix only when a value exists.
        if (TextUtils.isEmpty(item.getTrappedTime())){
            holder.tiringTime.setText(getStringContent(item.getTrappedTime()));
        }else{
            holder.tiringTime.setText(getStringContent(item.getTrappedTime() + mContext.getString(R.string.minute)));
        }

        holder.arriveTime.setText(getStringContent(item.getArrivalTime()));
        holder.completionTime.setText(getStringContent(item.getCompletionTime()));

        String personnel = "";
        // Names are joined by one space when both exist, and either name is used alone. When
        // neither exists the text stays empty and displays as data_none.
        if (!TextUtils.isEmpty(item.getMaintenanceStaff1Name())) {
            if (!TextUtils.isEmpty(item.getMaintenanceStaff2Name())) {
                personnel = item.getMaintenanceStaff1Name() + " " + item.getMaintenanceStaff2Name();
            } else {
                personnel = item.getMaintenanceStaff1Name();
            }
        } else {
            if (!TextUtils.isEmpty(item.getMaintenanceStaff2Name())) {
                personnel = item.getMaintenanceStaff2Name();
            }
        }
        holder.maintenancePersonnel.setText(getStringContent(personnel));
    }

    /**
     * Null and empty both count as missing, via TextUtils.isEmpty.
     */
    private String getStringContent(String content) {
        return TextUtils.isEmpty(content) ? mContext.getString(R.string.data_none) : content;
    }

    /**
     * Scans the map's keys in order and returns the value of the first key equal to keyWord, or an
     * empty string when none matches or keyWord is null.
     */
    private String findVals(String keyWord, Map<String, String> map) {
        String result = "";
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            String value = map.get(key);
            if (key.equals(keyWord)) {
                result = value;
                break;
            }
        }
        return result;
    }

    class ViewHolder {
        TextView warrantyTime, isTiriedPeople, numberOfTrapped, tiringTime, arriveTime, completionTime,maintenancePersonnel,faultType,dealType;
        LinearLayout LLTiringTime, LLNumberOfTrapped;
    }
}
