/*
 * Drives the login screen, from first launch to the task screen. onCreate runs initView, initData,
 * initEvents, setRole and checkApp in that order; checkApp waits for privacy consent before
 * getServerConfig and checkAppUpdate run. A valid submit opens a slider captcha, whose result
 * flows into attemptLogin; a successful login leads to getDictInfo, whose cached dictionary
 * triggers mHandler, which opens TaskActivity. The "app_use" preferences are shared across these
 * steps: isAgree, role, useName, usePassword, push_info, updateTime and the "exist" dictionary
 * flag. SharedUtil holds cerName, cerVersion and the server addresses that getServerConfig writes
 * and attemptLogin checks.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSTurnCallBack

import com.blankj.utilcode.util.AppUtils
import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import com.example.verificationcodedemo.model.CaptchaCheckOt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callelix.verificationcode.network.Configuration
import com.callelix.verificationcode.utils.AESUtil
import com.callelix.verificationcode.widget.BlockPuzzleDialog

import java.io.File
import java.util.Arrays
import java.util.LinkedList

import org.angmarch.views.NiceSpinner
import org.xutils.common.Callback
import org.xutils.ex.HttpException
import org.xutils.http.RequestParams
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.LoginBean
import tech.elrovik.com.elevatorinspectsz.bean.LoginJson
import tech.elrovik.com.elevatorinspectsz.bean.Update
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant
import tech.elrovik.com.elevatorinspectsz.fragment.PrivacyPolicyDialogFragment
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils
import tech.elrovik.com.elevatorinspectsz.utils.FontSizeUtils
import tech.elrovik.com.elevatorinspectsz.utils.LinToast
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NavigationUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.PolicyUtil
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil
import tech.elrovik.com.elevatorinspectsz.utils.TextUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.utils.UpdateManager

/**
 * 登录
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private var mUserNameEdit: EditText? = null
    private var mPasswordEdit: EditText? = null
    private lateinit var mCbAgree: CheckBox
    private var mTVversion: TextView? = null
    private var mSubmitBtn: Button? = null
    private var mGson: Gson? = null
    /**
     * Opened on the "login_info" preference file; only its "ip" key is read, into mAddress.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private lateinit var mDialog: DialogUtils
    var app: MyApplication? = null
    /**
     * Saved server address; when non-empty it overrides myApplication.LOCALHOST_IP in initData.
     */
    private var mAddress: String? = null
    private var updateTime: String? = null
    /**
     * Copied from the first entry of the login result list and passed to TaskActivity as the
     * "loginStatus" extra; it stays null when that list is empty.
     */
    private var loginStatus: String? = null
    private var niceSpinner: NiceSpinner? = null
    /**
     * The "app_use" preference file, which holds consent, push, role, saved credentials and the
     * dictionary "exist" flag.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var useName: String? = null
    private var usePassword: String? = null
    /**
     * Display text of the chosen role, not an index. attemptLogin compares it to
     * R.string.maintenance_role to pick logintype, and getDictInfo compares it to pick the
     * dictionary endpoint.
     */
    private var role: String? = null
    private var mFindPassword: TextView? = null
    private var ll_login: LinearLayout? = null
    /**
     * Shared by checkAppUpdate and attemptLogin; each call replaces it with freshly built
     * parameters.
     */
    private var mRequestParams: RequestParams? = null
    /**
     * A new dialog is created on every submit that passes validation; the login callbacks report
     * the outcome back through setVerifySuccess or setVerifyFailure.
     */
    private var blockPuzzleDialog: BlockPuzzleDialog? = null
    private var bundle: Bundle? = null
    private var mLinToast: LinToast? = null

    /**
     * The order matters: initView must find the views before initData writes to them, and initData
     * must load role from preferences before setRole preselects it. checkApp comes last because it
     * may start network work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(
            javaClass.name
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()
        initData()
        initEvents()
        setRole()
        checkApp()
        ActivityInfo.endTraceActivity(
            javaClass.name
        )
    }

    /**
     * Must run first; mCbAgree is lateinit, so any read of it before this lookup throws.
     */
    private fun initView() {
        mUserNameEdit = findViewById(R.id.login_username_Edit)
        mPasswordEdit = findViewById(R.id.login_password_Edit)
        mCbAgree = findViewById(R.id.cb_agree)
        mSubmitBtn = findViewById(R.id.login_submit_btn)
        mTVversion = findViewById(R.id.tv_version)
        niceSpinner = findViewById(R.id.ns_spinner)
        mFindPassword = findViewById(R.id.tv_find_password)
        ll_login = findViewById(R.id.ll_login)
    }

    private fun initData() {
        app = MyApplication.curApp
        myApplication = getApplication() as MyApplication
        mGson = Gson()
        mDialog = DialogUtils(this@LoginActivity)
        mSharedPreferences =
            if (this is Context) XMLParseInstrumentation.getSharedPreferences(
                this,
                "login_info",
                Context.MODE_PRIVATE
            ) else getSharedPreferences("login_info", Context.MODE_PRIVATE)
        // With the empty default, a missing key leaves LOCALHOST_IP untouched (see the isEmpty
        // check further down).
        mAddress = mSharedPreferences?.getString("ip", "")
        sharedPreferences = if (this is Context) XMLParseInstrumentation.getSharedPreferences(
            this,
            "app_use",
            Context.MODE_PRIVATE
        ) else getSharedPreferences("app_use", Context.MODE_PRIVATE)
        useName = sharedPreferences.getString("useName", "")
        usePassword = sharedPreferences.getString("usePassword", "")
        // Defaults to the maintenance role text, so on a first launch setRole preselects the
        // maintenance entry.
        role = sharedPreferences.getString("role", getString(R.string.maintenance_role))
        updateTime = sharedPreferences.getString("updateTime", "")
        // Prefixes the version name; a versionName of 2.3.1 is shown as V2.3.1.
        mTVversion?.text = "V" + AppUtils.getAppVersionName()
        //避免底部导航栏遮挡输入框
        try {
            // Adds bottom padding equal to the navigation bar height; any exception is only
            // printed, so the screen still loads unpadded.
            if (NavigationUtils.hasNavigationBar(this)) {
                ll_login?.setPadding(0, 0, 0, NavigationUtils.getNavigationBarHeight(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the exact string "1" turns push on; a missing key reads as "0", so push is off
        // until something stores "1".
        if ("1" == sharedPreferences.getString("push_info", "0")) {
            //允许极光推送服务在 stopPush 后被拉起
            JCoreInterface.setCanLaunchedStoppedService(true)
            JPushUPSManager.turnOnPush(
                myApplication,
                object : UPSTurnCallBack {
                    override fun onResult(tokenResult: TokenResult) {
                        LogUtils.i("TAG", "开启推送成功")
                    }
                }
            )
        } else {
            //禁止极光推送服务在 stopPush 后被拉起
            JCoreInterface.setCanLaunchedStoppedService(false)
            JPushUPSManager.turnOffPush(myApplication, object : UPSTurnCallBack {
                override fun onResult(tokenResult: TokenResult) {
                    LogUtils.i("TAG", "关闭推送成功")
                }
            })
        }
        // Both saved values must be non-empty to prefill; if either is missing, both fields stay
        // blank.
        if ("" != useName && "" != usePassword) {
            mUserNameEdit?.setText(useName)
            mPasswordEdit?.setText(usePassword)
        }

        if (!TextUtils.isEmpty(mAddress)) {
            myApplication?.LOCALHOST_IP = mAddress
        }

        // "exist" becomes true only after getDictInfo writes the dictionary cache. Until then, a
        // non-empty firstaid/DICT.cache left on external storage is deleted at each start.
        if (!sharedPreferences.getBoolean("exist", false)) {
            val fir = File(Environment.getExternalStorageDirectory().toString() + "/firstaid/DICT.cache")
            if (fir.exists()) {
                if (fir.length() > 0) { //表示文件存在且不为空
                    FileUtils.deleteFolderFile(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/firstaid/DICT.cache"
                    )
                }
            }
        }
        bundle = intent.extras
        val text = mCbAgree.text.toString()
        val str1 = getString(R.string.policy_privacy_1)
        val str2 = getString(R.string.policy_privacy_2)
        // generateSp builds the consent label from the original text and the two policy strings;
        // LinkMovementMethod lets clickable spans inside that label receive taps.
        mCbAgree.text = PolicyUtil.generateSp(this, text, str1, str2)
        mCbAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 初始化监听事件
     */
    private fun initEvents() {
        // Both clickable views are routed to onClick in this class. The two edit fields also get
        // TextUtil's input restriction before any text is typed.
        mFindPassword?.setOnClickListener(this)
        TextUtil.setEditTextInhibitInputSpeChat(mUserNameEdit)
        TextUtil.setEditTextInhibitInputSpeChat(mPasswordEdit)
        mSubmitBtn?.setOnClickListener(this)
    }

    /**
     * Index 0 is the safety manager role and index 1 is the maintenance role. The loop restores
     * the saved role; for example, a saved maintenance role sets selectedIndex to 1.
     */
    private fun setRole() {
        val str = arrayOf(getString(R.string.safety_namager), getString(R.string.maintenance_role))
        val list: List<String> = LinkedList(Arrays.asList(*str))
        niceSpinner?.attachDataSource(list)
        // Writes role on every selection, so attemptLogin and getDictInfo always read the latest
        // choice. The find-password link is hidden only for the safety manager role.
        niceSpinner?.setOnSpinnerItemSelectedListener { parent, view, position, id ->
            role = list[position]
            if (role == getString(R.string.safety_namager)) {
                mFindPassword?.visibility = View.INVISIBLE
            } else {
                mFindPassword?.visibility = View.VISIBLE
            }
        }
        if (!TextUtils.isEmpty(role)) {
            val size = list.size
            for (i in 0 until size) {
                if (role == list[i]) {
                    niceSpinner?.selectedIndex = i
                }
            }
        }
    }

    /**
     * Gates network work behind consent. If isAgree is missing, the policy dialog's flag decides:
     * 1 closes the activity, 2 stores consent and continues, and any other value does nothing.
     * Once consent is stored, later launches skip the dialog.
     */
    private fun checkApp() {
        val isAgree = sharedPreferences.getBoolean("isAgree", false)
        if (!isAgree) {
            val dialogFragment = PrivacyPolicyDialogFragment()
            dialogFragment.show(supportFragmentManager, "PrivacyPolicyDialogFragment")
            dialogFragment.setBtnOnClickListener(object :
                PrivacyPolicyDialogFragment.OnBtnClickListener {
                override fun setClick(flag: Int) {
                    when (flag) {
                        1 -> finish()
                        2 -> {
                            //修改为agree状态
                            sharedPreferences.edit()?.putBoolean("isAgree", true)?.commit()
                            //这里获取接口配置
                            getServerConfig()
                            //获取更新信息
                            checkAppUpdate()
                        }
                    }
                }
            })
        } else {
            //这里获取接口配置
            getServerConfig()
            //获取更新信息
            checkAppUpdate()
        }
    }

    /**
     * 获取更新信息
     */
    private fun checkAppUpdate() {
        //记录一下最后更新时间
        val format = DateUtils.getCurDateStr()
        // The update file is read from the image host; this request does not depend on the config
        // fetched by getServerConfig.
        val url = app?.getLOCALHOST_IP_IMAGE() + "/update.json"
        mRequestParams = RequestParams(url)
        x.http().get(mRequestParams, object : Callback.CommonCallback<String?> {
            override fun onSuccess(result: String?) {
                LogUtils.i("bm", result)
                // An empty body or a closing activity ends the callback before anything is parsed
                // or stored, so updateTime is left unchanged.
                if (TextUtils.isEmpty(result) || isFinishing) {
                    return
                }
                val type = object : TypeToken<Update>() {}.type
                // The parsed Update goes into the global MyConstant.UPDATE, which UpdateManager
                // then reads. updateTime records the date captured before the request started, not
                // the time it finished.
                MyConstant.UPDATE = mGson?.fromJson(result, type)
                sharedPreferences.edit()?.putString("updateTime", format)?.commit()
                UpdateManager.getUpdateManager().checkAppUpdate(this@LoginActivity, false)
            }

            // Failures and cancellations are ignored without any message to the user.
            override fun onError(ex: Throwable, isOnCallback: Boolean) {}

            override fun onCancelled(cex: Callback.CancelledException) {}
            override fun onFinished() {}
        })
    }

    /**
     * Every exit path calls MethodInfo.onClickEventEnd exactly once after onClickEventEnter. Each
     * early return calls it itself, so any new return added here needs the same call.
     */
    override fun onClick(v: View) {
        MethodInfo.onClickEventEnter(v, this)
        when (v.id) {
            R.id.iv_cancel -> finish()
            R.id.login_submit_btn -> {
                // The click goes on only when ButtonUtil.isFastClick() returns true; otherwise it
                // is dropped.
                if (!ButtonUtil.isFastClick()) {
                    MethodInfo.onClickEventEnd()
                    return
                }
                hideInputMethod(mSubmitBtn)
                val userNameStr =
                    mUserNameEdit?.text.toString()
                val passwordStr =
                    mPasswordEdit?.text.toString()
                // Checks run in a fixed order, each showing one toast and stopping: empty
                // username, empty password, TextUtil.isAccount format, missing role, then the
                // consent box, which is checked only while it is visible.
                if (TextUtils.isEmpty(userNameStr)) {
                    ToastUtils.show(this@LoginActivity, getString(R.string.username_Input_Empty))
                    MethodInfo.onClickEventEnd()
                    return
                }
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtils.show(this@LoginActivity, getString(R.string.password_Input_Empty))
                    MethodInfo.onClickEventEnd()
                    return
                }
                if (!TextUtil.isAccount(userNameStr)) {
                    ToastUtils.show(this@LoginActivity, "用户名不符合规范")
                    MethodInfo.onClickEventEnd()
                    return
                }
                if (TextUtils.isEmpty(role)) {
                    ToastUtils.show(this@LoginActivity, "请选择登录角色")
                    MethodInfo.onClickEventEnd()
                    return
                }
                if (mCbAgree.visibility == View.VISIBLE) {
                    if (!mCbAgree.isChecked) {
                        ToastUtils.show(this@LoginActivity, "请先阅读并同意隐私协议")
                        MethodInfo.onClickEventEnd()
                        return
                    }
                }
                // Points the captcha library at the image host with a trailing slash before the
                // dialog is shown, so the puzzle loads from that server.
                Configuration.setServer(
                    Configuration.getServer(
                        this@LoginActivity,
                        app?.getLOCALHOST_IP_IMAGE() + "/"
                    )
                )
                blockPuzzleDialog = BlockPuzzleDialog(this@LoginActivity)
                blockPuzzleDialog?.show()
                blockPuzzleDialog?.setOnCaptchaCheckOtResultListener(object :
                    BlockPuzzleDialog.OnCaptchaCheckOtResultListener {
                    // The fields are read again when the captcha completes, so edits made while
                    // the dialog was open are what get sent.
                    override fun onCaptchaCheckClick(captchaCheckOt: CaptchaCheckOt) {
                        val username = mUserNameEdit?.text.toString()
                        val password = mPasswordEdit?.text.toString()
                        attemptLogin(
                            username, password,
                            captchaCheckOt
                        )
                    }
                })
            }
            R.id.tv_find_password ->
                startActivity(Intent(this@LoginActivity, FindPassWordActivity::class.java))
        }
        MethodInfo.onClickEventEnd()
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(javaClass.name)
        super.onResume()
        // Font size is reapplied on every resume, not just at creation.
        FontSizeUtils.setFontSize(this@LoginActivity)
        ActivityInfo.endResumeTrace(
            javaClass.name
        )
    }

    /**
     * Requires both LOCALHOST_IP_BASIC and the stored cerName, which getServerConfig and
     * getServerCer write. If either is missing, it requests the config again and returns without
     * sending; the user has to submit again after the config arrives.
     */
    private fun attemptLogin(
        username: String, password: String,
        captchaCheckOt: CaptchaCheckOt
    ) {
        val cerName = SharedUtil.newInstance().getString("cerName")
        val cerPath = filesDir.path + "/appcer/"
        if (TextUtils.isEmpty(myApplication?.getLOCALHOST_IP_BASIC())
            || TextUtils.isEmpty(cerName)
        ) {
            getServerConfig()
            return
        }
        val pushId = JPushInterface.getRegistrationID(applicationContext)
        //使用验证码返回的密钥加密账号和密码
        val key = captchaCheckOt.key
        // Both values are AES-encoded with the key returned by the captcha. If that key is null,
        // both stay null and the JSON carries null credentials.
        val userNameStr = key?.let { AESUtil.encode(username, it) }
        val key1 = captchaCheckOt.key
        val passwordStr = key1?.let { AESUtil.encode(password, it) }
        mRequestParams = RequestParams(myApplication?.getLOCALHOST_IP() + "/app/loginencrypt")
        var logintype = ""
        // The match is exact and case-sensitive: the maintenance role gives "2", and any other
        // role text, including null, gives "1".
        logintype = if (role.equals(
                getString(R.string.maintenance_role),
                ignoreCase = false
            )
        ) {
            "2"
        } else {
            "1"
        }
        val json = LoginJson()
        json.logintype = logintype
        json.loginName = userNameStr
        json.password = passwordStr
        json.regpushid = pushId
        json.pointJson = captchaCheckOt.pointJson
        json.token = captchaCheckOt.token
        json.captchaType = captchaCheckOt.captchaType
        // The login is sent as a JSON body with the Encrypt-Flag header set to "1"; the same
        // header is used for the dictionary request.
        mRequestParams?.isAsJsonContent = true
        mRequestParams?.bodyContent = Gson().toJson(json)
        mRequestParams?.addHeader("Encrypt-Flag", "1")
        // When offline, no request is made; the user sees a toast and the captcha dialog is marked
        // failed.
        if (NetUtils.isNetworkConnected(this@LoginActivity)) {
            mDialog.startDialog(
                R.layout.dialogview,
                getString(R.string.login_verify)
            )
            x.http().post(mRequestParams, object : CustomCommonCallback<LoginBean>() {
                override fun onSuccess(result: LoginBean) {
                    LogUtils.e("bm", result)
                    //人员信息请求完毕
                    val personalBeanList = result.list
                    // Only the first person in the list is stored on the application object.
                    if (null != personalBeanList && personalBeanList.size > 0) {
                        val personalBean = personalBeanList[0]
                        loginStatus = personalBean.loginStatus
                        app?.setPersonal(personalBean)
                    }
                    val style = result.id
                    // The login fails only when id is not 1 and code lacks "SUCC". For example, id
                    // 0 with code "ERR" fails; id 0 with "SUCC_OK" passes; and id 1 passes
                    // whatever the code is.
                    if (style != 1 && !result.code.contains("SUCC")) {
                        blockPuzzleDialog?.setVerifyFailure()
                        Toast.makeText(this@LoginActivity, result.message, Toast.LENGTH_SHORT).show()
                        if (mDialog.isDialogShow) {
                            mDialog.closeDialog()
                        }
                        return
                    }
                    // On success, role and both fields are saved so initData can prefill them next
                    // time. The loading dialog stays open until getDictInfo or mHandler closes it.
                    blockPuzzleDialog?.setVerifySuccess()
                    //登录成功后将role存进sp
                    sharedPreferences.edit().putString("role", role).commit()
                    sharedPreferences.edit()
                        .putString("useName", mUserNameEdit?.text.toString()).commit()
                    sharedPreferences.edit()
                        .putString("usePassword", mPasswordEdit?.text.toString()).commit()
                    getDictInfo()
                }

                // Left empty; this callback's result is handled in onSuccess.
                override fun onDecrypSuccess(result: String?) {}
                // HTTP errors and other failures show different toasts. Both close the loading
                // dialog and mark the captcha failed, so the user can try again.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    if (ex is HttpException) {
                        ToastUtils.showShort(
                            this@LoginActivity,
                            getString(R.string.toast_tips_120)
                        )
                    } else {
                        ToastUtils.showShort(
                            this@LoginActivity,
                            getString(R.string.toast_tips_121)
                        )
                    }
                    if (mDialog.isDialogShow) {
                        mDialog.closeDialog()
                    }
                    blockPuzzleDialog?.setVerifyFailure()
                }

                // Cancellation cleans up the same way as an error, with its own toast.
                override fun onCancelled(cex: Callback.CancelledException) {
                    if (mDialog.isDialogShow) {
                        mDialog.closeDialog()
                    }
                    blockPuzzleDialog?.setVerifyFailure()
                    ToastUtils.showShort(
                        this@LoginActivity,
                        getString(R.string.toast_tips_122)
                    )
                }

                override fun onFinished() {}
            })
        } else {
            Toast.makeText(this@LoginActivity, getString(R.string.network_Error), Toast.LENGTH_SHORT)
                .show()
            blockPuzzleDialog?.setVerifyFailure()
        }
    }

    /**
     * 获取服务器配置
     */
    private fun getServerConfig() {
        // Runs only when connected; offline it does nothing and shows no message.
        if (NetUtils.isNetworkConnected(this@LoginActivity)) {
            val params = RequestParams("https://config-bucket.example/app-ssl/app.conf")
            params.addHeader("Accept-Language", MyApplication.curApp.language)
            x.http().get(params, object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String) {
                    if (!TextUtils.isEmpty(result)) {
                        // The config is one value per line, and trailing empty lines are dropped.
                        // For example, "a\nb.cer\n7\n" splits into four parts and keeps three: [0]
                        // base address "a", [1] certificate name "b.cer", [2] certificate version
                        // "7". An optional fourth line is the update address.
                        val messList = result.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var sb = ""
                        var cerVersion = ""
                        var cerName = ""
                        var applist_url = ""
                        // A config with fewer than three lines is ignored entirely.
                        if (messList.size >= 3) {
                            cerName = messList[1]
                            cerVersion = messList[2]
                            // An empty version stops here, before any address is saved.
                            if (TextUtils.isEmpty(cerVersion)) {
                                return
                            }
                            val apklist = messList[0]
                            sb = SharedUtil.newInstance()
                                .getString("cerVersion", "")
                            //保存服务端地址
                            if (!TextUtils.isEmpty(apklist)) {
                                // The base address is stored both in SharedUtil and on
                                // myApplication, where attemptLogin checks it.
                                SharedUtil.newInstance().setString("appUrl", apklist)
                                myApplication?.LOCALHOST_IP_BASIC = apklist
                            }
                            //保存服务端更新地址
                            if (messList.size >= 4) {
                                applist_url = messList[3]
                                SharedUtil.newInstance().setString("appUrl_1", applist_url)
                            }
                            val cacheCerName =
                                SharedUtil.newInstance().getString("cerName")
                            val cerPath = filesDir.path + "/appcer/"
                            //判断证书版本是否一致
                            if (!(sb == cerVersion && File(cerPath, cacheCerName).isFile && !TextUtils.isEmpty(
                                    cacheCerName
                                ))
                            ) {
                                getServerCer(cerName, cerVersion)
                            }
                        }
                    }
                }

                // Only failures show a toast; cancellation is silent.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    ToastUtils.show(this@LoginActivity, getString(R.string.toast_tips_123))
                }

                override fun onCancelled(cex: Callback.CancelledException) {}
                override fun onFinished() {}
            })
        }
    }

    /**
     * 下载证书
     * cerName 证书名称
     * cerVersion 证书版本
     */
    private fun getServerCer(
        cerName: String, cerVersion: String
    ) {
        // Returns without downloading when the name is empty or would resolve outside the appcer
        // folder.
        if (TextUtils.isEmpty(cerName)) {
            return
        }
        if (!isInsideFolder(File(filesDir.path + "/appcer/"), cerName)) {
            return
        }
        val params = RequestParams(
            "https://config-bucket.example/app-ssl/" + cerName
        )
        params.addHeader("Accept-Language", MyApplication.curApp.language)
        //先删除证书
        FileUtils.deleteFolderFile(filesDir.path + "/appcer/" + cerName)
        params.saveFilePath = filesDir.path + "/appcer/" + cerName
        x.http().get(params, object : Callback.CommonCallback<File?> {
            // cerVersion and cerName are recorded only after a successful save. These are the
            // values getServerConfig compares and attemptLogin requires.
            override fun onSuccess(result: File?) {
                SharedUtil.newInstance().setString("cerVersion", cerVersion)
                SharedUtil.newInstance().setString("cerName", cerName)
                ToastUtils.show(
                    this@LoginActivity,
                    getString(R.string.toast_tips_124)
                )
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                ToastUtils.show(
                    this@LoginActivity,
                    getString(R.string.toast_tips_125)
                )
            }

            override fun onCancelled(cex: Callback.CancelledException) {}
            override fun onFinished() {}
        })
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. With dir
     * ".../appcer", "a.cer" resolves under ".../appcer/" and passes, while "../a.cer" resolves
     * outside and fails. An empty name resolves to the folder itself, which lacks the trailing
     * separator, so it also fails. Any exception counts as outside.
     */
    private fun isInsideFolder(dir: File, name: String): Boolean {
        return try {
            val base = dir.canonicalFile
            val target = File(dir, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取数据字典数据
     */
    private fun getDictInfo() {
        if (NetUtils.isNetworkConnected(this@LoginActivity)) {
            val params: RequestParams
            // The maintenance role uses the LOCALHOST_IP dictionary path; every other role uses
            // LOCALHOST_IP_BASIC with a different path.
            params = if (role.equals(getString(R.string.maintenance_role), ignoreCase = false)) {
                RequestParams(
                    myApplication?.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findSysDictList"
                )
            } else {
                RequestParams(
                    myApplication?.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findSysDictList"
                )
            }
            params.addHeader("Accept-Language", MyApplication.curApp.language)
            params.addHeader("Encrypt-Flag", "1")
            x.http().get(params, object : CustomCommonCallback<String>() {
                // The body arrives in onDecrypSuccess. An empty result writes nothing and sends no
                // message, so navigation never happens; onFinished still closes the dialog.
                override fun onDecrypSuccess(result: String?) {
                    if (!TextUtils.isEmpty(result)) {
                        //缓存字典数据
                        FileUtils.deleteFolder(FileUtils.getCacheDirectory("DICT"))
                        FileUtils.saveContent(result, FileUtils.getCacheDirectory("DICT"))
                        //成功则存在DICT.cache文件
                        sharedPreferences.edit()?.putBoolean("exist", true)?.commit()
                        //保存字典信息，为后面提供方便
                        if (result != null) {
                            // The application cache is cleared before JsonUtil rebuilds the
                            // dictionary data from the new response.
                            MyApplication.curApp.clearCache()
                            JsonUtil.dealDictInfo(result)
                        }
                        // Message 0 hands control to mHandler, which closes the dialog and opens
                        // the task screen.
                        val msg = Message()
                        msg.what = 0
                        mHandler.sendMessage(msg)
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {}

                override fun onCancelled(cex: Callback.CancelledException) {}
                override fun onFinished() {
                    if (mDialog.isDialogShow) {
                        mDialog.closeDialog()
                    }
                }
            })
        } else {
            // When offline, the last cached dictionary is loaded into JsonUtil, but no message is
            // sent and the screen does not change.
            val result = FileUtils.getContent(FileUtils.getCacheDirectory("DICT"))
            if (!TextUtils.isEmpty(result)) {
                //保存字典信息，为后面提供方便
                JsonUtil.dealDictInfo(result)
            }
        }
    }

    /*
    验证字典是否获取成功
     */
    private val mHandler: Handler = object : Handler() {
        // Only what == 0 is handled. If "exist" is true it navigates at once; otherwise it waits
        // 500 ms on a new Handler bound to the current thread's looper.
        override fun handleMessage(msg: Message) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg)
            super.handleMessage(msg)
            if (msg.what == 0) {
                if (mDialog.isDialogShow) {
                    mDialog.closeDialog()
                }
                if (sharedPreferences.getBoolean("exist", false)) {
                    startTaskActivity()
                } else {
                    //字典缓存未就绪时延迟跳转
                    Handler().postDelayed({ startTaskActivity() }, 500)
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd()
        }
    }

    /**
     * The activity finishes after starting TaskActivity, so Back does not return to the login
     * screen. loginStatus may be passed as null.
     */
    private fun startTaskActivity() {
        val intent = Intent(this@LoginActivity, TaskActivity::class.java)
        intent.putExtra("loginStatus", loginStatus)
        startActivity(intent)
        finish()
    }

    /**
     * 隐藏键盘
     *
     * @param v
     */
    private fun hideInputMethod(v: View?) {
        // A null view gives a null window token to hideSoftInputFromWindow.
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Back finishes the activity; the key is still passed on to super, and its return value is
     * returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
