/*
 * Hosts FailureReportPartFragment so parts can be added to a failure report. onCreate injects the
 * views and sets the title. It then wires the back button to finish, and finally builds the
 * fragment from two intent extras and places it in the container. The fragment receives the device
 * code and the record id; this activity keeps no further state.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportPartFragment;

/**
 * Description: 编写故障维修申报的维修零部件
 */
@ContentView(R.layout.activity_fragment)
public class AddFailureReportParActivity extends BaseActivity {
    @ContentView(R.id.back_img)
    private ImageView mBackImg;
    @ContentView(R.id.mTitle)
    private TextView mTitleTxt;
    /**
     * Read from the extra named "recordInfo". It is null if the caller did not set that extra, and
     * it is passed straight to newInstance.
     */
    private String recordId; //故障申报记录Id
    private String deviceCode; //设备编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTitleTxt.setText(R.string.add_part);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AddFailureReportParActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        recordId = getIntent().getStringExtra("recordInfo");
        deviceCode = getIntent().getStringExtra("deviceCode");
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the state has been saved, at the cost of it being lost if
        // that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FailureReportPartFragment.newInstance(deviceCode, recordId))
                .commitAllowingStateLoss();
    }
}
