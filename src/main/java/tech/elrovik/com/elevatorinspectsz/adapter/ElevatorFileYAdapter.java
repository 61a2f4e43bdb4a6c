/*
 * Binds device records (TZSB_Info) to list rows. An integer flag fixed at construction selects
 * which date is shown and what label it gets. getView reuses rows through a ViewHolder, and
 * setData2UI first picks a time and label in an if/else chain on flag. Later flag-specific blocks
 * can override that choice, and then the device fields are written. Flag 7 also shows the file and
 * monitoring buttons together with the coordinate-capture status, and the file button opens
 * ElevatorFileActivity with the row's record.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorFileActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

public class ElevatorFileYAdapter extends SuperBaseAdapter<TZSB_Info> {

    /**
     * Defaults to -1 for the one-argument constructor. That value reaches the final else in
     * setData2UI and shows the generic "上次维保时间：" label followed by data_none.
     */
    private int flag = -1;

    class ViewHolder {
        TextView deviceName;
        TextView deviceCompany;
        TextView deviceAddress;
        TextView deviceLastMaintenanceTime;
        TextView deviceNumber;
        TextView deviceInteriorNumber;
        TextView time;
        View line;
        LinearLayout rlFileOrMonitoring;
        Button btnFile;
        Button btnMonitoring;
        TextView tvPaperless;
    }


    public ElevatorFileYAdapter(Context context) {
        super(context);
    }

    public ElevatorFileYAdapter(Context context, int flag) {
        super(context);
        this.flag = flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // When mInflater is a LayoutInflater, inflation goes through the
            // XMLParseInstrumentation.inflate wrapper, otherwise inflate is called directly. A
            // non-null convertView reuses the holder kept in its tag.
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.maintenance_layout, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.maintenance_layout,
                        parent, false);
            }
            viewHolder = new ViewHolder();
            viewHolder.deviceAddress = (TextView) convertView.findViewById(R.id
                    .maintenance_item_address_txt);
            viewHolder.deviceCompany = (TextView) convertView.findViewById(R.id
                    .maintenance_item_company_name_txt);
            viewHolder.deviceLastMaintenanceTime = (TextView) convertView.findViewById(R.id
                    .maintenance_lastTime_txt);
            viewHolder.deviceName = (TextView) convertView.findViewById(R.id
                    .maintenance_item_name_txt);
            viewHolder.deviceNumber = (TextView) convertView.findViewById(R.id
                    .maintenance_number_txt);
            viewHolder.deviceInteriorNumber = (TextView) convertView.findViewById(R.id
                    .maintenance_dwnbbh_txt);
            viewHolder.time = (TextView) convertView.findViewById(R.id
                    .tv_time);
            viewHolder.line = convertView.findViewById(R.id.v_line);
            viewHolder.rlFileOrMonitoring = convertView.findViewById(R.id.rl_file_or_monitoring);
            viewHolder.btnFile = convertView.findViewById(R.id.btn_elevator_file);
            viewHolder.btnMonitoring = convertView.findViewById(R.id.btn_real_time_monitoring);
            viewHolder.tvPaperless = convertView.findViewById(R.id.tv_paperless);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData2UI(viewHolder, position);


        return convertView;
    }

    /**
     * Works out a label (nextTime) and a time string from flag, then writes the device number,
     * type, unit, address and internal code, which every flag shows.
     */
    private void setData2UI(ViewHolder viewHolder, int position) {
        final TZSB_Info address = getItem(position);
        String time = null;
        String nextTime = null;
        // Flags 0 to 3 pick the last routine, quarterly, half-year or yearly date, 13 picks the
        // overdue date, and 6 and 7 only change views. Every other value, including 4, 5, 8 to 12
        // and -1, gets the generic label here, which the later blocks may replace.
        if (flag == 0) {
            time = address.getHalfmonthMainDate();
            nextTime = "上次例行维保时间：";
        } else if (flag == 1) {
            time = address.getQuarterMainDate();
            nextTime = "上次季度维保时间：";
        } else if (flag == 2) {
            time = address.getHalfyearMainDate();
            nextTime = "上次半年维保时间：";
        } else if (flag == 3) {
            time = address.getYearMainDate();
            nextTime = "上次年度维保时间：";
        } else if (flag == 6) {
            viewHolder.deviceLastMaintenanceTime.setVisibility(View.GONE);
        } else if (flag == 7) {
//            有档案或无档案与实时监测的处理
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.rlFileOrMonitoring.setVisibility(View.VISIBLE);

            // The monitoring button appears only when the record has a non-empty devicebox value.
            if (TextUtils.isEmpty(address.getDevicebox())) {
                viewHolder.btnMonitoring.setVisibility(View.GONE);
            } else {
                viewHolder.btnMonitoring.setVisibility(View.VISIBLE);
            }
            // The listener captures this row's record, which is passed as the "item" extra.
            viewHolder.btnFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, ElevatorFileYAdapter.class);
                    Intent intent = new Intent(mContext, ElevatorFileActivity.class);
                    intent.putExtra("item", address);
                    mContext.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else if (flag == 13) {
            nextTime = "维保时间：";
            time = address.getOverdate();
        } else {
            nextTime = "上次维保时间：";
        }
        // A raw time is formatted with DateUtils.getDate, and an empty result becomes data_none.
        // Flag 4 is skipped here because the next block blanks it anyway.
        if (time != null) {
            if (flag != 4) {
                time = getStringContent(DateUtils.getDate(time));
            }
        }
        // Flag 4 clears both the label and the time, so the date line shows empty text.
        if (flag == 4) {
            time = "";
            nextTime = "";
        }
        // When no branch set a time, as for flags 6, 7 and -1, data_none is used.
        if (time == null) {
            time = getStringContent("");
        }
        // Flag 5 shows the in-main-plan value as the next maintenance date. Null or "0" gives
        // data_none, and anything else is formatted.
        if (flag == 5) {
            String cycle;
            if (address.getInMainPlan() == null) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getInMainPlan().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getInMainPlan()));
            }
            time = cycle;
            nextTime = "下次维保时间:";
        }

        // Flag 8 follows the same rule using the next half-month maintenance date.
        if (flag == 8) {
            String cycle;
            if (address.getNextHalfmonthMainDate() == null) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getNextHalfmonthMainDate().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getNextHalfmonthMainDate()));
            }
            time = cycle;
            nextTime = "下次维保时间:";
        }
        // Flags 9 to 12 all read the year remind date and differ only in their label. Each hides
        // the last-maintenance line and shows the separate time view, and an empty value or "0"
        // gives data_none.
        if (flag == 9) {
            viewHolder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            String cycle;
            if (TextUtils.isEmpty(address.getYearRemindDate())) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getYearRemindDate().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getYearRemindDate()));
            }
            time = cycle;
            nextTime = "下次年检日期:";
        }
        if (flag == 10) {
            viewHolder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            String cycle;
            if (TextUtils.isEmpty(address.getYearRemindDate())) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getYearRemindDate().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getYearRemindDate()));
            }
            time = cycle;
            nextTime = "保险截止期限:";
        }
        if (flag == 11) {
            viewHolder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            String cycle;
            if (TextUtils.isEmpty(address.getYearRemindDate())) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getYearRemindDate().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getYearRemindDate()));
            }
            time = cycle;
            nextTime = "下次载荷试验日期:";
        }
        if (flag == 12) {
            viewHolder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            String cycle;
            if (TextUtils.isEmpty(address.getYearRemindDate())) {
                cycle = mContext.getString(R.string.data_none);
            } else if (address.getYearRemindDate().equals("0")) {
                cycle = mContext.getString(R.string.data_none);
            } else {
                cycle = getStringContent(DateUtils.getDate(address.getYearRemindDate()));
            }
            time = cycle;
            nextTime = "下次限速器检验日期:";
        }
        //电梯编号
        viewHolder.deviceNumber.setText(getStringContent(address.getSbzcdm()));
        //设备类型
        viewHolder.deviceName.setText(getStringContent(address.getSbpzmc()));
        //维保时间，或坐标采集状态
        if (flag == 7) {
            // For flag 7 the line shows whether coordinates were collected, which needs both jd
            // and wd to be non-empty. Every other flag gets the label followed by the time.
            if (!TextUtils.isEmpty(address.getJd()) && !TextUtils.isEmpty(address.getWd())) {
                viewHolder.deviceLastMaintenanceTime.setText("已采集坐标");
            } else {
                viewHolder.deviceLastMaintenanceTime.setText("未采集坐标");
            }
        } else {
            viewHolder.deviceLastMaintenanceTime.setText(nextTime + time);
        }
        // The time view always gets the same label-plus-time text, even for flags where it is not
        // made visible.
        viewHolder.time.setText(nextTime + time);
        //使用单位
        viewHolder.deviceCompany.setText(getStringContent(address.getSydwmc()));
//        设备地址
        viewHolder.deviceAddress.setText(getStringContent(address.getSbsydd()));
//        单位内部编号
        viewHolder.deviceInteriorNumber.setText(getStringContent(address.getDwnbbh()));
    }

    /**
     * Returns the data_none resource string for null or empty input and the input itself
     * otherwise.
     */
    private String getStringContent(String data) {
        return TextUtils.isEmpty(data) ? mContext.getString(R.string.data_none) : data;
    }
}
