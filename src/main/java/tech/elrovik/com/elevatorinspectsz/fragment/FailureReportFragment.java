/*
 * Runs the first page of a failure report form for one device. It fills the page from a device
 * record, a report item, a server fetch or the local LitePal cache, and saves it as a draft or
 * submits it. onCreate reads the arguments and any cached details by formId. initViews binds the
 * widgets, registers the plainly posted fields in mContentMap and fills them, and assignment
 * copies fetched details into the views while posting a content bean over EventBus for the other
 * pages. Online saves go through refreshData, which posts the form and moves the host's pager to
 * page 1. Offline saves go through saveLocal, whose background thread reports back through
 * mHandler, and display text and server codes are swapped using maps held by MyApplication.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportContentBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoRequest;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.DatePicker;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.TimePicker;

/**
 * 故障报告1
 */
public class FailureReportFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String ARGUMENT1 = "argument1";
    /**
     * Bundle key under which newInstance(BreakDownReportItem) stores the report item that onCreate
     * reads back into mModofyBean.
     */
    public static final String ARGUMENT2 = "argument2";
    /**
     * Bundle key for the device passed to newInstance(TZSB_Info); a non-null device makes
     * initViews fill the fields from it and makes saveLocal build a fresh bean with flag 1.
     */
    public static final String ARGUMENT3 = "argument3";
    private TextView mInternalCodeEdit, mEquipmentCodeEdit;
    private RadioGroup mBreakdownGroup;
    private RadioButton mBreakdowmConfirm, mBreakdowmCancel;
    private RadioButton mContentBtn;
    private ClearEditText mReportIdEdit, mAreaEdit, mReportNoEdit, mTrapTimeEdit;
    ClearEditText cet_trapped_number;
    private ClearEditText mAddressEdit, mMaintenanceCompanyEdit;
    private EditText mRepairTimeEdit, mBreakdownStatusEdit, mFailurePartsEdit, mEquipmentFailureDescription;
    EditText cet_out_difficulty;
    private TextView mUseCompanyCodeEdit, mSafetyNameEdit;
    private ImageView mBackImg;
    private RequestParams mRequestParams;
    private Button mAddBtn;
    Button btn_save;
    private TextView mTitleTxt, mTitleTxt_m;
    private DialogUtils mDialog;
    /**
     * Set to 3, 4 or 5 by onClick just before the date popup opens, recording which time field
     * asked for it.
     */
    private int flag = 0;
    /**
     * Message code for a successful local save; as a constant 0 it can be a case label in
     * mHandler, beside the literal 1 used for a failed save.
     */
    private final int flag1 = 0;
    private TZSB_Info mDevice;
    private String mLatitude;
    private String mLongitude;
    /**
     * Report handed in through ARGUMENT2. Its formId decides whether initViews fetches details
     * from the server and whether refreshData calls the update or the save endpoint.
     */
    private BreakDownReportItem mModofyBean;
    private Gson mGson;
    /**
     * Report read from the host intent's "modify" extra, the same extra refreshData fills when it
     * opens a new host activity after a submit.
     */
    private BreakDownReportItem mBackModofyBean;
    private ChooseItemAdapte mChooseAdapter;
    private Dialog dialog;
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Server parameter name mapped to the view holding its value. refreshData posts each entry's
     * text unchanged, in insertion order since this is a LinkedHashMap. Fields whose text must
     * first become codes (area, status, parts, difficulty) are left out and posted separately.
     */
    private final Map<String, TextView> mContentMap = new LinkedHashMap<>();
    private TextView tv_ok, tv_cancel;
    private DatePicker mDatePicher;
    private Calendar mCalendar;
    /**
     * Wheel state: the current* values hold the clock when the popup opened, and the select*
     * values follow the pickers' change listeners.
     */
    private int currentDay, selectDay, currentMinute, currentHour, selectMinute, selectHour;
    /**
     * selectDate and selectTime are joined with a space by the popup's OK button; datePopupWindow
     * seeds them with the present moment, and the picker listeners overwrite them.
     */
    private String mTime, selectDate, selectTime;
    private TimePicker mTimePicker;
    LinearLayout cv_footer_failure_report;
    private LinViewPager mViewPager;
    /**
     * Host activity. Some paths cast it further to FailureReportBasicActivity to reach the shared
     * arrival, completion and repair times and the parameter bean used by the other pages.
     */
    private BaseActivity baty;
    /**
     * Content bean rebuilt by assignment on each load and posted so the next pages can fill staff,
     * times and officer data.
     */
    FailureReportContentBean event;
    private int position;
    /**
     * Staff and safety lists come from the loaded details; saveLocal writes staffList into LitePal
     * next to the report.
     */
    private List<StaffBean> staffList;
    private List<FileManagerBean> safetyList;
    private MyApplication myApplication;
    private LinearLayout mCvTrapTime, mCvOutDifficulty, mCvTrappedNumber;
    /**
     * Request codes for ChooseListActivity; onActivityResult matches them as the literals 1 and 5.
     */
    private final int CHOOSE_REQUEST = 1;
    private final int RESULTDESC = 5;
    /**
     * Posted by refreshData through getContent, so while it is null the server receives an empty
     * string.
     */
    private String recordId;
    /**
     * Full report details. onCreate loads them from the cache, initViews replaces them with the
     * first server item when online, and saveLocal fills them from the views and saves them.
     */
    private FailureReportInfoBean failureReportInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity whose application is a MyApplication, or these casts
        // throw; both are kept for URLs and the code maps.
        baty = (BaseActivity) getActivity();
        myApplication = (MyApplication) baty.getApplication();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mModofyBean = (BreakDownReportItem) bundle.getSerializable(ARGUMENT2);
            mDevice = (TZSB_Info) bundle.getSerializable(ARGUMENT3);
            // Only reports that already carry a formId are looked up in the cache. If several
            // cached rows match, the last one in the result is used, so three rows give index 2.
            if (mModofyBean != null && mModofyBean.getFormId() != null) {
                // Passing true to find loads the associated models as well (LitePal eager
                // loading), so the staff and safety lists come back with the bean.
                List<FailureReportInfoBean> failureReportInfoBeanList = LitePal.where("formId = ?", mModofyBean.getFormId()).find(FailureReportInfoBean.class, true);
                if (failureReportInfoBeanList != null && failureReportInfoBeanList.size() != 0) {
                    failureReportInfoBean = failureReportInfoBeanList.get(failureReportInfoBeanList.size() - 1);
                }
            }

        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_failure_report, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * Fragment当前Activity创建完成后调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here rather than in onCreateView because it reads the host's intent and
        // looks up views that belong to the host's layout.
        initViews(getView());
    }


    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * 初始化控件
     *
     * @param view 父view
     */
    private void initViews(View view) {
        // The adapter is built once and reused by every drop-down dialog that onClick opens.
        if (mChooseAdapter == null) {
            mChooseAdapter = new ChooseItemAdapte(baty);
        }
        mGson = new Gson();
        mDialog = new DialogUtils(baty);
        mBackModofyBean = (BreakDownReportItem) baty.getIntent().getSerializableExtra("modify");
        // Default save URL; refreshData rebuilds mRequestParams before each post, so this value is
        // only a starting point.
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/saveFailureReportInfo");
        btn_save = (Button) view.findViewById(R.id.btn_save);
        // The save button is relabelled "next" and the submit button hidden, so the page is saved
        // as a draft before the user moves on.
        btn_save.setText(R.string.next);
        mAddBtn = (Button) view.findViewById(R.id.btn_submit);
        mAddBtn.setVisibility(View.GONE);
        mTitleTxt = (TextView) view.findViewById(R.id.toolbar_title);
        // The host's header title is changed only when a device was passed in, which is the
        // new-report case.
        if (mDevice != null) {
            mTitleTxt_m = (TextView) (getActivity()).findViewById(R.id.head_title_txt);
            mTitleTxt_m.setText(R.string.increase_breakdown);
        }
        mBackImg = (ImageView) view.findViewById(R.id.img_toolbar_back);
        mCvTrapTime = (LinearLayout) view.findViewById(R.id.cv_breakdown_trapped_time);
        mCvOutDifficulty = (LinearLayout) view.findViewById(R.id.cv_cet_out_difficulty);
        mCvTrappedNumber = (LinearLayout) view.findViewById(R.id.cv_cet_trapped_number);
        cv_footer_failure_report = (LinearLayout) view.findViewById(R.id.cv_footer_failure_report);
        // 通过id 获取控件
        mReportNoEdit = (ClearEditText) view.findViewById(R.id.breakdown_no_edit);
        // The report number stays hidden, yet assignment still fills it and saveLocal still stores
        // it.
        mReportNoEdit.setVisibility(View.GONE);
        mFailurePartsEdit = (EditText) view.findViewById(R.id.failureparts_edit);
        mMaintenanceCompanyEdit = (ClearEditText) view.findViewById(R.id.breakdown_unit_edit);
        // Every view put into mContentMap is later posted under its key; for example, the
        // maintenance company text goes out as maintenUnitCode.
        mContentMap.put("maintenUnitCode", mMaintenanceCompanyEdit);
        mUseCompanyCodeEdit = (TextView) view.findViewById(R.id.breakdown_useUnit_edit);
        mContentMap.put("useUnitName", mUseCompanyCodeEdit);
        mInternalCodeEdit = (TextView) view.findViewById(R.id.breakdown_internalCode_edit);
        mContentMap.put("internalCode", mInternalCodeEdit);
        mSafetyNameEdit = (TextView) view.findViewById(R.id.breakdown_manager_edit);
        mContentMap.put("safetyOfficer", mSafetyNameEdit);
        mEquipmentCodeEdit = (TextView) view.findViewById(R.id.breakdown_equipmentCode_edit);
        mContentMap.put("deviceCode", mEquipmentCodeEdit);
        mAreaEdit = (ClearEditText) view.findViewById(R.id.breakdown_equipmentArea_edit);
        mAddressEdit = (ClearEditText) view.findViewById(R.id.breakdown_equipmentAddress_edit);
        mContentMap.put("deviceAddr", mAddressEdit);
        mBreakdownStatusEdit = (EditText) view.findViewById(R.id.breakdown_failure_edit);
        mEquipmentFailureDescription = (EditText) view.findViewById(R.id.et_equipment_failure_description);
        mContentMap.put("failureStatusRemark", mEquipmentFailureDescription);
        mRepairTimeEdit = (EditText) view.findViewById(R.id.breakdown_repairsTime_edit);
        mContentMap.put("reportTime", mRepairTimeEdit);
        mBreakdownGroup = (RadioGroup) view.findViewById(R.id.breakdown_group);
        mTrapTimeEdit = (ClearEditText) view.findViewById(R.id.breakdown_trappedTime_edit);
        mContentMap.put("trappedTime", mTrapTimeEdit);
        mBreakdowmConfirm = (RadioButton) view.findViewById(R.id.breakdown_confirm_btn);
        mBreakdowmCancel = (RadioButton) view.findViewById(R.id.breakdown_cancel_btn);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // here each radio icon gets a 60 by 60 pixel box.
        Drawable rb_conform = getResources().getDrawable(R.drawable.rb_conform_selector_2);
        rb_conform.setBounds(0, 0, 60, 60);
        mBreakdowmConfirm.setCompoundDrawables(rb_conform, null, null, null);
        Drawable rb_not_conform = getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
        rb_not_conform.setBounds(0, 0, 60, 60);
        mBreakdowmCancel.setCompoundDrawables(rb_not_conform, null, null, null);
        cet_out_difficulty = (EditText) view.findViewById(R.id.cet_out_difficulty);
        cet_trapped_number = (ClearEditText) view.findViewById(R.id.cet_trapped_number);
        mContentMap.put("trappedNumber", cet_trapped_number);
        mTitleTxt.setText(getString(R.string.increase_breakdown));
        // The fragment's own toolbar is hidden; the host's header title is used instead.
        view.findViewById(R.id.toolbar_frag_failure_report).setVisibility(View.GONE);
        // A report with a formId already exists on the server or in the cache. Other pages are
        // told its formId, then its details are fetched online or taken from the cache offline.
        if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getFormId())) {

            IsSubmitBean isSubmitBean = new IsSubmitBean();
            isSubmitBean.setFormId(mModofyBean.getFormId());
            EventBus.getDefault().post(isSubmitBean);
            if (NetUtils.isNetworkConnected(baty)) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                // The details URL ends with the report's formId.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/getFailureReportInfo/" + "/" + mModofyBean.getFormId());
                Thread requestThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<FailureReportInfoRequest>() {
                                    }.getType();
                                    FailureReportInfoRequest failureReportInfoRequest = mGson.fromJson(result, type);
                                    // Only a response code containing "SUCC" is used; any other
                                    // code leaves the views empty with no message.
                                    if (failureReportInfoRequest.getCode().contains("SUCC")) {
                                        List<FailureReportInfoBean> list = failureReportInfoRequest.getList();
                                        // The first item of the list becomes the current details,
                                        // marked as coming from the network, and is shown through
                                        // assignment.
                                        if (list.size() > 0) {
                                            failureReportInfoBean = list.get(0);
                                            failureReportInfoBean.setNet(true);
                                            assignment(failureReportInfoBean);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                            }


                            @Override
                            public void onFinished() {
                                // The loading dialog closes half a second after the request
                                // finishes, whether it succeeded or failed.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                    }
                                }, 500);
                            }

                            @Override
                            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                            }
                        });
                    }
                });
                requestThread.start();
            } else {
                // Offline, the cached bean from onCreate is shown if one was found; otherwise a
                // short toast says there is no data.
                if (failureReportInfoBean != null) {
                    assignment(failureReportInfoBean);
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }

            }
            Log.e("bm", mModofyBean.toString());
        } else {
            if (mDevice != null) {
                // The safety officer goes through getContent, so a null value shows as empty.
                // Clear icons are hidden on the fields that are filled from the device.
                mSafetyNameEdit.setText(getContent(mDevice.getAqglry()));
                mMaintenanceCompanyEdit.setText(mDevice.getWbdwdm());
                mMaintenanceCompanyEdit.setClearIconVisible(false);
                mUseCompanyCodeEdit.setText(mDevice.getSydwmc());
                mInternalCodeEdit.setText(mDevice.getDwnbbh());
                mEquipmentCodeEdit.setText(mDevice.getSbzcdm());
                mAreaEdit.setText(mDevice.getSbsyqymc());
                mAreaEdit.setClearIconVisible(false);
                mAddressEdit.setText(mDevice.getSbsydd());
                mAddressEdit.setClearIconVisible(false);
            }
            if (mModofyBean != null) {
                mSafetyNameEdit.setText(getContent(mModofyBean.getSafetyOfficer()));
                mMaintenanceCompanyEdit.setText(getContent(mModofyBean.getMaintenUnitCode()));
                mMaintenanceCompanyEdit.setClearIconVisible(false);
                mUseCompanyCodeEdit.setText(getContent(mModofyBean.getUseUnitName()));
                mInternalCodeEdit.setText(getContent(mModofyBean.getInternalCode()));
                mEquipmentCodeEdit.setText(getContent(mModofyBean.getDeviceCode()));
                // The stored area is a code; findKey turns it back into the display name held in
                // the application's area map.
                String deviceAreaCode = StrKit.findKey(getContent(mModofyBean.getDeviceArea()), myApplication.equipment_area_map);
                mAreaEdit.setText(getContent(deviceAreaCode));
                mAreaEdit.setClearIconVisible(false);
                mAddressEdit.setText(getContent(mModofyBean.getDeviceAddr()));
                mAddressEdit.setClearIconVisible(false);
                mRepairTimeEdit.setText(getContent(mModofyBean.getReportTime()));
                mTrapTimeEdit.setText(getContent(mModofyBean.getTrappedTime()));
                mTrapTimeEdit.setClearIconVisible(false);
                cet_trapped_number.setText(getContent(mModofyBean.getTrappedNumber()));
                cet_trapped_number.setClearIconVisible(false);
                cet_out_difficulty.setText(StrKit.findKey(mModofyBean.getOutDifficulty(), myApplication.out_difficulty_map));
                // Status codes are mapped back to display names and joined with commas. For
                // example, codes "a,b" become findKey(a) + "," + findKey(b), with no comma after
                // the last one.
                String failureStatuses = mModofyBean.getFailureStatus();
                String s = "";
                String failureStatusText = "";
                String[] split = failureStatuses.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        failureStatusText += StrKit.findKey(split[i], myApplication.failure_status_map);
                    } else {
                        failureStatusText += StrKit.findKey(split[i], myApplication.failure_status_map) + ",";
                    }
                }

                // Failure parts are converted the same way, and the field is only set when the
                // joined text is not empty.
                if (mModofyBean.getFaultpart() != null && !TextUtils.isEmpty(mModofyBean.getFaultpart())) {
                    String failureParts = mModofyBean.getFaultpart();
                    String[] split1 = failureParts.split(",");
                    for (int i = 0; i < split1.length; i++) {
                        if (i == split1.length - 1) {
                            s += StrKit.findKey(split1[i], myApplication.failure_parts_map);
                        } else {
                            s += StrKit.findKey(split1[i], myApplication.failure_parts_map) + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(s)) {
                        mFailurePartsEdit.setText(s);
                    }
                }
                mBreakdownStatusEdit.setText(failureStatusText);
                mEquipmentFailureDescription.setText(getContent(mModofyBean.getFailureStatusRemark()));
                mSafetyNameEdit.setText(getContent(mModofyBean.getSafetyOfficer()));
                // A trapped flag of "0" checks "no" and hides the three trapped-person rows. Any
                // other non-empty value checks "yes" and shows them, and an empty flag leaves the
                // group untouched.
                if (!TextUtils.isEmpty(mModofyBean.getTrappedPeople())) {
                    if (mModofyBean.getTrappedPeople().equals("0")) {
                        mBreakdowmCancel.setChecked(true);
                        mCvOutDifficulty.setVisibility(View.GONE);
                        mCvTrapTime.setVisibility(View.GONE);
                        mCvTrappedNumber.setVisibility(View.GONE);
                    } else {
                        mBreakdowmConfirm.setChecked(true);
                        mCvOutDifficulty.setVisibility(View.VISIBLE);
                        mCvTrapTime.setVisibility(View.VISIBLE);
                        mCvTrappedNumber.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Any status other than draft locks the page: the footer with its buttons is hidden and
        // the inputs are disabled.
        if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getStatus()) && !ParamConstant.STATUS_DRAFT.equals(mModofyBean.getStatus())) {
            cv_footer_failure_report.setVisibility(View.GONE);
            setClick(false);
        }
        // Listeners are attached only after the fields are filled, so filling the radio group
        // above does not go through onCheckedChanged.
        registerListener();
    }

    private void datePopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_view, null);
        mDatePicher = (DatePicker) view.findViewById(R.id.dp_f);
        mTimePicker = (TimePicker) view.findViewById(R.id.tp_f);
        mCalendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1: a month value of 2 is written as 3. The
        // month and day are not zero-padded.
        selectDate = mCalendar.get(Calendar.YEAR) + "-" + (Integer.valueOf(mCalendar.get(Calendar.MONTH)) + 1) + "-" + +mCalendar.get(Calendar.DAY_OF_MONTH);
        selectDay = currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        selectMinute = currentMinute = mCalendar.get(Calendar.MINUTE);
        selectHour = currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // Only the minute is padded here, so 9 hours and 5 minutes give "9:05"; the time listener
        // pads both parts once the wheel moves.
        selectTime = currentHour + ":" + (currentMinute < 10 ? "0" + currentMinute : currentMinute);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The popup is focusable and centred on the activity's decor view; only its OK and Cancel
        // buttons close it.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String myDate = selectDate + " " + selectTime;
                    // The chosen moment is compared with the current time; a result of -1 shows a
                    // warning and keeps the popup open.
                    int i = DateUtils.compareDate(myDate, DateUtils.getCurDateStr("yyyy-MM-dd HH:mm"));
                    if (i == -1) {
                        ToastUtils.show(getContext(), getString(R.string.toast_tips_45));
                        return;
                    }
                    // Arrival and completion times set on the other pages are shared through the
                    // host activity. When one is set, the chosen time must compare as 1 against
                    // it, or the choice is refused with its own warning.
                    String arrivalTime = ((FailureReportBasicActivity) baty).arrivalTime;
                    String completionTime = ((FailureReportBasicActivity) baty).completionTime;
                    if (!TextUtils.isEmpty(arrivalTime) && DateUtils.compareDate(myDate, arrivalTime) != 1) {
                        ToastUtils.show(getContext(), getString(R.string.toast_tips_46));
                        return;
                    }
                    if (!TextUtils.isEmpty(completionTime) && DateUtils.compareDate(myDate, completionTime) != 1) {
                        ToastUtils.show(getContext(), getString(R.string.toast_tips_47));
                        return;
                    }
                    ((FailureReportBasicActivity) baty).repairTime = myDate;
                    mRepairTimeEdit.setText(myDate);
                    pw.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // The wheels report every change to these listeners, which keep selectDate and selectTime
        // up to date for the OK button.
        mDatePicher.setOnChangeListener(dp_onchanghelistener);
        mTimePicker.setOnChangeListener(tp_onchanghelistener);
    }



    /**
     * Copies loaded report details into the views. It first builds a FailureReportContentBean with
     * staff, times, deal data and officer data and posts it over EventBus, so the content page can
     * fill itself from the same load.
     */
    private void assignment(FailureReportInfoBean failureReportInfoBean) {
        staffList = failureReportInfoBean.getStaffList();
        safetyList = failureReportInfoBean.getSafetyList();
        event = new FailureReportContentBean();
        if (staffList != null) {
            // Each staff entry whose pkVal, as text, equals the stored maintenanceStaff1 value
            // becomes staff 1; otherwise a match with maintenanceStaff2 makes it staff 2. For
            // example, a stored value "12" matches the entry with pkVal 12. Photos are copied only
            // when present.
            for (StaffBean bean : staffList) {
                if (getContent(failureReportInfoBean.getMaintenanceStaff1()).equals(String.valueOf(bean.getPkVal()))) {
                    event.setMaintenanceStaffCode1(bean.getPkVal());
                    event.setMaintenanceStaff1(bean.getStaffName());
                    if (!TextUtils.isEmpty(failureReportInfoBean.getMaintenanceStaff1Photo())) {
                        event.setMaintenanceStaff1Photo(failureReportInfoBean.getMaintenanceStaff1Photo());
                    }
                } else if (getContent(failureReportInfoBean.getMaintenanceStaff2()).equals(String.valueOf(bean.getPkVal()))) {
                    event.setMaintenanceStaffCode2(bean.getPkVal());
                    event.setMaintenanceStaff2(bean.getStaffName());
                    if (!TextUtils.isEmpty(failureReportInfoBean.getMaintenanceStaff2Photo())) {
                        event.setMaintenanceStaff2Photo(failureReportInfoBean.getMaintenanceStaff2Photo());
                    }
                }
            }
        }
        event.setArrivalTime(getContent(failureReportInfoBean.getArrivalTime()));
        event.setCompletionTime(getContent(failureReportInfoBean.getCompletionTime()));
        event.setDealStatus(getContent(failureReportInfoBean.getProcessStatus()));
        event.setRemark(getContent(failureReportInfoBean.getRemark()));
        event.setFailureDeal(getContent(failureReportInfoBean.getFailureDeal()));
        event.setQuotationOrderNo(getContent(failureReportInfoBean.getQuotationOrderNo()));
        event.setDeliveryOrderNo(getContent(failureReportInfoBean.getDeliveryOrderNo()));
        event.setBusinessId(getContent(failureReportInfoBean.getBusinessId()));
        event.setKnowFailureCondition(getContent(failureReportInfoBean.getKnowFailureCondition()));
        event.setCreatedBy(getContent(failureReportInfoBean.getCreatedBy()));
        event.setSafetyOfficerName(failureReportInfoBean.getSafetyOfficerName());
        event.setStaffList(staffList);
        event.setSafetyOfficerId(getContent(failureReportInfoBean.getSafetyOfficerId()));
        event.setSafetyList(safetyList);
        event.setUseUnitCode(failureReportInfoBean.getUseUnitCode());
        // The content bean is posted before this page's own views are filled.
        EventBus.getDefault().post(event);
        mReportNoEdit.setText(getContent(failureReportInfoBean.getFailureNo()));
        mReportNoEdit.setClearIconVisible(false);
        mMaintenanceCompanyEdit.setText(getContent(failureReportInfoBean.getMaintenUnitCode()));
        mMaintenanceCompanyEdit.setClearIconVisible(false);
        mUseCompanyCodeEdit.setText(getContent(failureReportInfoBean.getUseUnitName()));
        mInternalCodeEdit.setText(getContent(failureReportInfoBean.getInternalCode()));
        mEquipmentCodeEdit.setText(getContent(failureReportInfoBean.getDeviceCode()));
        // The area code becomes a display name through the application's area map, as in
        // initViews.
        String deviceAreaCode = StrKit.findKey(getContent(failureReportInfoBean.getDeviceArea()), myApplication.equipment_area_map);
        mAreaEdit.setText(getContent(deviceAreaCode));
        mAreaEdit.setClearIconVisible(false);
        mAddressEdit.setText(getContent(failureReportInfoBean.getDeviceAddr()));
        mAddressEdit.setClearIconVisible(false);
        mRepairTimeEdit.setText(getContent(failureReportInfoBean.getReportTime()));
        mTrapTimeEdit.setText(getContent(failureReportInfoBean.getTrappedTime()));
        mTrapTimeEdit.setClearIconVisible(false);
        cet_trapped_number.setText(getContent(failureReportInfoBean.getTrappedNumber()));
        cet_trapped_number.setClearIconVisible(false);
        cet_out_difficulty.setText(StrKit.findKey(failureReportInfoBean.getOutDifficulty(), myApplication.out_difficulty_map));
        // Same join as in initViews: each comma-separated status code is turned back into its
        // display name.
        String failureStatuses = failureReportInfoBean.getFailureStatus();
        String s = "";
        String failureStatusText = "";
        String[] split = failureStatuses.split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                failureStatusText += StrKit.findKey(split[i], myApplication.failure_status_map);
            } else {
                failureStatusText += StrKit.findKey(split[i], myApplication.failure_status_map) + ",";
            }
        }

        if (failureReportInfoBean.getFaultpart() != null && !TextUtils.isEmpty(failureReportInfoBean.getFaultpart())) {
            String failureParts = failureReportInfoBean.getFaultpart();
            String[] split1 = failureParts.split(",");
            for (int i = 0; i < split1.length; i++) {
                if (i == split1.length - 1) {
                    s += StrKit.findKey(split1[i], myApplication.failure_parts_map);
                } else {
                    s += StrKit.findKey(split1[i], myApplication.failure_parts_map) + ",";
                }
            }
            if (!TextUtils.isEmpty(s)) {
                mFailurePartsEdit.setText(s);
            }
        }
        mBreakdownStatusEdit.setText(failureStatusText);
        mEquipmentFailureDescription.setText(getContent(failureReportInfoBean.getFailureStatusRemark()));
        mSafetyNameEdit.setText(getContent(failureReportInfoBean.getSafetyOfficer()));
        // The trapped flag sets the radio group and the visibility of the three trapped-person
        // rows, with "0" meaning no.
        if (!TextUtils.isEmpty(failureReportInfoBean.getTrappedPeople())) {
            if (failureReportInfoBean.getTrappedPeople().equals("0")) {
                mBreakdowmCancel.setChecked(true);
                mCvOutDifficulty.setVisibility(View.GONE);
                mCvTrapTime.setVisibility(View.GONE);
                mCvTrappedNumber.setVisibility(View.GONE);
            } else {
                mBreakdowmConfirm.setChecked(true);
                mCvOutDifficulty.setVisibility(View.VISIBLE);
                mCvTrapTime.setVisibility(View.VISIBLE);
                mCvTrappedNumber.setVisibility(View.VISIBLE);
            }
        }

    }

    DatePicker.OnChangeListener dp_onchanghelistener = new DatePicker.OnChangeListener() {
        @Override
        public void onChange(int year, int month, int day, int day_of_week) {
            selectDay = day;
            selectDate = year + "-" + month + "-" + day;
        }
    };

    TimePicker.OnChangeListener tp_onchanghelistener = new TimePicker.OnChangeListener() {
        @Override
        public void onChange(int hour, int minute) {
            selectTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            selectHour = hour;
            selectMinute = minute;
        }
    };

    /**
     * 注册事件监听
     */
    private void registerListener() {
        // Clicks go to onClick and radio changes to onCheckedChanged; the text fields listed here
        // open pickers instead of being typed into.
        mAddBtn.setOnClickListener(this);
        mBackImg.setOnClickListener(this);
        mRepairTimeEdit.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        mBreakdownStatusEdit.setOnClickListener(this);
        cet_out_difficulty.setOnClickListener(this);
        mBreakdownGroup.setOnCheckedChangeListener(this);
        mFailurePartsEdit.setOnClickListener(this);

    }

    /**
     * 设置点击事件
     *
     * @param isClick
     */
    private void setClick(boolean isClick) {
        // Enables or disables the editable inputs and the radio buttons together. The address
        // clear icon follows the same flag, so a locked form shows no clear button there.
        mAreaEdit.setEnabled(isClick);
        mAddressEdit.setEnabled(isClick);
        mAddressEdit.setClearIconVisible(isClick);
        mRepairTimeEdit.setEnabled(isClick);
        mFailurePartsEdit.setEnabled(isClick);
        mBreakdownStatusEdit.setEnabled(isClick);
        mEquipmentFailureDescription.setEnabled(isClick);
        mBreakdowmConfirm.setEnabled(isClick);
        mBreakdowmCancel.setEnabled(isClick);
        cet_trapped_number.setEnabled(isClick);
        cet_out_difficulty.setEnabled(isClick);
        mTrapTimeEdit.setEnabled(isClick);
    }

    @Override
    public void onClick(View v) {
        // A new non-cancelable list dialog is inflated on every click and stored in dialog, even
        // for buttons that never show it.
        int id = v.getId();
        View view = LayoutInflater.from(baty).inflate(R.layout.drop_down_item, null);
        dialog = new Dialog(baty, R.style.FullHeightDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.choose_item_list);

        switch (id) {
            case R.id.img_toolbar_back:
                baty.finish();
                break;
            // The repair time field opens the date and time popup after flag records which field
            // asked.
            case R.id.breakdown_repairsTime_edit:
                flag = 3;
                datePopupWindow();
                break;
            case R.id.breakdown_arriveTime_edit:
                flag = 4;
                datePopupWindow();
                break;
            case R.id.breakdown_accomplishTime_edit:
                flag = 5;
                datePopupWindow();
                break;
            // Submit needs a network. For a new report the failure status and repair time must be
            // filled, and a confirmation dialog then calls refreshData with the complete status.
            case R.id.btn_submit:
                if (NetUtils.isNetworkConnected(baty)) {

                    if (mModofyBean == null) {
                        if (TextUtils.isEmpty(mBreakdownStatusEdit.getText().toString())) {
                            ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_48));
                            return;
                        }
                        if (TextUtils.isEmpty(mRepairTimeEdit.getText().toString())) {
                            ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_49));
                            return;
                        }
                    }
                    final SweetAlertDialog sd = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                    sd.setTitleText(getString(R.string.confirm_to_submit));
                    sd.setConfirmText(getString(R.string.confirm));
                    sd.setCancelText(getString(R.string.cancel));
                    sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sd.dismiss();
                            refreshData(ParamConstant.STATUS_COMPLETE, 0);
                        }
                    });
                    sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sd.dismiss();
                        }
                    });
                    sd.show();
                } else {
                    Toast.makeText(baty, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                }
                break;
            // Save checks the same two fields for a new report, with its own messages. It then
            // posts a draft when online, or stores it locally when offline.
            case R.id.btn_save:
                if (mModofyBean == null) {
                    if (TextUtils.isEmpty(mBreakdownStatusEdit.getText().toString())) {
                        ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_50));
                        return;
                    }
                    if (TextUtils.isEmpty(mRepairTimeEdit.getText().toString())) {
                        ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_51));
                        return;
                    }
                }
                if (NetUtils.isNetworkConnected(baty)) {
                    refreshData(ParamConstant.STATUS_DRAFT, 0);
                } else {
                    saveLocal(ParamConstant.STATUS_DRAFT, 0);
                }
                break;
            // Shows the process status list, but only when it has entries; picking a non-empty
            // item just closes the dialog.
            case R.id.breakdown_process_edit:
                mChooseAdapter.setData(myApplication.failure_process_status_list);
                lv.setAdapter(mChooseAdapter);
                if (myApplication.failure_process_status_list.size() > 0) {
                    dialog.show();
                }
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String item = (String) parent.getAdapter().getItem(position);
                        if (!TextUtils.isEmpty(item)) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            // Shows the out-difficulty list when it has entries, and the chosen display text is
            // copied into the field.
            case R.id.cet_out_difficulty:
                mChooseAdapter.setData(myApplication.out_difficulty_list);
                lv.setAdapter(mChooseAdapter);

                if (myApplication.out_difficulty_list.size() > 0) {
                    dialog.show();
                }
                // The dialog is not cancelable, so the back key would not close it; this listener
                // closes it on back and consumes the key.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            return true;
                        }

                        return false;
                    }

                });

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String item = (String) parent.getAdapter().getItem(position);
                        if (!TextUtils.isEmpty(item)) {
                            cet_out_difficulty.setText(item);
                            dialog.dismiss();
                        }
                    }
                });
                break;
            // Failure statuses are picked in ChooseListActivity; the result comes back in
            // onActivityResult under CHOOSE_REQUEST.
            case R.id.breakdown_failure_edit:
                Intent intent1 = new Intent(getActivity(), ChooseListActivity.class);
                intent1.putStringArrayListExtra("data", myApplication.failure_status_list);
                intent1.putExtra("title", getString(R.string.failure_state));
                startActivityForResult(intent1, CHOOSE_REQUEST);
                break;
            // Failure parts use the same list screen with type "0" and come back under RESULTDESC.
            case R.id.failureparts_edit:
                Intent intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putStringArrayListExtra("data", myApplication.failure_parts_list);
                intent.putExtra("type", "0");
                intent.putExtra("title", getString(R.string.Location_of_failure));
                startActivityForResult(intent, RESULTDESC);
                break;
        }
    }

    /**
     * Posts the form to the server. It picks the update endpoint when the report has a formId and
     * the save endpoint otherwise, then updates the cached report and the host's pages from the
     * reply. A from value of 1 also closes the host after an update.
     */
    public void refreshData(final String status, final int from) {
        if (NetUtils.isNetworkConnected(baty)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            // The loading dialog opened here is closed in onFinished.
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // Updates send the report's own formId and use unit code. A new save takes the use
            // unit code from the device when there is no report item, and from the item otherwise.
            if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getFormId())) {
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/updateFailureReportInfo");
                mRequestParams.addBodyParameter("formId", mModofyBean.getFormId());
                mRequestParams.addBodyParameter("useUnitCode", mModofyBean.getUseUnitCode());
            } else {
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/saveFailureReportInfo");
                if (mModofyBean == null) {
                    mRequestParams.addBodyParameter("useUnitCode", mDevice.getSydwdm());
                } else {
                    mRequestParams.addBodyParameter("useUnitCode", mModofyBean.getUseUnitCode());
                }
            }
            // When a report item exists, faultId falls back to its pkVal if the item has no
            // faultId.
            if (mModofyBean != null) {
                mRequestParams.addBodyParameter("reportId", mModofyBean.getRecordId());
                if (!TextUtils.isEmpty(mModofyBean.getFaultId())) {
                    mRequestParams.addBodyParameter("faultId", mModofyBean.getFaultId());
                } else {
                    mRequestParams.addBodyParameter("faultId", mModofyBean.getPkVal());
                }
            }
            mRequestParams.addBodyParameter("status", status);
            // The trapped flag is sent as "1" or "0". For "0" the three trapped fields are cleared
            // before they are read below, so they go out empty.
            if (R.id.breakdown_confirm_btn == mBreakdownGroup.getCheckedRadioButtonId()) {
                mRequestParams.addBodyParameter("trappedPeople", "1");
            } else {
                mRequestParams.addBodyParameter("trappedPeople", "0");
                mTrapTimeEdit.setText("");
                cet_out_difficulty.setText("");
                cet_trapped_number.setText("");
            }
            mRequestParams.addBodyParameter("recordId", getContent(recordId));
            // Display texts become codes through StrKit.findVals and the application maps; getVals
            // converts each comma-separated part.
            mRequestParams.addBodyParameter("outDifficulty", StrKit.findVals(cet_out_difficulty.getText().toString(), myApplication.out_difficulty_map));
            String failureStatus = getVals(mBreakdownStatusEdit, myApplication.failure_status_map);
            String faultpart = getVals(mFailurePartsEdit, myApplication.failure_parts_map);
            String deviceArea = getVals(mAreaEdit, myApplication.equipment_area_map);
            mRequestParams.addBodyParameter("failureStatus", getContent(failureStatus));
            mRequestParams.addBodyParameter("faultpart", getContent(faultpart));
            mRequestParams.addBodyParameter("deviceArea", deviceArea);
            // All fields in mContentMap are posted as plain text, with null turned into an empty
            // string.
            for (String key : mContentMap.keySet()) {
                TextView edit = mContentMap.get(key);
                if (edit != null) {
                    mRequestParams.addBodyParameter(key, getContent(edit.getText().toString()));
                }
            }
            LogUtils.e("mRequestParams", mRequestParams);
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Log.e("bm", "result = " + result);
                        Type type = new TypeToken<Result<BreakDownReportItem>>() {
                        }.getType();
                        // The reply is read as a Result whose list holds BreakDownReportItem
                        // entries.
                        Result mResult = mGson.fromJson(result, type);
                        if (mResult != null) {
                            // The server's message is shown whatever the outcome; an empty or
                            // missing list stops here with no change of page.
                            Toast.makeText(baty, mResult.getMessage(), Toast.LENGTH_SHORT).show();
                            if (mResult.getList() == null || mResult.getList().isEmpty()) {
                                return;
                            }
                            BreakDownReportItem reportItem = (BreakDownReportItem) mResult.getList().get(0);
                            // The returned item is broadcast so other subscribers see the saved
                            // report.
                            EventBus.getDefault().post(reportItem);
                            // After the first save of a new report, the returned item becomes
                            // mModofyBean, so the next save finds a formId and takes the update
                            // endpoint instead of creating a second report.
                            if (mModofyBean == null) {
                                mModofyBean = reportItem;
                                mModofyBean.setNet(true);
                                mModofyBean.save();
                                mModofyBean = reportItem;
                            } else {
                                // After a successful submit the item is cached and a new
                                // FailureReportBasicActivity opens with it under "modify". This
                                // page is then locked by hiding the footer and disabling its
                                // inputs.
                                if (ParamConstant.STATUS_COMPLETE.equals(status)) {
                                    reportItem.setNet(true);
                                    reportItem.save();
                                    Intent intent = new Intent();
                                    intent.setClass(baty, FailureReportBasicActivity.class);
                                    intent.putExtra("modify", reportItem);
                                    startActivity(intent);
                                    cv_footer_failure_report.setVisibility(View.GONE);
                                    setClick(false);
                                }
                                mModofyBean = reportItem;
                                mModofyBean.setNet(true);
                                mModofyBean.save();
                                mModofyBean = reportItem;
                                // Callers in this fragment pass 0, so the host stays open here.
                                if (from == 1) {
                                    getActivity().finish();
                                }
                            }
                            // Either way (a new report, or one from a warning item), the formId is
                            // handed to the host activity's parameter bean so the other pages use it.
                            ((FailureReportBasicActivity) baty).getFailureReportParamBean().setFormId(reportItem.getFormId());
                            // The host's pager moves to page 1 without animation, its header shows
                            // the content title, and the content tab is checked.
                            mViewPager = (LinViewPager) (getActivity()).findViewById(R.id.pager);
                            mContentBtn = (RadioButton) (getActivity()).findViewById(R.id.rb_failure_report_content);
                            mTitleTxt_m = (TextView) (getActivity()).findViewById(R.id.head_title_txt);
                            mViewPager.setCurrentItem(1, false);
                            mTitleTxt_m.setText(getString(R.string.toolbar_failure_report_content));
                            mContentBtn.setChecked(true);
                            // Other pages get a draft status and the new formId.
                            IsSubmitBean isSubmitBean = new IsSubmitBean();
                            isSubmitBean.setStatus(ParamConstant.STATUS_DRAFT);
                            isSubmitBean.setFormId(reportItem.getFormId());
                            EventBus.getDefault().post(isSubmitBean);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);

                }

                @Override
                public void onFinished() {
                    // The dialog is closed when the request ends, whether it succeeded or failed.
                    if (mDialog != null) {
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }
            });
        } else {
            Toast.makeText(baty, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the form into the local database on a background thread. A report opened from a
     * device gets a new bean with flag 1. Otherwise the bean loaded from the cache in onCreate is
     * reused with flag 2, or a new one carrying the report's formId is made when none was cached.
     */
    public void saveLocal(final String statusComplete, int from) {
        // The three trapped fields are cleared here, on the calling thread (the thread below can't touch
        // views), before the thread copies them into the bean, so a "not trapped" draft is stored with them empty.
        final boolean trapped = R.id.breakdown_confirm_btn == mBreakdownGroup.getCheckedRadioButtonId();
        if (!trapped) {
            mTrapTimeEdit.setText("");
            cet_out_difficulty.setText("");
            cet_trapped_number.setText("");
        }
        final Thread beginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With a device the details start empty, and the device's use unit code goes
                // through getContent so null becomes empty.
                if (mDevice != null) {
                    failureReportInfoBean = new FailureReportInfoBean();
                    failureReportInfoBean.setFlag(1);
                    failureReportInfoBean.setUseUnitCode(getContent(mDevice.getSydwdm()));
                } else {
                    if (failureReportInfoBean == null) {
                        failureReportInfoBean = new FailureReportInfoBean();
                        failureReportInfoBean.setFormId(mModofyBean.getFormId());
                    }
                    failureReportInfoBean.setFlag(2);
                    failureReportInfoBean.setUseUnitCode(getContent(mModofyBean.getUseUnitCode()));
                }
                // The formId is read first and written back through getContent, so a missing id is
                // stored as an empty string.
                String formId = failureReportInfoBean.getFormId();
                failureReportInfoBean.setTrappedPeople(trapped ? "1" : "0");
                failureReportInfoBean.setStatus(statusComplete);
                failureReportInfoBean.setFormId(getContent(formId));
                failureReportInfoBean.setFailureNo(getContent(mReportNoEdit.getText().toString()));
                failureReportInfoBean.setMaintenUnitCode(getContent(mMaintenanceCompanyEdit.getText().toString()));
                failureReportInfoBean.setUseUnitName(getContent(mUseCompanyCodeEdit.getText().toString()));
                failureReportInfoBean.setInternalCode(getContent(mInternalCodeEdit.getText().toString()));
                failureReportInfoBean.setDeviceCode(getContent(mEquipmentCodeEdit.getText().toString()));
                // The area display name is stored as its code, just as refreshData sends it.
                failureReportInfoBean.setDeviceArea(getContent(getVals(mAreaEdit, myApplication.equipment_area_map)));
                failureReportInfoBean.setDeviceAddr(getContent(mAddressEdit.getText().toString()));
                failureReportInfoBean.setReportTime(getContent(mRepairTimeEdit.getText().toString()));
                failureReportInfoBean.setTrappedTime(getContent(mTrapTimeEdit.getText().toString()));
                failureReportInfoBean.setTrappedNumber(getContent(cet_trapped_number.getText().toString()));
                failureReportInfoBean.setOutDifficulty(StrKit.findVals(cet_out_difficulty.getText().toString(), myApplication.out_difficulty_map));

                // Status display names are turned into codes and joined with commas, the same
                // result getVals would give: "A,B" becomes findVals(A) + "," + findVals(B).
                String failureStatus = mBreakdownStatusEdit.getText().toString();
                String failureStatusText = "";
                String[] split = failureStatus.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        failureStatusText += StrKit.findVals(split[i], myApplication.failure_status_map);
                    } else {
                        failureStatusText += StrKit.findVals(split[i], myApplication.failure_status_map) + ",";
                    }
                }
                failureReportInfoBean.setFailureStatus(getContent(failureStatusText));
                String faultpart = getVals(mFailurePartsEdit, myApplication.failure_parts_map);
                failureReportInfoBean.setFaultpart(getContent(faultpart));
                failureReportInfoBean.setFailureStatusRemark(getContent(mEquipmentFailureDescription.getText().toString()));
                failureReportInfoBean.setSafetyOfficer(getContent(mSafetyNameEdit.getText().toString()));
                // The net flag is false because this copy exists only on the device.
                failureReportInfoBean.setNet(false);
                // The network is checked again on this thread, and the bean is written only while
                // offline. The staff list is saved first, then the result of the bean's save picks
                // the message sent to mHandler.
                if (!NetUtils.isNetworkConnected(baty)) {
                    Message msg = new Message();
                    LitePal.saveAll(staffList);
                    if (failureReportInfoBean.save()) {

                        msg.what = flag1;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
        beginThread.start();
    }


    /**
     * 本地缓存
     *
     * @param cache
     */
    private void saveCache(final String cache) {
        // Writes the given text into a cache file under the app's cache directory on a background
        // thread, only when the storage check passes.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_1"));
                }
            }
        });
        thread.start();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * handleMessage therefore runs there and can update views after saveLocal's thread finishes.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // After a successful local save the page shows a toast and moves the host to page
                // 1, like the online path but without posting events.
                case flag1:
                    ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_2));
                    mViewPager = (LinViewPager) (getActivity()).findViewById(R.id.pager);
                    mContentBtn = (RadioButton) (getActivity()).findViewById(R.id.rb_failure_report_content);
                    mTitleTxt_m = (TextView) (getActivity()).findViewById(R.id.head_title_txt);
                    mViewPager.setCurrentItem(1, false);
                    mTitleTxt_m.setText(getString(R.string.toolbar_failure_report_content));
                    mContentBtn.setChecked(true);
                    break;
                // A failed local save only shows a toast and stays on this page.
                case 1:
                    ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_3));
                    break;
            }
        }
    };


    /**
     * Returns an empty string for null or empty input and the input unchanged otherwise, so the
     * views and request parameters never receive null.
     */
    private String getContent(String content) {
        if (TextUtils.isEmpty(content) || content == null) {
            return "";
        }
        return content;
    }

    /**
     * Splits the field's text on commas and converts each part with findVals, joining the results
     * with commas. For "x,y" this gives findVals(x) + "," + findVals(y), and an empty field gives
     * findVals("") once, because splitting "" yields one empty element.
     */
    private String getVals(EditText editText, Map<String, String> map) {
        String s = "";
        String[] split = editText.getText().toString().split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                s += StrKit.findVals(split[i], map);
            } else {
                s += StrKit.findVals(split[i], map) + ",";
            }
        }
        return s;
    }

    /**
     * 修改、查看故障报告
     *
     * @param bean
     * @return FailureReportFragment
     */
    public static FailureReportFragment newInstance(BreakDownReportItem bean) {
        // Builds the fragment for opening an existing report item, stored under ARGUMENT2.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT2, bean);
        FailureReportFragment fragment = new FailureReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FailureReportFragment newInstance(TZSB_Info tzsb_info) {
        Bundle bundle = new Bundle();
        // Builds the fragment for a new report on the given device, stored under ARGUMENT3.
        bundle.putSerializable(ARGUMENT3, tzsb_info);
        FailureReportFragment fragment = new FailureReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three trapped-person rows are shown only while "yes" is checked; their values are
        // cleared at save time when "no" is checked.
        switch (checkedId) {
            case R.id.breakdown_cancel_btn:
                mCvOutDifficulty.setVisibility(View.GONE);
                mCvTrapTime.setVisibility(View.GONE);
                mCvTrappedNumber.setVisibility(View.GONE);
                break;
            case R.id.breakdown_confirm_btn:
                mCvOutDifficulty.setVisibility(View.VISIBLE);
                mCvTrapTime.setVisibility(View.VISIBLE);
                mCvTrappedNumber.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 根据上面发送过去的请求吗来区别
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK replies are used. Each returned "back" list is joined with commas and
            // replaces the field's text, so ["a","b"] becomes "a,b".
            String str = "";
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        List<String> back = data.getStringArrayListExtra("back");
                        for (int i = 0; i < back.size(); i++) {
                            str += back.get(i);
                            if (i != back.size() - 1) {
                                str += ",";
                            }
                        }
                        mBreakdownStatusEdit.setText(str);
                    }

                    break;
                // Failure parts come back the same way and replace the parts field.
                case 5:
                    List<String> backData = data.getStringArrayListExtra("back");
                    for (int i = 0; i < backData.size(); i++) {
                        str += backData.get(i);
                        if (i != backData.size() - 1) {
                            str += ",";
                        }
                    }
                    mFailurePartsEdit.setText(str);
                    break;
            }
        }
    }

    /**
     * Returns the list dialog built by the latest onClick, or null before any click.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Exposes the footer so the host can check or change whether this page is locked.
     */
    public LinearLayout getCv_footer_failure_report() {
        return cv_footer_failure_report;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // When visibility changes and the footer is hidden, meaning the form is locked, the inputs
        // are disabled again. The null check covers calls made before initViews has bound the
        // views.
        if (cv_footer_failure_report != null && cv_footer_failure_report.getVisibility() != View.VISIBLE) {
            setClick(false);
        }
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, isHidden);
        super.onHiddenChanged(isHidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, isHidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }
}
