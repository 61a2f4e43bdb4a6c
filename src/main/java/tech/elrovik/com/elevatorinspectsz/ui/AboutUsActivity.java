/*
 * Shows the app's version name and opens two documents: the service agreement as a PDF screen and
 * the privacy policy as a web page. onCreate injects the annotated views, then initView fills the
 * version label and attaches this activity as the click listener. Each lifecycle method calls
 * super between a start trace call and an end trace call, both keyed by the class name.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/**
 * Description: 关于我们
 */
@ContentView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    @ContentView(R.id.tv_version_number)
    private TextView mVersionNumber;
    @ContentView(R.id.ll_service_agreement)
    private LinearLayout mServiceAgreement;
    @ContentView(R.id.ll_privacy_policy)
    private LinearLayout mPrivacyPolicy;

    @ContentView(R.id.back_img)
    private ImageView mHeadBackImg;
    @ContentView(R.id.mTitle)
    private TextView mHeadTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the injected fields.
        LayoutInject.inject(this);
        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initView() {
        mHeadTitleName.setText(R.string.about_as);
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for basic package info. The label becomes the version prefix string
            // followed directly by versionName. If the package is not found, the exception is
            // printed and the label keeps its layout text, but the listeners below are still
            // attached.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String apkVersionCode = packageInfo.versionName;
            mVersionNumber.setText(String.format("%s%s",this.getString(R.string.elevator_master_version), apkVersionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mHeadBackImg.setOnClickListener(this);
        mServiceAgreement.setOnClickListener(this);
        mPrivacyPolicy.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        String activityName = getClass().getName();
        ActivityInfo.resumeActivity(activityName);
        super.onResume();
        ActivityInfo.endResumeTrace(activityName);
    }

    @Override
    protected void onPause() {
        String activityName = getClass().getName();
        ActivityInfo.pauseActivity(activityName);
        super.onPause();
        ActivityInfo.endPauseActivity(activityName);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // The three cases match the three views registered in initView. Any other id skips the
        // switch but still reaches onClickEventEnd.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_service_agreement:
                // The agreement goes to OnlinePdfActivity as a bare file name with an int type of
                // 2.
                Intent serviceAgreement = new Intent(AboutUsActivity.this, OnlinePdfActivity.class);
                serviceAgreement.putExtra("type", 2);
                serviceAgreement.putExtra("title", this.getString(R.string.service_agreement));
                serviceAgreement.putExtra("url", "serviceAgreement.pdf");
                startActivity(serviceAgreement);
                break;
            case R.id.ll_privacy_policy:
                Intent intent = new Intent(this, WebActivity.class);
                // Here type is a String, while the PDF screen gets an int, so each receiving
                // activity must read the extra with the matching type.
                intent.putExtra("type", "1");
                intent.putExtra("title", this.getString(R.string.privacy_policy));
                // The URL is the H5 host from the application object, then a fixed path with the
                // query name=wb.
                intent.putExtra("url", MyApplication.curApp.getIp_h5_local() + "/elmt/privacy_sise.html?name=wb");
                startActivity(intent);
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
