/*
 * Binds maintenance records (WbRecordSz) to list rows. getView inflates a row or reuses one, keeps
 * its views in a ViewHolder, and then calls setData2UI to fill the row from the record at that
 * position. A reused row may still show the icons, count visibility and result colour of an
 * earlier record, so these are reset to defaults that were captured when the row was first
 * inflated. setMultiSelect switches the adapter-wide checkbox mode and redraws the list; each
 * checkbox writes its state back into its own record. The PDF button opens OnlinePdfActivity with
 * a print URL built from the application's base address, the record id and the current
 * authorization.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

public class ElevatorAdapter2 extends SuperBaseAdapter<WbRecordSz> {

    /**
     * Checkbox mode shared by all rows: 1 shows a checkbox on every row and any other value hides
     * them. It starts at 0 and changes only through setMultiSelect.
     */
    private int multiSelect;
    private String mainType;

    /**
     * Holds the row's views looked up once, plus the layout's own icon drawables, count
     * visibilities and result text colours. setData2UI uses these defaults to restore a reused row
     * when the current record has no value.
     */
    class ViewHolder {
        TextView elevatorNameTxt;
        TextView elevatorCompanyTxt;
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;
        TextView elevatorEndTimeTxt;
        TextView elevatorNumber;
        TextView elevatorType;
        TextView elevatorIsComplete;
        TextView elevatorIsQualified;
        TextView elevatorMaintenanceNumber;
        ImageView iv_routine_maintenance;
        ImageView iv_quarter_maintenance;
        ImageView iv_half_year_maintenance;
        ImageView iv_year_maintenance;
        TextView tv_routine_maintenance_num;
        TextView tv_quarter_maintenance_number;
        TextView tv_half_year_maintenance_number;
        TextView tv_year_maintenance_number;
        CheckBox cb_check;
        View v_line;
        LinearLayout rl_PDF;
        Button btn_PDF;
        /**
         * Drawables each maintenance icon had in the inflated layout, put back when that period's
         * count is empty or "0".
         */
        Drawable routineIconDefault;
        Drawable quarterIconDefault;
        Drawable halfYearIconDefault;
        Drawable yearIconDefault;
        /**
         * Visibility of each count text as inflated, restored together with the default icon.
         */
        int routineNumVisibility;
        int quarterNumVisibility;
        int halfYearNumVisibility;
        int yearNumVisibility;
        /**
         * Text colours of the result view as inflated, used when the result is neither "0" nor
         * "1".
         */
        ColorStateList qualifiedColorDefault;
    }

    public ElevatorAdapter2(Context context) {
        super(context);
    }

    public ElevatorAdapter2(Context context, String type) {
        super(context);
        mainType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a null convertView is inflated and wired up; any other view is a recycled row whose
        // holder is already in its tag. When mInflater is a LayoutInflater, inflation goes through
        // the XMLParseInstrumentation.inflate wrapper, otherwise inflate is called directly.
        if (convertView == null) {
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.elevator_wy_layout, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.elevator_wy_layout,
                        parent, false);
            }
            viewHolder = new ViewHolder();
            viewHolder.elevatorCompanyTxt = (TextView) convertView.findViewById(R.id
                    .elevator_item_company_name_txt);
            viewHolder.elevatorNameTxt = (TextView) convertView.findViewById(R.id
                    .elevator_item_name_txt);
            viewHolder.elevatorAddressTxt = (TextView) convertView.findViewById(R.id
                    .elevator_item_address_txt);
            viewHolder.elevatorStartTimeTxt = (TextView) convertView.findViewById(R.id
                    .elevator_item_start_time_txt);
            viewHolder.elevatorEndTimeTxt = (TextView) convertView.findViewById(R.id
                    .elevator_item_end_time_txt);
            viewHolder.elevatorNumber = (TextView) convertView.findViewById(R.id
                    .elevator_number_txt);
            viewHolder.elevatorType = (TextView) convertView.findViewById(R.id
                    .elevator_maintype_txt);
            viewHolder.elevatorIsComplete = (TextView) convertView.findViewById(R.id
                    .elevator_is_complete);
            viewHolder.elevatorIsQualified = (TextView) convertView.findViewById(R.id
                    .elevator_is_qualified);
            viewHolder.elevatorMaintenanceNumber = (TextView) convertView.findViewById(R.id
                    .elevator_maintenance_number);
            viewHolder.iv_routine_maintenance = (ImageView) convertView.findViewById(R.id
                    .iv_routine_maintenance);
            viewHolder.iv_quarter_maintenance = (ImageView) convertView.findViewById(R.id
                    .iv_quarter_maintenance);
            viewHolder.iv_half_year_maintenance = (ImageView) convertView.findViewById(R.id
                    .iv_half_year_maintenance);
            viewHolder.iv_year_maintenance = (ImageView) convertView.findViewById(R.id
                    .iv_year_maintenance);
            viewHolder.tv_routine_maintenance_num = (TextView) convertView.findViewById(R.id
                    .tv_routine_maintenance_num);
            viewHolder.tv_quarter_maintenance_number = (TextView) convertView.findViewById(R.id
                    .tv_quarter_maintenance_number);
            viewHolder.tv_half_year_maintenance_number = (TextView) convertView.findViewById(R.id
                    .tv_half_year_maintenance_number);
            viewHolder.tv_year_maintenance_number = (TextView) convertView.findViewById(R.id
                    .tv_year_maintenance_number);
            viewHolder.cb_check = (CheckBox) convertView.findViewById(R.id
                    .cb_check);
            viewHolder.v_line = convertView.findViewById(R.id
                    .v_line);
            viewHolder.rl_PDF = (LinearLayout) convertView.findViewById(R.id
                    .rl_PDF);
            viewHolder.btn_PDF = (Button) convertView.findViewById(R.id
                    .btn_PDF);
            // Defaults are read here, before setData2UI first changes the views, because this is
            // the only point at which they still hold the layout's values.
            viewHolder.routineIconDefault = viewHolder.iv_routine_maintenance.getDrawable();
            viewHolder.quarterIconDefault = viewHolder.iv_quarter_maintenance.getDrawable();
            viewHolder.halfYearIconDefault = viewHolder.iv_half_year_maintenance.getDrawable();
            viewHolder.yearIconDefault = viewHolder.iv_year_maintenance.getDrawable();
            viewHolder.routineNumVisibility = viewHolder.tv_routine_maintenance_num.getVisibility();
            viewHolder.quarterNumVisibility = viewHolder.tv_quarter_maintenance_number.getVisibility();
            viewHolder.halfYearNumVisibility = viewHolder.tv_half_year_maintenance_number.getVisibility();
            viewHolder.yearNumVisibility = viewHolder.tv_year_maintenance_number.getVisibility();
            viewHolder.qualifiedColorDefault = viewHolder.elevatorIsQualified.getTextColors();
            // The holder is stored in the tag so the reuse branch below can get it back without
            // more findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData2UI(viewHolder, position);

        return convertView;
    }

    /**
     * Fills one row from the record at position: four maintenance counts, text fields, result,
     * status and time, then the PDF button and checkbox listeners. Every branch sets or resets
     * each view it touches, so nothing from the previous record stays on a recycled row.
     */
    private void setData2UI(ViewHolder viewHolder, final int position) {
        final WbRecordSz address = getItem(position);

        // The old listener belongs to whatever record this row showed before. Clearing it first
        // keeps the setChecked calls further down from writing into that other record.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        // A single drawable instance is shared by all of the four icons that show a count.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.rb_conform3);
        // A count shows only when it is non-empty and not "0". Otherwise the icon and the count
        // text return to the layout defaults kept in the holder.
        if (!TextUtils.isEmpty(address.getHalfMonthMtnum()) && !"0".equals(address.getHalfMonthMtnum())) {

            viewHolder.iv_routine_maintenance.setImageDrawable(drawable);
            viewHolder.tv_routine_maintenance_num.setVisibility(View.VISIBLE);
            viewHolder.tv_routine_maintenance_num.setText("(第" + address.getHalfMonthMtnum() + "次)");
        } else {
            viewHolder.iv_routine_maintenance.setImageDrawable(viewHolder.routineIconDefault);
            viewHolder.tv_routine_maintenance_num.setVisibility(viewHolder.routineNumVisibility);
            viewHolder.tv_routine_maintenance_num.setText("");
        }
        // Example: a quarterly count of "3" shows the shared icon and the text "(第3次)", while "0"
        // or an empty value puts back the layout icon, the original visibility and empty text.
        if (!TextUtils.isEmpty(address.getQuarterMtnum()) && !"0".equals(address.getQuarterMtnum())) {
            viewHolder.iv_quarter_maintenance.setImageDrawable(drawable);
            viewHolder.tv_quarter_maintenance_number.setVisibility(View.VISIBLE);
            viewHolder.tv_quarter_maintenance_number.setText("(第" + address.getQuarterMtnum() + "次)");
        } else {
            viewHolder.iv_quarter_maintenance.setImageDrawable(viewHolder.quarterIconDefault);
            viewHolder.tv_quarter_maintenance_number.setVisibility(viewHolder.quarterNumVisibility);
            viewHolder.tv_quarter_maintenance_number.setText("");
        }
        if (!TextUtils.isEmpty(address.getHalfYearMtnum()) && !"0".equals(address.getHalfYearMtnum())) {
            viewHolder.iv_half_year_maintenance.setImageDrawable(drawable);
            viewHolder.tv_half_year_maintenance_number.setVisibility(View.VISIBLE);
            viewHolder.tv_half_year_maintenance_number.setText("(第" + address.getHalfYearMtnum() + "次)");
        } else {
            viewHolder.iv_half_year_maintenance.setImageDrawable(viewHolder.halfYearIconDefault);
            viewHolder.tv_half_year_maintenance_number.setVisibility(viewHolder.halfYearNumVisibility);
            viewHolder.tv_half_year_maintenance_number.setText("");
        }
        if (!TextUtils.isEmpty(address.getYearMtnum()) && !"0".equals(address.getYearMtnum())) {
            viewHolder.iv_year_maintenance.setImageDrawable(drawable);
            viewHolder.tv_year_maintenance_number.setVisibility(View.VISIBLE);
            viewHolder.tv_year_maintenance_number.setText("(第" + address.getYearMtnum() + "次)");
        } else {
            viewHolder.iv_year_maintenance.setImageDrawable(viewHolder.yearIconDefault);
            viewHolder.tv_year_maintenance_number.setVisibility(viewHolder.yearNumVisibility);
            viewHolder.tv_year_maintenance_number.setText("");
        }


        //设置使用单位
        viewHolder.elevatorCompanyTxt.setText(getStringContent(address.getUseUnitName()));
        //设置梯号
        viewHolder.elevatorNameTxt.setText(getStringContent(address.getInternalCode()));
        //设置梯地址
        viewHolder.elevatorAddressTxt.setText(getStringContent(address.getDeviceAddr()));
        //设置电梯注册代码
        viewHolder.elevatorNumber.setText(getStringContent(address.getDeviceCode()));
        //设置维保类型



        viewHolder.elevatorType.setText(getStringContent(StrKit.findKey(address.getMaintenanceType(), ((MyApplication) mContext.getApplicationContext()).typeMap)));
        // getStringContent turns a null or empty result into the data_none string. So "0" shows
        // the hazard text in red, "1" shows the qualified text in green, and anything else, empty
        // included, shows data_none in the layout's default colours.
        if (getStringContent(address.getMaintenanceResult()).equals("0")) {
            viewHolder.elevatorIsQualified.setText("存在安全隐患,暂停使用");
            viewHolder.elevatorIsQualified.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (getStringContent(address.getMaintenanceResult()).equals("1")) {
            viewHolder.elevatorIsQualified.setText("合格");
            viewHolder.elevatorIsQualified.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            viewHolder.elevatorIsQualified.setText(mContext.getString(R.string.data_none));
            viewHolder.elevatorIsQualified.setTextColor(viewHolder.qualifiedColorDefault);
        }
        //设置状态 已完成，未提交是 签到
        viewHolder.v_line.setVisibility(View.GONE);
        // The divider and PDF area are hidden first and shown again only for the two completed
        // statuses, so a recycled row does not keep them visible for a draft.
        viewHolder.rl_PDF.setVisibility(View.GONE);
        // A null status shows "暂无" in both the time and the completion text.
        if (address.getStatus()!=null){
            if (address.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
                String time;
                // When the sign-in time is null or empty, getStringContent gives data_none, so
                // time becomes data_none. Otherwise the raw sign-in time is shown.
                time = !getStringContent(address.getSignInTime()).equals(mContext.getString(R.string.data_none)) ? address.getSignInTime() : mContext.getString(R.string.data_none);
                viewHolder.elevatorStartTimeTxt.setText(getStringContent(time));
                viewHolder.elevatorIsComplete.setText("签到");
            } else if (address.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                String time;
                // Same as above, but using the completion time.
                time = !getStringContent(address.getCompletionTime()).equals(mContext.getString(R.string.data_none)) ? address.getCompletionTime() : mContext.getString(R.string.data_none);
                viewHolder.elevatorStartTimeTxt.setText(getStringContent(time));
                viewHolder.elevatorIsComplete.setText("已提交");
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.rl_PDF.setVisibility(View.VISIBLE);
            } else if (address.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                String time;
                // Whether the completion time is present decides the choice, but the value shown
                // in that case is the confirm time. Otherwise data_none is shown.
                time = !getStringContent(address.getCompletionTime()).equals(mContext.getString(R.string.data_none)) ? address.getConfirmTime() : mContext.getString(R.string.data_none);
                viewHolder.elevatorStartTimeTxt.setText(getStringContent(time));
                viewHolder.elevatorIsComplete.setText("已完成");
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.rl_PDF.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.elevatorStartTimeTxt.setText("暂无");
            viewHolder.elevatorIsComplete.setText("暂无");
        }
        // A new listener is set on every bind so that it captures this row's record and not the
        // record of an earlier use of the view.
        viewHolder.btn_PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handling is wrapped between MethodInfo.onClickEventEnter and
                // onClickEventEnd.
                MethodInfo.onClickEventEnter(v, ElevatorAdapter2.class);
                // Example: record id R1 gives the base address followed by
                // "/elmt/f/deviceInfo/mainPrint?recordId=R1&Authorization=" and the current
                // authorization value.
                String url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/deviceInfo/mainPrint?recordId=" + address.getRecordId() + "&Authorization=" + MyApplication.curApp.getAuthorization();
                Intent intent = new Intent();
                intent.putExtra("title", "维保单PDF");
                intent.putExtra("url", url);
                intent.putExtra("type", 1);
                intent.putExtra("ishare", 1);
                intent.putExtra("sbzcdm", address.getDeviceCode());
                intent.putExtra("time", address.getSignInTime());
                intent.setClass(mContext, OnlinePdfActivity.class);
                mContext.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
        // The listener is attached before setChecked below, so restoring the checked state from
        // the record writes the same value straight back into it.
        viewHolder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    address.setMultiSelect(1);
                } else {
                    address.setMultiSelect(0);
                }
            }
        });
        // In multi-select mode the checkbox shows the record's own flag, where 1 means checked.
        // Otherwise it is hidden and the record's flag is left unchanged.
        if (multiSelect == 1) {
            viewHolder.cb_check.setVisibility(View.VISIBLE);
            if (address.getMultiSelect() == 1) {
                viewHolder.cb_check.setChecked(true);
            } else {
                viewHolder.cb_check.setChecked(false);
            }
        } else {
            viewHolder.cb_check.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the data_none resource string for null or empty text and the text itself otherwise.
     */
    private String getStringContent(String text) {
        return TextUtils.isEmpty(text) ? mContext.getString(R.string.data_none) : text;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so their checkboxes appear or disappear at
     * once.
     */
    public void setMultiSelect(int flag) {
        multiSelect = flag;
        notifyDataSetChanged();
    }

    /**
     * 按键查找 map 中对应的值，找不到时返回空串
     */
    private String findVals(String lx, Map<String, String> map) {
        // Linear scan over the keys that returns the value of the first key equal to lx. A null lx
        // never matches and gives "", while a null map throws.
        for (String s : map.keySet()) {
            String key = s.toString();
            String value = map.get(key);
            if (key.equals(lx))
                return value;
        }
        return "";
    }

}
