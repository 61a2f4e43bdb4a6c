/*
 * Binds maintenance records (TZSB_Info2) to list rows. Each row shows which periodic maintenance
 * items were done, the sign-in and completion times, the staff names, the result with its fault
 * codes, and a button that opens the record's PDF. getView inflates a row once, keeps its views in
 * a ViewHolder stored as the row's tag, and then calls setData2UI to fill them from
 * getItem(position). Fault codes become text through the failure status map on the application
 * object. The PDF button passes a built address to OnlinePdfActivity, and empty text fields fall
 * back to data_none through getStringContent.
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

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

public class ElevatorShowAdapter extends SuperBaseAdapter<TZSB_Info2> {
    /**
     * Application instance read once at construction; its failure_status_map supplies the text for
     * fault codes in setData2UI.
     */
    private MyApplication app;

    public ElevatorShowAdapter(Context context) {
        super(context);
        app = MyApplication.curApp;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated only when the list offers no recycled view; a recycled view already
        // carries its ViewHolder as its tag, so the findViewById lookups run once per row view
        // rather than on every bind.
        if (convertView == null) {
            // attachToRoot is false because the list adds the returned view to parent itself;
            // parent is still passed so the layout's root params are kept.
            convertView = XMLParseInstrumentation.inflate(mInflater, R.layout.elevator_show_layout, parent, false);
            holder = new ViewHolder();
            holder.maintenanceType1 = convertView.findViewById(R.id.tv_maintenance_type_1);
            holder.maintenanceType2 = convertView.findViewById(R.id.tv_maintenance_type_2);
            holder.maintenanceType3 = convertView.findViewById(R.id.tv_maintenance_type_3);
            holder.maintenanceType4 = convertView.findViewById(R.id.tv_maintenance_type_4);
            holder.signTime = convertView.findViewById(R.id.tv_sign_time);
            holder.completionTime = convertView.findViewById(R.id.tv_completion_time);
            holder.maintenancePersonnel = convertView.findViewById(R.id.tv_maintenance_personnel);
            holder.maintenanceConclusion = convertView.findViewById(R.id.tv_maintenance_conclusion);
            holder.faultType = convertView.findViewById(R.id.tv_fault_type);
            holder.LLFaultType = convertView.findViewById(R.id.ll_fault_type);
            holder.btn_PDF = convertView.findViewById(R.id.btn_PDF);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a recycled row always gets the data of the current
        // position.
        setData2UI(holder, position);
        return convertView;
    }

    /**
     * Caches the row's views; it is stored as the row view's tag and read back in getView.
     */
    class ViewHolder {
        // 维保项目
        TextView maintenanceType1;
        TextView maintenanceType2;
        TextView maintenanceType3;
        TextView maintenanceType4;

        // 单位和维保人员签字的时间
        TextView signTime;
        TextView completionTime;

        // 维保信息
        TextView maintenancePersonnel;
        TextView maintenanceConclusion;

        // 故障类别
        TextView faultType;
        LinearLayout LLFaultType;

        // 维保PDF
        Button btn_PDF;
    }

    /**
     * Every visibility and text that a record can change is set on each bind, so a recycled row
     * keeps no lines from an earlier record.
     */
    private void setData2UI(ViewHolder holder, int position) {
        String str_1 = mContext.getString(R.string.the);
        String str_2 = mContext.getString(R.string.time);
        TZSB_Info2 tzsb_info2 = getItem(position);

        // --- 维保项目
        if (!TextUtils.isEmpty(tzsb_info2.getHalfmonthMainType()) && tzsb_info2.getHalfmonthMainType().equals("1")) {
            holder.maintenanceType1.setVisibility(View.VISIBLE);
            holder.maintenanceType1.setText(str_1 + tzsb_info2.getHalfMonthMtnum() + mContext.getString(R.string.halfMonthMtnum_2));
        }else {
            holder.maintenanceType1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tzsb_info2.getQuarterMainType()) && tzsb_info2.getQuarterMainType().equals("1")) {
            holder.maintenanceType2.setVisibility(View.VISIBLE);
            holder.maintenanceType2.setText(str_1 + tzsb_info2.getQuarterMtnum() + mContext.getString(R.string.quarterMtnum_2));
        }else {
            holder.maintenanceType2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tzsb_info2.getHalfyearMainType()) && tzsb_info2.getHalfyearMainType().equals("1")) {
            holder.maintenanceType3.setVisibility(View.VISIBLE);
            holder.maintenanceType3.setText(str_1 + tzsb_info2.getHalfYearMtnum() + mContext.getString(R.string.halfYearMtnum_2));
        }else {
            holder.maintenanceType3.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tzsb_info2.getYearMainType()) && tzsb_info2.getYearMainType().equals("1")) {
            holder.maintenanceType4.setVisibility(View.VISIBLE);
            holder.maintenanceType4.setText(str_1 + tzsb_info2.getYearMtnum() + mContext.getString(R.string.yearMtnum_2));
        }else {
            holder.maintenanceType4.setVisibility(View.GONE);
        }

        // 单位和维保人员签字时间
        holder.signTime.setText(getStringContent(tzsb_info2.getSignInTime()));
        holder.completionTime.setText(getStringContent(tzsb_info2.getCompletionTime()));

        // 维保信息
        String name = "";
        if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff1Name())){
            if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff2Name())){
                name = tzsb_info2.getMaintenanceStaff1Name() + " " + tzsb_info2.getMaintenanceStaff2Name();
            }else {
                name = tzsb_info2.getMaintenanceStaff1Name();
            }
        }else {
            if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff2Name())){
                name = tzsb_info2.getMaintenanceStaff2Name();
            }else {
                name = "";
            }
        }

        holder.maintenancePersonnel.setText(getStringContent(name));

        // "0" marks a failed check and reveals the fault type block; "1" shows the qualified text;
        // any other value shows data_none and hides the fault type block.
        if (getStringContent(tzsb_info2.getMaintenanceResult()).equals("0")){
            holder.maintenanceConclusion.setText(R.string.security_tips_1);
            holder.LLFaultType.setVisibility(View.VISIBLE);
        }else if (getStringContent(tzsb_info2.getMaintenanceResult()).equals("1")){
            holder.maintenanceConclusion.setText(R.string.qualified);
            holder.LLFaultType.setVisibility(View.GONE);
        }else {
            holder.maintenanceConclusion.setText(R.string.data_none);
            holder.LLFaultType.setVisibility(View.GONE);
        }

        // 故障现象
        holder.faultType.setText(R.string.data_none);
        if (tzsb_info2.getFailurePhenomenon() != null){
            if (!TextUtils.isEmpty(tzsb_info2.getFailurePhenomenon())){
                String faultArr = tzsb_info2.getFailurePhenomenon();
                // Codes are comma-separated. Each one is looked up with StrKit.findKey in the
                // failure status map, and the results are joined with commas, with none after the
                // last. For "2,5" the title is the result for "2", a comma, then the result for
                // "5". String.split drops trailing empty parts, so "2,5," yields the same two
                // codes.
                String [] arr = faultArr.split(",");
                String title = "";
                for (int i = 0; i < arr.length; i++) {
                    if (i == arr.length - 1){
                        title += StrKit.findKey(arr[i],app.failure_status_map);
                    }else {
                        title += StrKit.findKey(arr[i],app.failure_status_map)+",";
                    }
                }
                if (!TextUtils.isEmpty(title)){
                    holder.faultType.setText(title);
                }
            }
        }

        // 在线预览PDF
        holder.btn_PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorShowAdapter.class);
                Intent intent = new Intent();
                // The address is built at click time from the application's base address, the
                // record id and the current authorization value, so changes to those after binding
                // are picked up.
                StringBuilder pdfURL = new StringBuilder();
                pdfURL.append(MyApplication.curApp.getLOCALHOST_IP_BASIC())
                        .append("/elmt/wb/maintenancerecordsz/print?recordId=").append(tzsb_info2.getRecordId())
                        .append("&Authorization=").append(MyApplication.curApp.getAuthorization());
                // OnlinePdfActivity receives the page title, the built address and a type of 1 as
                // extras.
                intent.putExtra("title",mContext.getString(R.string.Maintenance_Policy_PDF));
                intent.putExtra("url", pdfURL.toString());
                intent.putExtra("type", 1);
                intent.setClass(mContext, OnlinePdfActivity.class);
                mContext.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * 内容为空时返回 data_none 文案，否则原样返回
     */
    private String getStringContent(String obj) {
        // Both null and "" fall back to data_none; any other string, including one of only spaces,
        // is returned as given.
        if (TextUtils.isEmpty(obj)) {
            return mContext.getString(R.string.data_none);
        } else {
            return obj;
        }

    }

    private String findVals(String foundKey, Map<String, String> map) {
        String key = "";
        for (Object o : map.keySet()) {
            key = o.toString();
            String value = (String) map.get(key);
            if (key.equals(foundKey)) {
                return value;
            }
        }
        return "";
    }
}
