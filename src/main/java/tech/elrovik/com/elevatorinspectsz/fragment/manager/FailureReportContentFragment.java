/*
 * Shows one failure report read-only, on one page of a larger screen. One of the three newInstance
 * overloads builds the fragment, and initViews binds the widgets once the view exists.
 * setDataToView then copies a FailureReportInfoBean into the string fields. Along the way it turns
 * staff ids into names, status codes into map keys and the safety officer id into a name. The
 * first time setUserVisibleHint reports the page as visible, those strings are written into the
 * widgets, so both binding and data must already be in place by then. The other lifecycle
 * overrides bracket their super calls with matching ActivityInfo start/end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

/**
 * String fields hold display text produced by setDataToView, and the view fields are filled by
 * initViews; setUserVisibleHint reads both.
 */
public class FailureReportContentFragment extends Fragment  {

    private TextView mArriveTimeEdit;
    private TextView mAccomplishTimeEdit;
    private TextView mDealStatusEdit;
    private TextView mMaintenanceStaffEdit;
    private TextView mRemarkEdit;
    private TextView mQuotationOrderNoEdit;
    private TextView mDeliveryOrderNo;
    private TextView mFaultHandlingProcess;
    private TextView mSafetyOfficerIdEdit;

    private LinearLayout cd_maintenanceStaff_1;
    private LinearLayout cd_maintenanceStaff_2;
    private ImageView mMaintenanceStaff_1;
    private ImageView mMaintenanceStaff_2;
    private TextView mTvMaintenanceStaff_1;
    private TextView mTvMaintenanceStaff_2;
    private MyApplication myApplication;
    /**
     * On message 0 the handler binds the widget fields again against the current root view, which
     * must already exist when the message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            if (msg.what == 0) {
                View view = getView();
                initViews(view);
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    private RadioGroup mKnowFailureConditionGroup;
    private RadioButton mKnowFailureConditionConformBtn;
    private RadioButton mKnowFailureConditionNotConformBtn;
    //传进来的参数
    public static final String ARGUMENT2 = "argument2";
    public static final String ARGUMENT3 = "argument3";
    /**
     * setDataToView appends to this value with += and never resets it, so each call adds to
     * whatever text is already here.
     */
    private String dealStatus = "";//处理状态
    private String arrivalTime = "";//到达时间
    private String completionTime = "";//完成时间
    private String staffName = "";//保养人员，逗号分隔的字符串
    private String remark = "";//备注
    /**
     * setDataToView sets this to "提交" when it is still empty; nothing shown here reads it.
     */
    private String submitString = "";//按钮上的文字
    private String failureDeal = "";
    private String quotationOrderNo = "";//报价单号
    private String deliveryOrderNo = "";
    private String knowFailureCondition = "";
    private String safetyOfficerId = "";//安全员id
    private String safetyOfficerName = "";//安全员名字
    /**
     * Start as null, then take the names from the report bean; a matching staff entry replaces the
     * name with its staffName.
     */
    private String maintenanceStaff1;
    /**
     * Set only when a staff entry matches and the bean carries a non-empty photo path; a non-empty
     * path is what makes the signature row appear.
     */
    private String maintenanceStaff1Photo;
    private String maintenanceStaff2;
    private String maintenanceStaff2Photo;
    /**
     * One-shot guard: it is 0 until the first visible hint fills the widgets, then 1, so later
     * visibility changes leave the widgets as they are.
     */
    private int flag_2=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        myApplication = MyApplication.curApp;
        getArguments();

        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.frag_failure_report_content_wy, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view from onCreateView here, so the widget lookups have a root to
        // search.
        View view = getView();
        initViews(view);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    /**
     * Each id must exist in frag_failure_report_content_wy; a missing id leaves its field null,
     * and the later setText or setVisibility call on it would throw.
     */
    private void initViews(View view) {
        mKnowFailureConditionGroup = view.findViewById(R.id.knowFailureCondition_group);
        mKnowFailureConditionConformBtn = view.findViewById(R.id.knowFailureCondition_conform);
        mKnowFailureConditionNotConformBtn = view.findViewById(R.id.knowFailureCondition_not_conform);
        mArriveTimeEdit = view.findViewById(R.id.breakdown_arriveTime_edit);
        mAccomplishTimeEdit = view.findViewById(R.id.breakdown_accomplishTime_edit);
        mDealStatusEdit = view.findViewById(R.id.breakdown_process_edit);
        mMaintenanceStaffEdit = view.findViewById(R.id.maintenanceStaff_edit);
        mSafetyOfficerIdEdit = view.findViewById(R.id.safetyOfficerId_edit);
        mRemarkEdit = view.findViewById(R.id.breakdown_remark_edit);
        mFaultHandlingProcess = view.findViewById(R.id.et_fault_handling_process);
        mQuotationOrderNoEdit = view.findViewById(R.id.quotationOrderNo_edit);
        mDeliveryOrderNo = view.findViewById(R.id.deliveryOrderNo_edit);
        cd_maintenanceStaff_1 = view.findViewById(R.id.cd_maintenanceStaff_1);
        cd_maintenanceStaff_2 = view.findViewById(R.id.cd_maintenanceStaff_2);
        mMaintenanceStaff_1 = view.findViewById(R.id.iv_maintenanceStaff_1);
        mMaintenanceStaff_2 = view.findViewById(R.id.iv_maintenanceStaff_2);
        mTvMaintenanceStaff_1 = view.findViewById(R.id.tv_maintenanceStaff_1);
        mTvMaintenanceStaff_2 = view.findViewById(R.id.tv_maintenanceStaff_2);
    }


    /**
     * Puts the BreakDownReportItem in the argument bundle under ARGUMENT2.
     */
    public static FailureReportContentFragment newInstance(BreakDownReportItem mModofyBean) {
        Bundle args = new Bundle();
        //传入的对象必须进行序列化
        args.putSerializable(ARGUMENT2, mModofyBean);
        FailureReportContentFragment fragment = new FailureReportContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same pattern as above, but the device info goes under ARGUMENT3.
     */
    public static FailureReportContentFragment newInstance(TZSB_Info mDeviceInfo) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT3, mDeviceInfo);
        FailureReportContentFragment fragment = new FailureReportContentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores a plain string under the "type" key instead of a serializable bean.
     */
    public static FailureReportContentFragment newInstance(String type){
        Bundle arguments=new Bundle();
        arguments.putString("type",type);
        FailureReportContentFragment failureReportContentFragment=new FailureReportContentFragment();
        failureReportContentFragment.setArguments(arguments);
        return failureReportContentFragment;
    }

    //将返回的内容写入到页面的编辑框里
    public void setDataToView(FailureReportInfoBean mModofyBean) {
        // Staff list rows map a pkVal to a staffName and turn stored staff ids into display names.
        List<StaffBean> staffList = mModofyBean.getStaffList();
        mModofyBean.getSafetyList();
        this.maintenanceStaff1 = mModofyBean.getMaintenanceStaff1Name();
        this.maintenanceStaff2 = mModofyBean.getMaintenanceStaff2Name();
        if (staffList != null) {
            for (StaffBean staffBean : staffList) {//其实就是将id转换成name保存
                // getContent turns a null id into "" so equals cannot hit null, and pkVal is
                // compared as a string. For example, an id of "12" matches a staff row whose pkVal
                // is 12. Because of else-if, a row that matches staff 1 is never checked against
                // staff 2.
                if(getContent(mModofyBean.getMaintenanceStaff1()).equals(String.valueOf(staffBean.getPkVal()))){
                    this.maintenanceStaff1=staffBean.getStaffName();
                    if(!TextUtils.isEmpty(mModofyBean.getMaintenanceStaff1Photo()))this.maintenanceStaff1Photo=mModofyBean.getMaintenanceStaff1Photo();
                }else if(getContent(mModofyBean.getMaintenanceStaff2()).equals(String.valueOf(staffBean.getPkVal()))){
                    this.maintenanceStaff2=staffBean.getStaffName();
                    if(!TextUtils.isEmpty(mModofyBean.getMaintenanceStaff2Photo()))this.maintenanceStaff2Photo=mModofyBean.getMaintenanceStaff2Photo();
                }

            }
        }
        // Splits the comma-separated status codes, looks each one up with StrKit.findKey in the
        // application's failure_process_status_map, and joins the results with commas. Only the
        // last element gets no comma, so "1,3" becomes key(1) + "," + key(3).
        String[] dealStatuss = mModofyBean.getProcessStatus().split(",");
        for(int i = 0; i < dealStatuss.length; i++){
            if(i == dealStatuss.length - 1){
                dealStatus += StrKit.findKey(dealStatuss[i], myApplication.failure_process_status_map);
            }else{
                dealStatus += StrKit.findKey(dealStatuss[i], myApplication.failure_process_status_map) + ",";
            }
        }
        if(submitString.equals("")) {
            submitString = "提交";
        }
        // These fields are copied as they are and may be null; getContent covers that when most of
        // them are displayed.
        arrivalTime = mModofyBean.getArrivalTime();
        completionTime = mModofyBean.getCompletionTime();
        remark = mModofyBean.getRemark();
        knowFailureCondition = mModofyBean.getKnowFailureCondition();
        failureDeal = mModofyBean.getFailureDeal();
        quotationOrderNo = mModofyBean.getQuotationOrderNo();
        deliveryOrderNo = mModofyBean.getDeliveryOrderNo();
        safetyOfficerId = mModofyBean.getSafetyOfficerId();
        // Joins the two resolved names. Both empty gives "", one empty gives the other name alone,
        // and names "A" and "B" give "A,B".
        if (TextUtils.isEmpty(this.maintenanceStaff1) && TextUtils.isEmpty(this.maintenanceStaff2))
            staffName = "";
        else if (TextUtils.isEmpty(this.maintenanceStaff1))
            staffName = this.maintenanceStaff2;
        else if (TextUtils.isEmpty(this.maintenanceStaff2))
            staffName = this.maintenanceStaff1;
        else
            staffName = this.maintenanceStaff1 + "," + this.maintenanceStaff2;
        // Finds the safety officer's name by matching its id against each entry's fid. If several
        // entries match, the last one wins; with no match or a null id, the name keeps its earlier
        // value.
        if (mModofyBean.getSafetyList() != null) {
            for (FileManagerBean fileManagerBean : mModofyBean.getSafetyList()) {
                if (safetyOfficerId != null && safetyOfficerId.equals(fileManagerBean.getFid())) {
                    safetyOfficerName = fileManagerBean.getName();
                }

            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        // Fills the widgets only on the first visible hint. The widgets must already be bound and
        // the data set by then, because nothing refills them on a later call.
        if (isVisibleToUser&&flag_2==0) {
            flag_2=1;
            //刷新视图的操作
            mDealStatusEdit.setText(getContent(dealStatus));
            mAccomplishTimeEdit.setText(getContent(completionTime));
            mArriveTimeEdit.setText(getContent(arrivalTime));
            mMaintenanceStaffEdit.setText(getContent(staffName));
            // The signature row appears only when a photo path was kept. Its image URL is the
            // application's file server prefix followed by that path, and Glide caches it on disk.
            if (!TextUtils.isEmpty(this.maintenanceStaff1Photo)) {
                mTvMaintenanceStaff_1.setText(this.maintenanceStaff1 + getString(R.string.signature));
                cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() + this.maintenanceStaff1Photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(mMaintenanceStaff_1);
            }
            if(!TextUtils.isEmpty(this.maintenanceStaff2Photo)){
                mTvMaintenanceStaff_2.setText(this.maintenanceStaff2+getString(R.string.signature));
                cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(MyApplication.curApp.getFileserver()+this.maintenanceStaff2Photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(mMaintenanceStaff_2);
            }
            mRemarkEdit.setText(getContent(remark));
            // Unlike the neighbouring fields, these two are passed to setText without going
            // through getContent.
            mQuotationOrderNoEdit.setText(quotationOrderNo);
            mDeliveryOrderNo.setText(deliveryOrderNo);
            mFaultHandlingProcess.setText(getContent(failureDeal));
            mSafetyOfficerIdEdit.setText(getContent(safetyOfficerName));

            //设置是否了解故障情况
            if (!TextUtils.isEmpty(knowFailureCondition)) {
                if (ParamConstant.QUALIFIED.equals(knowFailureCondition)) { //合格
                    mKnowFailureConditionConformBtn.setChecked(true);
                    mKnowFailureConditionNotConformBtn.setChecked(false);
                } else {
                    mKnowFailureConditionConformBtn.setChecked(false);
                    mKnowFailureConditionNotConformBtn.setChecked(true);
                }
            }

        }
        // The super call comes after the widget updates, so the base class receives the visibility
        // flag after the one-time fill.
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    /**
     * Maps null to "" and returns any other string unchanged, so it is safe to call equals on and
     * to display.
     */
    public String getContent(String content) {
        return content == null ? "" : content;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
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
