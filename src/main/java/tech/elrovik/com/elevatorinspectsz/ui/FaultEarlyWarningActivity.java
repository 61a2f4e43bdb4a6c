/*
 * Shows the fault early-warning list as a single fragment page inside a ViewPager, under a header
 * with a title and a back button. The layout and header views come from the @ContentView
 * annotations through LayoutInject, so the view fields are usable only after the inject call in
 * onCreate.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.ArrayList;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.fragment.FaultEarlyWarningFragment;

/**
 * 故障预警
 */
@ContentView(R.layout.activity_fault_early_warring)

public class FaultEarlyWarningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by LayoutInject from their annotation ids, not by findViewById.
     */
    @ContentView(R.id.head_back_img)
    private ImageView mHeadBackImg;/*返回*/
    @ContentView(R.id.head_title_txt)
    private TextView mHeadTitleName;/*页面名称*/
    @ContentView(R.id.pager)
    private ViewPager mViewPager;/*故障预警*/
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);

        // Must run before the field accesses below; until then the annotated view fields are null.
        LayoutInject.inject(this);
        mHeadTitleName.setText(getResources().getString(R.string.home_title_4));
        mHeadBackImg.setOnClickListener(this);
        FaultEarlyWarningFragment mFaultEarlyWarningFragment = new FaultEarlyWarningFragment();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mFaultEarlyWarningFragment);
        // The list holds a single page, so the pager shows only the warning fragment with nothing
        // to swipe to.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(1);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.head_back_img:
                // Back simply closes the screen, with no save prompt.
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }
}
