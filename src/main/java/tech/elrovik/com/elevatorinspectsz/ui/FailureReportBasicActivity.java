/*
 * Hosts a four-tab failure report editor (basic info, fault description, work items and manager),
 * with a radio group switching the pages of a pager. After camera and storage permissions are
 * granted, initViews builds the fragments from either an existing report or a device record passed
 * in the intent. It then sets tab locks, the photo button label and the completion state from the
 * report's status. IsSubmitBean events from the event bus later update that state, unlock tabs and
 * show or hide the fragments' footers. A form id that arrives this way also enables photo upload.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportParamBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportContentFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportPartFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.manager.LanguageManager;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.utils.UiUtil;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * 故障上报基础信息
 */

public class FailureReportBasicActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTitleTxt;
    private Intent intent;
    private ImageView mBackImg;
    private LinViewPager mViewPager;
    private FailureReportFragment failureReportFragment;/*基本信息*/
    private FailureReportContentFragment failureReportContentFragment;//故障描述
    private FailureReportPartFragment failureReportPartFragment;//工作项目
    private ManagerFragment managerFragment;//管理
    private LinearLayout mainLayout;
    private RadioGroup mRadioGroup;
    private RadioButton mManagerBtn;
    /**
     * Copied from the report being edited in initViews; they stay null when the screen is opened
     * from a device record.
     */
    public String arrivalTime, completionTime, repairTime;
    private ArrayList<Fragment> mFragmentList;
    private BreakDownReportItem mModofyBean;
    private TZSB_Info deviceInfo;
    private String operate;
    /**
     * Holds the radio button id of the last accepted tab, not a pager index, so it can be passed
     * straight back to RadioGroup.check.
     */
    private int currentPage;
    /**
     * Not assigned in this class; the work-items tab stays locked until other code sets it true.
     */
    public boolean addIsAble;
    MyFragmentPagerAdapter mAdapter;
    private Button mBtn_1;
    private String formId;
    /**
     * Its form id is the fallback wherever formId is still empty, in initViews and when the photo
     * button is pressed.
     */
    private FailureReportParamBean failureReportParamBean;
    private int status = 0;//为0时返回需提示保存
    private boolean enableBack = false;//是否可以用返回按键
    private int isComplete = 0;//0为草稿，1是维修人员完成，2是管理人已经完成
    private String isImages;
    private boolean isDisPlayShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Needed so onEvent receives IsSubmitBean posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.toolbar_failure_report);

        intent = getIntent();
        // Created before the permission request, so getFailureReportParamBean has a bean to return
        // even if the views are never built.
        failureReportParamBean = new FailureReportParamBean();
        // initViews runs only from the grant callback; on denial nothing is built and the
        // fragments stay null, which onBackPressed allows for.
        settingPermissions(getString(R.string.permissions_tips_7), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initViews();
            }

            @Override
            public void doAfterDeniedListener() {

            }

        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // Reapplies the chosen app language each time the screen returns to the foreground.
        LanguageManager.INSTANCE.updateLocale(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the intent, creates the fragments and sets the status-driven UI state; it needs the
     * fields set in onCreate first.
     */
    public void initViews() {
        operate = intent.getStringExtra("operate");
        mModofyBean = (BreakDownReportItem) intent.getSerializableExtra("modify");
        deviceInfo = (TZSB_Info) intent.getSerializableExtra("item");
        if (mModofyBean == null) {
            // A report passed as "warning" is edited through the same path as one passed as
            // "modify".
            mModofyBean = (BreakDownReportItem) intent.getSerializableExtra("warning");
        }
        if (mModofyBean != null) {
            formId = mModofyBean.getFormId();
            repairTime = mModofyBean.getReportTime();
            arrivalTime = mModofyBean.getArrivalTime();
            completionTime = mModofyBean.getCompletionTime();
        }

        mainLayout = this.findViewById(R.id.main_layout);
        mTitleTxt = (TextView) findViewById(R.id.head_title_txt);
        mBackImg = (ImageView) findViewById(R.id.head_back_img);
        mTitleTxt.setText(getString(R.string.toolbar_failure_report_basic));
        mBtn_1 = (Button) findViewById(R.id.btn_1);
        mViewPager = (LinViewPager) findViewById(R.id.pager);
        mRadioGroup = (RadioGroup) findViewById(R.id.top_group);
        mManagerBtn = (RadioButton) findViewById(R.id.rb_manager_table);
        mBackImg.setOnClickListener(this);
        mBtn_1.setOnClickListener(this);
        mFragmentList = new ArrayList<>();
        mBtn_1.setVisibility(View.VISIBLE);
        if (mModofyBean != null) {
            failureReportFragment = FailureReportFragment.newInstance(mModofyBean);
            failureReportPartFragment = FailureReportPartFragment.newInstance(mModofyBean);
            failureReportContentFragment = FailureReportContentFragment.newInstance(mModofyBean);
            // Giving the param bean the report's form id means the later fallback lookups find the
            // same id.
            failureReportParamBean.setFormId(mModofyBean.getFormId());
            managerFragment = ManagerFragment.getInstance();
        } else if (deviceInfo != null) {
            failureReportFragment = FailureReportFragment.newInstance(deviceInfo);
            failureReportPartFragment = FailureReportPartFragment.newInstance(deviceInfo, null);
            failureReportContentFragment = FailureReportContentFragment.newInstance(deviceInfo);
            managerFragment = ManagerFragment.getInstance();
        }

        // The order here fixes the pager indices: 0 basic, 1 content, 2 work items, 3 manager,
        // which MyCheckChangeListener relies on.
        mFragmentList.add(failureReportFragment);
        mFragmentList.add(failureReportContentFragment);
        mFragmentList.add(failureReportPartFragment);
        mFragmentList.add(managerFragment);
        // With four pages, a limit of 4 asks the pager to keep every page loaded, so the footer
        // views used by the handler and onEvent belong to live fragments.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        if (mModofyBean != null) {
            // Example: an empty status locks every tab; another unfinished status locks only the
            // manager tab; complete opens all tabs and allows back with isComplete 1; manager
            // complete does the same with isComplete 2.
            if (!ParamConstant.STATUS_COMPLETE.equals(mModofyBean.getStatus()) && !ParamConstant.STATUS_MANAGER_COMPLETE.equals(mModofyBean.getStatus())) {
                if (TextUtils.isEmpty(mModofyBean.getStatus())) {
                    mBtn_1.setText(R.string.upload_pic);
                    // No check listener is installed in this branch, so tabs cannot switch until
                    // onEvent installs one.
                    UiUtil.disableRadioGroup(mRadioGroup);
                    status = 1;
                    isComplete = 0;
                } else {
                    mBtn_1.setText(R.string.upload_pic);
                    UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);//禁用
                    mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                    status = 1;
                    isComplete = 0;
                }
            } else {
                mBtn_1.setText(R.string.check_pic);
                UiUtil.enableRadioGroup(mRadioGroup);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                status = 1;
                enableBack = true;
                isComplete = 1;
                if (ParamConstant.STATUS_MANAGER_COMPLETE.equals(mModofyBean.getStatus())) {
                    isComplete = 2;
                }
            }
            // Sharing is offered only for a report finished by the repair staff, not for one the
            // manager already completed.
            if (isComplete == 1)
                isDisPlayShare = true;
        } else {
            mBtn_1.setText(R.string.upload_pic);
            UiUtil.disableRadioGroup(mRadioGroup);
            status = 1;
            isComplete = 0;
        }
        if (TextUtils.isEmpty(formId))
            formId = failureReportParamBean.getFormId();
        // The photo button stays hidden until an IsSubmitBean event supplies a form id.
        if (TextUtils.isEmpty(formId))
            mBtn_1.setVisibility(View.GONE);
    }

    /**
     * Maps each tab to its pager index and title; the content tab shows page 1 and the work-items
     * tab page 2, matching the list order built in initViews.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_failure_report_basic:
                    mViewPager.setCurrentItem(0, false);
                    // A screen opened from a device record titles the first tab as a new breakdown
                    // rather than as basic info.
                    if (deviceInfo != null)
                        mTitleTxt.setText(R.string.increase_breakdown);
                    else
                        mTitleTxt.setText(getString(R.string.toolbar_failure_report_basic));
                    currentPage = R.id.rb_failure_report_basic;
                    break;
                case R.id.rb_failure_report_part:
                    /*判断基本数据是否填入完成，填写完才允许操作*/
                    if (!addIsAble) {
                        ToastUtils.show(FailureReportBasicActivity.this, getString(R.string.toast_tips_43));
                        // Puts back the previously accepted tab; check() fires this listener again
                        // for that id and re-shows its page.
                        mRadioGroup.check(currentPage);
                        return;
                    }
                    mViewPager.setCurrentItem(2, false);
                    mTitleTxt.setText(getString(R.string.toolbar_failure_report_part));
                    currentPage = R.id.rb_failure_report_part;
                    break;
                case R.id.rb_failure_report_content:
                    mViewPager.setCurrentItem(1, false);
                    mTitleTxt.setText(getString(R.string.toolbar_failure_report_content));
                    currentPage = R.id.rb_failure_report_content;
                    break;
                case R.id.rb_manager_table:
                    mViewPager.setCurrentItem(3, false);
                    mTitleTxt.setText(getString(R.string.manager_tab));
                    currentPage = R.id.rb_manager_table;
                    break;
            }
        }
    }

    /**
     * On message 0 it shows footers by completion state: all four fragment footers for a draft,
     * only the manager footer for isComplete 1, none for isComplete 2.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            if (msg.what == 0) {
                if (isComplete == 0) {
                    failureReportFragment.getCv_footer_failure_report().setVisibility(View.VISIBLE);
                    failureReportContentFragment.getCv_footer_failure_report().setVisibility(View.VISIBLE);
                    failureReportPartFragment.getCv_footer_failure_report().setVisibility(View.VISIBLE);
                    managerFragment.getFooter_layout().setVisibility(View.VISIBLE);
                } else if (isComplete == 1) {
                    managerFragment.getFooter_layout().setVisibility(View.VISIBLE);
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.head_back_img:
                // Every branch of initViews and the draft and completion branches of onEvent set
                // status to 1; only while it is still 0 is the save prompt shown instead of
                // closing.
                if (status != 0) {
                    finish();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(FailureReportBasicActivity.this, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText(getString(R.string.is_save_the_information));
                    dialog.setConfirmText(getString(R.string.confirm));
                    dialog.setCancelText(getString(R.string.cancel));
                    // The confirm action depends on the current tab, so each tab's fragment saves
                    // its own data.
                    switch (mRadioGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_failure_report_basic:
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Confirm saves a draft to the server when online, otherwise
                                    // locally, and leaves the screen open; cancel closes without
                                    // saving.
                                    if (NetUtils.isNetworkConnected(FailureReportBasicActivity.this))
                                        failureReportFragment.refreshData(ParamConstant.STATUS_DRAFT, 1);
                                    else
                                        failureReportFragment.saveLocal(ParamConstant.STATUS_DRAFT, 1);
                                }
                            });
                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.show();
                            break;
                        case R.id.rb_failure_report_content:
                            dialog.setCancelText(getString(R.string.cancel));
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Online saves of the content page take numeric arguments (1,
                                    // 0), while offline saves store the chosen deal statuses.
                                    if (NetUtils.isNetworkConnected(FailureReportBasicActivity.this))
                                        failureReportContentFragment.saveToServer(1, 0);
                                    else
                                        failureReportContentFragment.saveLocal(failureReportContentFragment.getProcessStatus(), 1);
                                }
                            });
                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.show();
                            break;
                        case R.id.rb_failure_report_part:
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Same pattern for work items: a server draft when online, a
                                    // local draft otherwise.
                                    if (NetUtils.isNetworkConnected(FailureReportBasicActivity.this))
                                        failureReportPartFragment.saveToServer(ParamConstant.STATUS_DRAFT, 1);
                                    else
                                        failureReportPartFragment.savaLocal(ParamConstant.STATUS_DRAFT, 1);
                                }
                            });
                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.show();
                            break;
                    }
                }
                break;
            case R.id.btn_1:
                intent = new Intent(this, UpMaintenancePhoto.class);
                // The param bean can be replaced through setFailureReportParamBean after
                // initViews, so the id is looked up again at click time.
                if (TextUtils.isEmpty(formId))
                    formId = failureReportParamBean.getFormId();
                if (TextUtils.isEmpty(formId)) {
                    ToastUtils.show(FailureReportBasicActivity.this, getString(R.string.toast_tips_44));
                } else {
                    intent.putExtra("formId", formId);
                    // Passes the completion state (0 draft, 1 or 2 completed), which also decided
                    // whether this button reads upload or check.
                    intent.putExtra("status", isComplete);
                    startActivity(intent);
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Applies a status change posted after a save: complete unlocks all tabs and shows only the
     * manager footer. Draft unlocks every tab but the manager one. Manager complete hides all
     * footers. Any other status only triggers the form id step at the end.
     */
    @Subscribe
    public void onEvent(IsSubmitBean bean) {
        if (bean.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
            UiUtil.enableRadioGroup(mRadioGroup);
            status = 1;
            enableBack = true;
            isComplete = 1;
            // Footer getters are null-checked here because the fragment views they come from might
            // not exist yet.
            if (failureReportFragment.getCv_footer_failure_report() != null) {
                failureReportFragment.getCv_footer_failure_report().setVisibility(View.GONE);
            }
            isDisPlayShare = true;
            if (failureReportPartFragment.getCv_footer_failure_report() != null) {
                failureReportPartFragment.getCv_footer_failure_report().setVisibility(View.GONE);
            }
            if (managerFragment.getFooter_layout() != null) {
                managerFragment.getFooter_layout().setVisibility(View.VISIBLE);
            }
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        } else if (bean.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
            UiUtil.enableRadioGroup(mRadioGroup);
            UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            status = 1;
            isComplete = 0;
        } else if (bean.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
            // Unlike the complete branch, this one leaves the radio group's enabled state as it is
            // and does not change isDisPlayShare.
            status = 1;
            enableBack = true;
            isComplete = 2;
            if (failureReportFragment.getCv_footer_failure_report() != null) {
                failureReportFragment.getCv_footer_failure_report().setVisibility(View.GONE);
            }

            if (failureReportPartFragment.getCv_footer_failure_report() != null) {
                failureReportPartFragment.getCv_footer_failure_report().setVisibility(View.GONE);
            }
            if (managerFragment.getFooter_layout() != null) {
                managerFragment.getFooter_layout().setVisibility(View.GONE);
            }
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        }
        // Only the first form id takes effect; once formId is set, later events do not overwrite
        // it, and the photo button becomes visible.
        if (bean != null && TextUtils.isEmpty(formId)) {
            formId = bean.getFormId();
            mBtn_1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fragment dialogs are dismissed first, so a back press always closes them even when the
     * activity itself stays open.
     */
    @Override
    public void onBackPressed() {
        if (failureReportContentFragment != null && failureReportContentFragment.getDialog() != null)
            failureReportContentFragment.getDialog().dismiss();
        if (failureReportFragment != null && failureReportFragment.getDialog() != null)
            failureReportFragment.getDialog().dismiss();
        // Without the fragments (permissions denied, so initViews never ran) there is nothing to
        // keep the user here.
        if (enableBack || failureReportFragment == null)
            super.onBackPressed();
    }

    public FailureReportParamBean getFailureReportParamBean() {
        return failureReportParamBean;
    }

    /**
     * Replacing the bean changes where the photo button looks for a form id when formId is still
     * empty.
     */
    public void setFailureReportParamBean(FailureReportParamBean failureReportParamBean) {
        this.failureReportParamBean = failureReportParamBean;
    }

    /**
     * Returns 0 for a draft, 1 once the repair staff completed it, 2 once the manager did.
     */
    public int getIsComplete() {
        return isComplete;
    }

    /**
     * Set true when initViews finds a repair-staff-complete report or onEvent receives complete;
     * nothing here resets it to false.
     */
    public boolean isDisPlayShare() {
        return isDisPlayShare;
    }

}
