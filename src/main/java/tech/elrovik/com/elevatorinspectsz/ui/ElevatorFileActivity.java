/*
 * Shows an elevator's file as a strip of ten tabs over one fragment container, where tapping a tab
 * highlights it and shows its page. onCreate first discards any fragments the system restored into
 * the container, then binds the annotated views, builds the nine page fragments and highlights the
 * basic-situation tab. Every tab click goes through the same steps: restoreView resets all ten
 * tabs to the unselected look, the handler styles its own tab and indicator view, then
 * showFragment hides every page in mFragments and shows the chosen one. The manager tab has no
 * page of its own, so its click changes only the tab styling.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.AnnualInspectionRecordsFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorBasicSituationShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.MaintenancePlanFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.PartsShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RemoteMonitoringFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RepairRecordsShowFragment;

/**
 * 说明:电梯档案
 */
@ContentView(R.layout.activity_elevator_file)
public class ElevatorFileActivity extends BaseActivity {
    /**
     * Container whose id, R.id.fl_fragment, is where showFragment and switchContent add pages and
     * what onCreate matches when clearing restored fragments.
     */
    @ContentView(R.id.fl_fragment)
    private FrameLayout mFragment;

    /**
     * Each tab TextView is paired with an indicator View that is made visible only while that tab
     * is selected; the pairing is set in the click handlers, not by the numbering.
     */
    @ContentView(R.id.tv_basic_situation)
    private TextView mBasicSituation;
    @ContentView(R.id.view_1)
    private View view1;

    @ContentView(R.id.tv_maintenance_record)
    private TextView mMaintenanceRecord;
    @ContentView(R.id.view_2)
    private View view2;

    @ContentView(R.id.tv_fault)
    private TextView mFault;
    @ContentView(R.id.view_3)
    private View view3;

    @ContentView(R.id.tv_annual_inspection)
    private TextView mAnnualInspection;
    @ContentView(R.id.view_4)
    private View view4;

    @ContentView(R.id.tv_parts)
    private TextView mParts;
    /**
     * view6 belongs to the parts tab, while view5 below belongs to the speed-limiter tab, so the
     * indicator numbers do not follow the field order.
     */
    @ContentView(R.id.view_6)
    private View view6;

    @ContentView(R.id.view_5)
    private View view5;
    @ContentView(R.id.tv_speed_limiter_yearly_check)
    private TextView mSpeedLimiter;

    @ContentView(R.id.view_8)
    private View view8;
    @ContentView(R.id.tv_load_test)
    private TextView mLoadTest;

    @ContentView(R.id.view_10)
    private View view10;
    @ContentView(R.id.tv_maintenance_plan)
    private TextView mPlan;

    @ContentView(R.id.view_11)
    private View view11;
    @ContentView(R.id.tv_manager)
    private TextView mManager;

    @ContentView(R.id.view_13)
    private View view13;
    @ContentView(R.id.tv_remote_monitoring)
    private TextView mRemoteMonitoring;

    @ContentView(R.id.back)
    private ImageView mBack;
    @ContentView(R.id.tv_title)
    private TextView mTitle;

    /**
     * Reassigned from getSupportFragmentManager on each switch, so it never holds state between
     * calls.
     */
    private FragmentManager mFragmentMan;
    /**
     * Page last shown through switchContent; it starts as null and showFragment does not update
     * it.
     */
    private Fragment mContent;
    private ElevatorBasicSituationShowFragment EBSFragment;
    private RepairRecordsShowFragment RRFragment;
    private EquipmentManifestShowFragment EMFragment;
    private AnnualInspectionRecordsFragment annualInspectionRecordsFragment;
    /**
     * The annual inspection, load test and speed limiter pages are three instances of one fragment
     * class, told apart only by the ParamConstant inspect type each one is created with.
     */
    private AnnualInspectionRecordsFragment loadTestRecordFragment;
    private AnnualInspectionRecordsFragment speedLimiterRecordFragment;
    private PartsShowFragment PSFragment;
    private MaintenancePlanFragment maintenancePlanFragment;
    private RemoteMonitoringFragment remoteMonitoringFragment;
    /**
     * All pages that showFragment hides before showing the chosen one; a page missing from this
     * list would stay visible under the next one.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, super.onCreate has already restored the old fragments into the container,
        // and initView then adds new instances, so without this removal the restored copies would
        // sit underneath and never be hidden, because they are not in mFragments.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f.getId() == R.id.fl_fragment) {
                    ft.remove(f);
                }
            }
            // commitNow applies the removal right away, so the container is empty before initView
            // adds the new basic-situation page.
            ft.commitNow();
        }
        // The annotated view fields are only assigned here, so this must run before initView and
        // initEvent, which use them.
        LayoutInject.inject(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * Creates the page fragments, registers them in mFragments and opens on the basic-situation
     * tab with the same steps its click handler uses.
     */
    private void initView(){
        mTitle.setText(getString(R.string.elevator_file));
        //fragment初始化
        EBSFragment = new ElevatorBasicSituationShowFragment();
        RRFragment = RepairRecordsShowFragment.newInstance("");
        EMFragment = EquipmentManifestShowFragment.newInstance("");
        annualInspectionRecordsFragment = AnnualInspectionRecordsFragment.newInstance(ParamConstant.INSPECTTYPE1);
        speedLimiterRecordFragment = AnnualInspectionRecordsFragment.newInstance(ParamConstant.INSPECTTYPE3);
        loadTestRecordFragment = AnnualInspectionRecordsFragment.newInstance(ParamConstant.INSPECTTYPE5);
        maintenancePlanFragment = MaintenancePlanFragment.newInstance("");
        PSFragment = PartsShowFragment.newInstance("");
        remoteMonitoringFragment = new RemoteMonitoringFragment();
        //fragment添加
        mFragments.add(EBSFragment);
        mFragments.add(maintenancePlanFragment);
        mFragments.add(RRFragment);
        mFragments.add(EMFragment);
        mFragments.add(PSFragment);
        mFragments.add(annualInspectionRecordsFragment);
        mFragments.add(speedLimiterRecordFragment);
        mFragments.add(loadTestRecordFragment);
        mFragments.add(remoteMonitoringFragment);
        // The tabs are reset first so that only the basic-situation tab ends up highlighted.
        restoreView();
        view1.setVisibility(View.VISIBLE);
        mBasicSituation.setBackgroundColor(this.getResources().getColor(R.color.white));
        mBasicSituation.setTextColor(this.getResources().getColor(R.color.magic_indicator_selected));
        showFragment(EBSFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 为Activity加载一个事件处理的方法
     */
    private void initEvent() {
        // finish only asks for the activity to close, so the handler still returns normally and
        // the MethodInfo end call after it still runs.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        // Every tab handler follows this order: reset all tabs, show its own indicator, set a
        // white background and selected text color, then switch the page. Each handler's work sits
        // between the MethodInfo enter and end calls.
        mBasicSituation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view1.setVisibility(View.VISIBLE);
                mBasicSituation.setBackgroundColor(getResources().getColor(R.color.white));
                mBasicSituation.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(EBSFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        // The maintenance-record tab shows the repair records page (RRFragment), and the fault tab
        // below shows the equipment manifest page (EMFragment).
        mMaintenanceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view2.setVisibility(View.VISIBLE);
                mMaintenanceRecord.setBackgroundColor(getResources().getColor(R.color.white));
                mMaintenanceRecord.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(RRFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view3.setVisibility(View.VISIBLE);
                mFault.setBackgroundColor(getResources().getColor(R.color.white));
                mFault.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(EMFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mAnnualInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view4.setVisibility(View.VISIBLE);
                mAnnualInspection.setBackgroundColor(getResources().getColor(R.color.white));
                mAnnualInspection.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(annualInspectionRecordsFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view6.setVisibility(View.VISIBLE);
                mParts.setBackgroundColor(getResources().getColor(R.color.white));
                mParts.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(PSFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mSpeedLimiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view5.setVisibility(View.VISIBLE);
                mSpeedLimiter.setBackgroundColor(getResources().getColor(R.color.white));
                mSpeedLimiter.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(speedLimiterRecordFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mLoadTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view8.setVisibility(View.VISIBLE);
                mLoadTest.setBackgroundColor(getResources().getColor(R.color.white));
                mLoadTest.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(loadTestRecordFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        mPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view10.setVisibility(View.VISIBLE);
                mPlan.setBackgroundColor(getResources().getColor(R.color.white));
                mPlan.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(maintenancePlanFragment);
                MethodInfo.onClickEventEnd();
            }
        });

        // No showFragment call here, so whatever page was showing stays in the container while the
        // manager tab is highlighted.
        mManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view11.setVisibility(View.VISIBLE);
                mManager.setBackgroundColor(getResources().getColor(R.color.white));
                mManager.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                MethodInfo.onClickEventEnd();
            }
        });

        mRemoteMonitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ElevatorFileActivity.class);
                restoreView();
                view13.setVisibility(View.VISIBLE);
                mRemoteMonitoring.setBackgroundColor(getResources().getColor(R.color.white));
                mRemoteMonitoring.setTextColor(getResources().getColor(R.color.magic_indicator_selected));
                showFragment(remoteMonitoringFragment);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 还原所有标签为未选中状态
     */
    private void restoreView() {
        // Hides all ten indicators, sets all ten tab backgrounds to me_bg_color_2 and all text to
        // gray. A caller then restyles exactly one tab, so no earlier selection stays highlighted.
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        view8.setVisibility(View.GONE);
        view10.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        view13.setVisibility(View.GONE);

        mBasicSituation.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mMaintenanceRecord.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mFault.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mAnnualInspection.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mParts.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mSpeedLimiter.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mLoadTest.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mPlan.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mManager.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));
        mRemoteMonitoring.setBackgroundColor(getResources().getColor(R.color.me_bg_color_2));

        mBasicSituation.setTextColor(Color.GRAY);
        mMaintenanceRecord.setTextColor(Color.GRAY);
        mFault.setTextColor(Color.GRAY);
        mParts.setTextColor(Color.GRAY);
        mAnnualInspection.setTextColor(Color.GRAY);
        mSpeedLimiter.setTextColor(Color.GRAY);
        mLoadTest.setTextColor(Color.GRAY);
        mPlan.setTextColor(Color.GRAY);
        mManager.setTextColor(Color.GRAY);
        mRemoteMonitoring.setTextColor(Color.GRAY);
    }

    private void initData(){
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Moves from one page to another only when the target differs from mContent, and records the
     * target first. A page that is already added is shown again with its state kept; otherwise it
     * is added to the container. Example: switching from A to B twice runs one transaction, and
     * the second call returns at once because mContent is already B.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            // isAdded tells apart a first visit, which needs add, from a later one, which needs
            // only show.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_fragment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * Adds the page to the container on its first use, hides every registered page, then shows the
     * chosen one, all in one transaction. Because commit is asynchronous, the change is applied on
     * a later pass of the main thread, not before this method returns.
     */
    private void showFragment(Fragment show) {
        mFragmentMan = this.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (! show.isAdded()) {
            transaction.add(R.id.fl_fragment, show);
        }
        // The chosen page is hidden here too, but the show that follows is the later operation in
        // the same transaction, so it ends up visible.
        for (Fragment fragment : mFragments) {
            transaction.hide(fragment);
        }
        transaction.show(show).commit();
    }

    /**
     * Turns a null or zero-length string into "" and returns any other string unchanged:
     * getContent(null) gives "", and getContent("A") gives "A".
     */
    private String getContent(String str){
        if(TextUtils.isEmpty(str))
            return "";
        return str;
    }
}
