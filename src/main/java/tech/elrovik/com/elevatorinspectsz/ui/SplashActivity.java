/*
 * Runs the launch screen and gates the app behind privacy consent, which is stored in the
 * "app_use" preferences. On first run a privacy dialog is shown. Declining closes the screen.
 * Agreeing initialises the application, saves the consent, and asks about push notices before the
 * jump is scheduled. On later runs `showSplash` creates the `Handler` and `Splashhandler` during
 * `onCreate`, so `onResume` posts the two-second jump to `GuiderActivity` and `onPause` cancels
 * it. The remaining lifecycle overrides wrap their super calls in trace calls.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.NoticeDialogFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.PrivacyPolicyDialogFragment;

/***
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Stays null until `showSplash` runs. `onResume` and `onPause` check for null so that nothing
     * is posted while a consent dialog is still open.
     */
    private Splashhandler splashhandler;
    private Handler controlHandler;
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        // A window feature must be requested before any content is set, so this runs ahead of
        // `setContentView`.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        if(this instanceof Context)
        {
            // Both branches open the same private "app_use" file that holds `isAgree` and
            // `push_info`.
            sharedPreferences = XMLParseInstrumentation.getSharedPreferences((Context)this,"app_use", Context.MODE_PRIVATE);
        }else
        {
            sharedPreferences=this.getSharedPreferences("app_use", Context.MODE_PRIVATE);
        }

        //弹框提示
        checkApp();
        // Dictionary data is loaded on every launch, before and regardless of the consent check.
        // The full `init()` happens only inside the agree callback.
        MyApplication.curApp.initDictInfo();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is only ever set to true here, on API 19 and above. Older devices leave it at
            // whatever value it already had.
            MyConstant.VERSION_ALLOW=true;
        }
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void checkApp()
    {

        // Consent defaults to false, so a fresh install or cleared data always goes through the
        // dialogs.
        boolean isAgree=sharedPreferences.getBoolean("isAgree",false);
        if(!isAgree)
        {
            //显示弹框
            final PrivacyPolicyDialogFragment privacyPolicyDialogFragment = new PrivacyPolicyDialogFragment();
            privacyPolicyDialogFragment.show(getSupportFragmentManager(), "PrivacyPolicyDialogFragment");
            //按钮的点击事件
            privacyPolicyDialogFragment.setBtnOnClickListener(new PrivacyPolicyDialogFragment.OnBtnClickListener() {
                @Override
                public void setClick(int flag) {
                    // 1 means decline and 2 means agree. Any other flag leaves the splash open
                    // with no jump scheduled.
                    if (flag == 1) {
                        //不同意
                        SplashActivity.this.finish();
                    }else
                    if(flag == 2)
                    {
                        //同意  显示启动页面
                        MyApplication.curApp.init();//第一次同意隐私条款后再初始化

                        // `commit` writes synchronously, so the consent is on disk before the
                        // notice dialog appears.
                        sharedPreferences.edit().putBoolean("isAgree",true).commit();
                        //显示推送提示框
                        final NoticeDialogFragment noticeDialogFragment=new NoticeDialogFragment();
                        noticeDialogFragment.show(SplashActivity.this.getSupportFragmentManager(), "NoticeDialogFragment");
                        noticeDialogFragment.setBtnOnClickListener(new NoticeDialogFragment.OnBtnClickListener() {
                            @Override
                            public void setClick(int flag) {
                                // Flag 1 stores "0" and flag 2 stores "1". Any other flag leaves
                                // `push_info` unchanged, but the splash is scheduled in every
                                // case.
                                if(flag==1)
                                {
                                    //关闭推送
                                    sharedPreferences.edit().putString("push_info","0").apply();
                                }else if(flag==2)
                                {
                                    //开启推送
                                    sharedPreferences.edit().putString("push_info","1").apply();
                                }

                                //显示启动页面
                                SplashActivity.this.showSplash();
                                // `onResume` has already run by the time the dialog is answered,
                                // when there was no handler to post to, so the jump has to be
                                // posted here.
                                if(controlHandler!=null&&splashhandler!=null)
                                {
                                    controlHandler.postDelayed(splashhandler,2*1000);
                                }
                            }
                        });
                    }
                }
            });

        }else
        {
            showSplash();
        }

    }

    private void showSplash()
    {

        // Creating both objects is what arms `onResume`. Calling this after `onResume` has run
        // also needs an explicit post, as in the dialog callback.
        controlHandler = new Handler();
        splashhandler=new Splashhandler();
    }


    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        if(controlHandler!=null&&splashhandler!=null)
        {

            // The two-second delay starts again on each resume, because `onPause` removes any
            // pending run.
            controlHandler.postDelayed(splashhandler,2*1000);
        }
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        if(controlHandler!=null&&splashhandler!=null)
        {
            // Removing the runnable stops the jump from firing while the screen is in the
            // background. Without this, it could open `GuiderActivity` over another app.
            controlHandler.removeCallbacks(splashhandler);
        }
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * Runs once per post. It opens the guide screen and then closes the splash, so back does not
     * return here.
     */
    class Splashhandler implements Runnable {

        @Override
        public void run() {
            //跳转到引导页
            Intent intent = new Intent(SplashActivity.this, GuiderActivity.class);
            startActivity(intent);

            SplashActivity.this.finish();
        }
    }
}
