/*
 * Shows and edits a maintenance plan for one device or, when no device is passed in, for a batch
 * of devices. The plan is a list of rows, each a regular visit numbered from 1, and each can be
 * flagged with quarterly, half-year or yearly work. mData is the one list shared by the adapter,
 * the generator createMaintenancePlan, the server load in loadData and the save in upDate, so
 * every change to it is followed by notifyDataSetChanged. onCreate wires views, the option picker
 * and listeners, then initData either loads the stored plan or generates undated rows from the
 * period. Picking a date on a row runs onDateSet, checkTime and adjustMaintenancePlan, which
 * re-date that row and each later one up to year end in planDayCount-day steps, and the reset and
 * resetPeriod flags make upDate blank every record id before posting.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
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
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.SpinerPopWindow;

/**
 * 保养计划
 */
@ContentView(R.layout.activity_maintenance_plan)
public class MaintenancePlanActivityOld extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Save action: initData shows it, it is hidden for safety managers, and it opens the save
     * confirmation only after the period range check.
     */
    @ContentView(R.id.tv_text_1)
    private TextView mSave;
    /**
     * Step-up control for the period; clickListener handles it together with the step-down control
     * and tells them apart by view id.
     */
    @ContentView(R.id.ll_add)
    private LinearLayout mLLAdd;
    /**
     * Step-down control; setLinearLayoutIsEnable toggles its clickability and swaps the
     * mBtnSubtract icon when the period reaches the lower bound.
     */
    @ContentView(R.id.ll_subtract)
    private LinearLayout mLLSubtract;
    /**
     * Full reset action: opens showDelDialog with isAllReset true, which in single-device mode
     * makes upDate regenerate an undated plan before saving.
     */
    @ContentView(R.id.tv_text_2)
    private TextView mReset;
    @ContentView(R.id.btn_add)
    private ImageView mBtnAdd;
    @ContentView(R.id.btn_subtract)
    private ImageView mBtnSubtract;

    //    保养周期
    @ContentView(R.id.tv_period)
    private TextView mPeriod;

    /**
     * Shows mData through mAdapter with a vertical LinearLayoutManager, both set up in initView.
     */
    @ContentView(R.id.mRecycler)
    private RecyclerView mRecyclerView;
    /**
     * Holds the device code text, either sbzcdm from the passed device or batchSbzcdm; loadData
     * and createMaintenancePlan read the code back from this view rather than from a field.
     */
    @ContentView(R.id.maintenance_time_txt)
    private TextView mDeviceNumber;
    @ContentView(R.id.iv_back)
    private ImageView mBack;
    @ContentView(R.id.tv_title)
    private TextView mTitle;

    private int currentMaintenanceNumber;
    /**
     * Sent as the "reset" value of the save body. It is set to "1" when rows are regenerated from
     * a chosen date, forced to "1" in upDate whenever either flag is set, and cleared after a
     * successful save.
     */
    private String reset;
    /**
     * Becomes "1" once a period change is confirmed or a full reset runs. Until then the step
     * buttons go through the confirmation in showDialog(String) instead of changing the period
     * directly.
     */
    private String resetPeriod;
    private Gson mGson;
    /**
     * Period choices for the dropdown, filled by initData with the nine strings "7" through "15".
     */
    private List<String> list;
    private RecyclerAdapter mAdapter;
    private DialogUtils mDialogUtils;
    private LinearLayoutManager layoutManager;
    /**
     * Calls back onDateSet of this activity; built in initView starting on the current date with a
     * minimum date of today.
     */
    private DatePickerDialog mRepairPickerDialog;
    private String mainPeriod;

    /**
     * Rebuilt for each load or save request, so one request's body never carries over into the
     * next.
     */
    private RequestParams mRequestParams;
    private MyApplication app;
    /**
     * Sent with the load request and copied into each generated row in single-device mode;
     * replaced by the value the server returns after a load or save.
     */
    private String tzsbbh;
    private TZSB_Info mDeviceInfo;

    private OptionsPickerView pvOptions;
    /**
     * Row last tapped, set by the row's date and add listeners and read later by onDateSet, the
     * option picker and the generators, so it must be set before either dialog opens.
     */
    private RecycleHolder mChooseHolder;
    private int mChoosePosition;
    /**
     * Last chosen date as year-month-day without zero padding. When empty, createMaintenancePlan
     * leaves row dates untouched, which is why period changes through showDialog(String) clear it
     * first.
     */
    private String mTime;
    private Calendar mCalendar;
    /**
     * Days between visits. The row count for a year is ceil(365 / planDayCount), so the default of
     * 14 gives 27 rows and 7 gives 53.
     */
    private int planDayCount = 14;
    /**
     * Bounds used by the step buttons; the save check and the dropdown list use the same 7 to 15
     * range as literals.
     */
    private final int min = 7;
    private final int max = 15;

    /**
     * Backs the adapter. Index i holds the row numbered i + 1, because createMaintenancePlan sets
     * halfmonthMainTime to temp + 1 and loadData pads with generated rows before the first stored
     * row.
     */
    private final List<MaintenancePlanBean> mData = new ArrayList<>();
    /**
     * First picker column lists the three kinds of extra work; options2Items holds one list of
     * numbers per kind in the same order, since the picker indexes both by the first column.
     */
    private final ArrayList<String> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Tells which button opened showDelDialog; it picks the dialog title and, in upDate, whether
     * the plan is saved as is or regenerated first.
     */
    private boolean isAllReset = false;

    /**
     * Number of rows from the chosen row to year end, computed in adjustMaintenancePlan and reused
     * when showDialog() confirms regeneration.
     */
    private int maintenanceCount;

    /**
     * Batch mode only: this text is placed unquoted into the save body as its "devices" value, so
     * it has to be valid JSON on its own.
     */
    private String devices;
    /**
     * A non-empty value marks batch mode: it selects the batch save URL, the single-object
     * response shape and the device code shown on screen.
     */
    private String batchSbzcdm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LayoutInject must run before initView because the annotated view fields are read there,
        // and initView must run before initData, which notifies mAdapter.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        initView();
        initOptionPicker();
        initEvent();
        initData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // loadData builds a fresh DialogUtils again before showing its loading dialog.
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        app = MyApplication.curApp;

        (mAdapter = new RecyclerAdapter<MaintenancePlanBean>(this, mData, R.layout.item_maintenance_plan) {

            // Binds one row; the listeners set here capture this holder, data and position, so
            // they act on the row as it was bound.
            @Override
            public void convert(RecycleHolder holder, MaintenancePlanBean data, int position) {
                // Only the part before the first space is shown, so a stored value with a time
                // still shows as a date; the add button stays hidden until the row has a date, as
                // extra work is attached to a dated visit.
                if (data.getHalfmonthMainDate() != null) {
                    String[] strings = data.getHalfmonthMainDate().split(" ");
                    holder.setText(R.id.tv_time, strings[0]);
                    if (TextUtils.isEmpty(strings[0])) {
                        //  选择第一次保养日期
                        holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                    } else {
                        holder.findView(R.id.iv_add).setVisibility(View.VISIBLE);
                    }
                } else {
                    // 设置第一次保养日期
                    holder.setText(R.id.tv_time, getString(R.string.null_string));
                    holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                }

                // Each label reads the + number + suffix; getContent turns a null number into an
                // empty string instead of the text "null".
                String the = getString(R.string.the);
                holder.setText(R.id.tv_half_month, the + getContent(data.getHalfmonthMainTime()) + getString(R.string.halfMonthMtnum_2));
                holder.setText(R.id.tv_quarter, the + getContent(data.getQuarterMainTime()) + getString(R.string.quarterMtnum_2));
                holder.setText(R.id.tv_half_year, the + getContent(data.getHalfyearMainTime()) + getString(R.string.halfYearMtnum_2));
                holder.setText(R.id.tv_year, the + getContent(data.getYearMainTime()) + getString(R.string.yearMtnum_2));


                // A section shows only when its type is "1"; the option picker sets that, and the
                // subtract and clean buttons set it back to "".
                if (getContent(data.getQuarterMainType()).equals("1")) {
                    holder.findView(R.id.ll_quarter).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_quarter).setVisibility(View.GONE);
                }
                if (getContent(data.getHalfyearMainType()).equals("1")) {
                    holder.findView(R.id.ll_half_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_half_year).setVisibility(View.GONE);
                }
                if (getContent(data.getYearMainType()).equals("1")) {
                    holder.findView(R.id.ll_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_year).setVisibility(View.GONE);
                }
                // Rows dated before today are locked by disabling their controls. An unparsable or
                // empty date leaves dateOne at 0, and such a row stays open for its first date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The date is read back from the view just set, so it is the trimmed date part or
                // the null_string text.
                TextView textView = (TextView) holder.findView(R.id.tv_time);
                String time = textView.getText().toString();
                long timeStamp = 0;
                long dateOne = 0;
                try {
                    dateOne = sdf.parse(time).getTime();
                    String dayDate = DateUtils.getDayDate_1(0);
                    timeStamp = sdf.parse(dayDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Views are recycled, so a holder locked for a past row is enabled again when it
                // is reused for a row dated today or later.
                if (dateOne != 0 && dateOne < timeStamp) {
                    holder.findView(R.id.iv_add).setEnabled(false);
                    holder.findView(R.id.iv_subtract_1).setEnabled(false);
                    holder.findView(R.id.iv_subtract_2).setEnabled(false);
                    holder.findView(R.id.iv_subtract_3).setEnabled(false);
                    holder.findView(R.id.tv_time).setEnabled(false);
                } else {
                    holder.findView(R.id.iv_add).setEnabled(true);
                    holder.findView(R.id.iv_subtract_1).setEnabled(true);
                    holder.findView(R.id.iv_subtract_2).setEnabled(true);
                    holder.findView(R.id.iv_subtract_3).setEnabled(true);
                    holder.findView(R.id.tv_time).setEnabled(true);
                }
                // Opens the date picker for this row; the chosen date arrives in onDateSet, which
                // relies on mChoosePosition stored here.
                holder.findView(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        mChooseHolder = holder;
                        mChoosePosition = position;
                        if (mRepairPickerDialog != null) {
                            if (TextUtils.isEmpty(mData.get(position).getHalfmonthMainTime())) {
                                try {
                                    currentMaintenanceNumber = Integer.valueOf(mData.get(position).getHalfmonthMainTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mRepairPickerDialog.show();
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
                // Opens the extra-work picker for this row; onOptionsSelect then writes to mData
                // at mChoosePosition and updates mChooseHolder directly.
                holder.findView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        mChoosePosition = position;
                        mChooseHolder = holder;
                        pvOptions.show();
                        MethodInfo.onClickEventEnd();
                    }
                });


                // Clears quarterly work on the bound bean and hides its section in place, so no
                // adapter refresh is needed.
                holder.findView(R.id.iv_subtract_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        data.setQuarterMainType("");
                        data.setQuarterMainTime("");
                        holder.findView(R.id.ll_quarter).setVisibility(View.GONE);
                        MethodInfo.onClickEventEnd();
                    }
                });
                holder.findView(R.id.iv_subtract_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        data.setHalfyearMainType("");
                        data.setHalfyearMainTime("");
                        holder.findView(R.id.ll_half_year).setVisibility(View.GONE);
                        MethodInfo.onClickEventEnd();
                    }
                });
                holder.findView(R.id.iv_subtract_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        data.setYearMainType("");
                        data.setYearMainTime("");
                        holder.findView(R.id.ll_year).setVisibility(View.GONE);
                        MethodInfo.onClickEventEnd();
                    }
                });
                // Clears the row's date and all extra work and hides the add button. Rows made by
                // createMaintenancePlan always carry a number, so the guard only skips rows
                // without one.
                holder.findView(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                        if (!TextUtils.isEmpty(data.getHalfmonthMainTime())) {
                            data.setHalfmonthMainDate("");

                            data.setQuarterMainType("");
                            data.setQuarterMainTime("");
                            holder.findView(R.id.ll_quarter).setVisibility(View.GONE);

                            data.setHalfyearMainType("");
                            data.setHalfyearMainTime("");
                            holder.findView(R.id.ll_half_year).setVisibility(View.GONE);

                            data.setYearMainType("");
                            data.setYearMainTime("");
                            holder.findView(R.id.ll_year).setVisibility(View.GONE);

                            ((TextView) holder.findView(R.id.tv_time)).setText("");
                            holder.findView(R.id.iv_add).setVisibility(View.INVISIBLE);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        }).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            // Rows react only through their child views.
            @Override
            public void OnItemClickListener(View view, int position) {

            }
        });
        // initData hides this again for safety managers.
        mReset.setVisibility(View.VISIBLE);

        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The calendar supplies the dialog's initial date, which is the current day.
        mCalendar = Calendar.getInstance();
        mRepairPickerDialog = new DatePickerDialog(this, this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked.
        mRepairPickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis() - 1000);
    }

    /**
     * Confirms and regenerates from mChoosePosition for maintenanceCount rows, the same action
     * adjustMaintenancePlan offers when the row count would change.
     */
    private void showDialog() {
        SweetAlertDialog qDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        qDialog.setTitleText(getString(R.string.is_confirm_reset));
        qDialog.setConfirmText(getString(R.string.confirm));
        qDialog.setCancelText(getString(R.string.cancel));
        qDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                reset = "1";
                createMaintenancePlan(mChoosePosition, mChoosePosition + maintenanceCount);
                mAdapter.notifyDataSetChanged();
            }
        });
        qDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        qDialog.show();
    }

    /**
     * 判断从指定位置起是否存在已有记录ID的计划
     */
    private boolean isHasRecordId(int position) {
        // Scans from position to the end and returns true at the first row with a non-empty record
        // id; a position at or past the end returns false.
        boolean isHas = false;
        for (int i = position; i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).getRecordId())) {
                isHas = true;
                return isHas;
            }
        }
        return isHas;
    }

    /**
     * Attaches the toolbar listeners; period stepping is shared through clickListener.
     */
    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                // The action runs only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    // The period must lie within 7 to 15 days before saving; the toast shows the
                    // range from the same literals, and 14 passes.
                    if (planDayCount < 7 || planDayCount > 15) {
                        ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_79_1) + 7 + "-" + 15 + getString(R.string.toast_tips_79_2));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // A plain save: upDate only checks that at least one row has a date and does
                    // not regenerate.
                    isAllReset = false;
                    showDelDialog();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Both step layouts share clickListener, which switches on the view id.
        mLLSubtract.setOnClickListener(clickListener);
        mLLAdd.setOnClickListener(clickListener);

        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MaintenancePlanActivityOld.class);
                if (ButtonUtil.isFastClick()) {
                    isAllReset = true;
                    showDelDialog();
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private static void showToast(Context context, String range) {
        ToastUtils.showShort(context, range);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The "item" extra selects single-device mode, where the plan is loaded from the server;
        // without it the screen runs in batch mode from the "devices" and "batchSbzcdm" extras.
        mDeviceInfo = (TZSB_Info) getIntent().getSerializableExtra("item");
        mTitle.setText(R.string.maintenance_plan);
        mSave.setVisibility(View.VISIBLE);
        if (mDeviceInfo != null) {
            mDeviceNumber.setText(getContent(mDeviceInfo.getSbzcdm()));
            tzsbbh = mDeviceInfo.getTzsbbh();
        } else {
            devices = getIntent().getStringExtra("devices");
            batchSbzcdm = getIntent().getStringExtra("batchSbzcdm");
            mDeviceNumber.setText(batchSbzcdm);
        }
        // Dropdown entries for periods 7 through 15 inclusive.
        list = new ArrayList<>();
        for (int i = 7; i <= 15; i++) {
            list.add(String.valueOf(i));
        }
        // Choosing an entry runs itemClickListener; closing the popup resets the arrow icon
        // through dismissListener.
        mSpinerPopWindow = new SpinerPopWindow<>(this, list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);

        // Safety managers can only view: save, reset and the step controls are hidden.
        if (PersonUtil.INSTANCE.isSafetyManager(this)) {
            //  安全管理员，只能看不能设置
            mSave.setVisibility(View.GONE);
            mReset.setVisibility(View.GONE);
            mLLAdd.setVisibility(View.INVISIBLE);
            mLLSubtract.setVisibility(View.INVISIBLE);
        }

        if (mDeviceInfo != null) {
            loadData();
        } else {
            //  新增保养计划
            int count = (int) Math.ceil(365d / planDayCount);
            // A batch starts from the default period, so ceil(365 / 14) = 27 undated rows numbered
            // 1 to 27; mTime is still null here, which TextUtils.isEmpty treats as empty.
            createMaintenancePlan(0, count);
            mAdapter.notifyDataSetChanged();
        }
    }

    private SpinerPopWindow<String> mSpinerPopWindow;


    /**
     * Restores the down arrow whenever the period dropdown closes, matching the up arrow set when
     * it opens.
     */
    private final PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.icon_down);
        }
    };

    /**
     * Shows the picked period at once; the plan is rebuilt only after the confirmation in
     * showDialog(String), and picking the current period asks nothing.
     */
    private final android.widget.AdapterView.OnItemClickListener itemClickListener = new android.widget.AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            MethodInfo.onItemClickEnter(parent, position, MaintenancePlanActivityOld.class);
            mSpinerPopWindow.dismiss();
            mPeriod.setText(list.get(position));
            if (!String.valueOf(planDayCount).equals(list.get(position))) {
                showDialog(list.get(position));
            }
            MethodInfo.onItemClickEnd();
        }
    };

    /**
     * On confirm, applies the shown period and sizes the plan to ceil(365 / period) + 3 rows
     * without clearing mData, so existing beans at lower indices are reused and reset; for 14 that
     * is 30 rows, 27 reused and 3 appended.
     */
    private void showResetDelDialog() {
        SweetAlertDialog qDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        qDialog.setTitleText(getString(R.string.is_confirm_reset));
        qDialog.setConfirmText(getString(R.string.confirm));
        qDialog.setCancelText(getString(R.string.cancel));
        qDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                final String period = mPeriod.getText().toString();
                if (!TextUtils.isEmpty(period)) {
                    resetPeriod = "1";
                    planDayCount = Integer.valueOf(period);
                    int count = (int) Math.ceil(365d / planDayCount);
                    createMaintenancePlan(0, count + 3);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        qDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        qDialog.show();
    }

    /**
     * Confirmation for a new period. On confirm it stores the period, re-enables both step
     * buttons, disables whichever one sits at a bound, and rebuilds with mTime cleared so every
     * row is undated; for 7 that is ceil(365 / 7) = 53 rows.
     */
    private void showDialog(final String period) {
        SweetAlertDialog qDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        qDialog.setTitleText(getString(R.string.sweet_alert_title_6));
        qDialog.setConfirmText(getString(R.string.confirm));
        qDialog.setCancelText(getString(R.string.cancel));
        qDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                resetPeriod = "1";
                planDayCount = Integer.valueOf(period);
                setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, true);
                setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, true);
                if (planDayCount <= 7) {
                    setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                }
                if (planDayCount >= 15) {
                    setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                }
                mPeriod.setText(period);
                int count = (int) Math.ceil(365d / planDayCount);
                // Clearing first means createMaintenancePlan builds only new beans, so record ids
                // and extra work from before are dropped.
                mData.clear();
                mTime = "";
                createMaintenancePlan(0, count);
                mAdapter.notifyDataSetChanged();
            }
        });
        qDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        qDialog.show();
    }

    /**
     * Steps the period by one. The current value is parsed from mPeriod's text, so that text and
     * planDayCount must agree.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodInfo.onClickEventEnter(view, MaintenancePlanActivityOld.class);
            int num = Integer.valueOf(mPeriod.getText().toString());
            switch (view.getId()) {
                //    增加保养周期
                case R.id.ll_add:
                    if (num >= max) {
                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                    } else {
                        final int number = num + 1;
                        // The first change goes through the confirmation in showDialog(String);
                        // once resetPeriod is "1", later steps apply directly.
                        if (!"1".equals(resetPeriod)) {
                            showDialog(String.valueOf(number));
                            break;
                        }
                        // Moving up frees the lower bound, and reaching 15 disables the add
                        // button.
                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, true);
                        if (number >= max) {
                            //  设置控件不可被点击
                            setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                        }
                        planDayCount = number;
                        mPeriod.setText(String.valueOf(planDayCount));
                        int count = (int) Math.ceil(365d / planDayCount);

                        // Unlike showDialog(String), this path keeps mTime, so if a date was
                        // picked earlier the rows are dated from it again at the new step, offset
                        // from mChoosePosition.
                        mData.clear();
                        createMaintenancePlan(0, count);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                //    减少保养周期
                case R.id.ll_subtract:
                    // Mirror of the add case: at 7 the subtract button is disabled, and stepping
                    // down frees the add button.
                    if (num <= min) {
                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                    } else {
                        final int number = num - 1;
                        if (!"1".equals(resetPeriod)) {
                            showDialog(String.valueOf(number));
                            break;
                        }
                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, true);
                        if (number <= min) {
                            setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                        }
                        planDayCount = number ;
                        mPeriod.setText(String.valueOf(planDayCount));
                        int count = (int) Math.ceil(365d / planDayCount);

                        mData.clear();
                        createMaintenancePlan(0, count);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Opens the dropdown under mPeriod at its width and flips the arrow up.
                case R.id.tv_period:
                    // 设置保养周期
                    mSpinerPopWindow.setWidth(mPeriod.getWidth());
                    mSpinerPopWindow.showAsDropDown(mPeriod);
                    setTextImage(R.mipmap.icon_up);
                    break;
            }
            MethodInfo.onClickEventEnd();
        }
    };

    /**
     * Confirms before upDate; the title depends on isAllReset.
     */
    private void showDelDialog() {
        SweetAlertDialog qDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        if (isAllReset) {
            qDialog.setTitleText(getString(R.string.is_confirm_reset));
        } else {
            qDialog.setTitleText(getString(R.string.save_ok_or_no));
        }
        qDialog.setConfirmText(getString(R.string.confirm));
        qDialog.setCancelText(getString(R.string.cancel));
        qDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                upDate();
            }
        });
        qDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        qDialog.show();
    }

    /**
     * Builds and posts the save request. Batch mode always counts as a period reset. A plain save
     * and any batch save need at least one dated row; a single-device full reset instead
     * regenerates an undated plan from the shown period and saves that.
     */
    private void upDate() {
        boolean isUpDate = false;
        String period = mPeriod.getText().toString();
        if (!TextUtils.isEmpty(batchSbzcdm)) {
            resetPeriod = "1";
        }
        if (!isAllReset || !TextUtils.isEmpty(devices)) {
            for (MaintenancePlanBean bean : mData) {
                if (!TextUtils.isEmpty(bean.getHalfmonthMainDate())) {
                    isUpDate = true;
                    break;
                }
            }
        } else {
            // Regeneration here clears mTime, so the saved plan has numbered rows but no dates.
            if (!TextUtils.isEmpty(period)) {
                resetPeriod = "1";
                isUpDate = true;
                planDayCount = Integer.valueOf(period);
                int count = (int) Math.ceil(365d / planDayCount);
                mTime = "";
                mData.clear();
                createMaintenancePlan(0, count);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_69));
            }
        }

        // An empty plan sends nothing and shows no message.
        if (mData.size() > 0) {
            if (TextUtils.isEmpty(mPeriod.getText().toString())) {
                ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_69));
                return;
            }
            //设置标记上报数据最后一条保养计划
            for (int i = 0; i < mData.size(); i++) {
                // Only the last row carries lastplan "1", overwriting any flag
                // createMaintenancePlan set, so the request marks where the plan ends.
                if (i == mData.size() - 1)
                    mData.get(i).setLastplan("1");
                else
                    mData.get(i).setLastplan("0");
            }
            if (isUpDate) {
                if (mAdapter != null) {
                    if (NetUtils.isNetworkConnected(this)) {
                        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
                        mGson = new Gson();
                        // Single-device and batch saves go to different endpoints on the same
                        // host.
                        String url = myApplication.getLOCALHOST_IP() + "/elmt/wbMainPlan/mobilesave";
                        if (!TextUtils.isEmpty(batchSbzcdm)) {
                            //batch
                            url = myApplication.getLOCALHOST_IP() + "/elmt/wbMainPlan/batchmobilesave";
                        }
                        mRequestParams = RequestParamsCustom.createRequestParams(url);
                        // When either flag is set, every row is sent with an empty record id and
                        // reset becomes "1".
                        if (!(TextUtils.isEmpty(reset) && TextUtils.isEmpty(resetPeriod))) {
                            reset = "1";
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setRecordId("");
                            }
                        }
                        // The period sent is parsed from mPeriod's text and stored back into
                        // planDayCount.
                        planDayCount = Integer.valueOf(mPeriod.getText().toString());
                        mRequestParams.setAsJsonContent(true);
                        String json = "";
                        if (!(mGson instanceof Gson)) {
                            json = mGson.toJson(mData);
                        } else {
                            json = GsonInstrumentation.toJson(mGson, mData);
                        }
                        if (!TextUtils.isEmpty(json)) {
                            String s = "";
                            // Body is built by hand, e.g.
                            // {"reset":"1","mainPeriod":"14","items":[...]}; batch mode adds
                            // "devices" with the extra's text as raw JSON.
                            s = "{" + "\"reset\":" + "\"" + reset + "\"" + "," + "\"mainPeriod\":" + "\"" + planDayCount + "\"" + "," + "\"items\":" + json + "}";
                            if (!TextUtils.isEmpty(batchSbzcdm)) {
                                s = "{" + "\"reset\":" + "\"" + reset + "\"" + "," + "\"mainPeriod\":" + "\"" + planDayCount + "\"" + "," + "\"items\":" + json +
                                        // 批量增加
                                        "," + "\"devices\":" + devices + "}";
                            }
                            mRequestParams.setBodyContent(s);
                        }
                        // On reply, the expected shape depends on mode: a list whose first element
                        // is used, or a single object in batch mode.
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {

                            @Override
                            public void onDecrypSuccess(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    Type type;
                                    if (TextUtils.isEmpty(batchSbzcdm)) {
                                        type = new TypeToken<MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>>() {
                                        }.getType();
                                    } else {
                                        type = new TypeToken<MaintenancePlanRequest<MaintenancePlanListBean>>() {
                                        }.getType();
                                    }
                                    MaintenancePlanRequest maintenancePlanRequest;
                                    if (!(mGson instanceof Gson)) {
                                        maintenancePlanRequest = mGson.fromJson(s, type);
                                    } else {
                                        maintenancePlanRequest = (MaintenancePlanRequest) GsonInstrumentation.fromJson(mGson, s, type);
                                    }
                                    // Only a code containing "SUCC" clears both flags and takes
                                    // the server rows; the message is shown whatever the code.
                                    if (maintenancePlanRequest.getCode().contains("SUCC")) {
                                        reset = "";
                                        resetPeriod = "";
                                        MaintenancePlanListBean maintenancePlanListBean = null;
                                        if (TextUtils.isEmpty(batchSbzcdm)) {
                                            ArrayList<MaintenancePlanListBean> maintenancePlanListBeans = (ArrayList<MaintenancePlanListBean>) maintenancePlanRequest.getList();
                                            if (maintenancePlanListBeans != null && maintenancePlanListBeans.size() > 0)
                                                maintenancePlanListBean = maintenancePlanListBeans.get(0);
                                        } else {
                                            maintenancePlanListBean = (MaintenancePlanListBean) maintenancePlanRequest.getList();
                                        }

                                        // Server rows replace the local ones only when the reply
                                        // holds at least one, and tzsbbh is refreshed from the
                                        // reply.
                                        if (maintenancePlanListBean != null) {
                                            tzsbbh = maintenancePlanListBean.getTzsbbh();
                                            ArrayList<MaintenancePlanBean> maintenancePlanBeans = maintenancePlanListBean.getMainPlanList();
                                            if (maintenancePlanBeans != null && maintenancePlanBeans.size() > 0) {
                                                mData.clear();
                                                mData.addAll(maintenancePlanBeans);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    ToastUtils.show(MaintenancePlanActivityOld.this, maintenancePlanRequest.getMessage());
                                }
                            }

                            // Closes the loading dialog after success or error alike.
                            @Override
                            public void onFinished() {
                                if (mDialogUtils.isDialogShow()) {
                                    mDialogUtils.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // An error only shows a toast; mData keeps the rows as sent, so
                                // the user can save again.
                                ToastUtils.show(MaintenancePlanActivityOld.this, getResources().getString(R.string.abnormal));
                            }
                        });
                    } else {
                        Toast.makeText(this, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_68));
            }

        }
    }

    /**
     * Loads the stored plan for the device by posting sbzcdm and tzsbbh, then applies the stored
     * period and rows. It runs only from initData in single-device mode, while mData is still
     * empty.
     */
    private void loadData() {
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
        if (NetUtils.isNetworkConnected(this)) {
            mGson = new Gson();
            // The host comes from the application object taken in initView.
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/wbMainPlan/mobileget");
            mRequestParams.addBodyParameter("sbzcdm", getContent(mDeviceNumber.getText().toString()));
            mRequestParams.addBodyParameter("tzsbbh", tzsbbh);
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        Type type;
                        if (TextUtils.isEmpty(batchSbzcdm)) {
                            type = new TypeToken<MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>>() {
                            }.getType();
                        } else {
                            type = new TypeToken<MaintenancePlanRequest<MaintenancePlanListBean>>() {
                            }.getType();
                        }
                        MaintenancePlanRequest maintenancePlanRequest;
                        if (!(mGson instanceof Gson)) {
                            maintenancePlanRequest = mGson.fromJson(s, type);
                        } else {
                            maintenancePlanRequest = (MaintenancePlanRequest) GsonInstrumentation.fromJson(mGson, s, type);
                        }
                        if (maintenancePlanRequest.getCode().contains("SUCC")) {
                            MaintenancePlanListBean maintenancePlanListBean = null;
                            if (TextUtils.isEmpty(batchSbzcdm)) {
                                ArrayList<MaintenancePlanListBean> maintenancePlanListBeans = (ArrayList<MaintenancePlanListBean>) maintenancePlanRequest.getList();
                                if (maintenancePlanListBeans != null && maintenancePlanListBeans.size() > 0)
                                    maintenancePlanListBean = maintenancePlanListBeans.get(0);
                            } else {
                                maintenancePlanListBean = (MaintenancePlanListBean) maintenancePlanRequest.getList();
                            }

                            if (maintenancePlanListBean != null) {
                                tzsbbh = maintenancePlanListBean.getTzsbbh();
                                // A stored period replaces the default, and only the step button
                                // at its bound is disabled.
                                if (!TextUtils.isEmpty(maintenancePlanListBean.getMainPeriod())) {
                                    mPeriod.setText(maintenancePlanListBean.getMainPeriod());
                                    planDayCount = Integer.valueOf(maintenancePlanListBean.getMainPeriod());
                                    if (planDayCount <= 7) {
                                        setLinearLayoutIsEnable(mLLSubtract, mBtnSubtract, 0, false);
                                    } else if (planDayCount >= 15) {
                                        setLinearLayoutIsEnable(mLLAdd, mBtnAdd, 1, false);
                                    }
                                }
                                ArrayList<MaintenancePlanBean> maintenancePlanBeans = maintenancePlanListBean.getMainPlanList();
                                if (maintenancePlanBeans != null && maintenancePlanBeans.size() > 0) {
                                    // Rows before the first stored one are padded with generated
                                    // undated rows so numbers match indices: if the first stored
                                    // row is number 5, rows 1 to 4 are generated and the stored
                                    // rows follow from index 4; a first number of 1 generates
                                    // nothing.
                                    createMaintenancePlan(0, Integer.valueOf(maintenancePlanBeans.get(0).getHalfmonthMainTime()) - 1);
                                    mData.addAll(maintenancePlanBeans);
                                    mAdapter.notifyDataSetChanged();
                                } else if (maintenancePlanBeans == null || maintenancePlanBeans.size() == 0) {
                                    int count = (int) Math.ceil(365d / planDayCount);
                                    createMaintenancePlan(0, count);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        ToastUtils.show(MaintenancePlanActivityOld.this, maintenancePlanRequest.getMessage());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.show(MaintenancePlanActivityOld.this, getResources().getString(R.string.abnormal));
                }

                @Override
                public void onFinished() {
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                }
            });
        } else {
            // Without a network the loading dialog is closed and the plan stays empty.
            if (mDialogUtils.isDialogShow()) {
                mDialogUtils.closeDialog();
            }
            ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.notNet));
        }
    }

    /**
     * Rewrites rows startNumber to endNumber - 1 of mData, reusing existing beans and appending
     * new ones, after trimming the list to endNumber rows. startNumber must not exceed
     * mData.size(), because new beans go to the end of the list rather than to index temp.
     */
    private void createMaintenancePlan(int startNumber, int endNumber) {
        // With 27 rows and endNumber 20, the last 7 are removed; a list no longer than endNumber
        // is left as is.
        int i = mData.size() - endNumber;
        if (i > 0) {
            while (i != 0) {
                mData.remove(mData.size() - 1);
                i--;
            }
        }
        for (int temp = startNumber; temp < endNumber; temp++) {
            MaintenancePlanBean bean;
            // number is at least 1 exactly when index temp is not yet in the list: with 10 rows,
            // start 8 and end 12, indices 8 and 9 give -1 and 0 and are reused, while 10 and 11
            // each give 1 and are appended.
            int number = temp + 1 - mData.size();
            if (number <= 0) {
                bean = mData.get(temp);
            } else {
                bean = new MaintenancePlanBean();
            }
            // Each touched row loses its extra work and last-plan flag; the flags are rebuilt from
            // the new dates below.
            bean.setLastplan("");
            // Rows are dated from mTime, the date picked for mChoosePosition, by (temp -
            // mChoosePosition) * planDayCount days: with index 3 chosen and a 14-day period, index
            // 5 falls 28 days later and index 3 gets the picked date itself.
            if (!TextUtils.isEmpty(mTime)) {
                String dayDate = DateUtils.getDayDate_2(mTime, temp * planDayCount - mChoosePosition * planDayCount);
                bean.setHalfmonthMainDate(dayDate);
            }
            // Row number is index plus one.
            bean.setHalfmonthMainTime(String.valueOf(temp + 1));
            bean.setQuarterMainTime("");
            bean.setHalfyearMainTime("");
            bean.setYearMainTime("");
            bean.setQuarterMainType("");
            bean.setHalfyearMainType("");
            bean.setYearMainType("");

            // Quarter ends are found where the month changes between neighbours: a row in April
            // after one in March gives the earlier row quarterly visit 1, July after June gives
            // quarterly 2 and half-year 1, and October after September gives quarterly 3. Months
            // are matched with or without a leading zero.
            if (!TextUtils.isEmpty(mTime)) {
                String[] mouth = bean.getHalfmonthMainDate().split("-");
                if (mouth != null && mouth.length > 1) {
                    if ("4".equals(mouth[1]) || "04".equals(mouth[1])) {
                        if (temp != 0) {
                            // At temp == startNumber the previous row is an earlier one left
                            // untouched, so a quarter boundary just before the chosen row still
                            // marks that row.
                            if (mData.get(temp - 1) != null) {
                                String myDate = mData.get(temp - 1).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(myDate)) {
                                    String[] myMouth = myDate.split("-");
                                    if (myMouth != null && myMouth.length > 1) {
                                        if ("3".equals(myMouth[1]) || "03".equals(myMouth[1])) {
                                            mData.get(temp - 1).setQuarterMainTime("1");
                                            mData.get(temp - 1).setQuarterMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if (("7".equals(mouth[1]) || "07".equals(mouth[1]))) {
                        if (temp != 0) {
                            if (mData.get(temp - 1) != null) {
                                String myDate = mData.get(temp - 1).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(myDate)) {
                                    String[] myMouth = myDate.split("-");
                                    if (myMouth != null && myMouth.length > 1) {
                                        if ("6".equals(myMouth[1]) || "06".equals(myMouth[1])) {
                                            mData.get(temp - 1).setQuarterMainTime("2");
                                            mData.get(temp - 1).setHalfyearMainTime("1");
                                            mData.get(temp - 1).setQuarterMainType("1");
                                            mData.get(temp - 1).setHalfyearMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if (("10".equals(mouth[1]))) {
                        if (temp != 0) {
                            if (mData.get(temp - 1) != null) {
                                String myDate = mData.get(temp - 1).getHalfmonthMainDate();
                                if (!TextUtils.isEmpty(myDate)) {
                                    String[] myMouth = myDate.split("-");
                                    if (myMouth != null && myMouth.length > 1) {
                                        if ("9".equals(myMouth[1]) || "09".equals(myMouth[1])) {
                                            mData.get(temp - 1).setQuarterMainTime("3");
                                            mData.get(temp - 1).setQuarterMainType("1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if ((temp == endNumber - 1)) {
                        // The last row of the range, when it falls in December, takes quarterly 4,
                        // half-year 2 and yearly 1 and is flagged as the last plan.
                        if ("12".equals(mouth[1])) {
                            bean.setQuarterMainTime("4");
                            bean.setHalfyearMainTime("2");
                            bean.setYearMainTime("1");
                            bean.setLastplan("1");
                            bean.setQuarterMainType("1");
                            bean.setHalfyearMainType("1");
                            bean.setYearMainType("1");
                        }
                    }
                }
            }
            // Device fields are filled only in single-device mode; batch rows leave them unset.
            if (TextUtils.isEmpty(devices)) {
                bean.setSbzcdm(getContent(mDeviceNumber.getText().toString()));
                bean.setTzsbbh(tzsbbh);
            }
            // Reused beans are already in the list; only new ones are appended, which keeps each
            // bean at index temp.
            if (number > 0) {
                mData.add(bean);
            }
        }
    }


    /**
     * 调整保养计划
     */
    private void adjustMaintenancePlan(String startTime, String yearFirstDay, int year) {
        //      设置维保计划
        try {
            // Counts visits from the picked date to the first day of the next year: dayDiff /
            // planDayCount whole steps, plus one when the last step still lands in the picked
            // year. With a 100-day difference and a 14-day period, 7 steps reach 98 days later,
            // still in that year, so maintenanceCount becomes 8.
            long dayDiff = DateUtils.getDayDiff(DateUtils.parseDate(startTime), DateUtils.parseDate(yearFirstDay));
            String dayDate = DateUtils.getDayDate_2(startTime, (maintenanceCount = (int) (dayDiff / planDayCount)) * planDayCount);
            boolean isLastYear = false;
            try {
                if (!TextUtils.isEmpty(dayDate)) {
                    String[] split = dayDate.split("-");
                    if (split != null && split.length > 0) {
                        if (!TextUtils.isEmpty(split[0])) {
                            if (Integer.valueOf(split[0]) > year) {
                                isLastYear = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With a 98-day difference instead, 7 steps land exactly on the first day of the next
            // year, isLastYear is true and the count stays 7.
            if (!isLastYear) {
                maintenanceCount = maintenanceCount + 1;
            }

            // Confirmation is asked only when the result would change the list length, i.e. when
            // mChoosePosition + maintenanceCount differs from mData.size(); index 20 with 8 visits
            // gives 28 against 27 rows, so one row is appended on confirm. Rows before
            // mChoosePosition are never rewritten.
            if (mChoosePosition + maintenanceCount - mData.size() != 0) {
                SweetAlertDialog qDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                qDialog.setTitleText(getString(R.string.is_confirm_reset));
                qDialog.setConfirmText(getString(R.string.confirm));
                qDialog.setCancelText(getString(R.string.cancel));
                qDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        reset = "1";
                        createMaintenancePlan(mChoosePosition, mChoosePosition + maintenanceCount);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                qDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                qDialog.show();
            } else {
                // Same length: rows are re-dated without asking.
                int mEndNUmber = mChoosePosition + maintenanceCount;
                createMaintenancePlan(mChoosePosition, mEndNUmber);
                mAdapter.notifyDataSetChanged();
            }
        } catch (ParseException e) {
            // A date that DateUtils cannot parse leaves the plan unchanged.
            e.printStackTrace();
        }

    }

    /**
     * Builds the two-column picker for extra work on the chosen row; initOptionData must fill the
     * item lists before setPicker is called.
     */
    private void initOptionPicker() {
        initOptionData();

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String the = getString(R.string.the);
                if (options1Items.get(options1).equals(getResources().getString(R.string.quarter_maintenance))) {
                    // A quarterly or half-year number may be held by only one row: picking one
                    // already held anywhere, this row included, only shows a toast.
                    for (MaintenancePlanBean bean : mData) {
                        if (options2Items.get(options1).get(options2).equals(bean.getQuarterMainTime())) {
                            ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_71));
                            return;
                        }
                    }
                    mData.get(mChoosePosition).setQuarterMainType("1");
                    mData.get(mChoosePosition).setQuarterMainTime(options2Items.get(options1).get(options2));

                    mChooseHolder.findView(R.id.ll_quarter).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_quarter, the + options2Items.get(options1).get(options2) + getString(R.string.quarterMtnum_2));
                } else if (options1Items.get(options1).equals(getResources().getString(R.string.half_year_maintenance))) {
                    for (MaintenancePlanBean bean : mData) {
                        if (options2Items.get(options1).get(options2).equals(bean.getHalfyearMainTime())) {
                            ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_72));
                            return;
                        }
                    }
                    mData.get(mChoosePosition).setHalfyearMainType("1");
                    mData.get(mChoosePosition).setHalfyearMainTime(options2Items.get(options1).get(options2));
                    mChooseHolder.findView(R.id.ll_half_year).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_half_year, the + options2Items.get(options1).get(options2) + getString(R.string.halfYearMtnum_2));
                } else if (options1Items.get(options1).equals(getResources().getString(R.string.year_maintenance))) {
                    for (MaintenancePlanBean bean : mData) {
                        // The year check compares the option "1" with each row's year type, which
                        // is "1" once any row holds yearly work, so only one row can have it.
                        if (options2Items.get(options1).get(options2).equals(bean.getYearMainType())) {
                            ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_73));
                            return;
                        }
                    }
                    mData.get(mChoosePosition).setYearMainType("1");
                    mData.get(mChoosePosition).setYearMainTime(options2Items.get(options1).get(options2));
                    mChooseHolder.findView(R.id.ll_year).setVisibility(View.VISIBLE);
                    mChooseHolder.setText(R.id.tv_year, the + options2Items.get(options1).get(options2) + getString(R.string.yearMtnum_2));
                }
            }
        })
                .setTitleText(getString(R.string.maintenance_type_select))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.solid_color))
                .setSelectOptions(0, 1).setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.me_bg_color))
                .setTitleColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.turquoise))
                .setSubmitColor(getResources().getColor(R.color.turquoise))
                .setTextColorCenter(getResources().getColor(R.color.text))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // Second column depends on the first: quarterly offers 1 to 4, half-year 1 and 2, yearly
        // only 1; setSelectOptions(0, 1) preselects quarterly visit 2.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
    }


    /**
     * Appends to the final item lists, so it must run only once; a second call would duplicate
     * every entry.
     */
    private void initOptionData() {
        options1Items.add(getResources().getString(R.string.quarter_maintenance));
        options1Items.add(getResources().getString(R.string.half_year_maintenance));
        options1Items.add(getResources().getString(R.string.year_maintenance));

        ArrayList<String> options2Items_weihu = new ArrayList<>();
        options2Items_weihu.add("1");
        options2Items_weihu.add("2");
        options2Items_weihu.add("3");
        options2Items_weihu.add("4");

        ArrayList<String> options2Items_halfYear = new ArrayList<>();
        options2Items_halfYear.add("1");
        options2Items_halfYear.add("2");

        ArrayList<String> options2Items_year = new ArrayList<>();
        options2Items_year.add("1");

        options2Items.add(options2Items_weihu);
        options2Items.add(options2Items_halfYear);
        options2Items.add(options2Items_year);
    }

    /**
     * 保养次数时间选择
     *
     * @param datePicker
     * @param year
     * @param month
     * @param day
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, hence the + 1; the result is unpadded, so month index 2 is
        // stored as "3".
        mTime = year + "-" + (month + 1) + "-" + day;
        // A rejected date still stays in mTime, but no row is changed.
        if (checkTime()) return;
        // Counting runs up to the first day of the following year.
        String yearFirstDay = (year + 1) + "-01-01";
        if (isHasRecordId(mChoosePosition)) {
            adjustMaintenancePlan(mTime, yearFirstDay, year);
        } else {
            adjustMaintenancePlan(mTime, yearFirstDay, year);
        }
    }

    /**
     * Returns true to reject mTime for the chosen row. Against a dated previous row, compareDate
     * must return 1 and the gap may not exceed planDayCount, so with a 14-day period a date 20
     * days after the previous row is refused. A row already holding exactly the same date text is
     * refused as well.
     */
    private boolean checkTime() {
        if (mChoosePosition > 0) {
            String lastTime = mData.get(mChoosePosition - 1).getHalfmonthMainDate();
            if (!TextUtils.isEmpty(lastTime)) {
                int i = DateUtils.compareDate(lastTime, mTime, "yyyy-MM-dd");
                if (i != 1) {
                    ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_74));
                    return true;
                } else {
                    try {
                        long dayDiff = DateUtils.getDayDiff(DateUtils.parseDate(lastTime), DateUtils.parseDate(mTime));
                        if (dayDiff > planDayCount) {
                            ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_75) + planDayCount + getString(R.string.unit_day));
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        for (MaintenancePlanBean bean : mData) {
            if (mTime.equals(bean.getHalfmonthMainDate())) {
                //  保养时间已存在
                ToastUtils.show(MaintenancePlanActivityOld.this, getString(R.string.toast_tips_76));
                return true;
            }
        }
        return false;
    }

    /**
     * The ActivityInfo calls bracket the framework callback, as in onCreate and onPause.
     */
    @Override
    protected void onResume() {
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

    /**
     * [0:减少按钮    1:增加按钮  ]
     * state[true:设置为可以点击  false :设置为不可以点击]
     */
    private void setLinearLayoutIsEnable(LinearLayout layout, ImageView imageView, int id, boolean state) {
        // Only clickability and the icon change: the _1 resources give the enabled look and the _2
        // ones the disabled look, and an id other than 0 or 1 changes only clickability.
        layout.setClickable(state);
        if (id == 0) {
            if (state) {
                imageView.setImageResource(R.drawable.subtract_1);
            } else {
                imageView.setImageResource(R.drawable.subtract_2);
            }
        } else if (id == 1) {
            if (state) {
                imageView.setImageResource(R.drawable.add_1);
            } else {
                imageView.setImageResource(R.drawable.add_2);
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
     * width and height first; it is placed to the right of the period text.
     */
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPeriod.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Turns null or empty into "", so concatenation and equals calls on the result never meet
     * null.
     */
    private String getContent(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

}
