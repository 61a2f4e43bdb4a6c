/*
 * Renders maintenance records for elevators as list rows and lets a draft row toggle the worker's
 * check-in/out state on the server. getView reuses recycled row views through a ViewHolder kept in
 * the view tag, then setData2UI fills the row. The text, status label and buttons shown depend on
 * the record's status, the adapter's mainType and the current user's checkInOut flag. A click on
 * the check button runs upCheckInOut, which posts the toggled state as JSON. A successful reply
 * replaces that record in the adapter's list and redraws the rows.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.CheckInOutBean;
import tech.elrovik.com.elevatorinspectsz.bean.ResultCheckInOut;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

public class ElevatorAdapter extends SuperBaseAdapter<WbRecordSz> {

    /**
     * Chooses which maintenance counter setData2UI shows: "halfmonth", "quarter", "halfyear" or
     * "year". It stays null with the one-argument constructor, so no counter branch runs and
     * elevatorMaintenanceNumber is not set by this adapter.
     */
    private String mainType;

    public ElevatorAdapter(Context context) {
        super(context);
    }

    public ElevatorAdapter(Context context, String flag) {
        super(context);
        this.mainType = flag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Recycled rows take their ViewHolder back from the tag, so
        // findViewById is not repeated on each scroll.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.elevator_layout, parent, false);
            holder = new ViewHolder();
            holder.labeLinearView = (LabeLinearView) convertView.findViewById(R.id.labeLinearView);
            holder.elevatorCompanyTxt = (TextView) convertView.findViewById(R.id.elevator_item_company_name_txt);
            holder.elevatorNameTxt = (TextView) convertView.findViewById(R.id.elevator_item_name_txt);
            holder.elevatorAddressTxt = (TextView) convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorStartTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_start_time_txt);
            holder.elevatorEndTimeTxt = (TextView) convertView.findViewById(R.id.elevator_item_end_time_txt);
            holder.elevatorNumber = (TextView) convertView.findViewById(R.id.elevator_number_txt);
            holder.elevatorType = (TextView) convertView.findViewById(R.id.elevator_maintype_txt);
            holder.elevatorIsComplete = (TextView) convertView.findViewById(R.id.elevator_is_complete);
            holder.elevatorIsQualified = (TextView) convertView.findViewById(R.id.elevator_is_qualified);
            holder.elevatorMaintenanceNumber = (TextView) convertView.findViewById(R.id.elevator_maintenance_number);
            holder.v_line = convertView.findViewById(R.id.v_line);
            holder.rl_PDF = (LinearLayout) convertView.findViewById(R.id.rl_PDF);
            holder.btn_PDF = (Button) convertView.findViewById(R.id.btn_PDF);
            //进出按钮
            holder.btn_check_in_out = (Button) convertView.findViewById(R.id.btn_check_in_out);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    /**
     * Fills every holder view from the record at position. Because rows are recycled, each
     * visibility this method depends on must be set here, or a row would keep the state of the
     * record it showed before.
     */
    private void setData2UI(ViewHolder holder, final int position) {
        final WbRecordSz item = getItem(position);
        String the = mContext.getString(R.string.the);
        String time = mContext.getString(R.string.time);
        // Only the counter matching mainType is shown. With "quarter" and a quarter count of "3",
        // the text is the + "3" + time + the quarter_maintenance string. An empty count shows the
        // data_none placeholder alone, with no prefix or suffix.
        if ("halfmonth".equals(mainType)) {
            if (!TextUtils.isEmpty(item.getHalfMonthMtnum())) {
                holder.elevatorMaintenanceNumber.setText(the + getStringContent(item.getHalfMonthMtnum()) + time + mContext.getString(R.string.half_month_maintenance));
            } else {
                holder.elevatorMaintenanceNumber.setText(getStringContent(item.getHalfMonthMtnum()));
            }
        } else if ("quarter".equals(mainType)) {
            if (!TextUtils.isEmpty(item.getQuarterMtnum())) {
                holder.elevatorMaintenanceNumber.setText(the + getStringContent(item.getQuarterMtnum()) + time + mContext.getString(R.string.quarter_maintenance));
            } else {
                holder.elevatorMaintenanceNumber.setText(getStringContent(item.getQuarterMtnum()));
            }
        } else if ("halfyear".equals(mainType)) {
            if (!TextUtils.isEmpty(item.getHalfYearMtnum())) {
                holder.elevatorMaintenanceNumber.setText(the + getStringContent(item.getHalfYearMtnum()) + time + mContext.getString(R.string.half_year_maintenance));
            } else {
                holder.elevatorMaintenanceNumber.setText(getStringContent(item.getHalfYearMtnum()));
            }
        } else if ("year".equals(mainType)) {
            if (!TextUtils.isEmpty(item.getYearMtnum())) {
                holder.elevatorMaintenanceNumber.setText(the + getStringContent(item.getYearMtnum()) + time + mContext.getString(R.string.year_maintenance));
            } else {
                holder.elevatorMaintenanceNumber.setText(getStringContent(item.getYearMtnum()));
            }
        }
        holder.elevatorCompanyTxt.setText(getStringContent(item.getUseUnitName()));
        holder.elevatorNameTxt.setText(getStringContent(item.getInternalCode()));
        holder.elevatorAddressTxt.setText(getStringContent(item.getDeviceAddr()));
        holder.elevatorNumber.setText(getStringContent(item.getDeviceCode()));
        // The maintenance type code is looked up against the application's typeMap, and the result
        // goes through getStringContent so an empty result shows the placeholder.
        holder.elevatorType.setText(getStringContent(StrKit.findKey(item.getMaintenanceType(), ((MyApplication) mContext.getApplicationContext()).typeMap)));
        // A result of "0" shows security_tips_1. Any other value, including a missing one (which
        // getStringContent turns into the placeholder), shows qualified.
        if (getStringContent(item.getMaintenanceResult()).equals("0")) {
            holder.elevatorIsQualified.setText(R.string.security_tips_1);
        } else if (getStringContent(item.getMaintenanceResult()).equals("1")) {
            holder.elevatorIsQualified.setText(R.string.qualified);
        } else {
            holder.elevatorIsQualified.setText(R.string.qualified);
        }
        /**
         * 在线预览、查看PDF(仅已提交、管理员已审核完成显示)、进出按钮
         */
        holder.v_line.setVisibility(View.GONE);
        // Both the divider and the PDF/check button row are hidden first. Only the three known
        // statuses below turn them back on.
        holder.rl_PDF.setVisibility(View.GONE);
        // A null status shows Not_yet_available in both the start-time and completion fields, and
        // the label and buttons are left as set above.
        if (item.getStatus() != null) {
            // The user-level checkInOut flag decides whether draft rows offer the move-in/move-out
            // button at all. Only "1" enables it.
            String p_checkInOut = MyApplication.curApp.getPersonal().getCheckInOut();
            if (item.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
                String signin = "";
                // getStringContent turns a null or empty time into data_none. Comparing against
                // that string therefore tells whether a real sign-in time exists before it is
                // copied.
                if (!getStringContent(item.getSignInTime()).equals(mContext.getString(R.string.data_none))) {
                    signin = item.getSignInTime();
                } else {
                    signin = mContext.getString(R.string.data_none);
                }
                holder.elevatorStartTimeTxt.setText(getStringContent(signin));
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText(mContext.getString(R.string.sign));
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_2));
                // For a draft with check-in enabled, the PDF button is hidden but its row is shown
                // to hold the check button.
                if ("1".equals(p_checkInOut)) {
                    holder.v_line.setVisibility(View.VISIBLE);
                    holder.rl_PDF.setVisibility(View.VISIBLE);
                    holder.btn_PDF.setVisibility(View.GONE);
                    holder.btn_check_in_out.setVisibility(View.VISIBLE);

                    String status = item.getCheckStatus();
                    // checkStatus "2" offers Click_Move_in and "1" offers Click_Move_out, which
                    // matches the toggle in upCheckInOut. Any other value hides the button, so a
                    // click can only come from a row whose status is "1" or "2".
                    if ("2".equals(status)) {
                        holder.btn_check_in_out.setText(R.string.Click_Move_in);
                    } else if ("1".equals(status)) {
                        holder.btn_check_in_out.setText(R.string.Click_Move_out);
                    } else {
                        holder.btn_check_in_out.setVisibility(View.GONE);
                    }
                } else {
                    holder.btn_check_in_out.setVisibility(View.GONE);
                }
            } else if (item.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                String completion = "";
                if (!getStringContent(item.getCompletionTime()).equals(mContext.getString(R.string.data_none))) {
                    completion = item.getCompletionTime();
                } else {
                    completion = mContext.getString(R.string.data_none);
                }
                holder.elevatorStartTimeTxt.setText(getStringContent(completion));
                holder.labeLinearView.setLabelVisual(true);
                holder.labeLinearView.setLabelText(mContext.getString(R.string.Submitted));
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_1));
                holder.v_line.setVisibility(View.VISIBLE);
                holder.rl_PDF.setVisibility(View.VISIBLE);
                holder.btn_PDF.setVisibility(View.VISIBLE);

                holder.btn_check_in_out.setVisibility(View.GONE);
            } else if (item.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                String confirm = "";
                // For manager-completed records the confirm time is shown, but only when a
                // completion time exists. Otherwise the placeholder is shown.
                if (!getStringContent(item.getCompletionTime()).equals(mContext.getString(R.string.data_none))) {
                    confirm = item.getConfirmTime();
                } else {
                    confirm = mContext.getString(R.string.data_none);
                }
                holder.elevatorStartTimeTxt.setText(getStringContent(confirm));
                holder.labeLinearView.setLabelVisual(true);
                // 已完成
                holder.labeLinearView.setLabelText(mContext.getString(R.string.Completed));
                holder.labeLinearView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.labe_3));
                holder.v_line.setVisibility(View.VISIBLE);
                holder.rl_PDF.setVisibility(View.VISIBLE);
                holder.btn_PDF.setVisibility(View.VISIBLE);

                holder.btn_check_in_out.setVisibility(View.GONE);
            }
        } else {
            holder.elevatorStartTimeTxt.setText(R.string.Not_yet_available);
            holder.elevatorIsComplete.setText(R.string.Not_yet_available);
        }
        holder.btn_PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print URL is built from the basic host with the record id and the current
                // authorization value as query parameters. OnlinePdfActivity receives it through
                // the "url" extra, along with the title, device code and sign-in time.
                String url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wb/maintenancerecordsz/print" +
                        "?recordId=" + item.getRecordId() +
                        "&Authorization=" + MyApplication.curApp.getAuthorization();
                Intent intent = new Intent();
                intent.putExtra("title", mContext.getString(R.string.Maintenance_Policy_PDF));
                intent.putExtra("url", url);
                intent.putExtra("type", 1);
                intent.putExtra("ishare", 1);
                intent.putExtra("sbzcdm", item.getDeviceCode());
                intent.putExtra("time", item.getSignInTime());
                intent.setClass(mContext, OnlinePdfActivity.class);
                mContext.startActivity(intent);
            }
        });
        // position is captured when the row is bound, so the click acts on the list entry at that
        // index when it is tapped.
        holder.btn_check_in_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upCheckInOut(position);
            }
        });
    }

    /**
     * Sends the opposite of the record's current check state: "2" becomes "1" with the moving_in
     * dialog, and "1" becomes "2" with the moving_out dialog. Without a network connection, only
     * the notNet toast is shown and nothing is sent.
     */
    private void upCheckInOut(final int position) {
        final WbRecordSz item = getItem(position);
        if (NetUtils.isNetworkConnected(mContext)) {
            final DialogUtils mDialog = new DialogUtils(mContext);
            // The back-key listener is set before the dialog starts so the progress dialog can
            // react to the back key while the request runs.
            mDialog.setOnBackKeyListener();
            String status = "";
            if ("2".equals(item.getCheckStatus())) {
                status = "1";
                mDialog.startDialog(R.layout.dialogview, mContext.getString(R.string.moving_in));
            } else if ("1".equals(item.getCheckStatus())) {
                status = "2";
                mDialog.startDialog(R.layout.dialogview, mContext.getString(R.string.moving_out));
            }
            // Check-in/out goes to getLOCALHOST_IP, not getLOCALHOST_IP_BASIC, the host that the
            // PDF URL uses.
            RequestParams params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() +
                    "/elmt/moveouttime/save");
            CheckInOutBean bookNurse = new CheckInOutBean();
            bookNurse.setRecordId(item.getRecordId());
            bookNurse.setCheckStatus(status);
            Gson gson = new Gson();
            // Gson serialises the bean holding only recordId and checkStatus. The params are then
            // marked as JSON so this string is posted as the request body.
            String json = gson.toJson(bookNurse);
            params.setAsJsonContent(true);
            params.setBodyContent(json);
            x.http().post(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type jsonType = new TypeToken<ResultCheckInOut>() {
                        }.getType();
                        ResultCheckInOut bean = gson.fromJson(result, jsonType);
                        if (bean.getCode().contains("SUCC")) {
                            ToastUtils.show(mContext, bean.getMessage());
                            WbRecordSz data = bean.getMaintenanceRecordSz();
                            // The server's updated record replaces the entry at position.
                            // notifyDataSetChanged then rebinds the rows, so the button label
                            // flips to match the new checkStatus. A reply without a record leaves
                            // the list unchanged.
                            if (data != null) {
                                getList().set(position, data);
                                notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

            });
        } else {
            ToastUtils.show(mContext, mContext.getString(R.string.notNet));
        }
    }

    /**
     * Holds the view references found once per inflated row and is stored in the row's tag for
     * reuse.
     */
    class ViewHolder {
        LabeLinearView labeLinearView;
        TextView elevatorCompanyTxt;
        TextView elevatorNameTxt;
        TextView elevatorAddressTxt;
        TextView elevatorStartTimeTxt;

        TextView elevatorEndTimeTxt;
        TextView elevatorNumber;
        TextView elevatorType;
        TextView elevatorIsComplete;
        TextView elevatorIsQualified;
        TextView elevatorMaintenanceNumber;

        View v_line;
        LinearLayout rl_PDF;
        Button btn_PDF;
        Button btn_check_in_out;
    }

    /**
     * Maps null or empty text to the data_none string so every field shows a placeholder instead
     * of a blank. The rest of the adapter compares against that same string to detect missing
     * values.
     */
    private String getStringContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return mContext.getString(R.string.data_none);
        }
        return content;
    }

    /**
     * Scans every key and returns the value whose key equals key, or "" when there is none.
     * Because temkey.equals(key) is called on the map's keys, a null key simply finds no match.
     */
    private String findVals(String key, Map<String, String> map) {
        for (String temkey : map.keySet()) {
            String temvalue = map.get(temkey);
            if (temkey.equals(key)) {
                return temvalue;
            }
        }
        return "";
    }
}
