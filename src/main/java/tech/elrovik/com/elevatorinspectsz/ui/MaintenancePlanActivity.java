/*
 * Shows and edits an elevator's maintenance plan: a period in days that the +/- controls keep
 * between 7 and 15, and up to four next-maintenance dates picked in a popup date wheel. On
 * creation the views are injected and listeners attached. The device passed in the intent under
 * "item" then supplies the two identifiers that load the stored plan, and the first list entry of
 * that plan fills the four date fields. The first period change goes through a confirmation dialog
 * that sets resetPeriod; after that, changes apply directly. Saving asks for confirmation again,
 * checks the period and the half-month date, and posts the fields to the save endpoint.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanListBean;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanRequest;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.SpinerPopWindow;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.DatePicker;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.TimePicker;

/**
 * 【维保计划】
 * */
@ContentView(R.layout.activity_maintenance_plan)
public class MaintenancePlanActivity extends BaseActivity {

    @ContentView(R.id.top_toolbar_back)
    private ImageView mBack;

    @ContentView(R.id.top_toolbar_title)
    private TextView mTitle;

    /**
     * Toolbar text slot used as the save action; initData makes it visible.
     */
    @ContentView(R.id.tv_text_1)
    private TextView mSave;

    /**
     * Second toolbar slot, hidden in initView; its click handler opens the same save dialog with
     * isAllReset set to true.
     */
    @ContentView(R.id.tv_text_2)
    private TextView mReset;

    /**
     * Holds the period in days as plain digits; clickListener parses it as an integer on every
     * click, so it must hold a number.
     */
    @ContentView(R.id.tv_period)
    private TextView mPeriod;

    @ContentView(R.id.tv_next_maintenance_time)
    private TextView mNextMaintenanceTime;

    @ContentView(R.id.tv_next_quarter_time)
    private TextView mNextQuarterTime;

    @ContentView(R.id.tv_next_haft_time)
    private TextView mNextHaftTime;

    @ContentView(R.id.tv_next_year_time)
    private TextView mNextYearTime;

    /**
     * Despite its id, this shows the device's sbzcdm, and loadData reads it back as the query
     * value.
     */
    @ContentView(R.id.maintenance_time_txt)
    private TextView mDeviceNumber;

    /**
     * Clickable container for the decrement icon; setLinearLayoutIsEnable toggles its clickability
     * and swaps the icon shown in mBtnSubtract.
     */
    @ContentView(R.id.ll_subtract)
    private LinearLayout mLLSubtract;

    @ContentView(R.id.ll_add)
    private LinearLayout mLLAdd;

    @ContentView(R.id.btn_subtract)
    private ImageView mBtnSubtract;

    @ContentView(R.id.btn_add)
    private ImageView mBtnAdd;

    /**
     * Loading dialog helper; it is created in initView and replaced in loadData when the network
     * is up.
     */
    private DialogUtils mDialogUtils;

    /**
     * Device passed in the intent; if it is null, tzsbbh and sbzcdm stay null.
     */
    private TZSB_Info mDeviceInfo;

    private MyApplication app;

    private static void showToast(Context context, String range) {
        ToastUtils.showShort(context, range);
    }

    private RequestParams mRequestParams;

    private Gson mGson;


    /**
     * Date being chosen in the wheel, as year-month-day with no zero padding; the OK button copies
     * it to the target field.
     */
    private String selectDate;
    private String mTime;
    /**
     * Today's date string, captured each time the popup opens, alongside currentDay below.
     */
    private String currentData;


    private Calendar mCalendar;
    private int currentDay;
    /**
     * Last real day the picker reported; selectDate is rebuilt from it when the picker reports -1.
     */
    private int selectDay;
    /**选择器*/
    private DatePicker mDatePicher;
    private TimePicker mTimePicker;
    private TextView tv_ok;
    private TextView tv_cancel;


    private SpinerPopWindow<String> mSpinerPopWindow;
    private int mChoosePosition;
    private final ArrayList<String> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView pvOptions;



    /**
     * Period in days that save checks against min and max; it starts at 14 and changes only
     * through the +/- controls or a confirmed dialog.
     */
    private int planDayCount = 14;

    /**
     * Inclusive bounds for the period; initData fills list with one string per value, nine in all.
     */
    private final int min = 7;
    private final int max = 15;
    /**
     * Save sets this to false and the reset button to true, each just before opening the same
     * confirmation dialog.
     */
    private boolean isAllReset = false;

    private List<String> list;
    /**
     * Set to "1" when the no-argument showDialog is confirmed.
     */
    private String reset;
    /**
     * Becomes "1" once a period change or reset is confirmed; from then on, +/- clicks change the
     * period without asking.
     */
    private String resetPeriod;




    /**
     * Device identifiers copied from mDeviceInfo in initData; both the load and the save requests
     * send them.
     */
    private String tzsbbh;
    private String sbzcdm;
    private String mainPeriod;

    /**
     * initView must run before initData, because loadData uses app and mDialogUtils; initEvent
     * attaches listeners to the injected views before any data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Fills the @ContentView-annotated view fields, which every later step reads.
        LayoutInject.inject(this);
        initView();
        initEvent();
        initData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initView(){
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();

        app = (MyApplication) MyApplication.curApp;
        mReset.setVisibility(View.GONE);

        mCalendar = Calendar.getInstance();
    }

    /**
     * Builds a fresh date popup each time a date field is tapped, preset to today; flag, set by
     * the caller, decides which field OK writes to.
     */
    private void datePopupWindow() {
        View view = XMLParseInstrumentation.inflate(this, R.layout.wheel_view, null);
        /**日期*/
        mDatePicher = (DatePicker) view.findViewById(R.id.dp_f);
        /**时间*/
        mTimePicker = (TimePicker) view.findViewById(R.id.tp_f);
        // Only the date wheel is used; the time wheel is hidden.
        mTimePicker.setVisibility(View.GONE);

        mCalendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: a month value of 2 is written as 3.
        // Resetting selectDate here means pressing OK without scrolling picks today.
        selectDate = currentData = mCalendar.get(Calendar.YEAR) + "-" + (Integer.valueOf(mCalendar.get(Calendar.MONTH)) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
        currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        selectDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        /**操作按钮*/
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        /**创建布局*/
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The fourth constructor argument makes the window focusable; the window is centred on the
        // decor view.
        pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MethodInfo.onClickEventEnter(arg0, MaintenancePlanActivity.class);
                // Writes the chosen date to the field chosen by flag 1 to 4; any other flag value
                // writes nothing.
                mTime = selectDate;
                if (flag == 1) {
                    mNextMaintenanceTime.setText(mTime);
                } else if (flag == 2) {
                    mNextQuarterTime.setText(mTime);
                }else if (flag == 3) {
                    mNextHaftTime.setText(mTime);
                }else if (flag == 4) {
                    mNextYearTime.setText(mTime);
                }
                // flag is cleared so that only the next tap on a date field sets a new target.
                mTime = "";
                flag = 0;
                pw.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MethodInfo.onClickEventEnter(arg0, MaintenancePlanActivity.class);
                pw.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // The listener is attached after the defaults are set, so the first wheel change
        // overwrites today's date.
        mDatePicher.setOnChangeListener(dp_onchanghelistener);
    }

    /**
     * Target of the open popup: 1 half-month, 2 quarter, 3 half-year, 4 year, 0 none.
     */
    private int flag;
    DatePicker.OnChangeListener dp_onchanghelistener = new DatePicker.OnChangeListener() {
        @Override
        public void onChange(int year, int month, int day, int day_of_week) {
            // The picker can report -1 for the day. selectDay keeps its last real value, and
            // selectDate is built from it.
            if (day != -1) {
                selectDay = day;
            }
            selectDate = year + "-" + month + "-" + selectDay;
        }
    };

    /**
     * Warning dialog whose confirm button dismisses it and sets reset to "1"; cancel only
     * dismisses.
     */
    private void showDialog() {
        final SweetAlertDialog dialog = new SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.sweet_alert_5));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                reset = "1";
            }

        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initEvent(){
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivity.class);
                // The handler body runs only when ButtonUtil.isFastClick returns true;
                // MethodInfo.onClickEventEnd is still called exactly once on every path, including
                // just before the early return.
                if (ButtonUtil.isFastClick()){
                    // Example: a planDayCount of 16 or 6 shows the range toast and returns, while
                    // 14 passes on to the dialog.
                    if ((planDayCount < min || planDayCount > max)) {
                        ToastUtils.show(MaintenancePlanActivity.this, getString(R.string.toast_tips_78));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                        // Marks this as a save rather than a reset before the shared confirmation
                        // dialog opens.
                        isAllReset = false;
                        showDelDialog();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        mLLSubtract.setOnClickListener(clickListener);
        mLLAdd.setOnClickListener(clickListener);

        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivity.class);
                if (ButtonUtil.isFastClick()){
                    isAllReset = true;
                    showDelDialog();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        // All four date fields share clickListener, which tells them apart by view id.
        mNextMaintenanceTime.setOnClickListener(clickListener);
        mNextQuarterTime.setOnClickListener(clickListener);
        mNextHaftTime.setOnClickListener(clickListener);
        mNextYearTime.setOnClickListener(clickListener);
    }

    /**
     * One listener for the +/- containers and the date fields, dispatched on the clicked view's
     * id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, MaintenancePlanActivity.class);
            // Parsed before the switch for every click, so mPeriod must hold an integer even when
            // a date field is tapped.
            int tempInt = Integer.valueOf(mPeriod.getText().toString());
            switch (v.getId()){
                case R.id.tv_next_maintenance_time:
                    flag = 1;
                    datePopupWindow();
                    break;
                case R.id.tv_next_quarter_time:
                    flag = 2;
                    datePopupWindow();
                    break;
                case R.id.tv_next_haft_time:
                    flag = 3;
                    datePopupWindow();
                    break;
                case R.id.tv_next_year_time:
                    flag = 4;
                    datePopupWindow();
                    break;

                case R.id.tv_period:
                    mSpinerPopWindow.setWidth(mPeriod.getWidth());
                    mSpinerPopWindow.showAsDropDown(mPeriod);
                    setTextImage(R.mipmap.icon_up);
                    break;

                case R.id.ll_add:
                    /**************增加时间*************/
                    if (tempInt >= max) {
                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                        break;
                    }
                    final int add = tempInt + 1;
                    // After a confirmed change, the step applies directly. Example: 14 becomes 15,
                    // which also disables add because 15 >= max; subtract is re-enabled in case it
                    // was off at 7.
                    if ("1".equals(resetPeriod)) {
                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, true);
                        if (add >= max) {
                            setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                        }
                        planDayCount = add;
                        mPeriod.setText(String.valueOf(planDayCount));
                    } else {
                        // Before any confirmed change, the new value applies only if the user
                        // confirms showDialog(String).
                        showDialog(String.valueOf(add));
                    }
                    break;

                case R.id.ll_subtract:
                    /**************减少时间*************/
                    if (tempInt <= min) {
                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                        break;
                    }
                    final int subtract = tempInt - 1;
                    // Example: 8 becomes 7, which disables subtract because 7 <= min, while add is
                    // re-enabled.
                    if ("1".equals(resetPeriod)) {
                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, true);
                        if (subtract <= min) {
                            setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                        }
                        planDayCount = subtract;
                        mPeriod.setText(String.valueOf(planDayCount));
                    } else {
                        showDialog(String.valueOf(subtract));
                    }
                    break;

            }
            MethodInfo.onClickEventEnd();
        }
    };



    private void initData(){
        // Device bean passed by the caller under the key "item"; if the extra is absent, this is
        // null.
        mDeviceInfo = (TZSB_Info) getIntent().getSerializableExtra("item");
        mTitle.setText(R.string.maintenance_plan);

        mSave.setVisibility(View.VISIBLE);
        if (mDeviceInfo != null){
            // getContent turns a null registration code into an empty string for display.
            mDeviceNumber.setText(getContent(mDeviceInfo.getSbzcdm()));
            tzsbbh = mDeviceInfo.getTzsbbh();
            sbzcdm = mDeviceInfo.getSbzcdm();
        }

        list = new ArrayList<>();
        // Fills list with "7" through "15".
        for (int i = min; i <= max; i++) {
            list.add(String.valueOf(i));
        }

        // Runs last, after mDeviceNumber and tzsbbh are set, because the request reads them.
        loadData();
    }

    @Override
    protected void onResume() {
        // Trace calls bracket the superclass lifecycle call here and in onPause.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**===============================重置弹窗===========================*/
    private void showResetDelDialog() {
        // On confirm, copies the displayed period into planDayCount and sets resetPeriod to "1" so
        // later +/- steps skip confirmation; an empty period text leaves both unchanged.
        final SweetAlertDialog dialog = new SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.is_confirm_reset));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                String tempPeriod = mPeriod.getText().toString();
                if (!TextUtils.isEmpty(tempPeriod)){
                    resetPeriod = "1";
                    planDayCount = Integer.valueOf(tempPeriod);
                }
            }

        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }


    /**===============================周期弹窗===========================*/
    private void showDialog(final String s) {
        // Asks the user to confirm a period change to s; only the confirm button applies it.
        final SweetAlertDialog dialog = new SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.sweet_alert_title_6));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Setting resetPeriod to "1" makes later steps apply without this dialog.
                resetPeriod = "1";
                planDayCount = Integer.valueOf(s);
                // Both controls are enabled first, and then the one at a bound is disabled.
                // Example: s = "15" leaves subtract on and add off.
                setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, true);
                setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, true);
                if (planDayCount <= min) {
                    setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                }
                if (planDayCount >= max) {
                    setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                }
                mPeriod.setText(s);
            }

        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**===============================保存或重置弹窗===========================*/
    private void showDelDialog() {
        // Confirmation dialog shown before saving; on confirm it validates the inputs, checks the
        // network and posts the plan.
        final SweetAlertDialog dialog = new SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.save_ok_or_no));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                String period = mPeriod.getText().toString();
                // The period and the half-month date are required; the other three dates are
                // optional.
                if (TextUtils.isEmpty(period)){
                    ToastUtils.show(MaintenancePlanActivity.this, "请填写维保周期");
                    return;
                }
                String nextMaintenance = mNextMaintenanceTime.getText().toString();
                if (TextUtils.isEmpty(nextMaintenance)){
                    ToastUtils.show(MaintenancePlanActivity.this, "请选择下次维保日期");
                    return;
                }

                if (NetUtils.isNetworkConnected(MaintenancePlanActivity.this)) {
                    mDialogUtils.startDialog(R.layout.dialogview,
                            getString(R.string.loading));
                    mGson = new Gson();

                    // Posts to saveMainPlan under the server address held by the application
                    // object; the period is taken from the field text, not from planDayCount.
                    mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/wbMainPlan/saveMainPlan");
                    mRequestParams.addBodyParameter("mainPeriod", mPeriod.getText().toString());
                    mRequestParams.addBodyParameter("tzsbbh", tzsbbh);
                    mRequestParams.addBodyParameter("sbzcdm", sbzcdm);
                    mRequestParams.addBodyParameter("halfmonthMainDate", mNextMaintenanceTime.getText().toString());

                    // Optional dates are sent only when set, so an empty field leaves out the
                    // parameter instead of sending an empty value.
                    if (!TextUtils.isEmpty(mNextQuarterTime.getText().toString())){
                        mRequestParams.addBodyParameter("quarterMainDate", mNextQuarterTime.getText().toString());
                    }
                    if (!TextUtils.isEmpty(mNextHaftTime.getText().toString())){
                        mRequestParams.addBodyParameter("halfyearMainDate", mNextHaftTime.getText().toString());
                    }
                    if (!TextUtils.isEmpty(mNextYearTime.getText().toString())){
                        mRequestParams.addBodyParameter("yearMainDate", mNextYearTime.getText().toString());
                    }

                    x.http().post(mRequestParams,
                            new CustomCommonCallback<String>() {

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // Only the base error handling runs here; unlike loadData, no
                                    // extra toast is shown.
                                    super.onError(ex, isOnCallback);
                                }

                                @Override
                                public void onDecrypSuccess(String result) {
                                    // An empty result does nothing. Otherwise a code containing
                                    // "SUCC" counts as success, and both outcomes show the
                                    // server's message.
                                    if (!TextUtils.isEmpty(result)){
                                        Type type =
                                                new TypeToken<MaintenancePlanRequest>() {}.getType();
                                        MaintenancePlanRequest request =
                                                (MaintenancePlanRequest) GsonInstrumentation.fromJson(mGson, result, type);
                                        if (request.getCode().contains("SUCC")){
                                            ToastUtils.show(MaintenancePlanActivity.this, request.getMessage());

                                        } else {
                                            ToastUtils.show(MaintenancePlanActivity.this, request.getMessage());
                                            return;
                                        }
                                    }
                                }

                                @Override
                                public void onFinished() {
                                    // Runs after both success and error, so the loading dialog
                                    // closes either way.
                                    if (mDialogUtils.isDialogShow()) {
                                        mDialogUtils.closeDialog();
                                    }
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {

                                }

                            });
                } else {
                    // Offline, nothing is sent and a network-error toast is shown.
                    Toast.makeText(MaintenancePlanActivity.this,
                            getString(R.string.network_Error),
                            Toast.LENGTH_SHORT).show();
                }

            }

        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the saved plan for the device when online; offline it closes any showing loading
     * dialog and shows a no-network toast.
     */
    private void loadData(){
        //判断网络
        if (NetUtils.isNetworkConnected(this)){
            // Replaces the helper created in initView before showing the loading dialog.
            mDialogUtils = new DialogUtils(this);
            mDialogUtils.setOnBackKeyListener();
            mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));

            mGson = new Gson();
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/wbMainPlan/mobileget");

            //设备注册号
            mRequestParams.addBodyParameter("sbzcdm", getContent(mDeviceNumber.getText().toString()));
            // tzsbbh may be null when no device bean was passed.
            mRequestParams.addBodyParameter("tzsbbh", tzsbbh);


            x.http().post(mRequestParams,
                    new CustomCommonCallback<String>() {

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            // Shows a generic failure toast in addition to the base error
                            // handling.
                            ToastUtils.show(MaintenancePlanActivity.this, getResources().getString(R.string.abnormal));

                        }

                        @Override
                        public void onDecrypSuccess(String result) {
                            // The saved plan comes in a list; its first entry fills the dates.
                            if (!TextUtils.isEmpty(result)) {
                                Type type = new TypeToken<MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>>() {}.getType();
                                MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>> request =
                                        (MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>) GsonInstrumentation.fromJson(mGson, result, type);
                                // Nothing is shown when the code lacks "SUCC" or the list is null
                                // or empty.
                                if (request.getCode().contains("SUCC") && request.getList() != null && !request.getList().isEmpty()) {
                                    initDataToView(request.getList().get(0));
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            // Closes the loading dialog after success, error or cancellation.
                            if (mDialogUtils.isDialogShow()){
                                mDialogUtils.closeDialog();
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }
                    });
        } else {
            // On this path no dialog was started here; this closes one only if the helper reports
            // it as showing.
            if(mDialogUtils.isDialogShow()){
                mDialogUtils.closeDialog();
            }
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * Shows each stored date without its time part; a missing date clears its field.
     */
    private void initDataToView(MaintenancePlanListBean temp){
        mNextMaintenanceTime.setText(getContentData(temp.getHalfmonthMainDate()));
        mNextQuarterTime.setText(getContentData(temp.getQuarterMainDate()));
        mNextHaftTime.setText(getContentData(temp.getHalfyearMainDate()));
        mNextYearTime.setText(getContentData(temp.getYearMainDate()));
    }

    /**
     * 设置控件是否可用
     *
     * @param linearLayout 布局
     * @param imageView 图片
     * @param type  状态
     * @param is    是否可用
     */
    private void setLinearLayoutIsEnable(LinearLayout linearLayout, ImageView imageView, int type, boolean is) {
        // Type 0 swaps the subtract icons and type 1 the add icons; any other type only changes
        // clickability.
        final boolean isEnable = is;
        // Clickability alone blocks the container's clicks; the icon only shows the state.
        linearLayout.setClickable(isEnable);
        if (type == 0) {
            if (isEnable) {
                imageView.setImageResource(R.drawable.subtract_1);
            } else {
                imageView.setImageResource(R.drawable.subtract_2);
            }
        } else if (type == 1) {
            if (isEnable) {
                imageView.setImageResource(R.drawable.add_1);
            } else {
                imageView.setImageResource(R.drawable.add_2);
            }
        }
    }

    private void setTextImage(int resId) {
        Drawable nav_up = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds it would not appear.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mPeriod.setCompoundDrawables(null, null, nav_up, null);
    }

    private String getContent(String str) {
        // Maps null or empty to "" and returns any other string unchanged.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

    //处理时间
    private String getContentData(String str) {
        // Null or empty gives "". Otherwise the text before the first space is kept: a date
        // followed by a space and a time keeps only the date, and text with no space comes back
        // whole.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        String temp = "";
        String[] split = str.split(" ");
        // A leading space makes the first part empty, so the field would be cleared.
        if (split != null && split.length > 0){
            temp = split[0];
        }
        return temp;
    }
}
