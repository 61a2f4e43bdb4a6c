/*
 * Lets a logged-in user delete their account: the screen shows the current login name, sends an
 * SMS code to a typed mobile number, and, after a confirm dialog, posts the login name, password,
 * mobile and code as JSON to the logout endpoint. initData must run before any click handler,
 * since it creates the countdown timer and the DialogUtils that sendVerificationCode and
 * sendContent use. Both requests go through xUtils' x.http().post with a CustomCommonCallback,
 * parse the reply as Result and toast its message. A reply code of "SUCC" clears the stored
 * personal data, opens LoginActivity and exits the app.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.xutils.common.Callback
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.CancellationBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.TextUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

class CancellationActivity : BaseActivity() {
    /**
     * Created in initData and started by sendVerificationCode; it keeps the code button disabled
     * while the countdown runs.
     */
    private var myCountDownTimer: MyCountDownTimer? = null
    /**
     * Created in initData; sendContent shows its loading dialog and the callback's onFinished
     * closes it, so it must be non-null before a cancellation request is sent.
     */
    private var dialogUtils: DialogUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this::class.java.name)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation)
        initData()
        initEvent()
        ActivityInfo.endTraceActivity(this::class.java.name)
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.head_back_img).setOnClickListener {
            finish()
        }
    }

    fun initData() {
        // A 120 s countdown ticking once per second: 1000 * 120 = 120000 ms.
        val millisInFuture: Long = 1000 * 120
        val countDownInterval: Long = 1000
        val btnVerificationCode = findViewById<Button>(R.id.btn_verification_code)
        myCountDownTimer = MyCountDownTimer(btnVerificationCode, millisInFuture, countDownInterval)
        dialogUtils = DialogUtils(this)
        findViewById<TextView>(R.id.head_title_name).text = getString(R.string.account_cancellation)

        //设置登录名
        findViewById<TextView>(R.id.et_user_name).text = MyApplication.curApp.getPersonal().loginName
    }

    /**
     * Click handler whose View parameter is unused; it checks that the phone field is non-empty
     * and passes TextUtil.isMobileNO, toasting and returning on the first failure, then requires a
     * network before starting the countdown and the request.
     */
    fun sendVerificationCode(view: View) {
        val phone = findViewById<EditText>(R.id.et_phone_number).text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getString(R.string.toast_tips_107))
            return
        }
        if (!TextUtil.isMobileNO(phone)) {
            ToastUtils.show(this, getString(R.string.toast_tips_108))
            return
        }
        if (NetUtils.isNetworkConnected(this)) {
            // The countdown starts when the request is sent, not when it succeeds, so the button
            // stays disabled for the full 120 s whatever the reply.
            myCountDownTimer?.start()
            sendVerificationCode(phone)
        } else {
            ToastUtils.show(this, getString(R.string.notNet))
        }
    }

    /**
     * Posts the mobile number as a form body parameter to /elmt/sms/sendSms1 under the server base
     * from getLOCALHOST_IP_F; the reply's message, or the error text on failure, is shown as a
     * toast.
     */
    private fun sendVerificationCode(phoneNumber: String) {
        var params =
            RequestParamsCustom.createRequestParams(myApplication?.getLOCALHOST_IP_F() + "/elmt/sms/sendSms1")
        params.addBodyParameter("mobile", phoneNumber)
        x.http().post(params, object : CustomCommonCallback<String>() {
            override fun onDecrypSuccess(s: String?) {
                // A null or empty decrypted reply is ignored without a toast.
                if (!TextUtils.isEmpty(s)) {
                    val gson = Gson()
                    var result: Result<*> =
                        gson.fromJson(s, object : TypeToken<Result<*>>() {}.type)
                    ToastUtils.show(this@CancellationActivity, result.message)
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                ToastUtils.show(this@CancellationActivity, ex.message)
            }

            override fun onFinished() {
            }
        })
    }

    /**
     * checkParams returns true when a field is missing, so only a complete form reaches the
     * warning dialog; the request is sent only from its confirm button, after the dialog is
     * dismissed.
     */
    fun cancelUser(view: View) {
        if (checkParams())
            return
        else {
            val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sDialog ->
                    sDialog.dismiss()
                }).setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { sDialog ->
                    sDialog.dismiss()
                    sendContent()
                }).setTitleText(getString(R.string.cancel_to_submit))
            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
            sweetAlertDialog.show()
        }
    }

    /**
     * Rechecks the network, shows the loading dialog, then builds a CancellationBean from the four
     * fields and posts it as JSON content to /elmt/sms/logout.
     */
    private fun sendContent() {
        if (NetUtils.isNetworkConnected(this)) {
            dialogUtils?.startDialog(R.layout.dialogview, getString(R.string.cancel_user))
            var params =
                RequestParamsCustom.createRequestParams(myApplication?.getLOCALHOST_IP_F() + "/elmt/sms/logout")
            var cancellationBean = CancellationBean()

            // The login name is read back from the view filled in initData; password, mobile and
            // code come from user input.
            cancellationBean.loginName=findViewById<TextView>(R.id.et_user_name).text.toString()
            cancellationBean.password=findViewById<EditText>(R.id.et_password).text.toString()
            cancellationBean.mobile=findViewById<EditText>(R.id.et_phone_number).text.toString()
            cancellationBean.smscode=findViewById<EditText>(R.id.et_verification_code).text.toString()

            var gson = Gson()
            val bodyContent = gson.toJson(cancellationBean)
            params.setAsJsonContent(true)
            params.bodyContent = bodyContent
            x.http().post(params, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        val gson = Gson()
                        var result: Result<*> =
                            gson.fromJson(s, object : TypeToken<Result<*>>() {}.type)
                        ToastUtils.show(this@CancellationActivity, result.message)
                        // Only the exact code "SUCC" ends the session: LoginActivity is started,
                        // the stored personal data cleared, this screen finished and the
                        // application's exit called; any other code leaves only the toast.
                        if ("SUCC" == result.code) {
                            startActivity(LoginActivity::class.java)
                            myApplication?.setPersonal(null)
                            finish()
                            myApplication?.exit()
                        }
                    }
                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    ToastUtils.show(this@CancellationActivity, ex.message)
                }

                // Runs after success, error or cancel alike, so the loading dialog is closed on
                // every outcome; the !! relies on initData having set dialogUtils before a request
                // can be sent.
                override fun onFinished() {
                    if (dialogUtils!!.isDialogShow)
                        dialogUtils?.closeDialog()
                }
            })
        } else {
            ToastUtils.show(this, getString(R.string.notNet))
        }
    }

    /**
     * Returns true when validation fails. Fields are checked in the order login name, password,
     * mobile, code, and only the first empty one is toasted and, for editable fields, focused.
     * Only emptiness is checked; the mobile format is not rechecked here.
     */
    private fun checkParams(): Boolean {
        //校验用户名
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.et_user_name).text.toString())) {
            ToastUtils.show(this, getString(R.string.toast_tips_109))
            return true
        }

        //校验密码
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_password).text.toString())) {
            ToastUtils.show(this, getString(R.string.password_Input_Empty))
            var etPassword = findViewById<EditText>(R.id.et_password)
            setFocusable(etPassword)
            return true
        }

        //验证手机号
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone_number).text.toString())) {
            ToastUtils.show(this, getString(R.string.toast_tips_110))
            var editText = findViewById<EditText>(R.id.et_phone_number)
            setFocusable(editText)
            return true
        }

        //验证验证码
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_verification_code).text.toString())) {
            ToastUtils.show(this, getString(R.string.The_CAPTCHA_cannot_be_null))
            var editText = findViewById<EditText>(R.id.et_verification_code)
            setFocusable(editText)
            return true
        }
        return false
    }

    /**
     * Makes the field focusable by touch and by keys before requesting focus, so the cursor lands
     * on the missing field.
     */
    private fun setFocusable(editText: EditText) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
    }

    /**
     * Drives the code button's label: each tick shows the whole seconds left and keeps the button
     * unclickable; on finish the retry text returns and clicks are allowed again.
     */
    inner class MyCountDownTimer(
        val mBtnVerificationCode: Button,
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Integer division drops the remainder, e.g. 45600 ms left shows "45秒".
         */
        override fun onTick(millisUntilFinished: Long) {
            //设置不可点击
            mBtnVerificationCode.isClickable = false
            //因为是毫秒数，这里处于1000就行
            mBtnVerificationCode.text = (millisUntilFinished / 1000).toString() + "秒"
        }

        override fun onFinish() {
            mBtnVerificationCode.setText(R.string.Get_the_CAPTCHA_again)
            //设置可点击
            mBtnVerificationCode.isClickable = true
        }
    }
}
