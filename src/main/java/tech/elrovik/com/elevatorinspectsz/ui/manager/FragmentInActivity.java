/*
 * A single host screen that chooses which fragment to show by comparing the "title" extra with
 * string resources, then places it in the container. The same title also decides the toolbar
 * extras: a history link and a multi-select toggle, shown only for the repair-records entry.
 * Several titles, a null title and a device-list type other than "ER" produce no fragment, so only
 * the title is shown. The activity is registered with EventBus for its lifetime. TypeBean events
 * from hosted fragments can show or hide the toggle and reset its label, and the toggle itself
 * posts IsmultiSelect events back to them.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.IsmultiSelect;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.TypeBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorFileFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ElevatorRepairFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.NewFailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyViewPage;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;

public class FragmentInActivity extends BaseActivity implements View.OnClickListener {
    private String title;
    private FrameLayout container;
    private TextView mTitleTxt;
    private ImageView mBackImg;
    private TextView mTvRight;
    private TextView mBtn2;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registration here must be matched by the unregister in onDestroy, or the bus keeps
        // delivering events to a finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_fragment_wy);
        // loadData needs the views bound by initView, so the order of these calls matters.
        initView();
        initEvent();
        loadData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTitleTxt = (TextView) this.findViewById(R.id.txt_title);
        mBackImg = (ImageView) this.findViewById(R.id.img_back);
        container = (FrameLayout) findViewById(R.id.container);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mBtn2 = (TextView) findViewById(R.id.btn_2);
    }

    private void initEvent() {
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FragmentInActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    protected void loadData() {
        // If the extra is missing, title is null: every equals check below fails and no fragment
        // is committed.
        title = getIntent().getStringExtra("title");
        mTitleTxt.setText(title);
        if (getString(R.string.home_title_1).equals(title)) {
            // no fragment for this entry
        } else if (getString(R.string.home_title_2).equals(title)) {
            // no fragment for this entry
        } else if (getString(R.string.home_title_12).equals(title)){
            fragment = new ElevatorFileFragment();
        }else if (getString(R.string.home_title_4).equals(title)) {
            // no fragment for this entry
        } else if (getString(R.string.home_title_10).equals(title)) {
            // The history link and the multi-select toggle are configured only for this title.
            mTvRight.setText("历史");
            mTvRight.setOnClickListener(this);
            mTvRight.setVisibility(View.VISIBLE);
            mBtn2.setText("多选");
            mBtn2.setVisibility(View.VISIBLE);
            mBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, FragmentInActivity.class);
                    // The button's label is its only state. "多选" posts 1 and switches to "取消",
                    // while "取消" posts 0 and switches back. setBtn_2 and onEvent can rewrite the
                    // label, which changes what the next tap posts.
                    if ("多选".equals(mBtn2.getText().toString())) {
                        IsmultiSelect mIsmultiSelect = new IsmultiSelect();
                        mIsmultiSelect.setMultiSelect(1);
                        EventBus.getDefault().post(mIsmultiSelect);
                        mBtn2.setText("取消");
                    } else if ("取消".equals(mBtn2.getText().toString())) {
                        IsmultiSelect mIsmultiSelect = new IsmultiSelect();
                        mIsmultiSelect.setMultiSelect(0);
                        EventBus.getDefault().post(mIsmultiSelect);
                        mBtn2.setText("多选");
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
            // The same page class serves both lists: "1" for current records here, "2" for the
            // history entry below.
            fragment = RepairRecordsWyViewPage.newInstance("1");
        } else if (getString(R.string.historical_record).equals(title)) {
            // The history screen hides both toolbar extras, so it can neither open history again
            // nor toggle multi-select.
            mBtn2.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
            fragment = RepairRecordsWyViewPage.newInstance("2");
        } else if (getString(R.string.home_title_11).equals(title)) {
            fragment = new ElevatorRepairFragment();
        } else if (getString(R.string.decive_list).equals(title)) {
            String type = getIntent().getStringExtra("type");
            // Only the "ER" type yields a fragment. Any other type leaves the screen empty.
            if ("ER".equals(type)){
                fragment = ElevatorFileFragment.newInstance("ER");
            }
        } else if (getString(R.string.home_title_13).equals(title)) {
            // A passed report item takes precedence over device info. With an item, the title
            // follows its fault state: the save status gives "新增故障报修" and the submit status gives
            // "故障报修". Any other state keeps the resource title.
            BreakDownReportItem breakDownReportItem = (BreakDownReportItem) getIntent().getSerializableExtra("item");
            TZSB_Info deviceInfo = (TZSB_Info) getIntent().getSerializableExtra("deviceInfo");
            if (breakDownReportItem != null) {
                fragment = NewFailureReportFragment.newInstance(breakDownReportItem);
                String faultState = breakDownReportItem.getFaultState();
                if (ParamConstant.STATUS_SAVE.equals(faultState)) {
                    mTitleTxt.setText("新增故障报修");
                } else if (ParamConstant.STATUS_SUBMIT.equals(faultState)) {
                    mTitleTxt.setText("故障报修");
                }
            } else if (deviceInfo != null) {
                fragment = NewFailureReportFragment.newInstance(deviceInfo);
                mTitleTxt.setText("新增故障报修");
            }
        }
        // commitAllowingStateLoss lets the transaction go through even if the state has already
        // been saved, at the cost of possibly losing it on restore.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_right:
                // Opens a new instance of this activity with the historical-record title, which
                // loads the "2" records page.
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.historical_record));
                intent.setClass(this, FragmentInActivity.class);
                startActivity(intent);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /*---------------------EventBus------------------------*/
    @Subscribe
    public void onEvent(TypeBean type) {
        // Type 0 shows the multi-select button, types 1 and 2 hide it, and any other value leaves
        // it as it is.
        int aType = type.getAType();
        if (aType == 0) {
            mBtn2.setVisibility(View.VISIBLE);
        } else if (aType == 1) {
            mBtn2.setVisibility(View.GONE);
        } else if (aType == 2) {
            mBtn2.setVisibility(View.GONE);
        }

        // A flag of 1 resets the label to "多选", so the next tap enters multi-select again by
        // posting 1.
        if (type.getBtn_2_flage() == 1) {
            mBtn2.setText("多选");
        }
    }

    /**
     * Checks for null because it can be called before initView has bound the button.
     */
    public void setBtn_2(String btntxt) {
        if (mBtn2 != null) {
            mBtn2.setText(btntxt);
        }
    }
}
