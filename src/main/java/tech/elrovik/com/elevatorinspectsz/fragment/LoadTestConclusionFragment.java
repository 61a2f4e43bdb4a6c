/*
 * Android fragment for the conclusion step of a load test, showing the tester, verifier and safety
 * officer of the shared LoadTestTZSB_Info record, their signature images and the test date. The
 * record comes from the host LoadTestBasicActivity, and setData copies its staff codes, names,
 * signature paths and staff and safety-manager lists into fields and into the ChooseBean lists
 * that the picker dialogs offer. Picking a person in an MSDialogFragment writes name, id card and
 * code back into those same fields, which upDataToserver checks when the status is complete.
 * Views, listeners and dialogs are set up in onActivityCreated, and the date picker hands off to
 * the time picker to build the test date text.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SignatureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class LoadTestConclusionFragment extends Fragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    //测试人员
    private TextView mTestPeople;
    /**
     * Row holding the test date field; setData makes it visible only when the record carries a
     * non-empty test date.
     */
    private LinearLayout ll_test_date;
    //测试人员节点
    private TextView mTestPeopleImg;

    //测试人员签字
    private ImageView mIvTestPeople;

    //校对人员
    private TextView mVerificationPeople;
    //校对人员节点
    private TextView mVerificationPeopleImg;

    //校对人员签字
    private ImageView mIvVerificationPeople;
    //测试时间
    private EditText mEtTestDate;
    /**
     * Safety officer field; tapping it opens a picker over chooseManagers, and the chosen code
     * goes into safetyOfficerId.
     */
    private EditText mSafetyOfficer;
    private DialogUtils mDialog;

    /**
     * Date picker whose onDateSet callback chains into mTimePickerDialog, so both are dismissed
     * together in onTimeSet.
     */
    private com.fourmob.datetimepicker.date.DatePickerDialog mRepairPickerDialog;
    private TimePickerDialog mTimePickerDialog;
    private LoadTestTZSB_Info loadTest;
    /**
     * Holds the current time when initData runs; both pickers open on that date and time.
     */
    private Calendar mCalendar;
    private com.google.gson.Gson mGson;
    private org.xutils.http.RequestParams mRequestParams;
    //选择的时间转化过程
    private int timeflag ;
    /**
     * While this stays 0, every time the fragment becomes visible it reloads the record and calls
     * loadData.
     */
    private int flag_2 = 0;
    //时间选择
    String mTime;
    private SignatureUtil mSignatureUtil;
    //签字图片
    private LinearLayout mLLTestPeopleImg;
    private LinearLayout mLLVerificationPeopleImg;
    //维护人员1名字和ID
    private String maintenanceStaff1 ;
    private String maintenanceStaff1Code ;
    //维护人员1签字图片
    private String maintenanceStaff1Photo;
    //维护人员2
    private String maintenanceStaff2;
    private String maintenanceStaff2Code;
    //维护人员2签字图片
    private String maintenanceStaff2Photo;
    //测试时间
    private String testDate;
    //业务id
    private String businessId;
    /**
     * Record id passed to loadData; set to empty first, so it is "" when no record is available.
     */
    private String id;
    private String tzsbbh;
    private String sbzcdm;

    //保存维护人员1照片路径
    private String maintenanceStaff1LocalPhoto = "";
    //保存维护人员2照片路径
    private String maintenanceStaff2LocalPhoto;
    /**
     * Code (fid) of the chosen safety manager, matched against getFid() of the safety list entries
     * in setData.
     */
    private String safetyOfficerId;
    private String safetyOfficerName;
    private String staffIdcard1;
    private String staffIdcard2;
    /**
     * Staff options shared by the tester and verifier pickers, one entry per StaffBean, filled in
     * setData.
     */
    private List<ChooseBean> chooseStaffs = new ArrayList();
    /**
     * Safety-manager options for the safety officer picker; the entry whose fid equals
     * safetyOfficerId is pre-checked.
     */
    private List<ChooseBean> chooseManagers = new ArrayList();
    /**
     * Paths passed to FileUtils.deleteFolderFile in onDestroy along with the two local photo
     * paths.
     */
    private String maintenanceStaff1SignTxt;
    private String maintenanceStaff2SignTxt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Agent hooks wrap each lifecycle call here and below; they are paired start/end calls
        // around the super call.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Casts the host to LoadTestBasicActivity, so this fragment must be attached to that
        // activity or a ClassCastException is thrown.
        loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the locally held signature images and sign text files when the fragment is
        // destroyed.
        FileUtils.deleteFolderFile(maintenanceStaff1LocalPhoto);
        FileUtils.deleteFolderFile(maintenanceStaff2LocalPhoto);
        FileUtils.deleteFolderFile(maintenanceStaff1SignTxt);
        FileUtils.deleteFolderFile(maintenanceStaff2SignTxt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startTraceFragment(getClass().getName());
        // For any non-null inflater the instanceof test is true, so the layout is inflated through
        // XMLParseInstrumentation.inflate.
        View loadLayout = !(inflater instanceof LayoutInflater) ?
                inflater.inflate(R.layout.fragment_load_test_conclusion, container, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.fragment_load_test_conclusion, container, false);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endTraceFragment(getClass().getName());
        return loadLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // initEvent attaches listeners to views found by initView and so must follow it; nothing
        // is set up if there is no view yet.
        if (view != null) {
            initView(view);
            initEvent();
            initData();
        }
    }

    private void initView(View view) {
        mTestPeople = (TextView) view.findViewById(R.id.cet_test_people);
        mTestPeopleImg = (TextView) view.findViewById(R.id.tv_test_people_img);
        mLLTestPeopleImg = (LinearLayout) view.findViewById(R.id.ll_test_people_img);
        mIvTestPeople = (ImageView) view.findViewById(R.id.iv_test_people);
//签字图片展示

        mVerificationPeople = (TextView) view.findViewById(R.id.et_verification_people);
        mVerificationPeopleImg = (TextView) view.findViewById(R.id.tv_verification_people_img);
        mLLVerificationPeopleImg = (LinearLayout) view.findViewById(R.id.ll_verification_people_img);
        mIvVerificationPeople = (ImageView) view.findViewById(R.id.iv_verification_people);

        mEtTestDate = (EditText) view.findViewById(R.id.et_test_date);
        ll_test_date = (LinearLayout) view.findViewById(R.id.ll_test_date);
        mSafetyOfficer = (EditText) view.findViewById(R.id.et_safetyOfficer);
    }

    private void initEvent() {
        //添加点击事件
        mTestPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LoadTestConclusionFragment.class);
                MSDialogFragment dialog = new MSDialogFragment(chooseStaffs, 1);
                dialog.show(getFragmentManager(), "MSDialogFragment");
                dialog.setmCallback(new MSDialogFragment.Callback() {
                    @Override
                    public void onMSDialogListener(List<ChooseBean> backDate) {
                        for (ChooseBean b : backDate) {
                            if (b.isCheck()) {
                                maintenanceStaff1 = b.getText();
                                mTestPeople.setText(b.getText());
                                // Label for the signature area becomes the chosen name followed by
                                // a "signature:" suffix.
                                mTestPeopleImg.setText(maintenanceStaff1 + "签名：");
                                staffIdcard1 = b.getStaffIdcard();
                                // Code is stored so it matches the pkVal string used for staff in
                                // setData.
                                maintenanceStaff1Code = b.getCode();
                            }
                        }
                    }
                });
                MethodInfo.onClickEventEnd();
            }
        });
        mVerificationPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LoadTestConclusionFragment.class);
                MSDialogFragment dialog = new MSDialogFragment(chooseStaffs, 1);
                dialog.show(getFragmentManager(), "MSDialogFragment");
                dialog.setmCallback(new MSDialogFragment.Callback() {
                    @Override
                    public void onMSDialogListener(List<ChooseBean> backDate) {
                        for (ChooseBean b : backDate) {
                            if (b.isCheck()) {
                                maintenanceStaff2 = b.getText();
                                mVerificationPeople.setText(b.getText());
                                mVerificationPeopleImg.setText(maintenanceStaff2 + "签名：");
                                staffIdcard2 = b.getStaffIdcard();
                                maintenanceStaff2Code = b.getCode();
                            }
                        }
                    }
                });
                MethodInfo.onClickEventEnd();
            }
        });     //添加点击事件
        mSafetyOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LoadTestConclusionFragment.class);
                // Same single-choice mode (1) as the staff pickers, but over the safety-manager
                // list.
                MSDialogFragment dialog = new MSDialogFragment(chooseManagers, 1);
                dialog.show(getFragmentManager(), "MSDialogFragment");
                dialog.setmCallback(new MSDialogFragment.Callback() {
                    @Override
                    public void onMSDialogListener(List<ChooseBean> backDate) {
                        for (ChooseBean b : backDate) {
                            if (b.isCheck()) {
                                mSafetyOfficer.setText(b.getText());
                                // Only the code is updated here; safetyOfficerName keeps the value
                                // set in setData.
                                safetyOfficerId = b.getCode();
                            }
                        }
                    }
                });
                MethodInfo.onClickEventEnd();
            }
        });
        // The image and its container share one handler, so tapping either runs the same checks in
        // onClick.
        mIvTestPeople.setOnClickListener(this);
        mLLTestPeopleImg.setOnClickListener(this);
        mIvVerificationPeople.setOnClickListener(this);
        mLLVerificationPeopleImg.setOnClickListener(this);

    }

    private void initData() {
        // 创建JSON对象
        mGson = new com.google.gson.Gson();
        //初始化对话框
        mDialog = new DialogUtils(getActivity());
        // Registers a back-key listener on the loading dialog.
        mDialog.setOnBackKeyListener();

        mCalendar =  Calendar.getInstance();
        // Month from Calendar is zero-based and is passed unchanged; onDateSet adds 1 back when
        // formatting.
        mRepairPickerDialog = com.fourmob.datetimepicker.date.DatePickerDialog.newInstance(
                this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Years offered are limited to 2010 through 2037.
        mRepairPickerDialog.setYearRange(2010, 2037);
        // Last argument true opens the time picker in 24-hour mode.
        mTimePickerDialog = new TimePickerDialog(getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE), true
        );

    }

    /**
     * Runs the required-field checks only when status equals ParamConstant.STATUS_COMPLETE; checks
     * stop at the first failure, which shows a toast and returns.
     */
    public void upDataToserver(String status, int flag1) {
        if (status.equals(ParamConstant.STATUS_COMPLETE)) {
            if (TextUtils.isEmpty(mTestPeople.getText().toString())) {
                ToastUtils.show(getActivity(), "实验人员不能为空");
                return;
            }
            if (TextUtils.isEmpty(mVerificationPeople.getText().toString())) {
                ToastUtils.show(getActivity(), "校对人员不能为空");
                return;
            }
            // A signature counts as present if either a local file path or a server photo path is
            // non-empty.
            if (TextUtils.isEmpty(maintenanceStaff1LocalPhoto)&&TextUtils.isEmpty(maintenanceStaff1Photo)) {
                ToastUtils.show(getActivity(), "试验人员签名不能为空");
                return;
            }
            if (TextUtils.isEmpty(maintenanceStaff2LocalPhoto)&&TextUtils.isEmpty(maintenanceStaff2Photo)) {
                ToastUtils.show(getActivity(), "审核人员签名不能为空");
                return;
            }
            if (TextUtils.isEmpty(mSafetyOfficer.getText().toString())) {
                ToastUtils.show(getActivity(), "安全管理人员不能为空");
                return;
            }

        }
    }



    /**
     * Copies the record into fields, resolves staff names from the staff list and builds both
     * choice lists; it needs initView to have run because it writes to the views.
     */
    private void setData(LoadTestTZSB_Info loadTest) {
        //维护人员1
        maintenanceStaff1Code = loadTest.getMaintenanceStaff1();
        maintenanceStaff2Code = loadTest.getMaintenanceStaff2();
        maintenanceStaff1Photo = loadTest.getMaintenanceStaff1Photo();
        maintenanceStaff2Photo = loadTest.getMaintenanceStaff2Photo();
        safetyOfficerId = loadTest.getSafetyOfficerId();
        safetyOfficerName = loadTest.getSafetyOfficerName();
        maintenanceStaff1 = loadTest.getMaintenanceStaff1Name();
        maintenanceStaff2 = loadTest.getMaintenanceStaff2Name();
        businessId = loadTest.getBusinessId();
        // With no business id, the current time in milliseconds is used as one, so it is a string
        // of digits.
        if (TextUtils.isEmpty(businessId)) {
            businessId = String.valueOf(System.currentTimeMillis());
        }
        testDate = loadTest.getTestDate();
        tzsbbh = loadTest.getTzsbbh();
        sbzcdm = loadTest.getSbzcdm();
        List<StaffBean> staffBeans = loadTest.getStaffList();
        List<FileManagerBean> fileManagerBeans = loadTest.getSafetyList();
        // Staff codes are matched by comparing with String.valueOf(pkVal); a match replaces the
        // stored name and sets the id card used by onClick.
        for (StaffBean li : staffBeans) {
            if (maintenanceStaff1Code != null && maintenanceStaff1Code.equals(String.valueOf(li.getPkVal()))) {
                maintenanceStaff1 = li.getStaffName();
                staffIdcard1 = li.getStaffIdcard();
            }
            if (maintenanceStaff2Code != null && maintenanceStaff2Code.equals(String.valueOf(li.getPkVal()))) {
                maintenanceStaff2 = li.getStaffName();
                staffIdcard2 = li.getStaffIdcard();
            }
            // Every staff member is added to chooseStaffs, matched or not, and left unchecked.
            ChooseBean chooseBean = new ChooseBean();
            chooseBean.setText(li.getStaffName());
            chooseBean.setCode(String.valueOf(li.getPkVal()));
            chooseBean.setStaffIdcard(li.getStaffIdcard());
            chooseStaffs.add(chooseBean);
        }
        if (fileManagerBeans != null) {
            for (FileManagerBean fileManagerBean : fileManagerBeans) {
                ChooseBean chooseBean = new ChooseBean();
                // Only an entry whose fid equals safetyOfficerId is checked, and its name replaces
                // safetyOfficerName, so the picker opens with that officer selected.
                if (safetyOfficerId != null && safetyOfficerId.equals(fileManagerBean.getFid())) {
                    safetyOfficerName = fileManagerBean.getName();
                    chooseBean.setCheck(true);
                } else {
                    chooseBean.setCheck(false);
                }
                chooseBean.setText(fileManagerBean.getName());
                chooseBean.setCode(fileManagerBean.getFid());
                chooseBean.setStaffIdcard(fileManagerBean.getIdCard());
                chooseManagers.add(chooseBean);
            }
        }

        // getContent turns a null name into "" before it is shown.
        mTestPeople.setText(getContent(maintenanceStaff1));
        mVerificationPeople.setText(getContent(maintenanceStaff2));

        mSafetyOfficer.setText(safetyOfficerName);
        if (!TextUtils.isEmpty(testDate)) {
            ll_test_date.setVisibility(View.VISIBLE);
            // Stored test date is shown through DateUtils.getDate rather than as raw text.
            mEtTestDate.setText(DateUtils.getDate(testDate));
        }
        if (!TextUtils.isEmpty(maintenanceStaff1Photo)) {
            // Signature paths from the record are relative; the file server address is prepended
            // and Glide caches the image on disk.
            com.bumptech.glide.Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() + maintenanceStaff1Photo)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(mIvTestPeople);
        }
        if (!TextUtils.isEmpty(maintenanceStaff2Photo)) {
            com.bumptech.glide.Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() + maintenanceStaff2Photo)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(mIvVerificationPeople);

        }
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Appends two spaces and the time with no zero padding, so hour 9 and minute 5 become
        // "9:5" after the date text.
        mTime = mTime+"  "+hourOfDay + ":" + minute;
        if (timeflag==1){
            mEtTestDate.setText(mTime);
        }
        // Cleared after use so the next date selection starts from empty text.
        mTime="";
        // Both pickers are dismissed only when both exist.
        if(mRepairPickerDialog!=null&&mTimePickerDialog!=null){
            mRepairPickerDialog.dismiss();
            mTimePickerDialog.dismiss();
        }
    }

    @Override
    public void onDateSet(com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialog, int year, int month, int day) {
        mTime="";
        // Month is zero-based from the picker, so month 0 is written as 1; the text has the form
        // year-month-day without padding.
        mTime=String.valueOf(year + "-" + (month + 1) + "-" + day);
        // Date selection always goes on to the time picker, whose onTimeSet completes mTime.
        mTimePickerDialog.show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {  //isVisibleToUser为true，该Fragment用户可见,否则Fragment不可见
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        // Only becoming visible triggers a reload; becoming hidden just passes through to the
        // superclass.
        if (isVisibleToUser) { //Fragment显示时，调用加载数据的方法。
        if( flag_2==0){
            id = "";
            if (getActivity() != null) {
                // Host activity may be null before attach, in which case the loadTest from
                // onCreate is kept.
                loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
            }
            if (loadTest != null) {
                id = loadTest.getId();
            }
            loadData(id);
          }
        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, LoadTestConclusionFragment.this);
        // Image and container ids of each person fall through to one shared check, so both behave
        // the same.
        switch (v.getId()) {
            case R.id.iv_test_people:
            case R.id.ll_test_people_img:
                // Id card is checked before the name, so a person with neither shows only the id
                // message.
                if (TextUtils.isEmpty(staffIdcard1)) {
                    ToastUtils.show(getActivity(), this.getString(R.string.id_is_null));
                    break;
                }
                if (TextUtils.isEmpty(maintenanceStaff1)) {
                    ToastUtils.show(getActivity(), this.getString(R.string.name_is_null));
                    break;
                }
                break;
            case R.id.iv_verification_people:
            case R.id.ll_verification_people_img:
                if (TextUtils.isEmpty(staffIdcard2)) {
                    ToastUtils.show(getActivity(), this.getString(R.string.id_is_null));
                    break;
                }
                if (TextUtils.isEmpty(maintenanceStaff2)) {
                    ToastUtils.show(getActivity(), this.getString(R.string.name_is_null));
                    break;
                }
                break;

        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Returns "" for null and the input unchanged otherwise, including an empty string.
     */
    public String getContent(String content) {
        //如果返回值为空自动设置为""
        if (content == null) {
            return "";
        }
        return content;
    }
  public void loadData(String id){

  }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the agent hooks and the superclass run here; visibility changes through hide/show
        // do not reload data, unlike setUserVisibleHint.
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
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }


}
