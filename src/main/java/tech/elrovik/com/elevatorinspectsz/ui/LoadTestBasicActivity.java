/*
 * Android screen for a load-test record, laid out as five form pages in a pager with a radio group
 * acting as the tab bar and a footer holding Save and Submit/Next buttons. The record and the
 * device arrive as intent extras. The record's status decides which tabs respond, whether the
 * footer shows and whether the back key works. Save and Submit hand the work to the fragment of
 * the current page. An IsSubmitBean posted on the EventBus then updates the status and, after a
 * Submit, moves to the next page. The tabPager field is the shared state that ties the tab bar,
 * the pager and the footer actions together.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.LoadTestBasicSituationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.LoadTestCoefficientFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.LoadTestConclusionFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.LoadTestManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.LoadTestProjectFragment;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.UiUtil;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public class LoadTestBasicActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTitleTxt;
    private ImageView mBackImg;
    private LinearLayout mainLayout;
    private LinViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private RadioButton mBasicBtn;  // 基本情况
    private RadioButton mProjectBtn;  // 试验项目
    private RadioButton mCoefficientBtn;  // 平衡系数
    private RadioButton mConclusionBtn;  // 校验结论
    private RadioButton mManagerBtn;  // 质量管理部负责人审批
    private LinearLayout mFooterLayout;
    private Button mBtnSave;
    private Button mBtnSubmit;
    private ArrayList<Fragment> mFragmentList;
    private LoadTestBasicSituationFragment loadTestBasicSituationFragment;
    private LoadTestProjectFragment loadTestProjectFragment;
    private LoadTestCoefficientFragment loadTestCoefficientFragment;
    private LoadTestConclusionFragment loadTestConclusionFragment;
    private LoadTestManagerFragment loadTestManagerFragment;
    private Intent intent;
    private MyApplication app;
    /**
     * Copied from loadTest in initData and replaced in onEvent; it stays null when there is no
     * record and no event has arrived. MyCheckChangeListener dereferences it, and that listener is
     * only installed on paths that set it first.
     */
    private String status;
    private LoadTestTZSB_Info loadTest;
    private TZSB_Info deviceInfo;
    private String mWbType;
    private String operate;
    private CardView tv_top;
    /**
     * Index of the visible page. It also selects which fragment Save and Submit act on, so it must
     * be updated together with mViewPager.setCurrentItem.
     */
    private int tabPager;  // 0，1，2，3，4
    /**
     * Set to true by Submit and to false by Save. onEvent only advances the page when it is true,
     * so a Save keeps the user on the current tab.
     */
    private boolean isSubmit = false;
    /**
     * onBackPressed ignores the back key until this becomes true, which happens when the status is
     * complete or manager-complete. The back image finishes the screen regardless.
     */
    private boolean enableBack = false;
    private String mDeviceVariety;
    private String mDeviceCode;   //设备代码

    /**
     * Set when the device code starts with "33". The coefficient tab is then hidden, and onEvent
     * jumps from page 2 straight to page 3.
     */
    boolean isEscalator = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // delivering to, and holding, a finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.load_test_basic_tobar);
        Intent intent = getIntent();
        // Either extra may be absent. A null loadTest means no record exists yet, which changes
        // initData and the Submit action on tab 0.
        loadTest = (LoadTestTZSB_Info) intent.getSerializableExtra("loadTest");
        deviceInfo = (TZSB_Info) intent.getSerializableExtra("item");
        // Order matters: initView reads loadTest and deviceInfo to pick the title, and initData
        // needs the views initView has found.
        initView();
        initEvent();
        initData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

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

    private void initView() {
        mTitleTxt = (TextView) findViewById(R.id.title_txt);
        mBackImg = (ImageView) findViewById(R.id.back_btn);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        tv_top = (CardView) findViewById(R.id.tv_top);
        mViewPager = (LinViewPager) findViewById(R.id.view_pager);
        mRadioGroup = (RadioGroup) findViewById(R.id.top_group);
        mBasicBtn = (RadioButton) findViewById(R.id.rb_basic_situation);
        mProjectBtn = (RadioButton) findViewById(R.id.rb_test_project);
        mCoefficientBtn = (RadioButton) findViewById(R.id.rb_balance_coefficient);
        mConclusionBtn = (RadioButton) findViewById(R.id.rb_inspection_conclusion);
        mManagerBtn = (RadioButton) findViewById(R.id.rb_manager_tab);
        mFooterLayout = (LinearLayout) findViewById(R.id.footer_layout);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);

        // 载荷试验标题显示
        mTitleTxt.setText(R.string.load_test);
        // The record's code takes priority over the device's code whenever a record exists, even
        // if the record's value is empty.
        String sbpz = deviceInfo != null ? deviceInfo.getSbpz() : "";
        if (loadTest != null) {
            sbpz = loadTest.getSbpz();
        }
        if (!TextUtils.isEmpty(sbpz)) {
            // Only the first two characters choose the title. For example, "3310" gives the 33
            // title, sets isEscalator and hides the coefficient tab.
            String text = sbpz.substring(0, 2);
            if (text.equals("31"))
                mTitleTxt.setText(R.string.load_test_type_31);
            else if (text.equals("33")) {
                mTitleTxt.setText(R.string.load_test_type_33);
                isEscalator = true;
                // Only the button is hidden; the coefficient fragment stays at index 2, so page
                // indexes remain 0 to 4 for every device.
                mCoefficientBtn.setVisibility(View.GONE);
            } else
                mTitleTxt.setText(R.string.load_test_type_00);
        }

        mFragmentList = new ArrayList<>();
        loadTestBasicSituationFragment = new LoadTestBasicSituationFragment();
        loadTestProjectFragment = new LoadTestProjectFragment();
        loadTestCoefficientFragment = new LoadTestCoefficientFragment();
        loadTestConclusionFragment = new LoadTestConclusionFragment();
        loadTestManagerFragment = new LoadTestManagerFragment();
        mFragmentList.add(loadTestBasicSituationFragment);
        mFragmentList.add(loadTestProjectFragment);
        mFragmentList.add(loadTestCoefficientFragment);
        mFragmentList.add(loadTestConclusionFragment);
        mFragmentList.add(loadTestManagerFragment);
        // A limit of 5 covers all four neighbours of any page, so every fragment's view stays
        // alive and its entered data survives tab switches.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setCurrentItem(0);
    }

    /**
     * mManagerBtn gets no click listener; it is reached only through the group's check listener.
     */
    private void initEvent() {
        mBasicBtn.setOnClickListener(this);
        mProjectBtn.setOnClickListener(this);
        mCoefficientBtn.setOnClickListener(this);
        mConclusionBtn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Finishes the screen without consulting enableBack, so this is the exit while the back
        // key is blocked.
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LoadTestBasicActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initData() {
        // The first page never offers Save; its Submit button reads "next".
        tabPager = 0;
        mBtnSave.setVisibility(View.GONE);
        mBtnSubmit.setText(R.string.next);

        if (loadTest != null) {
            status = loadTest.getStatus();
            // A draft shows the footer and passes false for the manager button. The check listener
            // also refuses the manager tab for drafts.
            if (status.equals(ParamConstant.STATUS_DRAFT)) {
                mFooterLayout.setVisibility(View.VISIBLE);
                UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            } else if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)
                    || status.equals(ParamConstant.STATUS_COMPLETE)) {
                mFooterLayout.setVisibility(View.GONE);
                UiUtil.enableRadioGroup(mRadioGroup);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                enableBack = true;
            }
        } else {
            // With no record there is no status, so no check listener is installed. Tab 0's Submit
            // then calls increaseAndSave instead of moving the page.
            UiUtil.disableRadioGroup(mRadioGroup);
        }
    }

    /**
     * Replacing the record changes what Submit does on tab 0, since that branch tests loadTest for
     * null.
     */
    public void setLoadTest(LoadTestTZSB_Info loadTest) {
        this.loadTest = loadTest;
    }

    public LoadTestTZSB_Info getLoadTest() {
        return loadTest;
    }

    /**
     * Registered with the default EventBus thread mode, so it runs on the poster's thread. Because
     * it touches views, events must be posted from the main thread. Each branch installs a new
     * check listener, replacing any earlier one.
     */
    @Subscribe
    public void onEvent(IsSubmitBean isSubmitBean) {
        // Completion hides the footer and unlocks tabs and back, but leaves the current page as it
        // is.
        if (isSubmitBean.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
            status = isSubmitBean.getStatus();
            mFooterLayout.setVisibility(View.GONE);
            UiUtil.enableRadioGroup(mRadioGroup);
            enableBack = true;
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        } else if (isSubmitBean.getStatus().equals(ParamConstant.STATUS_DRAFT)) {
            status = isSubmitBean.getStatus();
            mFooterLayout.setVisibility(View.VISIBLE);
            UiUtil.enableRadioGroup(mRadioGroup);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            // Only after a Submit does the page advance, to the page named by the event. Example:
            // an escalator with event tab 2 lands on page 3, because page 2 is hidden. setChecked
            // fires the listener installed just above, which also sets the Save visibility and the
            // Submit label for that tab.
            if (isSubmit) {
                if (isSubmitBean.getTabPager() == 1) {
                    mViewPager.setCurrentItem(1, false);
                    mProjectBtn.setChecked(true);
                    tabPager = 1;
                } else if (isSubmitBean.getTabPager() == 2) {
                    if (!isEscalator) {
                        mViewPager.setCurrentItem(2, false);
                        mCoefficientBtn.setChecked(true);
                        tabPager = 2;
                    } else {
                        mViewPager.setCurrentItem(3, false);
                        mConclusionBtn.setChecked(true);
                        tabPager = 3;
                    }
                } else if (isSubmitBean.getTabPager() == 3) {
                    mViewPager.setCurrentItem(3, false);
                    mConclusionBtn.setChecked(true);
                    tabPager = 3;
                }
            }
        } else if (isSubmitBean.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
            status = isSubmitBean.getStatus();
            mFooterLayout.setVisibility(View.GONE);
            enableBack = true;
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        }
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        // The body runs only when ButtonUtil.isFastClick() returns true; otherwise the click is
        // ignored.
        if (ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                // Save uploads the current page as a draft. Pages 0 and 4 have no case here, and
                // Save is hidden on both of them.
                case R.id.btn_save:
                    isSubmit = false;
                    switch (tabPager) {
                        case 1:
                            if (loadTestProjectFragment != null) {
                                loadTestProjectFragment.upDataToserver(ParamConstant.STATUS_DRAFT);
                            }
                            break;
                        case 2:
                            if (loadTestCoefficientFragment != null) {
                                loadTestCoefficientFragment.upDataToserver(ParamConstant.STATUS_DRAFT);
                            }
                            break;
                        case 3:
                            if (loadTestConclusionFragment != null) {
                                loadTestConclusionFragment.upDataToserver(ParamConstant.STATUS_DRAFT, 0);
                            }
                            break;
                    }
                    break;
                case R.id.btn_submit:
                    isSubmit = true;
                    switch (tabPager) {
                        // An existing record just moves to page 1. A new one is created through
                        // increaseAndSave with the device's identifiers, and this branch doesn't
                        // change the page itself.
                        case 0:
                            if (loadTest != null) {
                                mViewPager.setCurrentItem(1, false);
                                mProjectBtn.setChecked(true);
                            } else {
                                if (loadTestBasicSituationFragment != null) {
                                    if (deviceInfo != null) {
                                        loadTestBasicSituationFragment.increaseAndSave(deviceInfo.getTzsbbh(), deviceInfo.getSbzcdm());
                                    }
                                }
                            }
                            break;
                        // On pages 1 and 2, "next" saves a draft. Because isSubmit is now true,
                        // the resulting draft event moves to the following page.
                        case 1:
                            if (loadTestProjectFragment != null) {
                                loadTestProjectFragment.upDataToserver(ParamConstant.STATUS_DRAFT);
                            }
                            break;
                        case 2:
                            if (loadTestCoefficientFragment != null) {
                                loadTestCoefficientFragment.upDataToserver(ParamConstant.STATUS_DRAFT);
                            }
                            break;
                        // The conclusion is completed only after the user confirms. Cancel just
                        // closes the dialog, and nothing is uploaded.
                        case 3:
                            if (loadTestConclusionFragment != null) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitleText(getString(R.string.confirm_to_submit));
                                pDialog.setConfirmText(getString(R.string.confirm));
                                pDialog.setCancelText(getString(R.string.cancel));
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        loadTestConclusionFragment.upDataToserver(ParamConstant.STATUS_COMPLETE, 2);
                                    }
                                });
                                pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                                pDialog.show();
                            }
                            break;
                        // The manager page also needs confirmation, and it uploads with the
                        // manager-complete status.
                        case 4:
                            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                            pDialog.setTitleText(getString(R.string.confirm_to_submit));
                            pDialog.setConfirmText(getString(R.string.confirm));
                            pDialog.setCancelText(getString(R.string.cancel));
                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    loadTestManagerFragment.upDataToserver(ParamConstant.STATUS_MANAGER_COMPLETE);
                                }
                            });
                            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                            pDialog.show();
                            break;
                    }
                    break;
            }
        }
        // Runs whether or not the click body was skipped, so every onClickEventEnter has its
        // matching end.
        MethodInfo.onClickEventEnd();
    }

    /**
     * Maps the checked tab to a pager page and a footer state. It needs status to be non-null,
     * which is why it is installed only after status is set.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_basic_situation:
                    tabPager = 0;
                    mViewPager.setCurrentItem(0, false);
                    // For finished records the footer stays hidden on every tab, so the Save and
                    // label changes below have no visible effect.
                    if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)
                            || status.equals(ParamConstant.STATUS_COMPLETE)) {
                        mFooterLayout.setVisibility(View.GONE);
                    }
                    // Page 0 has nothing to save; Submit acts as "next" there.
                    mBtnSave.setVisibility(View.GONE);
                    mBtnSubmit.setText(R.string.next);

                    break;
                case R.id.rb_test_project:
                    tabPager = 1;
                    mViewPager.setCurrentItem(1, false);
                    if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)
                            || status.equals(ParamConstant.STATUS_COMPLETE)) {
                        mFooterLayout.setVisibility(View.GONE);
                    }
                    mBtnSave.setVisibility(View.VISIBLE);
                    mBtnSubmit.setText(R.string.next);
                    break;
                case R.id.rb_balance_coefficient:
                    tabPager = 2;
                    mViewPager.setCurrentItem(2, false);
                    if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)
                            || status.equals(ParamConstant.STATUS_COMPLETE)) {
                        mFooterLayout.setVisibility(View.GONE);
                    }
                    mBtnSave.setVisibility(View.VISIBLE);
                    mBtnSubmit.setText(R.string.next);
                    break;
                case R.id.rb_inspection_conclusion:
                    tabPager = 3;
                    mViewPager.setCurrentItem(3, false);
                    if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)
                            || status.equals(ParamConstant.STATUS_COMPLETE)) {
                        mFooterLayout.setVisibility(View.GONE);
                    }
                    mBtnSave.setVisibility(View.VISIBLE);
                    // The conclusion page is the last editable page, so its button reads submit
                    // instead of next.
                    mBtnSubmit.setText(R.string.submit);
                    break;
                case R.id.rb_manager_tab:
                    // Drafts cannot open the manager page. Returning here leaves tabPager and the
                    // pager unchanged.
                    if (ParamConstant.STATUS_DRAFT.equals(status)) {
                        return;
                    }
                    tabPager = 4;
                    mViewPager.setCurrentItem(4, false);
                    // The footer with only a Submit button appears on the manager page when the
                    // record is complete but not yet approved.
                    if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                        mFooterLayout.setVisibility(View.GONE);
                    } else if (status.equals(ParamConstant.STATUS_COMPLETE) || status.equals(ParamConstant.STATUS_DRAFT)) {
                        mFooterLayout.setVisibility(View.VISIBLE);
                        mBtnSave.setVisibility(View.GONE);
                        mBtnSubmit.setText(R.string.submit);
                    }
                    break;
            }

        }
    }

    public TZSB_Info getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(TZSB_Info deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * While enableBack is false the back key does nothing, which keeps a draft from being left by
     * accident through the hardware back key.
     */
    @Override
    public void onBackPressed() {
        if (enableBack) {
            super.onBackPressed();
        }
    }
}
