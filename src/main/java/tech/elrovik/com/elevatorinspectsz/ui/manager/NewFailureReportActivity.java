/*
 * Shows a failure-report fragment for either an existing report item or a device, picked from
 * intent extras, and passes the footer's save and submit taps to that fragment. The activity is
 * registered on the default EventBus while it lives, and it hides the footer when an IsSubmitBean
 * event carries the submit state. A non-null item extra takes priority over deviceInfo. The footer
 * keeps its layout visibility unless the item is in the save state or a device is given.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.NewFailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;

/**
 * describe：新增故障报修页面
 */
public class NewFailureReportActivity extends BaseActivity implements View.OnClickListener {
    private TextView                   mTitleTxt;
    private ImageView                  mBackImg;
    private Button                     mSaveBtn;
    private Button                     mSubmitBtn;
    private LinearLayout               footer_layout;
    private BreakDownReportItem        item;
    private TZSB_Info                  deviceInfo;
    private NewFailureReportFragment   failureReportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy. Without it, onEvent is
        // never called.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_fragment);
        mTitleTxt = (TextView) findViewById(R.id.tv_title);
        mBackImg = (ImageView) findViewById(R.id.iv_back);
        mTitleTxt.setText("新增故障报修");
        footer_layout = (LinearLayout) findViewById(R.id.footer_layout);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSubmitBtn = (Button) findViewById(R.id.btn_submit);
        mSaveBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mBackImg.setOnClickListener(this);
        item = (BreakDownReportItem) getIntent().getSerializableExtra("item");
        deviceInfo = (TZSB_Info) getIntent().getSerializableExtra("deviceInfo");
        // A report item takes priority. deviceInfo is only used when no item was passed.
        if (item != null) {
            failureReportFragment = NewFailureReportFragment.newInstance(item);
            String faultState = item.getFaultState();
            // Only the save state shows the footer. The submit state only changes the title, and
            // any other state leaves both the footer and the title as set above.
            if (ParamConstant.STATUS_SAVE.equals(faultState)) {
                footer_layout.setVisibility(View.VISIBLE);
                mTitleTxt.setText("新增故障报修");
            } else if(ParamConstant.STATUS_SUBMIT.equals(faultState)){
                mTitleTxt.setText("故障报修");
            }
        } else {
            if (deviceInfo != null) {
                failureReportFragment = NewFailureReportFragment.newInstance(deviceInfo);
                footer_layout.setVisibility(View.VISIBLE);
                mTitleTxt.setText("新增故障报修");
            }
        }
        // Committing with state loss allowed keeps the transaction from being rejected if the
        // activity state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,failureReportFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, NewFailureReportActivity.class);
        switch (v.getId()) {
            case R.id.btn_save:
                // The null check covers the case where neither extra was supplied, so no fragment
                // was created. refreshData gets the target state and 0.
                if (failureReportFragment != null) {
                    failureReportFragment.refreshData(ParamConstant.STATUS_SAVE, 0);
                }
                break;
            case R.id.btn_submit:
                if (failureReportFragment != null) {
                    failureReportFragment.refreshData(ParamConstant.STATUS_SUBMIT, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Subscribe
    public void onEvent(IsSubmitBean event) {
        // Only the submit state hides the footer, so save and submit are no longer offered after a
        // submit. Any other state leaves the footer as it is.
        if (event != null) {
            String FaultState = event.getFaultState();
            if (ParamConstant.STATUS_SUBMIT.equals(FaultState)) {
                footer_layout.setVisibility(View.GONE);
            }
        }
    }
}
