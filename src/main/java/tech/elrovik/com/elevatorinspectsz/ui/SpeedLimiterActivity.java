/*
 * Shows one inspection record for a speed limiter as a set of swipeable tabs. The tab list and top
 * bar depend on the user's main mode. `initViews` reads the record and its ids from the launching
 * intent and fills a `LinViewPager` with fragments. `MyCheckChangeListener` maps the checked radio
 * button to a pager index and a title. The record's status decides whether every tab can be opened
 * and whether the back key works. An `IsSubmitBean` posted on `EventBus` after a submit unlocks
 * both, so the bus registration made in `onCreate` must last until `onDestroy`.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.MaintenanceBean;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorBasicSituationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ProjectTableFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.utils.UiUtil;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/***
 * 限速器页面
 */
public class SpeedLimiterActivity extends BaseActivity implements View.OnClickListener {
    private String mDeviceCode;
    private String mDeviceVariety;
    private Intent intent;
    private MyApplication app;

    //是否提交
    private final boolean isSubmit = false;

    private String mWbType;


    private LinearLayout mainLayout;
    private TextView mTitleTxt;
    private CardView tv_top;
    private ImageView mBackImg;
    private LinViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private RadioButton mProjectBtn;
    private RadioButton mBasicBtn;
    private RadioButton mRecordBtn;
    private RadioButton mManagerBtn;

    private ArrayList<Fragment> mFragmentList;

    /**
     * Taken from the "WbRecord" extra; null when the screen is opened for a new record, which
     * `initViews` handles like an unfinished one.
     */
    private WbRecordSz mWbRecordSz;

    //当前界面状态
    private int status = 0;
    //是否允许返回
    private boolean enableBack = false;

    /**
     * 0 for a new or unfinished record, 1 for `STATUS_COMPLETE`, 2 for `STATUS_MANAGER_COMPLETE`.
     * Only `initViews` sets it.
     */
    private int isComplete = 0;


    ManagerFragment managerFragment;
    RecordTableFragment recordTableFragment;
    ProjectTableFragment projectTableFragment;
    ElevatorBasicSituationFragment elevatorBasicSituationFragment;
    private String operate;

    public RepairRecordBean mRepairRecordDb;
    public MaintenanceBean mMaintenanceDb;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so an `IsSubmitBean` posted while the tabs are being built
        // still reaches `onEvent`. Each registration is undone in `onDestroy`.
        EventBus.getDefault().register(this);
        this.setContentView(R.layout.elevator_basic_tobar);
        app = MyApplication.curApp;
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding a reference to, an
        // activity that no longer exists.
        EventBus.getDefault().unregister(this);

    }


    public void initViews() {
        intent = getIntent();
        mDeviceCode = intent.getStringExtra("device_code");
        mDeviceVariety = intent.getStringExtra("deviceVariety");
        mWbType = intent.getStringExtra("wb_type");
        operate = intent.getStringExtra("operate");
        // A cast of the serializable extra. If the extra is absent the result is null, and the
        // else branch at the bottom of this method treats the screen as a new project.
        mWbRecordSz = (WbRecordSz) intent.getSerializableExtra("WbRecord");
        // The tabs wait for this record to keep their local copy in (as ElevatorBasicActivity's).
        mRepairRecordDb = new RepairRecordBean();
        mRepairRecordDb.setWbRecordId(intent.getStringExtra("recordId"));
        FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        tv_top = findViewById(R.id.tv_top);
        mTitleTxt = (TextView) findViewById(R.id.page_title_txt);
        mBackImg = (ImageView) findViewById(R.id.page_back_img);
        mViewPager = (LinViewPager) findViewById(R.id.elevator_basic_viewpager);
        mRadioGroup = (RadioGroup) findViewById(R.id.top_group);
        mProjectBtn = (RadioButton) findViewById(R.id.rb_project_table);
        mBasicBtn = (RadioButton) findViewById(R.id.rb_basic_situation);
        mRecordBtn = (RadioButton) findViewById(R.id.rb_record_table);
        mManagerBtn = (RadioButton) findViewById(R.id.rb_manager_table);

        mBackImg.setOnClickListener(this);

        mFragmentList = new ArrayList<>();
        elevatorBasicSituationFragment = new ElevatorBasicSituationFragment();
        recordTableFragment = new RecordTableFragment();
        projectTableFragment = new ProjectTableFragment();
        // The four fragments are created in both modes, even when only the record tab is put into
        // the pager.
        managerFragment = ManagerFragment.getInstance();

        //检验记录和检验内容的联动
        recordTableFragment.setOnDataTransmissionListener(new RecordTableFragment.OnDataTransmissionListener() {
            @Override
            public void dataTransmission(String data) {
                // The record tab passes its selected maintenance type to the project tab so that
                // both show the same kind of check. The link is set up whatever the mode.
                projectTableFragment.setMaintenanceType(data);
            }
        });

        // A null personal profile, or any main mode other than "1", gives the full four-tab
        // layout. For example, mode "1" hides the top bar and shows only the record table.
        if (app.getPersonal() != null && "1".equals(app.getPersonal().getMainMode())) {
            tv_top.setVisibility(View.GONE);
            mTitleTxt.setText(getString(R.string.record_table));
            mFragmentList.add(recordTableFragment);
            // With a single page, a limit of 1 already keeps every page in memory.
            mViewPager.setOffscreenPageLimit(1);
        } else {
            tv_top.setVisibility(View.VISIBLE);
            mTitleTxt.setText(getString(R.string.elevator_basic_parameter));
            mFragmentList.add(elevatorBasicSituationFragment);//设备基本情况
            mFragmentList.add(projectTableFragment);//检验项目
            mFragmentList.add(recordTableFragment);//检验记录
            mFragmentList.add(managerFragment);//检验结论
            // With 4 pages and a limit of 4, every tab stays alive while switching, so input on
            // one tab is not lost when another is shown.
            mViewPager.setOffscreenPageLimit(4);//设置viewpager加载缓存大小
        }

        // The order of `mFragmentList` fixes the indices used by `MyCheckChangeListener`: 0 basic,
        // 1 project, 2 record, 3 manager.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setCurrentItem(0);

        //进行控制
        if (mWbRecordSz != null) {
            //如果是查看或者是查看详细
            if (ParamConstant.STATUS_COMPLETE.equals(mWbRecordSz.getStatus()) || ParamConstant.STATUS_MANAGER_COMPLETE.equals(mWbRecordSz.getStatus())) {
                // Both finished statuses open every tab and allow back at once, because there is
                // nothing left to submit.
                UiUtil.enableRadioGroup(mRadioGroup);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                status = 1;
                enableBack = true;
                isComplete = 1;//表示查看内容
                if (ParamConstant.STATUS_MANAGER_COMPLETE.equals(mWbRecordSz.getStatus())) {
                    // A manager-completed record overrides the 1 set just above. Tracing
                    // `STATUS_MANAGER_COMPLETE` ends with `isComplete` at 2.
                    isComplete = 2;
                }

            } else {
                //其他操作
                UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
                // The conclusion tab stays disabled and `enableBack` stays false until `onEvent`
                // gets a finished status. Each branch attaches the same listener, so switching
                // tabs works in every case.
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                status = 1;
                isComplete = 0;

            }
        } else {
            //新移项目了
            UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            status = 1;
            isComplete = 0;

        }

    }


    @Override
    public void onClick(View v) {
        // The enter and end calls bracket the click handling and must stay paired around the
        // switch.
        MethodInfo.onClickEventEnter(v, SpeedLimiterActivity.class);
        switch (v.getId()) {
            case R.id.page_back_img:
                // The back image closes the page even while `enableBack` is false, which the back
                // key does not.
                finish();
        }
        MethodInfo.onClickEventEnd();
    }


    /** A tab's submit (the record, or the manager's confirmation) opens all tabs and allows back. */
    @Subscribe
    public void onEvent(IsSubmitBean bean) {
        // Any other status is ignored, so the conclusion tab stays locked. With the default thread
        // mode, this handler runs on the posting thread, so the event must be posted from the main
        // thread for these view changes.
        if (ParamConstant.STATUS_COMPLETE.equals(bean.getStatus()) || ParamConstant.STATUS_MANAGER_COMPLETE.equals(bean.getStatus())) {
            UiUtil.enableRadioGroup(mRadioGroup);
            enableBack = true;
        }
    }

    @Override
    public void onBackPressed() {
        // While `enableBack` is false the back key is swallowed. This holds for unfinished or new
        // records until a submit event arrives.
        if (enableBack) {
            super.onBackPressed();
        }
    }


    /**
     * Turns a radio check into a page switch plus the matching title. Buttons whose ids are not
     * listed change nothing.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_basic_situation:
                    // Passing false jumps straight to the page without a smooth scroll across the
                    // pages in between.
                    mViewPager.setCurrentItem(0, false);
                    mTitleTxt.setText(SpeedLimiterActivity.this.getString(R.string.elevator_basic_parameter));
                    break;
                case R.id.rb_project_table:
                    mViewPager.setCurrentItem(1, false);
                    mTitleTxt.setText(SpeedLimiterActivity.this.getString(R.string.inspection_summary));
                    break;
                case R.id.rb_record_table:
                    mViewPager.setCurrentItem(2, false);
                    mTitleTxt.setText(SpeedLimiterActivity.this.getString(R.string.inspection_basis));
                    break;
                case R.id.rb_manager_table:
                    mViewPager.setCurrentItem(3, false);
                    mTitleTxt.setText(SpeedLimiterActivity.this.getString(R.string.inspection_conclusion));
                    break;
            }
        }
    }
}
