/*
 * Runs the password-recovery screen: the user asks for an SMS verification code for a mobile
 * number, then submits login name, number, code and new password. The "get code" click posts the
 * number to the send-SMS endpoint and starts a 120-second countdown that locks the code button.
 * The submit click validates all four fields, posts them to the modify-password endpoint under a
 * progress dialog, and closes the screen when the server's code contains "SUCC". Both requests
 * share one RequestParams field, one Gson instance and the Result response shape.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * The class-level annotation names the layout and each field annotation names a view id; none of
 * these fields are usable until LayoutInject.inject runs in onCreate.
 */
@ContentView(R.layout.activity_find_password)
public class FindPassWordActivity extends BaseActivity {
    //Button
    @ContentView(R.id.btn_find_password)
    private Button btn_find_password;
    //EditText
    @ContentView(R.id.tv_login_name)
    private EditText tv_login_name;
    @ContentView(R.id.et_password)
    private EditText et_password;
    @ContentView(R.id.tv_phone_number)
    private EditText tv_phone_number;
    @ContentView(R.id.et_verification_code)
    private EditText et_verification_code;
    //TextView
    @ContentView(R.id.tv_get_verification_code)
    private TextView tv_get_verification_code;
    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;
    @ContentView(R.id.head_back)
    private ImageView mBack;

    /**
     * Shared by both requests and replaced on every send, so it only ever holds the most recent
     * request's parameters.
     */
    private RequestParams mRequestParams;
    private DialogUtils mDialog;
    private Gson mGson;
    /**
     * Created in initData; it drives the countdown text and clickability of
     * tv_get_verification_code.
     */
    private CountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences mHeadTitleName, and before initEvent, which
        // attaches listeners to the bound views.
        LayoutInject.inject(this);
        initView();
        // Listeners only fire after onCreate returns, so initData still sets mDialog, mGson and
        // the timer before any click handler can use them.
        initEvent();
        initData();
    }

    private void initView() {
        mHeadTitleName.setText(getString(R.string.forget_password));
    }

    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_get_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; any non-empty text is sent as the mobile number
                // unchanged.
                if (TextUtils.isEmpty(tv_phone_number.getText().toString())){
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.please_enter_your_mobile_number));
                    return;
                }
                sendVerificationCode(tv_phone_number.getText().toString());
            }
        });

        btn_find_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first empty field. For example, with
                // both login name and code empty, only the login-name toast appears.
                if (TextUtils.isEmpty(tv_login_name.getText().toString())){
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.please_enter_your_login_name));
                    return;
                }

                if (TextUtils.isEmpty(tv_phone_number.getText().toString())){
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.please_enter_your_mobile_number));
                    return;
                }

                if (TextUtils.isEmpty(et_verification_code.getText().toString())){
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.The_CAPTCHA_cannot_be_null));
                    return;
                }

                if (TextUtils.isEmpty(et_password.getText().toString())){
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.The_new_password_must_not_be_empty));
                    return;
                }

                sendNewPassWord();
            }
        });
    }

    private void initData() {
        mDialog = new DialogUtils(this);
        mDialog.setOnBackKeyListener();
        mGson = new Gson();
        // 120000 ms total at 1000 ms intervals gives about 120 once-a-second updates before
        // onFinish re-enables the button.
        myCountDownTimer = new MyCountDownTimer(120000, 1000);
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode(String phoneNumber) {
        if (NetUtils.isNetworkConnected(FindPassWordActivity.this)) {
            // The countdown starts as soon as the network check passes, before any response
            // arrives. It keeps running whatever the request's outcome is.
            myCountDownTimer.start();
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_F() + "/elmt/sms/sendSms1");
            // The number goes as a query-string parameter even though the request is sent as a
            // POST.
            mRequestParams.addQueryStringParameter("mobile", phoneNumber);
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty decrypted body produces no toast; otherwise the server's message is
                    // shown whatever its code is.
                    if (!TextUtils.isEmpty(result)) {
                        // Result is not generic, so this token resolves to the same type as
                        // Result.class.
                        Type type = new TypeToken<Result>() {
                        }.getType();
                        Result mResult = mGson.fromJson(result, type);
                        ToastUtils.show(FindPassWordActivity.this, mResult.getMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Shows the raw exception message. The password submission instead shows a
                    // fixed string.
                    ToastUtils.show(FindPassWordActivity.this, ex.getMessage());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            ToastUtils.show(FindPassWordActivity.this, getString(R.string.network_Error));
        }
    }

    /**
     * 找回密码
     */
    private void sendNewPassWord() {
        if (NetUtils.isNetworkConnected(FindPassWordActivity.this)) {
            // The dialog stays up until onFinished closes it.
            mDialog.startDialog(R.layout.dialogview, "");
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_F() + "/elmt/sms/modifyPwdSms");
            mRequestParams.addQueryStringParameter("loginName", tv_login_name.getText().toString());
            mRequestParams.addQueryStringParameter("mobile", tv_phone_number.getText().toString());
            mRequestParams.addQueryStringParameter("smscode", et_verification_code.getText().toString());
            mRequestParams.addQueryStringParameter("newPassword", et_password.getText().toString());
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result>() {
                        }.getType();
                        Result mResult = mGson.fromJson(result, type);
                        ToastUtils.show(FindPassWordActivity.this, mResult.getMessage());
                        // Success is a substring test on the response code, so any code containing
                        // "SUCC", e.g. "SUCCESS", closes the screen. Any other code leaves the
                        // form filled in for another try.
                        if (mResult.getCode().contains("SUCC")){
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.show(FindPassWordActivity.this, getString(R.string.exception));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after success, error or cancellation, so the dialog
                    // is dismissed in every outcome. The isDialogShow check avoids closing one
                    // that is already gone.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }
            });
        } else {
            ToastUtils.show(FindPassWordActivity.this, getString(R.string.network_Error));
        }
    }

    /**
     * Inner class so it can reach tv_get_verification_code directly; each instance is tied to this
     * activity's view.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Clickability is turned off on every tick rather than once at start, so the button
            // stays locked for the whole countdown.
            tv_get_verification_code.setClickable(false);
            // Integer division truncates. With l = 119987 ms remaining, the label shows 119
            // followed by the seconds suffix.
            tv_get_verification_code.setText(l/1000 + getString(R.string.seconds));
        }

        @Override
        public void onFinish() {
            // Text and clickability are both restored here, which is the only place the button
            // becomes tappable again after a send.
            tv_get_verification_code.setText(R.string.Get_the_CAPTCHA_again);
            tv_get_verification_code.setClickable(true);
        }
    }
}
