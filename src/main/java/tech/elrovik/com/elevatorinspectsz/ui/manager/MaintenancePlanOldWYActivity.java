/*
 * Shows one device's maintenance schedule as a list of half-monthly visits, where each row can
 * also carry quarterly, half-yearly and yearly visit markers. onCreate builds the views and row
 * adapter, fills the visit-type picker and wires the click handlers. initData then reads the
 * device passed in the intent and calls loadData, which posts to the getMainPlan endpoint and
 * fills mData, the list the adapter renders. createMaintenancePlan numbers the rows and reuses or
 * appends beans in mData. When mTime is set, it also dates the rows and marks quarter, half-year
 * and year boundaries from changes of month.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanBean;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanListBean;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanRequest;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.SpinerPopWindow;

/**
 * @describe 维保计划
 */
public class MaintenancePlanOldWYActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    private TextView mTitle, mSave, mDeviceNumber, mPeriod, mReset;
    private ImageView mBack, mBtnSubtract, mBtnAdd;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private DatePickerDialog mRepairPickerDialog;
    private LinearLayout mLLSubtract, mLLAdd;
    private List<String> list;
    private Gson mGson;
    private DialogUtils mDialogUtils;
    private RequestParams mRequestParams;
    private SharedPreferences sharedPreferences;
    private MyApplication app;
    /**
     * tzsbbh starts from the intent's device and is replaced by the value in the server reply;
     * createMaintenancePlan copies it onto every bean it touches. While mTime is empty, generated
     * rows get no date and no boundary markers.
     */
    private String role, mainPeriod, tzsbbh, reset, resetPeriod, mTime;
    /**
     * Handed to mAdapter by reference, so any change here shows on screen only after
     * notifyDataSetChanged. In rows built by createMaintenancePlan, index i holds the visit
     * numbered i+1.
     */
    private final List<MaintenancePlanBean> mData = new ArrayList<>();
    /**
     * Inclusive bounds of the period choices in days; initData turns them into the 11 strings "7"
     * through "17" for the dropdown.
     */
    private final int min = 7, max = 17;
    private final boolean isAllReset = false;
    /**
     * mChoosePosition is the row the type picker writes into. It is also the row that gets offset
     * zero from mTime when createMaintenancePlan computes dates.
     */
    private int maintenanceCount, currentMaintenanceNumber, mChoosePosition;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private Calendar mCalendar;
    /**
     * Row whose views onOptionsSelect changes directly, alongside the bean at mChoosePosition.
     */
    private RecycleHolder mChooseHolder;
    private TZSB_Info mDeviceInfo;
    private OptionsPickerView pvOptions;
    /**
     * options2Items.get(i) holds the count choices for category options1Items.get(i), so both
     * lists must be filled in the same order.
     */
    private final ArrayList<String> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Days between visits. loadData replaces it with the server's mainPeriod; it decides the row
     * count when no plan exists and the step between generated dates.
     */
    private int planDayCount = 14;//默认14

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_plan_wy);
        // initView must run first because initEvent and initData use the views and adapter it
        // looks up. initData runs last because it starts the network load that fills the adapter.
        initView();
        initOptionPicker();
        initEvent();
        initData();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initView() {
        mTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
        mSave = findViewById(R.id.tv_text_1);
        mReset = findViewById(R.id.tv_text_2);
        mDeviceNumber = findViewById(R.id.maintenance_time_txt);
        mPeriod = findViewById(R.id.tv_period);
        mRecyclerView = findViewById(R.id.mRecycler);
        mLLSubtract = findViewById(R.id.ll_subtract);
        mLLAdd = findViewById(R.id.ll_add);
        mBtnSubtract = findViewById(R.id.btn_subtract);
        mBtnAdd = findViewById(R.id.btn_add);
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();

        app = MyApplication.curApp;

        mAdapter = new RecyclerAdapter<MaintenancePlanBean>(this, mData, R.layout.item_maintenance_plan) {
            @Override
            public void convert(final RecycleHolder holder, final MaintenancePlanBean maintenancePlanBean, final int position) {
                // Only the text before the first space of halfmonthMainDate is shown, so a
                // date-time value shows as its date. The add icon is visible only when that part
                // is non-empty.
                if (maintenancePlanBean.getHalfmonthMainDate() != null) {
                    String[] time = maintenancePlanBean.getHalfmonthMainDate().split(" ");
                    holder.setText(R.id.tv_time, time[0]);
                    if (TextUtils.isEmpty(time[0])) {
                        holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                    } else {
                        holder.findView(R.id.iv_add).setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.setText(R.id.tv_time, "");
                    holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                }

                // Counters come from the bean; getContent turns null into "", so the label still
                // renders, with a blank number.
                holder.setText(R.id.tv_half_month, "第" + getContent(maintenancePlanBean.getHalfmonthMainTime()) + "次半月维保");
                holder.setText(R.id.tv_quarter, "第" + getContent(maintenancePlanBean.getQuarterMainTime()) + "次季度维保");
                holder.setText(R.id.tv_half_year, "第" + getContent(maintenancePlanBean.getHalfyearMainTime()) + "次半年维保");
                holder.setText(R.id.tv_year, "第" + getContent(maintenancePlanBean.getYearMainTime()) + "次年度维保");
                // Each extra visit row shows only when its type flag is exactly "1"; any other
                // value, null included, sets it to GONE so it takes no space.
                if (getContent(maintenancePlanBean.getQuarterMainType()).equals("1")) {
                    holder.findView(R.id.ll_quarter).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_quarter).setVisibility(View.GONE);
                }
                if (getContent(maintenancePlanBean.getHalfyearMainType()).equals("1")) {
                    holder.findView(R.id.ll_half_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_half_year).setVisibility(View.GONE);
                }
                if (getContent(maintenancePlanBean.getYearMainType()).equals("1")) {
                    holder.findView(R.id.ll_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_year).setVisibility(View.GONE);
                }

                //判断日期，不可修改
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Re-reads the date just written into tv_time. If parsing it throws, today is
                // never parsed and both values stay 0, so the row takes the else branch, the same
                // as a date on or after today.
                String time = ((TextView) holder.findView(R.id.tv_time)).getText().toString();
                long today = 0L;
                long date = 0L;
                try {
                    date = sdf.parse(time).getTime();
                    today = sdf.parse(DateUtils.getDayDate_1(0)).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rows dated before the day returned by DateUtils.getDayDate_1(0) have their
                // controls made unclickable, with their visibility left as is. All other rows have
                // the add, subtract and clean icons hidden and the date hint removed.
                if (date < today) {//小于今天时间不可修改
                    holder.findView(R.id.iv_add).setClickable(false);
                    holder.findView(R.id.iv_subtract_1).setClickable(false);
                    holder.findView(R.id.iv_subtract_2).setClickable(false);
                    holder.findView(R.id.iv_subtract_3).setClickable(false);
                    holder.findView(R.id.tv_time).setClickable(false);
                } else {
                    holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                    holder.findView(R.id.iv_subtract_1).setVisibility(View.GONE);
                    holder.findView(R.id.iv_subtract_2).setVisibility(View.GONE);
                    holder.findView(R.id.iv_subtract_3).setVisibility(View.GONE);
                    holder.findView(R.id.iv_clean).setVisibility(View.GONE);
                    ((TextView) holder.findView(R.id.tv_time)).setHint("");
                }
            }
        };

        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(final View view, final int position) {
            }
        });
        mReset.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mCalendar = Calendar.getInstance();
        // The picker opens on today's date. Its minimum is one second before now, so today itself
        // stays selectable.
        mRepairPickerDialog = new DatePickerDialog(this, this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        mRepairPickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis() - 1000);
    }

    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanOldWYActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        // Both steppers share clickListener, whose switch acts only on the tv_period id, so their
        // clicks reach no case.
        mLLSubtract.setOnClickListener(clickListener);
        mLLAdd.setOnClickListener(clickListener);
    }


    private static void showToast(final Context context, final String msg) {
        ToastUtils.showShort(context, msg);
    }

    private void initData() {
        // The device comes from the intent extra "item". When it is absent, the device number text
        // is left as laid out and tzsbbh stays null until the server reply sets it.
        mDeviceInfo = (TZSB_Info) getIntent().getSerializableExtra("item");
        sharedPreferences = XMLParseInstrumentation.getSharedPreferences(this, "app_use", Context.MODE_PRIVATE);
        role = sharedPreferences.getString("role", "");
        mTitle.setText(R.string.maintenance_plan);
        mSave.setVisibility(View.VISIBLE);
        mSave.setText("保存");
        mReset.setText("重置");
        if (mDeviceInfo != null) {
            mDeviceNumber.setText(getContent(mDeviceInfo.getSbzcdm()));
            tzsbbh = mDeviceInfo.getTzsbbh();
        }
        list = new ArrayList<>();
        // Builds the dropdown choices "7", "8", … "17" from min and max.
        for (int i = min; i <= max; i++) {
            list.add(String.valueOf(i));
        }
        mSpinerPopWindow = new SpinerPopWindow<>(this, list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        // These were made visible above; hiding them here leaves save, reset and both steppers
        // hidden.
        mSave.setVisibility(View.GONE);
        mReset.setVisibility(View.GONE);
        mLLAdd.setVisibility(View.INVISIBLE);
        mLLSubtract.setVisibility(View.INVISIBLE);
        // Runs after the device number text and tzsbbh are set, because the request body reads
        // both.
        loadData();
    }

    private void loadData() {
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        // The loading dialog is closed either in onFinished or in the no-network branch below.
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
        if (NetUtils.isNetworkConnected(this)) {
            mGson = new Gson();
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP_F() + "/iotapp/main/getMainPlan");
            // sbzcdm is taken from the displayed text, so it is empty when no device was passed.
            mRequestParams.addBodyParameter("sbzcdm", getContent(mDeviceNumber.getText().toString()));
            mRequestParams.addBodyParameter("tzsbbh", tzsbbh);
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>>() {
                        }.getType();
                        // The reply is parsed as a request wrapper whose list holds plan beans;
                        // the generic Type is needed because of erasure.
                        MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>> request = (MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>) GsonInstrumentation.fromJson(mGson, result, type);
                        // Only a code containing "SUCC" fills the list; the reply's message is
                        // toasted below for every non-empty result.
                        if (request.getCode().contains("SUCC")) {
                            ArrayList<MaintenancePlanListBean> list = request.getList();
                            if (list.size() > 0) {
                                // Only the first returned entry is used.
                                MaintenancePlanListBean maintenancePlanListBean = list.get(0);
                                tzsbbh = maintenancePlanListBean.getTzsbbh();
                                if (!TextUtils.isEmpty(maintenancePlanListBean.getMainPeriod())) {
                                    mPeriod.setText(maintenancePlanListBean.getMainPeriod());
                                    // mainPeriod is parsed as an int. At 7 or below the subtract
                                    // stepper is disabled, and at 17 or above the add stepper is,
                                    // matching the dropdown bounds.
                                    planDayCount = Integer.valueOf(maintenancePlanListBean.getMainPeriod());
                                    if (planDayCount <= 7) {
                                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                                    } else if (planDayCount >= 17) {
                                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                                    }
                                }
                                ArrayList<MaintenancePlanBean> maintainPlanList = maintenancePlanListBean.getMainPlanList();

                                if (maintainPlanList != null && maintainPlanList.size() > 0) {
                                    // Example: if the first returned visit is numbered 5,
                                    // createMaintenancePlan(0, 4) builds visits 1 to 4 ahead of
                                    // it, and the server rows follow from index 4. If the first
                                    // number is 1, maxNumber is 0 and nothing is generated.
                                    createMaintenancePlan(0, Integer.valueOf(maintainPlanList.get(0).getHalfmonthMainTime()) - 1);  //生成可以修改的次数
                                    mData.addAll(maintainPlanList);
                                    mAdapter.notifyDataSetChanged();
                                } else if (maintainPlanList == null || maintainPlanList.size() == 0) {
                                    // Example: a 14-day period gives ceil(26.07) = 27 rows, 7 days
                                    // gives 53 and 17 days gives 22.
                                    int count = (int) Math.ceil(365.00 / planDayCount);
                                    createMaintenancePlan(0, count);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        ToastUtils.show(MaintenancePlanOldWYActivity.this, request.getMessage());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Closes the dialog whether the request succeeded, failed or was cancelled.
                    if (mDialogUtils.isDialogShow()) mDialogUtils.closeDialog();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.show(MaintenancePlanOldWYActivity.this, getResources().getString(R.string.abnormal));
                }
            });
        } else {
            // Without a network no request is made and mData stays empty.
            if (mDialogUtils.isDialogShow()) mDialogUtils.closeDialog();
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * Makes visits numbered currentNumber+1 through maxNumber, after first cutting mData down to
     * maxNumber entries. Existing beans at the matching index are reset in place; missing ones are
     * created and appended.
     */
    private void createMaintenancePlan(int currentNumber, int maxNumber) {
        // Trims the tail. Example: with size 30 and maxNumber 27, temp is 3 and the last three
        // beans are removed.
        int temp = mData.size() - maxNumber;
        if (temp > 0) {
            do {
                mData.remove(mData.size() - 1);
                temp--;
            } while (temp != 0);
        }
        while (currentNumber < maxNumber) {
            currentNumber++;
            MaintenancePlanBean item;
            // A dif of 0 or less means a bean already exists at index currentNumber-1 and is
            // reused. Otherwise a new bean is built and appended at the end of this pass.
            int dif = currentNumber - mData.size();
            if (dif <= 0) {
                item = mData.get(currentNumber - 1);
            } else {
                item = new MaintenancePlanBean();
            }
            // All markers are cleared first, so a reused bean loses its old markers before the
            // boundary checks below add them again.
            item.setLastplan("");
            if (!TextUtils.isEmpty(mTime)) {
                // The offset in days is planDayCount*((n-1)-mChoosePosition). Example: with a
                // 14-day period and mChoosePosition 2, visit 1 gets -28, visit 3 gets 0 and visit
                // 4 gets 14.
                item.setHalfmonthMainDate(DateUtils.getDayDate_2(mTime, planDayCount * ((currentNumber - 1) - mChoosePosition)));
            }
            item.setHalfmonthMainTime(String.valueOf(currentNumber));
            item.setQuarterMainTime("");
            item.setHalfyearMainTime("");
            item.setYearMainTime("");
            item.setQuarterMainType("");
            item.setHalfyearMainType("");
            item.setYearMainType("");

            if (!TextUtils.isEmpty(mTime)) {
                // The month is the second dash-separated field; both padded ("04") and unpadded
                // ("4") months match.
                String[] month = item.getHalfmonthMainDate().split("-");
                if (month != null && month.length > 1) {
                    String value = month[1];
                    // When a visit falls in April and the one before it in March, the earlier
                    // visit is marked quarterly visit 1. The check n-1 != 0 skips visit 1, which
                    // has no predecessor; index n-2 exists because earlier passes reused or
                    // appended it.
                    if ("4".equals(value) || "04".equals(value)) {
                        if (currentNumber - 1 != 0) {
                            if (mData.get(currentNumber - 2) != null) {
                                String time = mData.get(currentNumber - 2).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(time)) {
                                    String[] value_last = time.split("-");
                                    if (value_last != null && value_last.length > 1) {
                                        if ("3".equals(value_last[1]) || "03".equals(value_last[1])) {
                                            mData.get(currentNumber - 2).setQuarterMainTime("1");
                                            mData.get(currentNumber - 2).setQuarterMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if ("7".equals(value) || "07".equals(value)) {
                        if (currentNumber - 1 != 0) {
                            if (mData.get(currentNumber - 2) != null) {
                                String time = mData.get(currentNumber - 2).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(time)) {
                                    String[] value_last = time.split("-");
                                    if (value_last != null && value_last.length > 1) {
                                        if ("6".equals(value_last[1]) || "06".equals(value_last[1])) {
                                            mData.get(currentNumber - 2).setQuarterMainTime("2");
                                            mData.get(currentNumber - 2).setHalfyearMainTime("1");
                                            mData.get(currentNumber - 2).setQuarterMainType("1");
                                            mData.get(currentNumber - 2).setHalfyearMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if ("10".equals(value)) {
                        if (currentNumber - 1 != 0) {
                            if (mData.get(currentNumber - 2) != null) {
                                String time = mData.get(currentNumber - 2).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(time)) {
                                    String[] value_last = time.split("-");
                                    if (value_last != null && value_last.length > 1) {
                                        if ("9".equals(value_last[1]) || "09".equals(value_last[1])) {
                                            mData.get(currentNumber - 2).setQuarterMainTime("3");
                                            mData.get(currentNumber - 2).setQuarterMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if (currentNumber == maxNumber && "12".equals(value)) {
                        item.setQuarterMainTime("4");
                        item.setHalfyearMainTime("2");
                        item.setYearMainTime("1");
                        item.setLastplan("1");
                        item.setQuarterMainType("1");
                        item.setHalfyearMainType("1");
                        item.setYearMainType("1");
                    }
                }
            }

            // Every generated row carries the current device number and tzsbbh.
            item.setSbzcdm(getContent(mDeviceNumber.getText().toString()));
            item.setTzsbbh(tzsbbh);
            // Only new beans are appended; reused ones are already in mData.
            if (dif > 0) {
                mData.add(item);
            }
        }
    }

    /**
     * The chosen date is not used.
     */
    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
    }

    private void initOptionPicker() {
        // Must run before the builder, because setPicker below reads the lists it fills.
        initOptionData();
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int options2, final int options3, final View v) {
                // The category is matched by its display text against the string resources, so
                // those three strings must differ. The chosen count is written to the bean at
                // mChoosePosition and copied straight onto mChooseHolder's views, without
                // rebinding the row.
                if (options1Items.get(options1).equals(getResources().getString(R.string.quarter_maintenance))) {
                    mData.get(mChoosePosition).setQuarterMainType("1");
                    mData.get(mChoosePosition).setQuarterMainTime(options2Items.get(options1).get(options2));
                    mChooseHolder.findView(R.id.ll_quarter).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_quarter, "第" + options2Items.get(options1).get(options2) + "次季度维保");
                } else if (options1Items.get(options1).equals(getResources().getString(R.string.half_year_maintenance))) {
                    mData.get(mChoosePosition).setHalfyearMainType("1");
                    mData.get(mChoosePosition).setHalfyearMainTime(options2Items.get(options1).get(options2));
                    mChooseHolder.findView(R.id.ll_half_year).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_half_year, "第" + options2Items.get(options1).get(options2) + "次半年维保");
                } else if (options1Items.get(options1).equals(getResources().getString(R.string.year_maintenance))) {
                    mData.get(mChoosePosition).setYearMainType("1");
                    mData.get(mChoosePosition).setYearMainTime(options2Items.get(options1).get(options2));
                    mChooseHolder.findView(R.id.ll_year).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_year, "第" + options2Items.get(options1).get(options2) + "次年度维保");
                }
            }
        })
                .setTitleText("维保类型选择")//标题
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(getResources().getColor(R.color.solid_color))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.me_bg_color))
                .setTitleColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.turquoise))
                .setSubmitColor(getResources().getColor(R.color.turquoise))
                .setTextColorCenter(getResources().getColor(R.color.text))
                .isCenterLabel(false)
                .setLabels("", "", "")//设置选择的三级单位
                .build();

        // Two levels: the first picks the visit type, the second a count taken from options2Items
        // at the same index.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
    }

    /**
     * Count choices per type: quarterly 1 to 4, half-yearly 1 to 2, yearly 1 only.
     */
    private void initOptionData() {
        //一级选项，即维保类型
        options1Items.add(getResources().getString(R.string.quarter_maintenance));
        options1Items.add(getResources().getString(R.string.half_year_maintenance));
        options1Items.add(getResources().getString(R.string.year_maintenance));

        /*--------选择器的二级选项--------*/
        ArrayList<String> quarter = new ArrayList<>();
        quarter.add("1");
        quarter.add("2");
        quarter.add("3");
        quarter.add("4");

        ArrayList<String> half_year = new ArrayList<>();
        half_year.add("1");
        half_year.add("2");

        ArrayList<String> year = new ArrayList<>();
        year.add("1");

        // Added in the same order as options1Items, so index i matches category i.
        options2Items.add(quarter);
        options2Items.add(half_year);
        options2Items.add(year);
    }



    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            MethodInfo.onClickEventEnter(v, MaintenancePlanOldWYActivity.class);
            // The period text is parsed on every click, before the switch, so it must hold a
            // number; the parsed value is not used afterwards.
            int value = Integer.valueOf(mPeriod.getText().toString());
            switch (v.getId()) {
                case R.id.tv_period:
                    // The dropdown is sized to the period field's width, and the arrow is switched
                    // to point up while it is open.
                    mSpinerPopWindow.setWidth(mPeriod.getWidth());
                    mSpinerPopWindow.showAsDropDown(mPeriod);
                    setTextImage(R.mipmap.icon_up);
                    break;
            }
            MethodInfo.onClickEventEnd();
        }
    };

    private void setTextImage(final int imageId) {
        Drawable drawable = getResources().getDrawable(imageId);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPeriod.setCompoundDrawables(null, null, drawable, null);
    }

    // 取消，恢复箭头朝下
    private final PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Puts the arrow back to pointing down however the dropdown closes, including after a
            // selection.
            setTextImage(R.mipmap.icon_down);
        }
    };

    // 选择维保周期
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MethodInfo.onItemClickEnter(parent, position, MaintenancePlanOldWYActivity.class);
            mSpinerPopWindow.dismiss();
            // Only the displayed period changes; planDayCount and mData are left as they are, so
            // existing rows keep their dates.
            mPeriod.setText(list.get(position));
            String.valueOf(planDayCount).equals(list.get(position));
            MethodInfo.onItemClickEnd();
        }
    };

    @Override
    protected void onResume() {
        // The tracing calls bracket the super call, matching onCreate and onPause.
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    /**
     * status 0 sets the subtract icon and 1 the add icon; value chooses the _1 (enabled) or _2
     * (disabled) drawable. Any other status changes only the clickability.
     */
    private void setLinearLayoutIsEnable(final LinearLayout linearLayout, final ImageView imageView, final int status, final boolean value) {
        linearLayout.setClickable(value);
        if (status == 0) {
            if (value) {
                imageView.setImageResource(R.drawable.subtract_1);
            } else {
                imageView.setImageResource(R.drawable.subtract_2);
            }
        } else if (status == 1) {
            if (value) {
                imageView.setImageResource(R.drawable.add_1);
            } else {
                imageView.setImageResource(R.drawable.add_2);
            }
        }
    }

    /**
     * Turns null or empty into "", so callers can concatenate and call equals without null checks.
     */
    private String getContent(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
