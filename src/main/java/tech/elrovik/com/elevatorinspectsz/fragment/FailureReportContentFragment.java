/*
 * Drives the failure-report content page, where the arrival and completion times, deal statuses,
 * maintenance staff with their signatures, safety officer and survey items of a failure report are
 * filled in, cached in the local LitePal database and sent to the server. Data arrives from
 * fragment arguments, from EventBus events carrying a report item or a filled content bean, from a
 * cached database row read on a worker thread, and from a server lookup of staff and safety
 * officers. The fields these sources fill are copied into the views by dealData once the handler
 * receives message 0. Saving posts a draft or complete form to the server, or writes the row
 * locally when offline, and the outcome is reported through EventBus and the handler. After a
 * completed submit the footer turns into a share button that builds a Base64-parameterised H5 link
 * and shows it as a QR code.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.adapter.FailureReportContentAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureContentTopartEvent;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportContentBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoRequest;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureSurveyContent;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.FailureReportContentDb;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.AppManager;
import tech.elrovik.com.elevatorinspectsz.utils.CheckString;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SignatureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.DatePicker;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.TimePicker;

public class FailureReportContentFragment extends BaseFragment implements View.OnClickListener {
    public static String CHANGE_VIEW = "0";

    /**
     * Which time field the date popup is editing: onClick sets 4 for the arrival time and 5 for
     * the completion time, and a confirmed pick resets it to 0. With any other value the OK button
     * only closes the popup without writing a time.
     */
    private int flag = 0;

    private Dialog dialog;

    private FailureReportContentAdapter mAdapter;
    /**
     * Survey items shown in mListView. findCache replaces this with the cached list; otherwise
     * initViews creates it empty. saveToServer sends the items in list order as repeated
     * contentId, surveyItem and surveySituation parameters.
     */
    private List<WbFailureSurveyContent> wbFailureSurveyContents;
    private ListView mListView;
    private LinearLayout mLLAdd;
    private EditText mArriveTimeEdit, mAccomplishTimeEdit, mDealStatusEdit,mMaintenanceStaffEdit,mSafetyOfficerIdEdit;
    private EditText mFaultHandlingProcess;
    private ClearEditText mQuotationOrderNoEdit,mDeliveryOrderNo,mRemarkEdit;

    private Calendar mCalendar;
    private Button mLastStepBtn, mSubmitBtn;
    private RadioGroup mKnowFailureConditionGroup;
    private RadioButton mKnowFailureConditionConformBtn, mKnowFailureConditionNotConformBtn;
    /**
     * Last FailureReportContentBean received over EventBus; its values are copied into the string
     * fields and choice lists below.
     */
    private FailureReportContentBean bean;
    /**
     * Report item passed as ARGUMENT2. Its status decides in initViews whether the page is
     * read-only, and it supplies failureNo, deviceCode and the form id for the server lookup.
     */
    private BreakDownReportItem mModofyBean;
    /**
     * Report item delivered by EventBus. Wherever both items are present, its values override
     * those of mModofyBean for failureNo and deviceCode.
     */
    private BreakDownReportItem mBreakDownReportItem;
    private TZSB_Info mDevice;

    /**
     * Display-side copies of the report, filled by findCache or the content-bean event and written
     * into the views by dealData. dealStatus holds comma-separated display names produced by
     * StrKit.findKey, not the server values.
     */
    private String dealStatus = "";
    private String arrivalTime = "";
    private String completionTime = "";
    private String staffName = "";
    private String remark = "";
    /**
     * Label for the submit button derived from the deal statuses: next when any status maps to
     * replacement_part, otherwise submit. It stays empty until findCache or the content-bean event
     * sets it.
     */
    private String submitString = "";
    private String failureDeal = "";
    private String quotationOrderNo = "";
    private String deliveryOrderNo = "";
    private String knowFailureCondition = "";
    private String safetyOfficerId = "";
    private String safetyOfficerName = "";
    /**
     * Set to 1 once dealData has filled the views, so later calls skip the fill and do not
     * overwrite what the user has typed.
     */
    private int flag_2 = 0;

    private Gson mGson;

    /**
     * Cached database row for this failureNo and deviceCode. findCache loads it and saveLocal
     * reuses it, so a local save writes into that same object instead of creating a second one.
     */
    private FailureReportContentDb mFailureReportContent;
    private ChooseItemAdapte mChooseAdapter;

    /**
     * failureNo and deviceCode key both the cached row and the save request. failureNo is also the
     * sign id that ties a returned SignPadBean back to this page.
     */
    private String failureNo;
    private String deviceCode, serialNumber;
    public static final String ARGUMENT2 = "argument2";
    public static final String ARGUMENT3 = "argument3";

    private LinViewPager mViewPager;
    private TextView mTitleTxt;
    private RadioButton mBasicBtn;

    private SignatureUtil mSignatureUtil;
    MaterialDialog mMaterialDialog;
    private ImageView mMaintenanceStaff_1, mMaintenanceStaff_2;
    private LinearLayout cd_maintenanceStaff_1, cd_maintenanceStaff_2;
    private String maintenanceStaff1SignTxt;
    private String signPath_w_1;//图片的存储路径
    private String maintenanceStaff2SignTxt;
    private String signPath_w_2;//图片的存储路径
    RequestParams part_requeset_params;
    private TextView mTvMaintenanceStaff_1, mTvMaintenanceStaff_2;

    private BaseActivity baty;
    private MyApplication myApplication;
    private DialogUtils mDialog;

    // 日期选择器
    private DatePicker mDatePicher;
    // 时间选择器
    private TimePicker mTimePicker;
    // 当前日期(年、月、日)
    private String selectDate;
    private int currentDay;
    private int selectDay;
    // 当前时间(时、分)
    private String selectTime;
    private String mTime;
    private int currentHour, currentMinute;
    private int selectHour;
    private int selectMinute;
    private TextView tv_ok, tv_cancel;
    /**
     * Names and staff codes of the chosen maintenance staff, at most one per slot. The codes are
     * what saveToServer sends and what the signature cards compare against the signed-in user's
     * id.
     */
    private String maintenanceStaff1, maintenanceStaff2;
    private String maintenanceStaff1_code, maintenanceStaff2_code;
    /**
     * Use unit code taken from the arguments or the content-bean event; createLink encodes it into
     * the share URL.
     */
    private String unitCode;
    /**
     * Server paths of signatures already stored. dealData loads them from the file server. For
     * each staff slot, submit accepts either one of these or a new local signature file.
     */
    private String maintenanceStaff1Photo, maintenanceStaff2Photo;
    /**
     * Id sent with every save. It comes from the content-bean event, or is the current time in
     * milliseconds when the event carries none.
     */
    private String businessId;
    /**
     * 1 after the save button, 2 after the submit button. A successful draft save with 2 moves the
     * pager on to the parts page.
     */
    private int isSave;

    private RequestParams mRequestParams;

    View mView;

    CardView cv_footer_failure_report;

    private final int CHOOSE_REQUEST = 1;

    /**
     * Selection models for the staff and safety officer pickers, filled from the server lookup or
     * the content-bean event. chooseStaffs is replaced by the list the staff dialog returns.
     * chooseManagers is final and is only appended to.
     */
    private List<ChooseBean> chooseStaffs = new ArrayList<>();
    private final List<ChooseBean> chooseManagers = new ArrayList<>();
    private List<StaffBean> staffList = new ArrayList<>();
    private List<FileManagerBean> managerList = new ArrayList<>();
    /**
     * Set to 1 when the user confirms a final submit. Handler case 3 then treats a local save as a
     * completed report.
     */
    private int flag_1 = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment. The worker threads in
     * findCache and saveLocal pass their results here, so all view updates after a load or save
     * happen on that thread.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            // Message codes: 0 copies the loaded fields into the views, 1 refreshes the survey
            // list, 2 reports no data, and 3 and 4 report success and failure of saveLocal.
            switch (msg.what) {
                case 0:
                    dealData();
                    break;
                case 1:
                    mAdapter.setData(wbFailureSurveyContents);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                    break;
                case 3:
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                    ToastUtils.showShort(getActivity(), getString(R.string.save_location_success));
                    // arg1 carries the from value given to saveLocal; 1 closes the host activity.
                    if (msg.arg1 == 1) {
                        getActivity().finish();
                    }
                    // After a confirmed submit the page switches to share mode and posts a
                    // completed IsSubmitBean. Otherwise every successful local save retitles the
                    // host, jumps its pager to page 2 without smooth scrolling, and checks the
                    // parts radio button.
                    if (flag_1 == 1) {
                        mLastStepBtn.setVisibility(View.GONE);
                        mSubmitBtn.setText(R.string.share_link);
                        IsSubmitBean bean = new IsSubmitBean();
                        bean.setStatus(ParamConstant.STATUS_COMPLETE);
                        EventBus.getDefault().post(bean);
                    } else {
                        mViewPager = (LinViewPager) getActivity().findViewById(R.id.pager);
                        mTitleTxt = (TextView) getActivity().findViewById(R.id.head_title_txt);
                        mBasicBtn = (RadioButton) getActivity().findViewById(R.id.rb_failure_report_part);
                        mTitleTxt.setText(R.string.toolbar_failure_report_part);
                        mViewPager.setCurrentItem(2, false);
                        mBasicBtn.setChecked(true);
                    }
                    break;
                case 4:
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                    ToastUtils.showShort(getActivity(), getString(R.string.save_location_defeat));
                    break;

            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    /**
     * Keeps the wheel's date as year-month-day without zero padding; for example, month 3 and day
     * 7 end in -3-7. tv_ok joins this value with selectTime before comparing.
     */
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
            // Pads only the minute, so hour 9 and minute 5 give 9:05, while hours below 10 stay
            // one digit.
            String m = minute < 10 ? ("0" + minute) : ("" + minute);
            selectTime = hour + ":" + m;
            selectHour = hour;
            selectMinute = minute;
        }
    };

    public FailureReportContentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FailureReportContentFragment.
     */
    public static FailureReportContentFragment newInstance(BreakDownReportItem mItemBean) {
        // The item is stored as a Serializable under ARGUMENT2, which onCreate reads back into
        // mModofyBean.
        FailureReportContentFragment fragment = new FailureReportContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT2, mItemBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the device under ARGUMENT3. onCreate takes the use unit code from its getSydwdm when
     * no report item supplies one.
     */
    public static FailureReportContentFragment newInstance(TZSB_Info deviceInfo) {
        FailureReportContentFragment fragment = new FailureReportContentFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT3, deviceInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves ARGUMENT2 and ARGUMENT3 unset, so onCreate finds no report item or device and
     * unitCode stays null until a FailureReportContentBean event sets it.
     */
    public static FailureReportContentFragment newInstance(String type) {
        FailureReportContentFragment fragment = new FailureReportContentFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the handler's thread when message 0 arrives after findCache. It copies the loaded
     * string fields into the views once, then sets the footer's look on every call.
     */
    private void dealData() {
        if (flag_2 == 0) {
            // initRequest fills chooseStaffs only while that list is empty, so a list already
            // loaded from the cache or the content-bean event skips the request.
            if (mModofyBean != null && chooseStaffs.size() == 0) {
                initRequest(mModofyBean.getFormId());
            }
            // The null checks keep the fill from running against views initViews has not bound.
            // flag_2 is set only when all of these views exist, so a later call can still do the
            // fill.
            if (mDealStatusEdit != null && mSubmitBtn != null && mAccomplishTimeEdit != null && mArriveTimeEdit != null
                    && mMaintenanceStaffEdit != null && mRemarkEdit != null) {
                flag_2 = 1;
                mDealStatusEdit.setText(getContent(dealStatus));
                // The next label also posts a FailureContentTopartEvent with flag 0, the same
                // signal onActivityResult sends when replacement_part is chosen.
                if (submitString.equals(getString(R.string.next))) {
                    mSubmitBtn.setText(getString(R.string.next));
                    FailureContentTopartEvent event = new FailureContentTopartEvent();
                    event.setFlag(0);
                    EventBus.getDefault().post(event);
                } else {
                    // The cast requires the host to be a FailureReportBasicActivity; in share mode
                    // the save button is hidden and submit becomes the share button.
                    if (((FailureReportBasicActivity) baty).isDisPlayShare()) {
                        mLastStepBtn.setVisibility(View.GONE);
                        mSubmitBtn.setText(R.string.share_link);
                    }else {
                        mSubmitBtn.setText(getString(R.string.submit));
                    }
                }
                mAccomplishTimeEdit.setText(getContent(completionTime));
                mArriveTimeEdit.setText(getContent(arrivalTime));
                mMaintenanceStaffEdit.setText(getContent(staffName));
                // Splits the shown names to reveal one signature card per staff. An empty name
                // still splits into one empty entry, so card 1 appears with a label made of an
                // empty name plus the signature text.
                String[] names = mMaintenanceStaffEdit.getText().toString().split(",");
                if (names != null && names.length > 0) {
                    if (names.length == 1) {
                        mTvMaintenanceStaff_1.setText(names[0] + getString(R.string.signature));
                        cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                    } else if (names.length == 2) {
                        mTvMaintenanceStaff_1.setText(names[0] + getString(R.string.signature));
                        cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                        mTvMaintenanceStaff_2.setText(names[1] + getString(R.string.signature));
                        cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
                    }
                }
                // Card 1 is made visible whether or not a photo exists. A stored photo is loaded
                // from the file server with both Glide caches skipped, so each load fetches the
                // file again.
                if (!TextUtils.isEmpty(maintenanceStaff1Photo)) {
                    mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
                    cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(myApplication.getFileserver() + maintenanceStaff1Photo)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(mMaintenanceStaff_1);
                } else {
                    mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
                    cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(maintenanceStaff2Photo)) {
                    mTvMaintenanceStaff_2.setText(maintenanceStaff2 + getString(R.string.signature));
                    cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(myApplication.getFileserver() + maintenanceStaff2Photo)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(mMaintenanceStaff_2);
                }
                mRemarkEdit.setText(getContent(remark));
                mQuotationOrderNoEdit.setText(quotationOrderNo);
                mDeliveryOrderNo.setText(deliveryOrderNo);
                mFaultHandlingProcess.setText(getContent(failureDeal));
                mSafetyOfficerIdEdit.setText(getContent(safetyOfficerName));
            }

            // The radio pair is set only when a condition value was loaded: QUALIFIED checks the
            // conform button, and any other value checks the not-conform button.
            if (!TextUtils.isEmpty(knowFailureCondition)) {
                if (ParamConstant.QUALIFIED.equals(knowFailureCondition)) {
                    mKnowFailureConditionConformBtn.setChecked(true);
                    mKnowFailureConditionNotConformBtn.setChecked(false);
                } else {
                    mKnowFailureConditionConformBtn.setChecked(false);
                    mKnowFailureConditionNotConformBtn.setChecked(true);
                }
            }
        }

        // A hidden footer or a hidden save button means the report can no longer be edited, so the
        // inputs are disabled.
        if (cv_footer_failure_report != null) {
            if (cv_footer_failure_report.getVisibility() != View.VISIBLE || mLastStepBtn.getVisibility() != View.VISIBLE) {
                setClick(false);
            }
            // If the host is not a FailureReportBasicActivity, the cast throws; the exception is
            // printed and the label is left as it was.
            try {
                if (((FailureReportBasicActivity) baty).isDisPlayShare()) {
                    mLastStepBtn.setVisibility(View.GONE);
                    mSubmitBtn.setText(R.string.share_link);

                }else{

                    // An empty submitString falls back to submit so the button is not left blank.
                    if(submitString.equals("")){
                            submitString = getString(R.string.submit);
                    }
                    mSubmitBtn.setText(submitString);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for the EventBus events handled by the onEvent methods; onDestroy unregisters.
        // unitCode prefers the report item's use unit code over the device's getSydwdm.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        baty = (BaseActivity) getActivity();
        myApplication = MyApplication.curApp;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mModofyBean = (BreakDownReportItem) arguments.getSerializable(ARGUMENT2);
            mDevice = (TZSB_Info) arguments.getSerializable(ARGUMENT3);
            if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getUseUnitCode())) {
                unitCode = mModofyBean.getUseUnitCode();
            } else if (mDevice != null && !TextUtils.isEmpty(mDevice.getSydwdm())) {
                unitCode = mDevice.getSydwdm();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // One-time setup guarded by BaseFragment's isLoad: Gson and the progress dialog, then
        // failureNo, deviceCode and serialNumber from the report items, then view binding and the
        // cache lookup. The cache lookup must follow initViews because its message 0 fills those
        // views.
        if (!isLoad) {
            mGson = new Gson();
            mDialog = new DialogUtils(baty);
            mDialog.setOnBackKeyListener();
            if (mModofyBean != null) {
                serialNumber = mModofyBean.getInternalCode();
                if (!TextUtils.isEmpty(mModofyBean.getFailureNo())) {
                    failureNo = mModofyBean.getFailureNo();
                }
                if (!TextUtils.isEmpty(mModofyBean.getDeviceCode())) {
                    deviceCode = mModofyBean.getDeviceCode();
                }
            }
            // The EventBus item is read after the argument item, so its non-empty values win.
            if (mBreakDownReportItem != null) {
                serialNumber = mBreakDownReportItem.getInternalCode();
                if (!TextUtils.isEmpty(mBreakDownReportItem.getFailureNo())) {
                    failureNo = mBreakDownReportItem.getFailureNo();
                }
                if (!TextUtils.isEmpty(mBreakDownReportItem.getDeviceCode())) {
                    deviceCode = mBreakDownReportItem.getDeviceCode();
                }
            }
            initViews(getView());
            findCache();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void findCache() {
        // Reads the cache off the main thread. The fields set here are read by dealData once
        // message 0 reaches the handler.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Without both keys the query is skipped, but message 0 is still sent, so dealData
                // can show values set by the content-bean event.
                if (failureNo != null && deviceCode != null) {
                    // The second find argument asks LitePal to load associated rows eagerly, which
                    // fills the survey item and staff lists. When several rows match, the last one
                    // in the result is used.
                    List<FailureReportContentDb> failureReportContent = LitePal
                            .where("failureNo = ? and deviceCode = ?", failureNo, deviceCode)
                            .find(FailureReportContentDb.class, true);
                    if (failureReportContent != null && failureReportContent.size() > 0) {
                        mFailureReportContent = failureReportContent.get(failureReportContent.size() - 1);
                        wbFailureSurveyContents = mFailureReportContent.getWbFailureSurveyContents();
                        chooseStaffs = mFailureReportContent.getStaffList();
                        dealStatus = "";
                        // Stored statuses are server values, and findKey maps each back to its
                        // display name. For example, two stored values give two names joined by
                        // one comma with no trailing comma. Any status that maps to
                        // replacement_part switches the button label to next.
                        String[] statuses = mFailureReportContent.getDealStatus().split(",");
                        for (int i = 0; i < statuses.length; i++) {
                            if (StrKit.findKey(statuses[i], myApplication.failure_process_status_map).equals(getString(R.string.replacement_part))) {
                                submitString = getString(R.string.next);
                            }
                            if (i == statuses.length - 1) {

                                dealStatus += StrKit.findKey(statuses[i], myApplication.failure_process_status_map);

                            } else {

                                dealStatus += StrKit.findKey(statuses[i], myApplication.failure_process_status_map) + ",";

                            }
                        }
                        if (submitString.equals("")) {
                            submitString = getString(R.string.submit);
                        }
                        arrivalTime = mFailureReportContent.getArrivalTime();
                        completionTime = mFailureReportContent.getCompletionTime();
                        remark = mFailureReportContent.getRemark();
                        quotationOrderNo = mFailureReportContent.getQuotationOrderNo();
                        deliveryOrderNo = mFailureReportContent.getDeliveryOrderNo();
                        failureDeal = mFailureReportContent.getFailureDeal();
                        knowFailureCondition = mFailureReportContent.getKnowFailureCondition();
                        safetyOfficerId = mFailureReportContent.getSafetyOfficerId();
                        safetyOfficerName = mFailureReportContent.getSafetyOfficerName();
                        maintenanceStaff1 = mFailureReportContent.getMaintenanceStaff1();
                        maintenanceStaff2 = mFailureReportContent.getMaintenanceStaff2();
                        maintenanceStaff1_code = mFailureReportContent.getMaintenanceStaffCode1();
                        maintenanceStaff2_code = mFailureReportContent.getMaintenanceStaffCode2();
                        // staffName joins whichever staff names are present: both give
                        // name1,name2, one gives that name alone, and none gives an empty string.
                        if (mFailureReportContent.getMaintenanceStaff1() == null && mFailureReportContent.getMaintenanceStaff2() == null) {
                            staffName = "";
                        } else if (mFailureReportContent.getMaintenanceStaff1() == null) {
                            staffName = mFailureReportContent.getMaintenanceStaff2();
                        } else if (mFailureReportContent.getMaintenanceStaff2() == null) {
                            staffName = mFailureReportContent.getMaintenanceStaff1();
                        } else {
                            staffName = mFailureReportContent.getMaintenanceStaff1() + "," + mFailureReportContent.getMaintenanceStaff2();
                        }
                    }
                }
                // Sent whether or not a row was found.
                Message message = new Message();
                message.what = 0;
                AsynchronousInstrumentation.sendMessage(mHandler, message);
            }
        });
        AsynchronousInstrumentation.threadStart(thread);
    }


    /**
     * Enables or disables the form inputs, including the signature cards, their images and the
     * remark field's clear icon. The add row and the two footer buttons are not touched, so save,
     * submit and share stay usable.
     */
    private void setClick(boolean isClick) {
        mKnowFailureConditionConformBtn.setEnabled(isClick);
        mKnowFailureConditionNotConformBtn.setEnabled(isClick);
        mArriveTimeEdit.setEnabled(isClick);
        mMaintenanceStaffEdit.setEnabled(isClick);
        cd_maintenanceStaff_1.setEnabled(isClick);
        mMaintenanceStaff_1.setEnabled(isClick);
        cd_maintenanceStaff_2.setEnabled(isClick);
        mMaintenanceStaff_2.setEnabled(isClick);
        mAccomplishTimeEdit.setEnabled(isClick);
        mFaultHandlingProcess.setEnabled(isClick);
        mDealStatusEdit.setEnabled(isClick);
        mQuotationOrderNoEdit.setEnabled(isClick);
        mDeliveryOrderNo.setEnabled(isClick);
        mSafetyOfficerIdEdit.setEnabled(isClick);
        mRemarkEdit.setEnabled(isClick);
        mRemarkEdit.setClearIconVisible(isClick);
    }

    /**
     * All of these route to onClick, which dispatches on view id. The safety officer field gets
     * its listener in initViews instead.
     */
    private void registerListeners() {
        mLLAdd.setOnClickListener(this);
        mArriveTimeEdit.setOnClickListener(this);
        mAccomplishTimeEdit.setOnClickListener(this);
        mDealStatusEdit.setOnClickListener(this);
        mMaintenanceStaffEdit.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mLastStepBtn.setOnClickListener(this);
        cd_maintenanceStaff_1.setOnClickListener(this);
        cd_maintenanceStaff_2.setOnClickListener(this);
        mMaintenanceStaff_1.setOnClickListener(this);
        mMaintenanceStaff_2.setOnClickListener(this);

    }


    private void initViews(View v) {

        // The adapter is created once and kept across calls. Its callbacks edit
        // wbFailureSurveyContents in place and push the same list back.
        if (mAdapter == null) {
            mAdapter = new FailureReportContentAdapter(baty, new FailureReportContentAdapter.Callback() {
                @Override
                public void backClick(int id) {
                    // Removes the entry at the index the adapter reports, then scrolls to the new
                    // last row.
                    wbFailureSurveyContents.remove(id);
                    int size = wbFailureSurveyContents.size();
                    mAdapter.setData(wbFailureSurveyContents);
                    mAdapter.notifyDataSetChanged();
                    mListView.smoothScrollToPosition(wbFailureSurveyContents.size() - 1);
                }

                @Override
                public void addClick(int position) {
                    WbFailureSurveyContent content = new WbFailureSurveyContent();
                    wbFailureSurveyContents.add(content);
                    mAdapter.setData(wbFailureSurveyContents);
                    mAdapter.notifyDataSetChanged();
                    mListView.smoothScrollToPosition(wbFailureSurveyContents.size() - 1);
                }
            });

        }
        mKnowFailureConditionGroup = (RadioGroup) v.findViewById(R.id.knowFailureCondition_group);
        mKnowFailureConditionConformBtn = (RadioButton) v.findViewById(R.id.knowFailureCondition_conform);
        mKnowFailureConditionNotConformBtn = (RadioButton) v.findViewById(R.id.knowFailureCondition_not_conform);
        Drawable drawableLeft1 = getResources().getDrawable(R.drawable.rb_conform_selector_2);
        // The selector drawables are given fixed 80 by 80 pixel bounds, not dp, because
        // setCompoundDrawables draws them with the bounds they already have.
        drawableLeft1.setBounds(0, 0, 80, 80);
        mKnowFailureConditionConformBtn.setCompoundDrawables(drawableLeft1, null, null, null);
        Drawable drawableLeft2 = getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
        drawableLeft2.setBounds(0, 0, 80, 80);
        mKnowFailureConditionNotConformBtn.setCompoundDrawables(drawableLeft2, null, null, null);
        cv_footer_failure_report = (CardView) v.findViewById(R.id.cv_footer_failure_report);
        if (mChooseAdapter == null) {
            mChooseAdapter = new ChooseItemAdapte(baty);
        }
        // Kept as is when findCache has already supplied a list.
        if (wbFailureSurveyContents == null) {
            wbFailureSurveyContents = new ArrayList<>();
        }
        mLastStepBtn = (Button) v.findViewById(R.id.btn_save);
        mSubmitBtn = (Button) v.findViewById(R.id.btn_submit);
        // Defaults the labels to save and submit; dealData and the status checks below may change
        // them.
        mLastStepBtn.setText(R.string.save);
        mSubmitBtn.setText(R.string.submit);
        mArriveTimeEdit = (EditText) v.findViewById(R.id.breakdown_arriveTime_edit);
        mAccomplishTimeEdit = (EditText) v.findViewById(R.id.breakdown_accomplishTime_edit);
        mDealStatusEdit = (EditText) v.findViewById(R.id.breakdown_process_edit);
        mMaintenanceStaffEdit = (EditText) v.findViewById(R.id.maintenanceStaff_edit);
        mSafetyOfficerIdEdit = (EditText) v.findViewById(R.id.safetyOfficerId_edit);
        mSafetyOfficerIdEdit.setOnClickListener(this);
        mRemarkEdit = (ClearEditText) v.findViewById(R.id.breakdown_remark_edit);
        mFaultHandlingProcess = (EditText) v.findViewById(R.id.et_fault_handling_process);
        mQuotationOrderNoEdit = (ClearEditText) v.findViewById(R.id.quotationOrderNo_edit);
        mDeliveryOrderNo = (ClearEditText) v.findViewById(R.id.deliveryOrderNo_edit);
        cd_maintenanceStaff_1 = (LinearLayout) v.findViewById(R.id.cd_maintenanceStaff_1);
        cd_maintenanceStaff_2 = (LinearLayout) v.findViewById(R.id.cd_maintenanceStaff_2);
        mMaintenanceStaff_1 = (ImageView) v.findViewById(R.id.iv_maintenanceStaff_1);
        mMaintenanceStaff_2 = (ImageView) v.findViewById(R.id.iv_maintenanceStaff_2);
        mTvMaintenanceStaff_1 = (TextView) v.findViewById(R.id.tv_maintenanceStaff_1);
        mTvMaintenanceStaff_2 = (TextView) v.findViewById(R.id.tv_maintenanceStaff_2);
        mCalendar = Calendar.getInstance();
        mListView = (ListView) v.findViewById(R.id.lv_basic);
        mLLAdd = (LinearLayout) v.findViewById(R.id.ll_add);
                // A report item with a non-draft status makes the page read-only. A completed
                // report keeps the footer with only the share button; any other non-draft status
                // hides the footer. In both cases the inputs are disabled, and a null status is
                // treated like a draft.
                if (mModofyBean != null
                        && (mModofyBean.getStatus() != null
                        && !ParamConstant.STATUS_DRAFT.equals(mModofyBean.getStatus()))) {
                    if(ParamConstant.STATUS_COMPLETE.equals(mModofyBean.getStatus())){
                        mLastStepBtn.setVisibility(View.GONE);
                        mSubmitBtn.setText(R.string.share_link);
                    }else{
                        cv_footer_failure_report.setVisibility(View.GONE);
                    }
                    setClick(false);
                }
                // The host's getIsComplete is checked as well, compared as text with STATUS_DRAFT.
                // A non-draft value applies the same read-only rules, based on the report item's
                // status.
                if (getActivity() instanceof FailureReportBasicActivity) {
                    int isComplete =((FailureReportBasicActivity) getActivity()).getIsComplete();
                    if (!ParamConstant.STATUS_DRAFT.equals(String.valueOf(isComplete))) {

                        if(ParamConstant.STATUS_COMPLETE.equals(mModofyBean.getStatus())){
                            mLastStepBtn.setVisibility(View.GONE);
                            mSubmitBtn.setText(R.string.share_link);
                        }else{

                            cv_footer_failure_report.setVisibility(View.GONE);
                        }
                        setClick(false);
                    }
                }
        // The adapter is attached and the listeners registered only after all views above are
        // bound.
        mListView.setAdapter(mAdapter);
        registerListeners();
    }

    private void datePopupWindow() {
        // Opens a date and time wheel in the centre of the window. The pickers' selection fields
        // start at the current time, so pressing OK without scrolling uses now.
        View wheel_view = XMLParseInstrumentation.inflate(getActivity(), R.layout.wheel_view, null);
        mDatePicher = (DatePicker) wheel_view.findViewById(R.id.dp_f);
        mTimePicker = (TimePicker) wheel_view.findViewById(R.id.tp_f);
        // 获取当前日期
        mCalendar = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added; day and month stay unpadded to match the
        // date listener's format.
        selectDate = mCalendar.get(Calendar.YEAR) + "-" + (Integer.valueOf(mCalendar.get(Calendar.MONTH)) + 1) + "-"
                + (mCalendar.get(Calendar.DAY_OF_MONTH));
        currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        selectDay = currentDay;
        currentMinute = mCalendar.get(Calendar.MINUTE);
        selectMinute = currentMinute;
        currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        selectHour = currentHour;
        selectTime = currentHour + ":" + (currentMinute < 10 ? "0" + currentMinute : currentMinute);
        tv_ok = (TextView) wheel_view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) wheel_view.findViewById(R.id.tv_cancel);
        // The final true makes the popup focusable, so it takes input focus until it is dismissed.
        final PopupWindow pw = new PopupWindow(wheel_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportContentFragment.class);
                try {
                    // Builds the pick as date, space, time and compares it with the current time
                    // in yyyy-MM-dd HH:mm. A result of -1 shows toast_tips_45 and leaves the popup
                    // open.
                    mTime = selectDate + " " + selectTime;
                    String currentDate = DateUtils.getCurDateStr("yyyy-MM-dd HH:mm");
                    int compareResult = DateUtils.compareDate(mTime, currentDate);
                    if (compareResult == -1) {
                        ToastUtils.show(getContext(),getString(R.string.toast_tips_45));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // The host activity holds repairTime, arrivalTime and completionTime, which
                    // the pages share. Both branches below check the pick against them and write
                    // an accepted value back.
                    String maintenanceComplete = ((FailureReportBasicActivity) baty).completionTime;
                    String maintenanceArrive = ((FailureReportBasicActivity) baty).repairTime;
                    // Arrival: compareDate of repairTime and the pick must return 1, and
                    // compareDate of the pick and completionTime must return 1, each only when
                    // that time is set. Otherwise a toast is shown and the popup stays open.
                    if (flag == 4) {
                        if (!TextUtils.isEmpty(maintenanceArrive)) {
                            if (DateUtils.compareDate(maintenanceArrive, mTime) != 1) {
                                ToastUtils.show(getContext(), getString(R.string.toast_tips_60));
                                MethodInfo.onClickEventEnd();
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(maintenanceComplete)) {
                            if (DateUtils.compareDate(mTime, maintenanceComplete) != 1) {
                                ToastUtils.show(getContext(), getString(R.string.toast_tips_61));
                                MethodInfo.onClickEventEnd();
                                return;
                            }
                        }
                        ((FailureReportBasicActivity) baty).arrivalTime = mTime;
                        mArriveTimeEdit.setText(mTime);
                    } else if (flag == 5) {

                        // Completion: the pick is checked the same way against repairTime and the
                        // host's arrivalTime. This local arrivalTime hides the field of the same
                        // name.
                        String arrivalTime = ((FailureReportBasicActivity) baty).arrivalTime;
                        if (!TextUtils.isEmpty(maintenanceArrive)) {
                            if (DateUtils.compareDate(maintenanceArrive, mTime) != 1) {
                                ToastUtils.show(getContext(), getString(R.string.toast_tips_62));
                                MethodInfo.onClickEventEnd();
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(arrivalTime)) {
                            if (DateUtils.compareDate(arrivalTime, mTime) != 1) {
                                ToastUtils.show(getContext(), getString(R.string.toast_tips_63));
                                MethodInfo.onClickEventEnd();
                                return;
                            }
                        }
                        ((FailureReportBasicActivity) baty).completionTime = mTime;
                        mAccomplishTimeEdit.setText(mTime);
                    }
                    // Clearing mTime and flag after a write means a later OK with no field chosen
                    // only closes the popup.
                    mTime = "";
                    flag = 0;
                    pw.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportContentFragment.class);
                pw.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        mDatePicher.setOnChangeListener(dp_onchanghelistener);
        mTimePicker.setOnChangeListener(tp_onchanghelistener);
    }

    private void initRequest(String failureNo) {

        // Loads the staff and safety officer lists for the id given; both callers take that id
        // from getFormId. Offline, it only refreshes the survey list or reports that there is
        // none.
        if (NetUtils.isNetworkConnected(getActivity())) {

            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/getFailureReportInfo/" +
                    "/" + failureNo);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<FailureReportInfoRequest>() {
                        }.getType();
                        FailureReportInfoRequest mFailureReportInfoRequest = (FailureReportInfoRequest) GsonInstrumentation.fromJson(mGson, result, type);
                        // Only a code containing SUCC with a non-empty list is used; the first
                        // entry supplies both lists and the creator login.
                        if (mFailureReportInfoRequest.getCode().contains("SUCC")) {
                            List<FailureReportInfoBean> list = mFailureReportInfoRequest.getList();
                            if (list.size() > 0) {
                                FailureReportInfoBean mFailureReportInfo = list.get(0);
                                // staffList and managerList are replaced even when the choice
                                // lists below are already filled.
                                staffList = mFailureReportInfo.getStaffList();
                                managerList = mFailureReportInfo.getSafetyList();
                                // A non-empty chooseStaffs returns before the managers are built,
                                // so managers are added only together with a fresh staff list.
                                if (chooseStaffs.size() != 0)
                                    return;
                                for (StaffBean bean : staffList) {
                                    ChooseBean chooseBean = new ChooseBean();

                                    chooseBean.setCode(bean.getPkVal());
                                    chooseBean.setText(bean.getStaffName());
                                    chooseBean.setStaffIdcard(bean.getStaffIdcard());
                                    chooseBean.setTip(CheckString.Companion.checkStaff(getContext(), bean));
                                    // The staff whose login name equals the report's creator
                                    // becomes maintenance staff 1, is checked and selectable, and
                                    // is placed first. Its name is written straight into the staff
                                    // field and the signature label.
                                    if (!TextUtils.isEmpty(mFailureReportInfo.getCreatedBy()) && mFailureReportInfo.getCreatedBy().equals(bean.getLoginName())) {
                                        maintenanceStaff1 = bean.getStaffName();
                                        maintenanceStaff1_code = String.valueOf(bean.getPkVal());
                                        staffName = maintenanceStaff1;
                                        mMaintenanceStaffEdit.setText(getContent(staffName));
                                        if (!TextUtils.isEmpty(maintenanceStaff1)) {
                                            mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
                                            cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                                        }
                                        chooseBean.setSelectable(true);
                                        chooseBean.setCheck(true);
                                        chooseStaffs.add(0, chooseBean);
                                    } else {
                                        chooseStaffs.add(chooseBean);
                                    }
                                }
                                // chooseManagers is filled once; later responses leave it
                                // unchanged.
                                if (chooseManagers.size() != 0)
                                    return;
                                for (FileManagerBean bean : managerList) {
                                    ChooseBean chooseBean = new ChooseBean();
                                    chooseBean.setCode(bean.getFid());
                                    chooseBean.setText(bean.getName());
                                    chooseBean.setStaffIdcard(bean.getIdCard());
                                    chooseBean.setTip(CheckString.Companion.checkManager(getContext(), bean));
                                    chooseManagers.add(chooseBean);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {

            if (wbFailureSurveyContents.size() != 0) {
                mAdapter.setData(wbFailureSurveyContents);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.no_data));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks registered on this fragment by view id. Each early return closes
        // the MethodInfo click event before leaving, as the normal path does at the end.
        MethodInfo.onClickEventEnter(v, FailureReportContentFragment.class);
        switch (v.getId()) {
            case R.id.breakdown_arriveTime_edit:
                // flag tells the shared popup which field to fill.
                flag = 4;
                datePopupWindow();
                break;
            case R.id.breakdown_accomplishTime_edit:
                flag = 5;
                datePopupWindow();
                break;
            //处理状态
            case R.id.breakdown_process_edit:
                // Opens the status chooser with CHOOSE_REQUEST; onActivityResult turns the choice
                // into the field text and the button label.
                Intent intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putStringArrayListExtra("data", myApplication.failure_process_status_list);
                intent.putExtra("title", getString(R.string.deal_state_1));
                startActivityForResult(intent, CHOOSE_REQUEST);
                break;
            // Adds one blank survey item and then hides the add row; further items come from the
            // adapter's addClick.
            case R.id.ll_add:
                WbFailureSurveyContent content = new WbFailureSurveyContent();
                wbFailureSurveyContents.add(content);
                mAdapter.setData(wbFailureSurveyContents);
                mAdapter.notifyDataSetChanged();
                mLLAdd.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // Save writes a draft in both cases: online through saveToServer with status 0,
                // offline straight to the local cache.
                isSave = 1;
                if (NetUtils.isNetworkConnected(getActivity())) {
                    saveToServer(0, 0);
                } else {
                    // Offline, the chosen deal statuses are mapped to server values and passed to
                    // saveLocal.
                    saveLocal(getProcessStatus(), 0);
                }
                break;
            case R.id.btn_submit:
                // Once the page shows the share label, this button builds the share link instead
                // of saving.
                if (getString(R.string.share_link).equals(mSubmitBtn.getText().toString())
                        && mSubmitBtn.getVisibility() == View.VISIBLE) {
                    createLink();
                }else{

                    // Checks, in order: arrival time, completion time, staff, handling process,
                    // signatures, deal status and safety officer. The first empty one shows its
                    // toast and stops.
                    isSave = 2;
                    if (TextUtils.isEmpty(mArriveTimeEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.arrive_time_is_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (TextUtils.isEmpty(mAccomplishTimeEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.complete_time_is_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (TextUtils.isEmpty(mMaintenanceStaffEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.maintenancestaff_is_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (TextUtils.isEmpty(mFaultHandlingProcess.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.toast_tips_64));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    //签名校验,主模式为"1"时不需要
                    if (!myApplication.getPersonal().getMainMode().equals("1")) {
                        // One name needs signature 1, and two names need both. A slot counts as
                        // signed if it has a new local file path or a stored server photo.
                        String[] mArr = mMaintenanceStaffEdit.getText().toString().split(",");
                        if (mArr != null && mArr.length > 0) {
                            if (mArr.length == 1) {
                                if (TextUtils.isEmpty(signPath_w_1) && TextUtils.isEmpty(maintenanceStaff1Photo)) {
                                    ToastUtils.show(getContext(), mArr[0] + getString(R.string.toast_tips_65));
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                            } else if (mArr.length == 2) {
                                if (TextUtils.isEmpty(signPath_w_1) && TextUtils.isEmpty(maintenanceStaff1Photo)) {
                                    ToastUtils.show(getContext(), mArr[0] + getString(R.string.toast_tips_65));
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                if (TextUtils.isEmpty(signPath_w_2) && TextUtils.isEmpty(maintenanceStaff2Photo)) {
                                    ToastUtils.show(getContext(), mArr[1] + getString(R.string.toast_tips_66));
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(mDealStatusEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.deal_result_is_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (TextUtils.isEmpty(mSafetyOfficerIdEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.toast_tips_67));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // With the submit label, the user confirms first, and the confirmed save is
                    // sent as complete with flag_1 set. With the next label, the form is saved as
                    // a draft, and with isSave 2 the pager moves to the parts page on success.
                    if (mSubmitBtn.getText().equals(getString(R.string.submit))) {
                        SweetAlertDialog confirmDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                        confirmDialog.setTitleText(getString(R.string.confirm_to_submit));
                        confirmDialog.setConfirmText(getString(R.string.confirm));
                        confirmDialog.setCancelText(getString(R.string.cancel));
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                flag_1 = 1;
                                saveToServer(0, 1);
                            }
                        });
                        confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        break;
                    }
                    saveToServer(0, 0);
                }
                break;
            case R.id.cd_maintenanceStaff_1:
            case R.id.iv_maintenanceStaff_1:
                // Only the signed-in user whose id equals the slot's staff code may sign that
                // slot. A slot with no staff code therefore refuses every user.
                if (!MyApplication.curApp.getPersonal().getId().equals(maintenanceStaff1_code)) {
                    ToastUtils.show(getActivity(), getString(R.string.toast_tip_140));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(maintenanceStaff1)) {
                    ToastUtils.show(getActivity(), getString(R.string.name_is_null));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                sign1(signPath_w_1, "sign1", maintenanceStaff1);
                break;
            case R.id.cd_maintenanceStaff_2:
            case R.id.iv_maintenanceStaff_2:
                if (!MyApplication.curApp.getPersonal().getId().equals(maintenanceStaff2_code)) {
                    ToastUtils.show(getActivity(), getString(R.string.toast_tip_140));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(maintenanceStaff2)) {
                    ToastUtils.show(getActivity(), getString(R.string.name_is_null));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                sign1(signPath_w_2, "sign2", maintenanceStaff2);
                break;
            //维修人员
            case R.id.maintenanceStaff_edit:
                MSDialogFragment staffDialog = new MSDialogFragment(chooseStaffs, 2);
                staffDialog.show(getFragmentManager(), "MSDialogFragment");
                staffDialog.setmCallback(new MSDialogFragment.Callback() {
                    @Override
                    public void onMSDialogListener(List<ChooseBean> backDate) {
                        // The first checked entry becomes staff 1, and each later checked entry
                        // overwrites staff 2, so with three checked the third is kept as staff 2.
                        // With none checked, the field and the names stay as they were.
                        chooseStaffs = backDate;
                        boolean one = false;
                        boolean two = false;
                        for (int i = 0; i < chooseStaffs.size(); i++) {
                            if (!one) {
                                if (chooseStaffs.get(i).isCheck()) {
                                    one = true;
                                    maintenanceStaff1 = chooseStaffs.get(i).getText();
                                    maintenanceStaff1_code = chooseStaffs.get(i).getCode();
                                }
                            } else {
                                if (chooseStaffs.get(i).isCheck()) {
                                    two = true;
                                    maintenanceStaff2 = chooseStaffs.get(i).getText();
                                    maintenanceStaff2_code = chooseStaffs.get(i).getCode();
                                }
                            }
                        }
                        if (two) {
                            mMaintenanceStaffEdit.setText(maintenanceStaff1 + "," + maintenanceStaff2);
                            // Signature cards appear only when main mode is not "1", matching the
                            // submit check that skips signatures in that mode.
                            if (!myApplication.getPersonal().getMainMode().equals("1")) {
                                cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                                cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
                                mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
                                mTvMaintenanceStaff_2.setText(maintenanceStaff2 + getString(R.string.signature));
                            }
                        } else if (one) {
                            // With a single choice the second staff is cleared, so saveToServer
                            // sends an empty maintenanceStaff2.
                            maintenanceStaff2 = null;
                            maintenanceStaff2_code = null;
                            mMaintenanceStaffEdit.setText(maintenanceStaff1);
                            if (!myApplication.getPersonal().getMainMode().equals("1")) {
                                cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                                mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
                                cd_maintenanceStaff_2.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                break;
            //安全负责人
            case R.id.safetyOfficerId_edit:
                MSDialogFragment managerDialog = new MSDialogFragment(chooseManagers, 1);
                managerDialog.show(getFragmentManager(), "MSDialogFragment");
                managerDialog.setmCallback(new MSDialogFragment.Callback() {
                    @Override
                    public void onMSDialogListener(List<ChooseBean> backDate) {

                        // If several officers are checked, the last checked one wins.
                        for (ChooseBean bean : backDate) {
                            if (bean.isCheck()) {
                                safetyOfficerId = bean.getCode();
                                mSafetyOfficerIdEdit.setText(bean.getText());
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 电子名字签名
     */
    private void sign1(String signPath, String signType, String name) {

        // The EventBus item's failureNo, when present, replaces the current one before it is used
        // as the sign id. onEvent(SignPadBean) accepts only results whose sign id equals
        // failureNo.
        if (mBreakDownReportItem != null) {
            //给签名传递一个唯一标识
            if (!TextUtils.isEmpty(mBreakDownReportItem.getFailureNo())) {
                failureNo = mBreakDownReportItem.getFailureNo();
            }
        }

        SignPadBean padBean = new SignPadBean();

        // signType sign1 or sign2 selects which slot the returned image fills; the slot's current
        // path, possibly null, is passed along.
        padBean.setSignId(failureNo);
        padBean.setSignBitmapPath(signPath);

        padBean.setSignType(signType);

        padBean.setName(name);

        Intent i = new Intent(getActivity(), SignPadActivity.class);

        i.putExtra(getString(R.string.sign_pad), padBean);

        // Started without a request code; the signed image comes back as a SignPadBean event.
        getActivity().startActivity(i);

    }

    /**
     * Needs a safety officer. Builds an H5 detail URL whose query values are all Base64 text and
     * shows it in a QR dialog together with the device code and serial number.
     */
    private void createLink() {

        if (TextUtils.isEmpty(mSafetyOfficerIdEdit.getText())) {
            ToastUtils.show(getContext(), getString(R.string.toast_tips_5));
            return;
        }
        // The form id comes from the host's parameter bean, not from the report items.
        String fromId = ((FailureReportBasicActivity) baty).getFailureReportParamBean().getFormId();
        // Base64.DEFAULT wraps its output and ends it with a line break, so every CR and LF is
        // removed to keep each value on one line inside the URL. The fixed values "1" and "3" are
        // encoded as given.
        String application_type = Base64.encodeToString("1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
        String from_id = Base64.encodeToString(fromId.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
        String isActive = Base64.encodeToString("3".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
        String create_id = Base64.encodeToString("1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
        // The encoded unit code is kept in a local, so unitCode stays plain for later links.
        // A null unitCode throws here.
        String unit_code = Base64.encodeToString(unitCode.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
        String mQrCodeStr = myApplication.getIp_h5_local() + "/h5/#/pages/faultWarningDetails/index?fromId=" + from_id + "&status=" + application_type + "&create_id=" + create_id + "&isActive=" + isActive + "&unitCode=" + unit_code;
        String title = getString(R.string.link_name_2);
        CreateQRDialogFragment mQRCodeDialogFragment = new CreateQRDialogFragment(mQrCodeStr, deviceCode, serialNumber, getString(R.string.qr_name_2), getString(R.string.qr_hint_2), title);
        mQRCodeDialogFragment.show(getFragmentManager(), "CreateQRDialogFragment");

    }

    public void saveToServer(final int from, final int status) {
        // Shows the loading dialog, builds the whole form as body parameters and posts it. from 1
        // closes the activity on success, and status 1 sends the report as complete rather than
        // draft.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        part_requeset_params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureSurveyContent/saveContent");
        // getContent turns missing values into empty strings, so each of these parameters is
        // present.
        part_requeset_params.addBodyParameter("arrivalTime", getContent(mArriveTimeEdit.getText().toString()));
        part_requeset_params.addBodyParameter("completionTime", getContent(mAccomplishTimeEdit.getText().toString()));
        part_requeset_params.addBodyParameter("maintenanceStaff1", getContent(maintenanceStaff1_code));
        part_requeset_params.addBodyParameter("maintenanceStaff2", getContent(maintenanceStaff2_code));
        part_requeset_params.addBodyParameter("remark", getContent(mRemarkEdit.getText().toString()));
        part_requeset_params.addBodyParameter("failureDeal", getContent(mFaultHandlingProcess.getText().toString()));
        part_requeset_params.addBodyParameter("quotationOrderNo", getContent(mQuotationOrderNoEdit.getText().toString()));
        part_requeset_params.addBodyParameter("deliveryOrderNo", getContent(mDeliveryOrderNo.getText().toString()));
        part_requeset_params.addBodyParameter("safetyOfficerId", getContent(safetyOfficerId));
        // Any state other than the conform button checked counts as UNQUALIFIED, including no
        // choice at all.
        if (mKnowFailureConditionGroup.getCheckedRadioButtonId() == R.id.knowFailureCondition_conform) {
            part_requeset_params.addBodyParameter("knowFailureCondition", ParamConstant.QUALIFIED);
        } else {
            part_requeset_params.addBodyParameter("knowFailureCondition", ParamConstant.UNQUALIFIED);
        }
        // A new local signature file is attached with a sign-info line of app version, businessId,
        // the digit 1 and the current time. A slot with only a stored server photo sends neither.
        if (!TextUtils.isEmpty(signPath_w_1)) {
            part_requeset_params.addBodyParameter("maintenance_staff1_photo", new File(signPath_w_1));
            String text = "Android v" + AppManager.getAppVersionName(getContext()) + " " + businessId + " 1 " + DateUtils.getCurDateStr();
            part_requeset_params.addBodyParameter("maintenanceStaff1SignInfo", text);
        }
        if (!TextUtils.isEmpty(signPath_w_2)) {
            part_requeset_params.addBodyParameter("maintenance_staff2_photo", new File(signPath_w_2));
            String text = "Android v" + AppManager.getAppVersionName(getContext()) + " " + businessId + " 1 " + DateUtils.getCurDateStr();
            part_requeset_params.addBodyParameter("maintenanceStaff2SignInfo", text);
        }
        part_requeset_params.addBodyParameter("businessId", businessId);
        // The displayed status names are mapped back to server values with findVals, the reverse
        // of findKey in findCache; two names give two values joined by a comma. An empty field
        // splits into one empty name.
        String[] statuses = mDealStatusEdit.getText().toString().split(",");
        String dealStatus = "";
        for (int i = 0; i < statuses.length; i++) {
            if (i == statuses.length - 1) {
                dealStatus += StrKit.findVals(statuses[i], myApplication.failure_process_status_map);
            } else {
                dealStatus += StrKit.findVals(statuses[i], myApplication.failure_process_status_map) + ",";
            }
        }
        part_requeset_params.addBodyParameter("processStatus", getContent(dealStatus));
        // The report items refresh failureNo and deviceCode; the EventBus item comes last, so its
        // values win.
        if (mModofyBean != null) {
            if (!TextUtils.isEmpty(mModofyBean.getFailureNo())) {
                failureNo = mModofyBean.getFailureNo();
            }
            if (!TextUtils.isEmpty(mModofyBean.getDeviceCode())) {
                deviceCode = mModofyBean.getDeviceCode();
            }
        }
        if (mBreakDownReportItem != null) {
            if (!TextUtils.isEmpty(mBreakDownReportItem.getFailureNo())) {
                failureNo = mBreakDownReportItem.getFailureNo();
            }
            if (!TextUtils.isEmpty(mBreakDownReportItem.getDeviceCode())) {
                deviceCode = mBreakDownReportItem.getDeviceCode();
            }
        }
        part_requeset_params.addBodyParameter("deviceCode", deviceCode);
        part_requeset_params.addBodyParameter("failureNo", failureNo);
        // Each survey item adds its own contentId, surveyItem and surveySituation, so the server
        // receives three repeated parameters in list order. A new item with no id is sent as 0.
        for (WbFailureSurveyContent content : wbFailureSurveyContents) {
            if (content.getContentId() == null) {
                part_requeset_params.addBodyParameter("contentId", "0");
            } else {
                part_requeset_params.addBodyParameter("contentId", getContent(content.getContentId()));
            }
            part_requeset_params.addBodyParameter("surveyItem", getContent(content.getSurveyItem()));
            part_requeset_params.addBodyParameter("surveySituation", getContent(content.getSurveySituation()));
        }
        if (status == 1) {
            part_requeset_params.addBodyParameter("status", ParamConstant.STATUS_COMPLETE);
        } else {
            part_requeset_params.addBodyParameter("status", ParamConstant.STATUS_DRAFT);
        }
        // Connectivity is checked again; offline, the already converted statuses go to saveLocal
        // instead.
        if (NetUtils.isNetworkConnected(baty)) {
            x.http().post(part_requeset_params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // Closes the dialog and shows the server message whatever the code; only a
                    // code containing SUCC changes any state.
                    mDialog.closeDialog();
                    Log.i("saveToServer", "result " + result);
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<WbFailureSurveyContent>>() {
                        }.getType();
                        Result mResult = (Result) GsonInstrumentation.fromJson(mGson, result, type);
                        if (mResult != null) {
                            ToastUtils.show(getActivity(), mResult.getMessage());
                            if (mResult.getCode().contains("SUCC")) {
                                if (from == 1) {
                                    getActivity().finish();
                                }
                                // A completed submit locks the page into share mode and posts an
                                // IsSubmitBean marked complete with form pager 1. A draft posts
                                // one marked draft, and after the submit button it moves to the
                                // parts page.
                                if (status == 1) {

                                    mLastStepBtn.setVisibility(View.GONE);
                                    mSubmitBtn.setText(R.string.share_link);
                                    setClick(false);
                                    IsSubmitBean bean = new IsSubmitBean();
                                    bean.setStatus(ParamConstant.STATUS_COMPLETE);
                                    bean.setBusinessId(businessId);
                                    bean.setFormPager(1);
                                    EventBus.getDefault().post(bean);
                                } else {
                                    IsSubmitBean bean = new IsSubmitBean();
                                    bean.setStatus(ParamConstant.STATUS_DRAFT);
                                    bean.setBusinessId(businessId);
                                    EventBus.getDefault().post(bean);
                                    if (isSave == 2) {
                                        mViewPager = (LinViewPager) getActivity().findViewById(R.id.pager);
                                        mTitleTxt = (TextView) getActivity().findViewById(R.id.head_title_txt);
                                        mBasicBtn = (RadioButton) getActivity().findViewById(R.id.rb_failure_report_part);
                                        mTitleTxt.setText(R.string.toolbar_failure_report_part);
                                        mViewPager.setCurrentItem(2, false);
                                        mBasicBtn.setChecked(true);
                                    }
                                }
                                // After a completed submit the local signature files are deleted
                                // and their paths cleared. A later save then attaches no images,
                                // and onDestroy has nothing left to delete.
                                if (status == 1) {
                                    FileUtils.deleteFolderFile(signPath_w_1);
                                    FileUtils.deleteFolderFile(maintenanceStaff1SignTxt);
                                    FileUtils.deleteFolderFile(maintenanceStaff2SignTxt);
                                    FileUtils.deleteFolderFile(signPath_w_2);
                                    signPath_w_1 = null;
                                    signPath_w_2 = null;
                                    maintenanceStaff1SignTxt = null;
                                    maintenanceStaff2SignTxt = null;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors, cancels and the final callback only close the loading dialog; no
                    // toast is shown for these outcomes.
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }

                @Override
                public void onFinished() {
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }
            });
        } else {
            saveLocal(dealStatus, 0);
        }

    }


    /**
     * The chosen deal statuses mapped to server values and joined with commas, as saveLocal
     * stores them.
     */
    public String getProcessStatus() {
        String[] statuses = mDealStatusEdit.getText().toString().split(",");
        String processStatus = "";
        for (int i = 0; i < statuses.length; i++) {
            if (i == statuses.length - 1) {
                processStatus += StrKit.findVals(statuses[i], myApplication.failure_process_status_map);
            } else {
                processStatus += StrKit.findVals(statuses[i], myApplication.failure_process_status_map) + ",";
            }
        }
        return processStatus;
    }

    public void saveLocal(final String dealStatus, final int from) {
        // Writes the form into the cached row on a worker thread. dealStatus must already hold
        // server values, as getProcessStatus and saveToServer supply. The result reaches the
        // handler as message 3 with arg1 set to from, or as message 4.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A new row is created only when findCache found none, so repeated local saves
                // reuse the same object.
                if (mFailureReportContent == null) {
                    mFailureReportContent = new FailureReportContentDb();
                }
                // The EventBus item wins over the argument item, and here its values are taken
                // even when empty.
                if (mModofyBean != null || mBreakDownReportItem != null) {
                    deviceCode = mBreakDownReportItem != null ? mBreakDownReportItem.getDeviceCode() : mModofyBean.getDeviceCode();
                    failureNo = mBreakDownReportItem != null ? mBreakDownReportItem.getFailureNo() : mModofyBean.getFailureNo();
                }
                if (mKnowFailureConditionGroup.getCheckedRadioButtonId() == R.id.knowFailureCondition_conform) {
                    mFailureReportContent.setKnowFailureCondition(ParamConstant.QUALIFIED);
                } else {
                    mFailureReportContent.setKnowFailureCondition(ParamConstant.UNQUALIFIED);
                }
                mFailureReportContent.setFailureNo(failureNo);
                mFailureReportContent.setDeviceCode(deviceCode);
                mFailureReportContent.setArrivalTime(getContent(mArriveTimeEdit.getText().toString()));
                mFailureReportContent.setDealStatus(dealStatus);
                mFailureReportContent.setFailureDeal(getContent(mFaultHandlingProcess.getText().toString()));
                mFailureReportContent.setCompletionTime(getContent(mAccomplishTimeEdit.getText().toString()));
                mFailureReportContent.setMaintenanceStaffCode1(getContent(maintenanceStaff1_code));
                mFailureReportContent.setMaintenanceStaffCode2(getContent(maintenanceStaff2_code));
                mFailureReportContent.setMaintenanceStaff1(getContent(maintenanceStaff1));
                mFailureReportContent.setMaintenanceStaff2(getContent(maintenanceStaff2));
                mFailureReportContent.setRemark(getContent(mRemarkEdit.getText().toString()));
                mFailureReportContent.setSafetyOfficerId(getContent(safetyOfficerId));
                mFailureReportContent.setQuotationOrderNo(getContent(mQuotationOrderNoEdit.getText().toString()));
                mFailureReportContent.setDeliveryOrderNo(getContent(mDeliveryOrderNo.getText().toString()));
                mFailureReportContent.setSignPath_w_1(getContent(signPath_w_1));
                mFailureReportContent.setSignPath_w_2(getContent(signPath_w_2));
                mFailureReportContent.setMaintenanceStaff1SignTxt(getContent(maintenanceStaff1SignTxt));
                mFailureReportContent.setMaintenanceStaff2SignTxt(getContent(maintenanceStaff2SignTxt));
                mFailureReportContent.setBusinessId(getContent(businessId));
                mFailureReportContent.setSafetyOfficerName(getContent(mSafetyOfficerIdEdit.getText().toString()));
                // The survey items and staff choices are saved as rows first, because LitePal
                // links a parent only to associated models that are already saved.
                if (wbFailureSurveyContents.size() > 0) {
                    LitePal.saveAll(wbFailureSurveyContents);
                }
                if (chooseStaffs.size() > 0) {
                    LitePal.saveAll(chooseStaffs);
                }
                mFailureReportContent.setWbFailureSurveyContents(wbFailureSurveyContents);
                mFailureReportContent.setStaffList(chooseStaffs);
                mFailureReportContent.setNet(false);
                Message message = new Message();
                // A false result from save maps to message 4 and the failure toast.
                if (mFailureReportContent.save()) {
                    message.what = 3;
                    message.arg1 = from;
                    AsynchronousInstrumentation.sendMessage(mHandler, message);
                } else {
                    message.what = 4;
                    AsynchronousInstrumentation.sendMessage(mHandler, message);
                }
            }
        });
        AsynchronousInstrumentation.threadStart(thread);
    }



    /**
     * Converts dp to pixels with the screen density and truncates the result; at density 2.0, 10
     * gives 20.
     */
    private int dp2px(int px) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result from the status chooser. The returned list becomes
        // comma-joined field text; for example, two choices give A,B.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    if (data != null) {
                        List<String> backList = data.getStringArrayListExtra("back");
                        String selected = "";
                        boolean tips = true;
                        for (int i = 0; i < backList.size(); i++) {
                            // Choosing replacement_part switches the button to next and posts
                            // FailureContentTopartEvent flag 0. Any other choice, including an
                            // empty list, gives submit and flag 1.
                            if (backList.get(i).equals(getString(R.string.replacement_part))) {
                                tips = false;
                            }
                            selected += backList.get(i);
                            if (i != backList.size() - 1) {
                                selected += ",";
                            }
                        }

                        if (tips == false) {
                            mSubmitBtn.setText(R.string.next);
                        } else {
                            mSubmitBtn.setText(R.string.submit);
                        }
                        FailureContentTopartEvent event = new FailureContentTopartEvent();
                        event.setFlag(tips ? 1 : 0);
                        EventBus.getDefault().post(event);
                        mDealStatusEdit.setText(selected);
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(BreakDownReportItem event) {
        // Keeps the item as the preferred source of failureNo and deviceCode and loads its staff
        // and safety lists at once.
        mBreakDownReportItem = event;
        initRequest(event.getFormId());
    }

    @Subscribe
    public void onEvent(FailureReportContentBean bean) {
        // Copies a filled report into the display fields and choice lists; the views are updated
        // later, when dealData runs.
        this.bean = bean;
        dealStatus = "";
        String[] statuses = bean.getDealStatus().split(",");
        for (int i = 0; i < statuses.length; i++) {
            String s = StrKit.findKey(statuses[i], myApplication.failure_process_status_map);
            // A replacement_part status sets the next label and posts flag 0. submitString keeps
            // any earlier value and falls back to submit only while empty.
            if (s.equals(getString(R.string.replacement_part))) {
                submitString = getString(R.string.next);
                FailureContentTopartEvent event = new FailureContentTopartEvent();
                event.setFlag(0);
                EventBus.getDefault().post(event);
            }
            if (i == statuses.length - 1) {
                // dealStatus is cleared before this loop, so a second event of this type
                // replaces the earlier text.
                dealStatus += StrKit.findKey(statuses[i], myApplication.failure_process_status_map);
            } else {
                dealStatus += StrKit.findKey(statuses[i], myApplication.failure_process_status_map) + ",";
            }
        }
        if (submitString.equals("")) {
            submitString = getString(R.string.submit);
        }
        arrivalTime = this.bean.getArrivalTime();
        completionTime = this.bean.getCompletionTime();
        remark = this.bean.getRemark();
        knowFailureCondition = this.bean.getKnowFailureCondition();
        failureDeal = this.bean.getFailureDeal();

        maintenanceStaff1 = this.bean.getMaintenanceStaff1();
        maintenanceStaff2 = this.bean.getMaintenanceStaff2();

        maintenanceStaff1_code = this.bean.getMaintenanceStaffCode1();
        maintenanceStaff2_code = this.bean.getMaintenanceStaffCode2();

        quotationOrderNo = this.bean.getQuotationOrderNo();
        deliveryOrderNo = this.bean.getDeliveryOrderNo();
        safetyOfficerId = this.bean.getSafetyOfficerId();

        // unitCode and the photo paths are replaced only by non-empty values, so earlier ones stay
        // when the event lacks them.
        if (!TextUtils.isEmpty(this.bean.getUseUnitCode())) {
            unitCode = this.bean.getUseUnitCode();

        }
        if (!TextUtils.isEmpty(this.bean.getMaintenanceStaff1Photo())) {
            maintenanceStaff1Photo = this.bean.getMaintenanceStaff1Photo();

        }
        if (!TextUtils.isEmpty(this.bean.getMaintenanceStaff2Photo())) {
            maintenanceStaff2Photo = this.bean.getMaintenanceStaff2Photo();

        }

        safetyOfficerName = this.bean.getSafetyOfficerName();

        // Without a business id from the event, the current time in milliseconds is used, and
        // every later save from this page carries that id.
        if (!TextUtils.isEmpty(this.bean.getBusinessId())) {
            businessId = this.bean.getBusinessId();
        } else {
            businessId = String.valueOf(System.currentTimeMillis());
        }
        staffList = this.bean.getStaffList();
        // Builds the staff choices, adding them to the current chooseStaffs. With no staff code 1,
        // the creator is checked and placed first; with a code 1, the matching staff is checked
        // and placed first. A staff matching code 2 is checked and appended, and the rest are
        // appended unchecked.
        for (int i = 0; i < this.bean.getStaffList().size(); i++) {
            StaffBean staffBean = this.bean.getStaffList().get(i);
            ChooseBean chooseBean = new ChooseBean();
            // When code 1 is empty and this staff is not the creator, the loop falls through to
            // the code 2 test.
            if (TextUtils.isEmpty(this.bean.getMaintenanceStaffCode1())) {
                if (!TextUtils.isEmpty(this.bean.getCreatedBy()) && this.bean.getCreatedBy().equals(staffBean.getLoginName())) {
                    maintenanceStaff1 = staffBean.getStaffName();
                    maintenanceStaff1_code = String.valueOf(staffBean.getPkVal());
                    chooseBean.setCheck(true);
                    chooseBean.setText(staffBean.getStaffName());
                    chooseBean.setCode(staffBean.getPkVal());
                    chooseBean.setStaffIdcard(staffBean.getStaffIdcard());
                    maintenanceStaff1Photo = this.bean.getMaintenanceStaff1Photo();
                    chooseBean.setTip(CheckString.Companion.checkStaff(getContext(), staffBean));
                    chooseStaffs.add(0, chooseBean);
                    continue;
                }
            } else if (this.bean.getMaintenanceStaffCode1().equals(String.valueOf(staffBean.getPkVal()))) {
                chooseBean.setCheck(true);
                chooseBean.setText(staffBean.getStaffName());
                chooseBean.setCode(staffBean.getPkVal());
                chooseBean.setStaffIdcard(staffBean.getStaffIdcard());
                maintenanceStaff1Photo = this.bean.getMaintenanceStaff1Photo();
                chooseBean.setTip(CheckString.Companion.checkStaff(getContext(), staffBean));
                chooseStaffs.add(0, chooseBean);
                continue;
            }

            if (this.bean.getMaintenanceStaffCode2() != null && this.bean.getMaintenanceStaffCode2().equals(String.valueOf(staffBean.getPkVal()))) {
                chooseBean.setCheck(true);
                chooseBean.setText(staffBean.getStaffName());
                chooseBean.setCode(staffBean.getPkVal());
                chooseBean.setStaffIdcard(staffBean.getStaffIdcard());
                maintenanceStaff2Photo = this.bean.getMaintenanceStaff2Photo();
                chooseBean.setTip(CheckString.Companion.checkStaff(getContext(), staffBean));
                chooseStaffs.add(chooseBean);
            } else {
                chooseBean.setCheck(false);
                chooseBean.setText(staffBean.getStaffName());
                chooseBean.setCode(staffBean.getPkVal());
                chooseBean.setStaffIdcard(staffBean.getStaffIdcard());
                chooseBean.setTip(CheckString.Companion.checkStaff(getContext(), staffBean));
                chooseStaffs.add(chooseBean);
            }
        }
        // If the event names no staff, the creator's name found above is used, or an empty string
        // if there was none.
        if (bean.getMaintenanceStaff1() == null && bean.getMaintenanceStaff2() == null) {
            staffName = getContent(maintenanceStaff1);
        } else if (bean.getMaintenanceStaff1() == null) {
            staffName = bean.getMaintenanceStaff2();
        } else if (this.bean.getMaintenanceStaff2() == null) {
            staffName = this.bean.getMaintenanceStaff1();
        } else {
            staffName = this.bean.getMaintenanceStaff1() + "," + this.bean.getMaintenanceStaff2();
        }
        // The safety officer whose fid equals safetyOfficerId is checked, and its name replaces
        // the safetyOfficerName taken from the event.
        if (this.bean.getSafetyList() != null) {
            managerList = this.bean.getSafetyList();
            for (FileManagerBean fileManagerBean : this.bean.getSafetyList()) {
                ChooseBean chooseBean = new ChooseBean();
                if (safetyOfficerId != null && safetyOfficerId.equals(fileManagerBean.getFid())) {
                    safetyOfficerName = fileManagerBean.getName();
                    chooseBean.setCheck(true);
                } else {
                    chooseBean.setCheck(false);
                }
                chooseBean.setText(fileManagerBean.getName());
                chooseBean.setCode(fileManagerBean.getFid());
                chooseBean.setStaffIdcard(fileManagerBean.getIdCard());
                chooseBean.setTip(CheckString.Companion.checkManager(getContext(), fileManagerBean));
                chooseManagers.add(chooseBean);
            }
        }

    }

    /**
     * 签名的bean类
     *
     * @param bean
     */
    @Subscribe
    public void onEvent(SignPadBean bean) {
        // Accepts only results for this report's failureNo. sign1 and sign2 set the matching local
        // path and show the decoded image in that slot.
        if (bean != null && bean.getSignId().equals(failureNo)) {
            Bitmap bt;
            switch (bean.getSignType()) {
                case "sign1":
                    signPath_w_1 = bean.getSignBitmapPath();
                    if (!TextUtils.isEmpty(signPath_w_1)) {
                        // Decodes the whole file at full size for the preview.
                        bt = BitmapFactoryInstrumentation.decodeFile(signPath_w_1);
                        mMaintenanceStaff_1.setImageBitmap(bt);
                    }
                    break;
                case "sign2":
                    signPath_w_2 = bean.getSignBitmapPath();
                    if (!TextUtils.isEmpty(signPath_w_2)) {
                        bt = BitmapFactoryInstrumentation.decodeFile(signPath_w_2);
                        mMaintenanceStaff_2.setImageBitmap(bt);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching onCreate, and deletes any local signature files
        // still held; after a completed submit those paths are already null.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FileUtils.deleteFolderFile(signPath_w_1);
        FileUtils.deleteFolderFile(maintenanceStaff1SignTxt);
        FileUtils.deleteFolderFile(maintenanceStaff2SignTxt);
        FileUtils.deleteFolderFile(signPath_w_2);
    }

    /**
     * Returns the footer card bound in initViews, or null before initViews has run.
     */
    public CardView getCv_footer_failure_report(){
        return cv_footer_failure_report;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 字符串为null时返回空串
     *
     * @param s
     * @return
     */
    public String getContent(String s) {
        // Most request parameters and database fields above pass through this method, so missing
        // values are sent or stored as empty text.
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }

    @Override
    protected int setContentView() {
        // Returns the layout resource for this fragment's view to BaseFragment.
        return R.layout.frag_failure_report_content;

    }
}
