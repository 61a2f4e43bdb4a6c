/*
 * Lets a signed-in user change their password. onCreate injects the annotated views and sets up
 * the header, then the back image and the submit button both go to onClick. On submit, the three
 * fields are checked in a fixed order, and each failed check shows a toast and returns. Only when
 * every check passes and the network is connected does changePassword post the old and new values.
 * A reply whose code contains "SUCC" leads into logout, which on its own success opens the login
 * screen, clears the stored personal record and calls the application's exit. mGson and
 * myApplication are set in onCreate and shared by both response callbacks.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.ChangePasswordBean;
import tech.elrovik.com.elevatorinspectsz.bean.LogoutBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.TextUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * The layout and the annotated fields below are read by LayoutInject.inject(this) in onCreate,
 * which runs before initView touches any of these views.
 */
@ContentView(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @ContentView(R.id.ti_old_password)
    private      TextInputLayout              mTIOldName;
    @ContentView(R.id.ti_new_password)
    private      TextInputLayout              mTINewPassword;
    @ContentView(R.id.ti_confirm_password)
    private      TextInputLayout              mTIConfirmPassword;

    @ContentView(R.id.et_old_password)
    private      TextView              mETOldPassword;
    @ContentView(R.id.et_new_password)
    private      TextView              mETNewPassword;
    @ContentView(R.id.et_confirm_password)
    private      TextView              mETConfirmPassword;

    @ContentView(R.id.head_back_img)
    private      ImageView mHeadBackImg;
    @ContentView(R.id.head_title_name)
    private      TextView  mHeadTitleName;
    @ContentView(R.id.submit_btn)
    private      Button    mSubmitBtn;

    /**
     * Taken from MyApplication.curApp in onCreate; it supplies the server base address for both
     * requests, and the personal record and exit call used on logout.
     */
    private MyApplication myApplication;
    /**
     * Holds the modifyPwd request built by the latest changePassword call; logout builds its own
     * local params instead of reusing this field.
     */
    private RequestParams requestParams;

    /**
     * A single Gson created in onCreate and reused to parse both the change-password reply and the
     * logout reply.
     */
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must come before initView, which calls methods on the injected header and button views.
        LayoutInject.inject(this);
        myApplication = MyApplication.curApp;
        mGson = new Gson();
        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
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
        mHeadTitleName.setText(R.string.change_password);
        mHeadBackImg.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        // The whole switch runs only when ButtonUtil.isFastClick() returns true; otherwise the
        // click does nothing apart from the end hook below.
        if (ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.head_back_img:
                    finish();
                    break;
                case R.id.submit_btn:
                    // The keyboard is hidden first, whether or not the checks that follow pass.
                    hideInputMethod(mSubmitBtn);
                    String oldPassword = mETOldPassword.getText().toString();
                    String newPassword = mETNewPassword.getText().toString();
                    String confirmPassword = mETConfirmPassword.getText().toString();
                    // The checks run in this order and stop at the first failure, so only one
                    // toast shows. Each early return calls onClickEventEnd itself, because
                    // returning skips the call at the end of the method.
                    if(TextUtils.isEmpty(oldPassword)){
                        ToastUtils.showShort(this,getString(R.string.old_password_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if(TextUtils.isEmpty(newPassword)){
                        ToastUtils.showShort(this,getString(R.string.new_password_not_null));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // The format rule from TextUtil.isPassword applies only to the new password;
                    // the old one only has to be non-empty.
                    if(!TextUtil.isPassword(newPassword)){
                        ToastUtils.showShort(this,getString(R.string.toast_tips_111));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if(TextUtils.isEmpty(confirmPassword)){
                        ToastUtils.showShort(this,getString(R.string.please_confirm_new_password));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // When the new and old passwords are the same, this message wins even if the
                    // confirmation also differs, because this check is tested before the confirm
                    // comparison.
                    if(newPassword.equals(oldPassword)) {
                        ToastUtils.showShort(this,getString(R.string.newpassword_equal_oldpassword));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if(!confirmPassword.equals(newPassword)){
                        ToastUtils.showShort(this,getString(R.string.password_nor_fit));
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // With no connection nothing is sent and no message is shown from here; the
                    // click simply ends.
                    if(NetUtils.isNetworkConnected(this)){
                        changePassword(oldPassword,newPassword);
                    }
                    break;
            }
        }
        MethodInfo.onClickEventEnd();
    }


    private void changePassword(String oldPassword,String newPassword){
        // The old and new passwords go as POST body parameters to the application's base address
        // plus the modifyPwd path.
        requestParams = RequestParamsCustom.createRequestParams( myApplication.getLOCALHOST_IP() + "/elmt/userext/modifyPwd");
        requestParams.addBodyParameter("newPassword", newPassword);
        requestParams.addBodyParameter("oldPassword", oldPassword);
        x.http().post(requestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                LogUtils.e("密码修改", result);
                Type changePasswordBeanType = new TypeToken<ChangePasswordBean>() {
                }.getType();
                ChangePasswordBean changePasswordBean = (ChangePasswordBean) GsonInstrumentation.fromJson(mGson, result, changePasswordBeanType);
                // Success means the code contains "SUCC" anywhere, not that it equals it. On
                // success the session is ended through logout, and the server's message is shown
                // in either case.
                if(changePasswordBean.getCode().contains("SUCC")){
                    logout();
                }
                ToastUtils.showShort(ChangePasswordActivity.this,changePasswordBean.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //点击的时候隐藏键盘
    private void hideInputMethod(View v) {
        // HIDE_NOT_ALWAYS hides the soft keyboard unless it was opened with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void logout() {
        // Logout is a GET to the logout path on the same base address, with no extra parameters
        // added here.
        RequestParams requestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/userext/logout");
        x.http().get(requestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {

                    // An empty body and a code without "SUCC" both end in the same logout-failed
                    // toast, and the user stays on this screen.
                    if (!TextUtils.isEmpty(result)) {
                        Type logoutBeanType = new TypeToken<LogoutBean>() {
                        }.getType();
                        LogoutBean logoutBean = (LogoutBean) GsonInstrumentation.fromJson(mGson, result, logoutBeanType);
                        if (logoutBean.getCode().contains("SUCC")) {
                            // The login screen is requested first, then the personal record is
                            // cleared, this screen is finished and the application's exit is
                            // called.
                            startActivity(LoginActivity.class);
                            myApplication.setPersonal(null);
                            finish();
                            myApplication.exit();
                        } else {
                            ToastUtils.showShort(ChangePasswordActivity.this, getString(R.string.logout_fail));
                        }
                    } else {
                        ToastUtils.showShort(ChangePasswordActivity.this, getString(R.string.logout_fail));
                    }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // By the time this runs, the password change has already succeeded; only ending
                // the session failed.
                ToastUtils.showShort(ChangePasswordActivity.this, getString(R.string.logout_fail));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
