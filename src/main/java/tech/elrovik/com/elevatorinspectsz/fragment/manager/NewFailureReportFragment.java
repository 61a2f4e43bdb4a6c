/*
 * Shows a form for filling in, saving and submitting an elevator failure report, opened either
 * from an existing report or from a device record. onCreate reads whichever object was put in the
 * arguments, and initViews fills the fields from it. initViews then locks the form when the
 * report's fault state equals the submitted status. Picker callbacks and chooser results
 * (onDateSet, onTimeSet, onActivityResult, the list dialogs) write display labels into the fields.
 * refreshData checks the required fields, maps labels back to stored values through the
 * application's maps and posts everything. On a successful response it broadcasts the returned
 * report over EventBus and locks the form after a submit.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * 故障详情填写页面
 */
public class NewFailureReportFragment extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener {
    public static final String ARGUMENT1 = "argument1";
    /**
     * Bundle key for the report object; only newInstance(BreakDownReportItem) writes it, and
     * onCreate reads it into mModofyBean.
     */
    public static final String ARGUMENT2 = "argument2";
    /**
     * Bundle key for the device record; only newInstance(TZSB_Info) writes it, and onCreate reads
     * it into mDevice.
     */
    public static final String ARGUMENT3 = "argument3";
    /**
     * Request code for the failure-status chooser; onActivityResult uses it to route the chosen
     * labels into mBreakdownStatusEdit.
     */
    private final int CHOOSE_REQUEST = 1;
    /**
     * Request code for the failure-part chooser; its result is written into mFailurePartsEdit.
     */
    private final int RESULTDESC = 5;
    private LinearLayout mRepairsTime;
    private ClearEditText mTrapTimeEdit;
    private RadioGroup mBreakdownGroup;
    private RadioButton mBreakdowmConfirm;
    private RadioButton mBreakdowmCancel;
    private LinearLayout mCvOutDifficulty;
    private LinearLayout mCvTrapTime;
    private LinearLayout mCvTrappedNumber;
    private Dialog dialog;
    private BaseActivity baty;
    private DialogUtils mDialog;
    private ImageView mBackImg;
    private RequestParams mRequestParams;
    /**
     * Report being edited or prefilled; null when the fragment was built from a device. A non-null
     * primary key means an existing report, whose id is posted back on save.
     */
    private BreakDownReportItem mModofyBean;
    /**
     * Device used to prefill a new report; it is only read when mModofyBean has no primary key.
     */
    private TZSB_Info mDevice;
    private List<FileManagerBean> safetyList;
    private List<StaffBean> staffList;
    private ChooseItemAdapte mChooseAdapter;
    private ClearEditText mReportNoEdit;
    private ClearEditText mMaintenanceCompanyEdit;
    private TextView mUseCompanyCodeEdit;
    private TextView mInternalCodeEdit;
    private TextView mEquipmentCodeEdit;
    private ClearEditText mAreaEdit;
    private ClearEditText mAddressEdit;
    private EditText mRepairTimeEdit;
    private ClearEditText mReportIdEdit;
    private EditText mEquipmentFailureDescription;
    private EditText mFailurePartsEdit;

    private EditText mBreakdownStatusEdit;
    private TextView mSafetyNameEdit;
    private Gson mGson;
    /**
     * Primary key copied from mModofyBean in initViews.
     */
    private String id;
    EditText cet_out_difficulty;
    ClearEditText cet_trapped_number;
    private TextView mTitleTxt;

    private Calendar mCalendar;
    /**
     * Holds the picked date between onDateSet and onTimeSet; onTimeSet appends the time and then
     * resets it to an empty string.
     */
    private String mTime;

    /**
     * Marks which time field the date/time pickers are filling; onClick sets it and onTimeSet
     * clears it back to 0.
     */
    private int flag = 0;
    private int flag1 = 0;
    /**
     * True while the form is editable; decided once in initViews from the fault state.
     */
    private boolean isClick;
    private DatePickerDialog mRepairPickerDialog;
    private TimePickerDialog mTimePickerDialog;
    private Button mSubmitBtn;
    private Button mSaveBtn;
    private MyApplication myApplication;
    private LinearLayout footer_layout;
    private String deviceCode;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Maps each request body parameter name to the view whose text is posted under it. The
     * LinkedHashMap keeps the insertion order from initViews, so parameters are added in that
     * order.
     */
    private Map<String, TextView> mContentMap = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity and its application a MyApplication, otherwise
        // these casts throw ClassCastException.
        baty = (BaseActivity) getActivity();
        myApplication = (MyApplication) baty.getApplication();
        Bundle args = getArguments();
        if (args != null) {
            // Each newInstance variant stores only one of the two keys, so one of these fields
            // stays null.
            mModofyBean = (BreakDownReportItem) args.getSerializable(ARGUMENT2);
            mDevice = (TZSB_Info) args.getSerializable(ARGUMENT3);
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View inflate;
        // The layout is inflated through XMLParseInstrumentation whenever the inflater is a
        // LayoutInflater; plain inflate is the other branch. The result is returned as the
        // fragment's root view.
        if (inflater instanceof LayoutInflater) {
            inflate = XMLParseInstrumentation.inflate(inflater, R.layout.new_frag_failure_report, container, false);
        } else {
            inflate = inflater.inflate(R.layout.new_frag_failure_report, container, false);
        }
        ActivityInfo.endTraceFragment(getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because getView() is already non-null after onCreateView has
        // returned the inflated layout.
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

    //初始化组件
    private void initViews(View view) {
        //初始化适配器
        if (mChooseAdapter == null) {
            mChooseAdapter = new ChooseItemAdapte(baty);
        }
        mGson = new Gson();
        mDialog = new DialogUtils(baty);
        // This request targets a different path from the one refreshData builds; refreshData
        // replaces it before every post.
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/failureReport/saveFailureReportInfo");
        mTitleTxt = view.findViewById(R.id.tv_top_title);
        mBackImg = view.findViewById(R.id.img_top_back);
        mCvTrapTime = view.findViewById(R.id.cv_breakdown_trapped_time);
        mCvOutDifficulty = view.findViewById(R.id.cv_cet_out_difficulty);
        mCvTrappedNumber = view.findViewById(R.id.cv_cet_trapped_number);
        mRepairsTime = view.findViewById(R.id.ll_repairs_time);

        footer_layout = view.findViewById(R.id.footer_layout);
        mSaveBtn = view.findViewById(R.id.btn_save);
        mSubmitBtn = view.findViewById(R.id.btn_submit);
        //初始化控件
        mCalendar = Calendar.getInstance();
        // mCalendar is captured once, so both pickers always open at the moment the page was
        // created, including after onTimeSet rebuilds them.
        mRepairPickerDialog = new DatePickerDialog(getActivity(), this, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        //时分构建TimePickerDialog
        mTimePickerDialog = new TimePickerDialog(getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        mReportNoEdit = view.findViewById(R.id.breakdown_no_edit);
        // The report number field stays hidden, although assignment still writes into it.
        mReportNoEdit.setVisibility(View.GONE);
        mFailurePartsEdit = view.findViewById(R.id.failureparts_edit);
        mMaintenanceCompanyEdit = view.findViewById(R.id.breakdown_unit_edit);
        // Only views registered in mContentMap are posted by key in refreshData. Failure parts,
        // failure status and out-difficulty are converted and added separately.
        mContentMap.put("maintenUnitCode", mMaintenanceCompanyEdit);
        mUseCompanyCodeEdit = view.findViewById(R.id.breakdown_useUnit_edit);
        mContentMap.put("useUnitName", mUseCompanyCodeEdit);
        mInternalCodeEdit = view.findViewById(R.id.breakdown_internalCode_edit);
        mContentMap.put("internalCode", mInternalCodeEdit);
        mSafetyNameEdit = view.findViewById(R.id.breakdown_manager_edit);
        mContentMap.put("safetyOfficer", mSafetyNameEdit);
        mEquipmentCodeEdit = view.findViewById(R.id.breakdown_equipmentCode_edit);
        mContentMap.put("deviceCode", mEquipmentCodeEdit);
        mAreaEdit = view.findViewById(R.id.breakdown_equipmentArea_edit);
        mContentMap.put("deviceArea", mAreaEdit);
        mAddressEdit = view.findViewById(R.id.breakdown_equipmentAddress_edit);
        mContentMap.put("deviceAddr", mAddressEdit);
        mBreakdownStatusEdit = view.findViewById(R.id.breakdown_failure_edit);
        mEquipmentFailureDescription = view.findViewById(R.id.et_equipment_failure_description);
        mContentMap.put("failureStatusRemark", mEquipmentFailureDescription);
        mRepairTimeEdit = view.findViewById(R.id.breakdown_repairsTime_edit);
        mBreakdownGroup = view.findViewById(R.id.breakdown_group);
        mTrapTimeEdit = view.findViewById(R.id.breakdown_trappedTime_edit);
        mContentMap.put("trappedTime", mTrapTimeEdit);
        mBreakdowmConfirm = view.findViewById(R.id.breakdown_confirm_btn);
        mBreakdowmCancel = view.findViewById(R.id.breakdown_cancel_btn);
        Drawable drawableconfirm = getResources().getDrawable(R.drawable.rb_conform_selector_2);
        drawableconfirm.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        mBreakdowmConfirm.setCompoundDrawables(drawableconfirm, null, null, null);
        Drawable drawablecancel = getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
        drawablecancel.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        mBreakdowmCancel.setCompoundDrawables(drawablecancel, null, null, null);

        cet_out_difficulty = view.findViewById(R.id.cet_out_difficulty);
        cet_trapped_number = view.findViewById(R.id.cet_trapped_number);
        // Trapped time and trapped number are posted from these views. refreshData clears them
        // first when nobody was trapped, so empty values are sent in that case.
        mContentMap.put("trappedNumber", cet_trapped_number);
        // 设置标题
        mTitleTxt.setText(getString(R.string.increase_breakdown));
        // The fragment's own toolbar is hidden.
        view.findViewById(R.id.toolbar_frag_failure_report).setVisibility(View.GONE);
        // Stays empty when no argument was given, which is not the submitted status, so the form
        // is editable.
        String faultState = "";
        // An existing report (one with a primary key) fills every field through assignment;
        // otherwise the form is prefilled from the device and/or a report without a key.
        if (mModofyBean != null && mModofyBean.getPkVal() != null) {
            faultState = mModofyBean.getFaultState();
            assignment(mModofyBean);
            id = mModofyBean.getPkVal();
        } else {
            if (mDevice != null) {
                faultState = mDevice.getStatus();
                // Device fields are copied as they stand; only the safety officer goes through
                // getContent.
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
            // Runs after the device block, so if both objects were present the report's values
            // would overwrite the device's.
            if (mModofyBean != null) {
                faultState = mModofyBean.getFaultState();
                mSafetyNameEdit.setText(getContent(mModofyBean.getSafetyOfficer()));
                mMaintenanceCompanyEdit.setText(getContent(mModofyBean.getMaintenUnitCode()));
                mMaintenanceCompanyEdit.setClearIconVisible(false);
                mUseCompanyCodeEdit.setText(getContent(mModofyBean.getUseUnitName()));
                mInternalCodeEdit.setText(getContent(mModofyBean.getInternalCode()));
                mEquipmentCodeEdit.setText(getContent(mModofyBean.getDeviceCode()));
                String deviceArea = mModofyBean.getDeviceArea();
                // The stored area value is turned into its display label via equipment_area_map.
                // refreshData maps it back to a code in this same case, where mModofyBean is set
                // but has no key.
                String keyVal = StrKit.findKey(getContent(deviceArea), myApplication.equipment_area_map);
                mAreaEdit.setText(getContent(keyVal));
                mAreaEdit.setClearIconVisible(false);
                mAddressEdit.setText(getContent(mModofyBean.getDeviceAddr()));
                mAddressEdit.setClearIconVisible(false);
            }
        }

        // A fault state equal to STATUS_SUBMIT makes the page read-only; any other value,
        // including an empty one, leaves it editable.
        if (!ParamConstant.STATUS_SUBMIT.equals(faultState)) {
            isClick = true;
        } else {
            isClick = false;
        }
        setPageIsControl(isClick);
    }

    private void setPageIsControl(boolean isClick) {
        // With false, every click listener and the radio-group listener are removed, so disabling
        // a view here is not the only lock; the footer holding the save and submit buttons is also
        // hidden.
        registerListener(isClick);
        mAreaEdit.setEnabled(isClick);
        mAddressEdit.setEnabled(isClick);
        mRepairTimeEdit.setEnabled(isClick);
        mEquipmentFailureDescription.setEnabled(isClick);
        mBreakdownGroup.setEnabled(isClick);
        cet_trapped_number.setEnabled(isClick);
        mTrapTimeEdit.setEnabled(isClick);
        mBreakdowmConfirm.setEnabled(isClick);
        mBreakdowmCancel.setEnabled(isClick);
        if (isClick) {
            footer_layout.setVisibility(View.VISIBLE);
        } else {
            footer_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 对各个控件进行赋值
     */
    private void assignment(BreakDownReportItem failureReportInfoBean) {
        // Fills the form from an existing report. Codes are shown as labels by reverse lookup in
        // the application's maps, and the trapped radio state is restored.
        this.staffList = failureReportInfoBean.getStaffList();
        this.safetyList = failureReportInfoBean.getSafetyList();
        this.mReportNoEdit.setText(getContent(failureReportInfoBean.getFailureNo()));
        mReportNoEdit.setClearIconVisible(false);
        mMaintenanceCompanyEdit.setText(getContent(failureReportInfoBean.getMaintenUnitCode()));
        mMaintenanceCompanyEdit.setClearIconVisible(false);
        mUseCompanyCodeEdit.setText(getContent(failureReportInfoBean.getUseUnitName()));
        mInternalCodeEdit.setText(getContent(failureReportInfoBean.getInternalCode()));
        mEquipmentCodeEdit.setText(getContent(failureReportInfoBean.getDeviceCode()));
        // Unlike the prefill path in initViews, the area value is shown as stored without looking
        // up a label.
        mAreaEdit.setText(getContent(failureReportInfoBean.getDeviceArea()));
        mAreaEdit.setClearIconVisible(false);
        mAddressEdit.setText(getContent(failureReportInfoBean.getDeviceAddr()));
        mAddressEdit.setClearIconVisible(false);
        // The report-time row is shown only when the report has a time; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(failureReportInfoBean.getReportTime())) {
            mRepairsTime.setVisibility(View.VISIBLE);
            mRepairTimeEdit.setText(getContent(failureReportInfoBean.getReportTime()));
        }
        mTrapTimeEdit.setText(getContent(failureReportInfoBean.getTrappedTime()));
        mTrapTimeEdit.setClearIconVisible(false);
        cet_trapped_number.setText(getContent(failureReportInfoBean.getTrappedNumber()));
        cet_trapped_number.setClearIconVisible(false);
        // The stored out-difficulty value is turned into its label through out_difficulty_map.
        String out_difficulty = StrKit.findKey(failureReportInfoBean.getOutDifficulty(), myApplication.out_difficulty_map);
        cet_out_difficulty.setText(out_difficulty);
        //打开界面回显形
        String status = failureReportInfoBean.getFailureStatus();
        String[] split = status.split(",");
        String s = "";
        String v = "";
        // Each comma-separated status code is looked up separately and rejoined with commas, with
        // no trailing comma. For example "a,b" becomes findKey("a") + "," + findKey("b").
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                status = StrKit.findKey(split[i], myApplication.failure_status_map);
                v += status;
            } else {
                status = StrKit.findKey(split[i], myApplication.failure_status_map);
                v += status + ",";
            }
        }
        //故障部位回显
        if (failureReportInfoBean.getFaultpart() != null && !TextUtils.isEmpty(failureReportInfoBean.getFaultpart())) {
            String faultpart = failureReportInfoBean.getFaultpart();
            String[] split1 = faultpart.split(",");
            for (int i = 0; i < split1.length; i++) {

                //遍历数组，根据KEY获取故障部位名称
                if (i == split1.length - 1) {
                    faultpart = StrKit.findKey(split1[i], myApplication.failure_parts_map);
                    s += faultpart;
                } else {
                    faultpart = StrKit.findKey(split1[i], myApplication.failure_parts_map);
                    s += faultpart + ",";
                }
            }
            if (!TextUtils.isEmpty(s)) {
                mFailurePartsEdit.setText(s);
            }
        }

        mBreakdownStatusEdit.setText(v);
        mEquipmentFailureDescription.setText(getContent(failureReportInfoBean.getFailureStatusRemark()));
        mSafetyNameEdit.setText(getContent(failureReportInfoBean.getSafetyOfficer()));

        //是否被困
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

    //注册各种点击事件
    private void registerListener(boolean isClick) {


        // Listeners are attached or detached as one set, so enabling and disabling always stay
        // symmetric across these eight views.
        if (isClick) {
            mBackImg.setOnClickListener(this);
            mRepairTimeEdit.setOnClickListener(this);
            mBreakdownStatusEdit.setOnClickListener(this);
            cet_out_difficulty.setOnClickListener(this);
            mBreakdownGroup.setOnCheckedChangeListener(this);
            mFailurePartsEdit.setOnClickListener(this);
            mSaveBtn.setOnClickListener(this);
            mSubmitBtn.setOnClickListener(this);
        } else {
            mBackImg.setOnClickListener(null);
            mRepairTimeEdit.setOnClickListener(null);
            mBreakdownStatusEdit.setOnClickListener(null);
            cet_out_difficulty.setOnClickListener(null);
            mBreakdownGroup.setOnCheckedChangeListener(null);
            mFailurePartsEdit.setOnClickListener(null);
            mSaveBtn.setOnClickListener(null);
            mSubmitBtn.setOnClickListener(null);
        }
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        // A fresh list dialog is built on every click, even for views that never show it. The
        // dialog field therefore always holds the one from the latest click.
        LayoutInflater mInflater = LayoutInflater.from(baty);
        View none;
        if (mInflater instanceof LayoutInflater) {
            none = XMLParseInstrumentation.inflate(mInflater, R.layout.drop_down_item, null);
        } else {
            none = mInflater.inflate(R.layout.drop_down_item, null);
        }
        dialog = new Dialog(baty, R.style.FullHeightDialog);
        // The dialog cannot be cancelled, so the out-difficulty case adds its own back-key handler
        // to close it.
        dialog.setCancelable(false);
        dialog.setContentView(none);
        ListView listView = none.findViewById(R.id.choose_item_list);
        switch (id) {
            case R.id.breakdown_repairsTime_edit:
                // flag 3 is the only value onTimeSet writes to a field; 4 and 5 are set here but
                // onTimeSet only resets them.
                flag = 3;
                mRepairPickerDialog.show();
                break;
            case R.id.breakdown_accomplishTime_edit:
                flag = 5;
                mRepairPickerDialog.show();
                break;
            case R.id.breakdown_arriveTime_edit:
                flag = 4;
                mRepairPickerDialog.show();
                break;
            //故障状态多选
            case R.id.breakdown_failure_edit:
                // Opens the multi-select chooser with all status labels; the labels picked come
                // back through onActivityResult under CHOOSE_REQUEST.
                Intent intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putStringArrayListExtra("data", myApplication.failure_status_list);
                startActivityForResult(intent, CHOOSE_REQUEST);
                break;
            //故障部位选择
            case R.id.failureparts_edit:

                Intent intent1 = new Intent(getActivity(), ChooseListActivity.class);
                intent1.putStringArrayListExtra("data", myApplication.failure_parts_list);
                // The parts chooser also gets a "type" extra of "0", and its result comes back
                // under RESULTDESC.
                intent1.putExtra("type", "0");
                startActivityForResult(intent1, RESULTDESC);
                break;
            //处理过程下拉选择框
            case R.id.breakdown_process_edit:
                // The adapter is shared by both list cases, so setData replaces whatever list it
                // showed before.
                mChooseAdapter.setData(myApplication.failure_process_status_list);
                listView.setAdapter(mChooseAdapter);
                if (myApplication.failure_process_status_list.size() > 0) {
                    // With an empty list the dialog is built but never shown.
                    dialog.show();
                }
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MethodInfo.onItemClickEnter(parent, position, NewFailureReportFragment.class);
                        String processStates = (String) parent.getAdapter().getItem(position);
                        if (!TextUtils.isEmpty(processStates)) {
                            dialog.dismiss();
                        }
                        MethodInfo.onItemClickEnd();
                    }
                });
                break;

            case R.id.cet_out_difficulty:
                mChooseAdapter.setData(myApplication.out_difficulty_list);
                listView.setAdapter(mChooseAdapter);
                if (myApplication.out_difficulty_list.size() > 0) {
                    dialog.show();
                }
                // Back dismisses the dialog and consumes the key; other keys are passed on.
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
                // Picking a non-empty label writes it into the out-difficulty field and closes the
                // dialog. An empty label leaves the dialog open.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MethodInfo.onItemClickEnter(parent, position, NewFailureReportFragment.class);
                        String out_difficulty = (String) parent.getAdapter().getItem(position);
                        if (!TextUtils.isEmpty(out_difficulty)) {
                            cet_out_difficulty.setText(out_difficulty);
                            dialog.dismiss();
                        }
                        MethodInfo.onItemClickEnd();
                    }
                });
                break;

            case R.id.img_top_back:
                baty.finish();
                break;
            case R.id.btn_save:
                // This early check applies only when no report object exists; refreshData repeats
                // the same status check for every path.
                if (mModofyBean == null && TextUtils.isEmpty(mBreakdownStatusEdit.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "设备故障状态不能为空");
                } else {
                    refreshData(ParamConstant.STATUS_SAVE, 0);
                }
                break;
            case R.id.btn_submit:
                // Submitting asks for confirmation first. Only the confirm button calls
                // refreshData with STATUS_SUBMIT, and cancel just closes the dialog.
                final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.confirm_to_submit));
                pDialog.setConfirmText(getString(R.string.confirm));
                pDialog.setCancelText(getString(R.string.cancel));
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        pDialog.dismiss();
                        refreshData(ParamConstant.STATUS_SUBMIT, 0);
                    }
                });
                pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        pDialog.dismiss();
                    }
                });
                pDialog.show();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 保存或提交故障报告
     */
    public void refreshData(String status, int msg) {
        // Validates the form, then posts the report with the given status. When there is no
        // network connection, only a toast is shown and nothing is validated or sent.
        if (NetUtils.isNetworkConnected(baty)) {
            if (TextUtils.isEmpty(mBreakdownStatusEdit.getText().toString())) {
                ToastUtils.showShort(getActivity(), "设备故障状态不能为空");
                return;
            }
            // Trapped defaults to "1". It becomes "0" whenever the group's checked id is not the
            // confirm button, including when nothing is checked and the id is -1.
            String trapped = "1";
            // When trapped, the trapped number, out-difficulty and trapped time must all be
            // filled; the first empty one shows a toast and stops before the loading dialog opens.
            if (R.id.breakdown_confirm_btn == mBreakdownGroup.getCheckedRadioButtonId()) {
                if (TextUtils.isEmpty(cet_trapped_number.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "被困人数不能为空");
                    return;
                }
                trapped = "1";
                if (TextUtils.isEmpty(cet_out_difficulty.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "脱困情况能为空");
                    return;
                }

                if (TextUtils.isEmpty(mTrapTimeEdit.getText().toString())) {
                    ToastUtils.showShort(getActivity(), "被困时间不能为空");
                    return;
                }
            } else {
                // Clearing these fields before they are read below makes the post carry empty
                // trapped values instead of stale ones.
                trapped = "0";
                mTrapTimeEdit.setText("");
                cet_out_difficulty.setText("");
                cet_trapped_number.setText("");
            }
            // The loading dialog opened here is closed in onFinished, which runs after either
            // success or error.
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));

            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/saveWbFaultComplaints");
            // The id is sent only for an existing report, so a report without a key is posted
            // without one.
            if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getPkVal())) {
                mRequestParams.addBodyParameter("id", mModofyBean.getPkVal());
            }
            mRequestParams.addBodyParameter("trappedPeople", trapped);
            mRequestParams.addBodyParameter("faultState", status);

            // The report time sent is always the current time from DateUtils, not the value shown
            // in mRepairTimeEdit.
            String time = DateUtils.currentDatetime();
            mRequestParams.addBodyParameter("reportTime", time);
            String out_difficulty = cet_out_difficulty.getText().toString();
            // The displayed out-difficulty label is converted back to its stored value with
            // out_difficulty_map before posting.
            out_difficulty = StrKit.findVals(out_difficulty, myApplication.out_difficulty_map);
            mRequestParams.addBodyParameter("outDifficulty", out_difficulty);

            // Multi-select fields are converted label by label back to their stored values and
            // rejoined with commas; see getVals.
            String failureStatusVals = getVals(mBreakdownStatusEdit, myApplication.failure_status_map);
            String faultpartVals =  getVals(mFailurePartsEdit, myApplication.failure_parts_map);

            mRequestParams.addBodyParameter("failureStatus", getContent(failureStatusVals));
            mRequestParams.addBodyParameter("faultpart", getContent(faultpartVals));
            // Each registered view's text is posted under its key, with null turned into an empty
            // string.
            for (String key : mContentMap.keySet()) {
                TextView textView = mContentMap.get(key);
                if (textView != null) {
                    String value = getContent(textView.getText().toString());
                    // In the case where initViews showed the area as a label (report present, no
                    // key), the label is mapped back to its code. If no code is found, the
                    // displayed text is sent unchanged.
                    if ("deviceArea".equals(key) && mModofyBean != null && mModofyBean.getPkVal() == null) {
                        String areaCode = getContent(StrKit.findVals(value, myApplication.equipment_area_map));
                        if (!TextUtils.isEmpty(areaCode)) {
                            value = areaCode;
                        }
                    }
                    mRequestParams.addBodyParameter(key, value);
                }
            }

            // The callback is a CustomCommonCallback; the response arrives in onDecrypSuccess as a
            // string, which is parsed into Result<BreakDownReportItem>.
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Log.e("bm", "result = " + result.toString());
                        Type type = new TypeToken<Result<BreakDownReportItem>>() {
                        }.getType();
                        // Parsing goes through GsonInstrumentation whenever mGson is a Gson
                        // instance; the other branch calls fromJson directly.
                        Result<BreakDownReportItem> rslt = mGson instanceof Gson
                                ? GsonInstrumentation.fromJson(mGson, result, type)
                                : mGson.fromJson(result, type);
                        if (rslt != null) {
                            Toast.makeText(getActivity(), rslt.getMessage(), Toast.LENGTH_SHORT).show();
                            // A refused save or submit only shows the server's message; the page
                            // stays editable and nothing is posted.
                            if (rslt.getCode().contains("SUCC")) {
                                // Only a successful submit locks the form; a successful save
                                // leaves it editable.
                                if (ParamConstant.STATUS_SUBMIT.equals(status)) {
                                    setPageIsControl(false);
                                }
                                // The first item of the returned list is broadcast on the default
                                // EventBus, so the response must carry a non-empty list on
                                // success.
                                BreakDownReportItem modifyBean = rslt.getList().get(0);
                                EventBus.getDefault().post(modifyBean);
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Closes the loading dialog opened before the post, and only if it is still
                    // showing.
                    if (mDialog != null && mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);

                }
            });
        } else {
            Toast.makeText(baty, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    private String getContent(String content) {
        // Returns the text unchanged when it is non-empty; null and empty both become "", so
        // callers can pass getter results straight to setText or addBodyParameter.
        if (!TextUtils.isEmpty(content) && content != null) {
            return content;
        } else {
            return "";
        }
    }

    //日期控件回调事件
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added. Parts are not zero-padded: for example year y,
        // month index 0 and day 5 give "y-1-5".
        mTime = String.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        mTimePickerDialog.show();
    }

    //时间控件回调方法
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The time is appended after two spaces, and minutes are not padded, so hour 9 and minute
        // 5 give "...  9:5".
        mTime += "  " + hourOfDay + ":" + minute;
        if (flag == 3) {
            mRepairTimeEdit.setText(mTime);
        }
        mTime = "";
        flag = 0;
        // Both pickers are dismissed and rebuilt so the next opening starts again from mCalendar's
        // captured date and time.
        if (mRepairPickerDialog != null && mTimePickerDialog != null) {
            mRepairPickerDialog.dismiss();
            mTimePickerDialog.dismiss();
            mRepairPickerDialog = null;
            mTimePickerDialog = null;
            //年月日构建DatePickerDialog
            mRepairPickerDialog = new DatePickerDialog(getActivity(), this, mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            //时分构建TimePickerDialog
            mTimePickerDialog = new TimePickerDialog(getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        }
    }

    /*
     * 拼接字符串的value值，多选时使用，
     *
     */
    private String getVals(EditText editText, Map<String, String> map) {
        // Splits the field text on commas and looks up each part with StrKit.findVals in the map,
        // then joins the results with commas. For example "A,B" gives findVals("A") + "," +
        // findVals("B"), with no trailing comma.
        String s = "";
        String v = "";
        String[] split = editText.getText().toString().split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                s = StrKit.findVals(split[i], map);
                v += s;
            } else {
                s = StrKit.findVals(split[i], map);
                v += s + ",";
            }

        }
        return v;
    }

    /**
     * 传故障报告对象
     */
    public static NewFailureReportFragment newInstance(BreakDownReportItem mModifyBean) {
        // Used to open the form for an existing or prefilled report; the device key stays absent.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT2, mModifyBean);
        NewFailureReportFragment fragment = new NewFailureReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 传设备对象
     */
    public static NewFailureReportFragment newInstance(TZSB_Info device) {
        // Used to open a new report for a device; the report key stays absent, so initViews takes
        // the device prefill path.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT3, device);
        NewFailureReportFragment fragment = new NewFailureReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    //被围人员选择
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the out-difficulty, trapped-time and trapped-number rows only while the trapped
        // button is selected. The values in those rows are not cleared here; refreshData clears
        // them when posting as not trapped.
        switch (checkedId) {
            case R.id.breakdown_confirm_btn:
                mCvOutDifficulty.setVisibility(View.VISIBLE);
                mCvTrapTime.setVisibility(View.VISIBLE);
                mCvTrappedNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.breakdown_cancel_btn:
                mCvOutDifficulty.setVisibility(View.GONE);
                mCvTrapTime.setVisibility(View.GONE);
                mCvTrappedNumber.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String strings = "";
        // Results other than RESULT_OK are ignored, so cancelling a chooser leaves the field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    if (data != null) {
                        List<String> back = data.getStringArrayListExtra("back");
                        // Joins the chosen labels with commas and no trailing comma, for example
                        // ["a","b","c"] gives "a,b,c". This replaces the field's previous text.
                        for (int i = 0; i < back.size(); i++) {
                            strings += back.get(i);
                            if (i != back.size() - 1) {
                                strings += ",";
                            }
                        }
                        mBreakdownStatusEdit.setText(strings);
                    }
                    break;

                case RESULTDESC:
                    // The parts result is joined the same way and replaces mFailurePartsEdit's
                    // text.
                    List<String> backs = data.getStringArrayListExtra("back");
                    for (int i = 0; i < backs.size(); i++) {
                        strings += backs.get(i);
                        if (i != backs.size() - 1) {
                            strings += ",";
                        }
                    }
                    mFailurePartsEdit.setText(strings);
                    break;
            }
        }
    }

    /**
     * Returns the list dialog created by the most recent onClick, or null before the first click.
     */
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
