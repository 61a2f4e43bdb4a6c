/*
 * Binds TZSB_Info items into rows of the maintenance_layout list, with one int flag fixed at
 * construction choosing which date the row shows, under which label, and which extra parts appear.
 * getView inflates a row once and caches its views in a ViewHolder stored as the view tag, so
 * recycled rows skip the lookups; setData2UI then refills the row for the current position. The
 * checkbox column is shared state: setVisibleCheckboxe switches it for all rows and forces a
 * rebind. Each row's checkbox writes its state back into its item through setIsMultipleChoice, so
 * a selection survives recycling.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorFileActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.HtmlTagHandler;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

//维保提醒等界面展示adapter

public class MaintenanceAdapter extends SuperBaseAdapter<TZSB_Info> {

    /**
     * Selects the row mode; both constructors overwrite the -1 default. Values not matched in the
     * first chain of setData2UI, such as 4, 5 or 8 to 12, start from the general last-maintenance
     * label and a null value before later blocks refine them.
     */
    private int flag = -1;
    private String title;

    public MaintenanceAdapter(Context context, int flag) {
        super(context);
        this.flag = flag;
    }

    public MaintenanceAdapter(Context context, int flag, String title) {
        super(context);
        this.flag = flag;
        this.title = title;
    }

    /**
     * Whether rows show the selection checkbox; it is read on every bind and changed through
     * setVisibleCheckboxe, which rebinds the visible rows so they pick it up at once.
     */
    private boolean checkBoxVisibility = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // When mInflater is a LayoutInflater, inflation goes through
            // XMLParseInstrumentation.inflate with the same layout, parent and attach flag;
            // otherwise inflate is called directly. Passing false leaves the row unattached, since
            // the list attaches it itself.
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.maintenance_layout, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.maintenance_layout, parent, false);
            }
            holder = new ViewHolder();
            holder.deviceAddress = (TextView) convertView.findViewById(R.id.maintenance_item_address_txt);
            holder.deviceCompany = (TextView) convertView.findViewById(R.id.maintenance_item_company_name_txt);
            holder.deviceLastMaintenanceTime = (TextView) convertView.findViewById(R.id.maintenance_lastTime_txt);
            holder.deviceName = (TextView) convertView.findViewById(R.id.maintenance_item_name_txt);
            holder.deviceNumber = (TextView) convertView.findViewById(R.id.maintenance_number_txt);
            holder.deviceInteriorNumber = (TextView) convertView.findViewById(R.id.maintenance_dwnbbh_txt);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.line = convertView.findViewById(R.id.v_line);
            holder.rlFileOrMonitoring = (LinearLayout) convertView.findViewById(R.id.rl_file_or_monitoring);
            holder.btnFile = (Button) convertView.findViewById(R.id.btn_elevator_file);
            holder.btnMonitoring = (Button) convertView.findViewById(R.id.btn_real_time_monitoring);
            holder.tvPaperless = (TextView) convertView.findViewById(R.id.tv_paperless);
            holder.llLastTimeMaintenance = (LinearLayout) convertView.findViewById(R.id.ll_last_time_maintenance);
            holder.tvLastTimeMaintenance = (TextView) convertView.findViewById(R.id.tv_last_time_maintenance);
            holder.labeLinearView = convertView.findViewById(R.id.labeLinearView);
            holder.checkbox = convertView.findViewById(R.id.cb_check);
            // Storing the holder as the tag is what lets the else branch below recover the views
            // of a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    /**
     * Caches the views of one row; it lives as the row's tag and is reused for whatever item the
     * row shows next.
     */
    class ViewHolder {
        TextView deviceLastMaintenanceTime;
        TextView deviceNumber;
        TextView deviceName;
        TextView deviceCompany;
        TextView deviceAddress;
        TextView deviceInteriorNumber;
        TextView time;
        TextView tvPaperless;
        View line;
        LinearLayout rlFileOrMonitoring;
        Button btnFile;
        Button btnMonitoring;
        LinearLayout llLastTimeMaintenance;
        TextView tvLastTimeMaintenance;
        LabeLinearView labeLinearView;
        CheckBox checkbox;
    }

    /**
     * Builds a label, statusName, and a value, statusValue, from the flag, writes them into
     * deviceLastMaintenanceTime and time, and then fills the common fields. The blocks run in
     * order and later flag blocks overwrite earlier results, so one flag can pass through several
     * of them.
     */
    private void setData2UI(ViewHolder holder, final int position) {

        // 获取当前条目对象
        final TZSB_Info item = getItem(position);

        // 获取状态键与状态值
        String statusName = null;
        String statusValue = null;
        // Flags 0 to 3 read the last half-month, quarterly, half-year and yearly dates; 6 and 7
        // only change visibility and leave statusValue null; 13 takes getOverdate here but is
        // relabelled further down.
        if (flag == 0) {
            statusValue = item.getHalfmonthMainDate();
            statusName = mContext.getString(R.string.last_routine_maintenance_time);
        } else if (flag == 1) {
            statusValue = item.getQuarterMainDate();
            statusName = mContext.getString(R.string.last_quarterly_maintenance_time);
        } else if (flag == 2) {
            statusValue = item.getHalfyearMainDate();
            statusName = mContext.getString(R.string.last_semi_annual_maintenance_time);
        } else if (flag == 3) {
            statusValue = item.getYearMainDate();
            statusName = mContext.getString(R.string.last_annual_maintenance_time);
        } else if (flag == 6) {
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
        } else if (flag == 7) {
            // Flag 7 shows the divider and the row of file and monitoring buttons; the file button
            // hands the whole item to ElevatorFileActivity under the extra key "item".
            holder.line.setVisibility(View.VISIBLE);
            //电梯档案、实时监控入口展示
            holder.rlFileOrMonitoring.setVisibility(View.VISIBLE);
            holder.btnFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MaintenanceAdapter.class);
                    Intent intent = new Intent(mContext, ElevatorFileActivity.class);
                    intent.putExtra("item", item);
                    mContext.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
            holder.btnMonitoring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //实时监控 先放着
                    MethodInfo.onClickEventEnter(v, MaintenanceAdapter.class);
                    MethodInfo.onClickEventEnd();
                }
            });

        } else if (flag == 13) {
            statusValue = item.getOverdate();
            statusName = mContext.getString(R.string.MaintenanceTime);
        } else {
            statusName = mContext.getString(R.string.lastMaintenanceTime);
        }
        // Any value found above is formatted through DateUtils.getDate and, if that yields null or
        // empty, replaced by the data_none text. Flag 4 is excluded because it is blanked next.
        if (statusValue != null && flag != 4) {
            statusValue = getStringContent(DateUtils.getDate(statusValue));
        }

        // Flag 4 shows no status at all: both parts become empty strings, so the concatenations
        // below produce an empty line.
        if (flag == 4) {
            statusValue = "";
            statusName = "";
        }
        // A value that is still null, as for flags 6 and 7 and unmatched flags, becomes the
        // data_none text, so the later concatenation never prints "null".
        if (statusValue == null) {
            statusValue = getStringContent("");
        }

        // 获取下次维保时间
        if (flag == 5) {
            // Flags 5, 13 and 8 follow one rule: the label is nextMaintenanceDate, and a null
            // value or the string "0" counts as no date and shows data_none instead of being
            // passed to DateUtils.
            statusName = mContext.getString(R.string.nextMaintenanceDate);
            if (item.getInMainPlan() == null) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getInMainPlan().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getInMainPlan()));
                }
            }
        }

        if (flag == 13) {
            // This replaces the overdue date and label taken for flag 13 in the first chain, so a
            // flag-13 row ends up showing getNextMainDate under the next-maintenance label.
            statusName = mContext.getString(R.string.nextMaintenanceDate);
            if (item.getNextMainDate() == null) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getNextMainDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getNextMainDate()));
                }
            }
        }

        // 下次半月检时间
        if (flag == 8) {
            statusName = mContext.getString(R.string.nextMaintenanceDate);
            if (item.getNextHalfmonthMainDate() == null) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getNextHalfmonthMainDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getNextHalfmonthMainDate()));
                }
            }
        }

        if (flag == 9) {//下次年检日期
            // Flags 9 to 12 and 18 hide deviceLastMaintenanceTime and show time instead, each
            // mapping a null, empty or "0" date to data_none. For flag 9 the label follows
            // getInspectDateType: "0" and "1" pick the two next-inspection titles, and any other
            // type keeps the lastMaintenanceTime label set in the first chain.
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            if ("0".equals(item.getInspectDateType())) {
                statusName = mContext.getString(R.string.next_inspection_2_date_title);
            } else if ("1".equals(item.getInspectDateType())) {
                statusName = mContext.getString(R.string.next_inspection_date_title);
            }
            if (TextUtils.isEmpty(item.getYearRemindDate())) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getYearRemindDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getYearRemindDate()));
                }
            }
        } else if (flag == 10) {//保险到期日期
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            // Flags 10, 11 and 12 read the same getYearRemindDate field as flag 9 and differ only
            // in their label.
            statusName = mContext.getString(R.string.insurance_expiry_date);
            if (TextUtils.isEmpty(item.getYearRemindDate())) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getYearRemindDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getYearRemindDate()));
                }
            }
        } else if (flag == 11) {//下次负荷试验日期
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            statusName = mContext.getString(R.string.next_load_test_date);
            if (TextUtils.isEmpty(item.getYearRemindDate())) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getYearRemindDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getYearRemindDate()));
                }
            }
        } else if (flag == 12) {//下次限速器动作试验时间
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            statusName = mContext.getString(R.string.next_governor_test_date);
            if (TextUtils.isEmpty(item.getYearRemindDate())) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getYearRemindDate().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getYearRemindDate()));
                }
            }
        } else if (flag == 18) {//设备合同备案截止日期
            holder.deviceLastMaintenanceTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            // Flag 18 takes its date from getWbhtjsrq instead of getYearRemindDate.
            statusName = mContext.getString(R.string.equipment_contract_filing_expiry_date);
            if (TextUtils.isEmpty(item.getWbhtjsrq())) {
                statusValue = mContext.getString(R.string.data_none);
            } else {
                if (item.getWbhtjsrq().equals("0")) {
                    statusValue = mContext.getString(R.string.data_none);
                } else {
                    statusValue = getStringContent(DateUtils.getDate(item.getWbhtjsrq()));
                }
            }
        }

        // These are set for every flag; flag 17 overwrites them from other fields at the end of
        // this method.
        holder.deviceNumber.setText(getStringContent(item.getSbzcdm()));
        holder.deviceName.setText(getStringContent(item.getSbpzmc()));

        // Flags 7 and 14 reuse this text view to report whether getJd and getWd are both
        // non-empty, so one missing coordinate counts as not collected. Every other flag shows
        // label plus value here, even when the view was hidden above.
        if (flag == 7 || flag == 14) {
            if (!TextUtils.isEmpty(item.getJd()) && !TextUtils.isEmpty(item.getWd())) {
                holder.deviceLastMaintenanceTime.setText(R.string.coordinates_collected);
            } else {
                holder.deviceLastMaintenanceTime.setText(R.string.no_coordinates_collected);
            }
        } else {
            holder.deviceLastMaintenanceTime.setText(statusName + statusValue);
        }

        // Flag 16 keeps its status in deviceLastMaintenanceTime but clears it from time, so this
        // step has to sit between those two setText calls.
        if (flag == 16) {
            statusName = "";
            statusValue = "";
        }

        holder.time.setText(statusName + statusValue);

        // 获取所属单位
        holder.deviceCompany.setText(getStringContent(item.getSydwmc()));

        // 获取设备地址
        holder.deviceAddress.setText(getStringContent(item.getSbsydd()));

        // 获取单位内部编号
        holder.deviceInteriorNumber.setText(getStringContent(item.getDwnbbh()));

        // Hidden first on every bind, so a recycled row does not keep the interval hint or the
        // checkbox listener of an earlier item.
        holder.llLastTimeMaintenance.setVisibility(View.GONE);
        // Removing the old listener before any setChecked call below stops that call from firing a
        // listener still bound to the item this row showed before. Rows whose item has no interval
        // day keep no listener, so ticking them changes no item.
        holder.checkbox.setOnCheckedChangeListener(null);
        if (!TextUtils.isEmpty(item.getIntervalDay())) {
            holder.llLastTimeMaintenance.setVisibility(View.VISIBLE);
            // The interval is wrapped in a custom myfont tag, which Html.fromHtml does not
            // recognise and passes to the HtmlTagHandler created for that name; any styling from
            // the color and size attributes is left to that handler.
            String content = mContext.getString(R.string.maintaince_tips_1) + " <myfont  color='#F94242' size='40px'>" + item.getIntervalDay() + "</myfont> " + mContext.getString(R.string.maintenance_tips_3);
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, null, new HtmlTagHandler("myfont"));
            } else {
                spanned = Html.fromHtml(content, null, new HtmlTagHandler("myfont"));
            }
            holder.tvLastTimeMaintenance.setText(spanned);
            // The checkbox listener is set only when intervalDay is present.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The checked state is stored on the item as 1 or 0, and the block below reads
                    // it back whenever the row is rebound.
                    if (isChecked) {
                        item.setIsMultipleChoice(1);
                    } else {
                        item.setIsMultipleChoice(0);
                    }
                }
            });
        }

        // The checkbox state is restored from the item on every bind instead of being kept by the
        // view. With the new listener in place, setChecked writes the same 1 or 0 back to the same
        // item, which changes nothing.
        if (checkBoxVisibility) {
            holder.checkbox.setVisibility(View.VISIBLE);
            if (item.getIsMultipleChoice() == 1) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // Flag 17 overwrites the fields set above with values from other item getters, including
        // the completion time in the name line and a fixed qualified text in the status line. It
        // also hides the interval hint and shows the label view with the Submitted text and the
        // labe_1 color.
        if (flag == 17) {
            holder.deviceCompany.setText(getStringContent(item.getUseUnitName()));
            holder.deviceInteriorNumber.setText(getStringContent(item.getInternalCode()));
            holder.deviceNumber.setText(getStringContent(item.getDeviceCode()));
            holder.deviceName.setText(getStringContent(item.getCompletionTime()));
            holder.deviceLastMaintenanceTime.setText(R.string.qualified);
            holder.deviceAddress.setText(getStringContent(item.getDeviceAddr()));
            holder.llLastTimeMaintenance.setVisibility(View.GONE);
            holder.labeLinearView.setLabelVisual(true);
            holder.labeLinearView.setLabelText(mContext.getString(R.string.Submitted));
            holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_1));
        }
    }

    /**
     * 空值替换
     */
    private String getStringContent(String str) {
        // TextUtils.isEmpty covers both null and "", so either one shows the data_none text; any
        // other string, even one made only of spaces, is returned as is.
        if (TextUtils.isEmpty(str)) {
            return mContext.getString(R.string.data_none);
        }
        return str;
    }


    /**
     * notifyDataSetChanged makes the list rebind its visible rows, so they take the new checkbox
     * visibility at once. Selections already stored on items through setIsMultipleChoice are not
     * cleared.
     */
    public void setVisibleCheckboxe(boolean b) {
        this.checkBoxVisibility = b;
        notifyDataSetChanged();
    }
}
