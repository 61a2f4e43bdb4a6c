/*
 * Base screen that the app's activities extend. It applies the stored language before the
 * activity's context is created. On create it records the activity with AppManager, listens for
 * connectivity changes and makes the status bar transparent. On start it sets dark status-bar
 * text, and on resume it reapplies the font size. Taps outside a focused EditText close the soft
 * keyboard, and settingPermissions runs an explain-then-request permission flow. Most lifecycle
 * overrides wrap the super call in paired ActivityInfo calls named with the concrete class.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.jaeger.library.StatusBarUtil
import rx.Subscription
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.fragment.PremissonReminderDialogFragment
import tech.elrovik.com.elevatorinspectsz.utils.AppManager
import tech.elrovik.com.elevatorinspectsz.utils.AppStateText
import tech.elrovik.com.elevatorinspectsz.utils.FontSizeUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetReceiver
import tech.elrovik.com.elevatorinspectsz.utils.PermissionHelper
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var myApplication: MyApplication
//  网络变化广播接收者
    var mReceiver = NetReceiver()
//  广播接收者的 IntentFilter
    var mFilter = IntentFilter()
    /**
     * Created in onCreate; settingPermissions and onRequestPermissionsResult dereference it with
     * !!, so both rely on onCreate having run.
     */
    private var mHelper: PermissionHelper? = null
    private lateinit var currentLocale: Locale

    /**
     * Protected so that subclasses can keep their RxBus subscriptions here.
     */
    protected var rxBusList: ArrayList<Subscription> = ArrayList()//管理rxbus订阅

    /**
     * The order matters: the receiver is registered and the status bar is made transparent before
     * the helper exists, all between the ActivityInfo start and end calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this.javaClass.name)

        super.onCreate(savedInstanceState)
//  activity 管理堆栈   添加activity
        AppManager.addActivity(this)
//  活动上下文 获得app
        myApplication = application as MyApplication
//  意图过滤
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
//  注册广播
        registerReceiver(mReceiver, mFilter)
        initToolBar()
        mHelper = PermissionHelper(this)

        ActivityInfo.endTraceActivity(this.javaClass.name)

    }

//  切换语言实现
    override fun attachBaseContext(newBase: Context) {

        // Picks the locale from the stored "language" value: "zh-CN" gives SIMPLIFIED_CHINESE,
        // "en-US" gives UK, and any other value, including a missing one, keeps the device
        // default.
        var currentLocale = Locale.getDefault()
        val json = SharedUtil.newInstance().getString("language")

        if (json == "zh-CN") {
            currentLocale = Locale.SIMPLIFIED_CHINESE
        } else if (json == "en-US") {
            currentLocale = Locale.UK
        }
        // The Configuration is the base context's own object, so setLocale changes it in place
        // before either branch below uses it.
        val newConfig = newBase.resources.configuration
        val newRes = newBase.resources

        newConfig.setLocale(currentLocale)
        val newMetrics = newRes.displayMetrics

        // On API 24 and above a new context is built from the changed configuration; older
        // versions instead push the configuration into the existing Resources and attach the
        // original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(newBase.createConfigurationContext(newConfig))
        } else {
            newBase.resources.updateConfiguration(newConfig, newMetrics)
            super.attachBaseContext(newBase)
        }
    }

    override fun onStart() {
        ActivityInfo.onStartTrace(this.javaClass.name)

        super.onStart()
//  状态栏字体黑色
        AppStateText.setLightStatusBar(this, true)

        ActivityInfo.endStartTrace(this.javaClass.name)
    }
//  状态栏透明

    private fun initToolBar() {
        StatusBarUtil.setTransparent(this)
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(this.javaClass.name)

        super.onResume()
//  字体大小调节
        FontSizeUtils.setFontSize(this)
        ActivityInfo.endResumeTrace(this.javaClass.name)
    }

    override fun onDestroy() {

        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver)

    }

    /**
     * 转跳activity
     */
    fun startActivity(pClass: Class<*>) {
        // Overload that starts the given activity class with an empty Intent and no extras.
        startActivity(Intent(this, pClass))
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Runs only on ACTION_DOWN, so moves and releases never close the keyboard.
        if (me.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
//          当前焦点的 view
            val v = currentFocus  //获得当前页面的View
            if (isShouldHideKeyboard(v, me) && v != null) //判断用户点击的是否是输入框以外的区域
            {
                hideKeyboard(v.windowToken)   //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(me) //必不可少，否则所有的组件都不会有TouchEvent了
    }
//  判断是否点击了输入框以外的区域
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) //判断得到的焦点控件是否包含EditText
        {
            // The EditText's bounds come from window coordinates, and the test uses strict
            // inequalities. Example: left 100, top 300, width 200 and height 50 give a box of
            // 100..300 by 300..350. A touch at (150, 320) is inside, so the method returns false,
            // while a touch at (150, 400) or one exactly on x = 100 counts as outside.
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l) //得到输入框在屏幕中上下左右的位置
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // When the focused view is not an EditText, or nothing has focus, the keyboard is never
        // closed from here.
        return false
    }
//  隐藏软键盘
    private fun hideKeyboard(token: IBinder?) {
        // A detached view has no window token, so nothing is hidden.
        if (token != null)
        {
            val bb = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            bb.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS) //隐藏键盘
        }
    }

    /**
     * 请求权限之前需要提示用户
     *
     *
     * 传入没有授权的权限列表
     */
    fun settingPermissions(instructions: String?, doAfterGrand: DoAfterGrand?,
                           vararg permissionNames: String?) {
        // If every permission is already granted, the granted callback fires at once and no dialog
        // is shown. Otherwise instructions must be non-null, because the !! below throws on null.
        if (!PermissionHelper.hasPermissions(this, *permissionNames)) {
            val premissonReminderDialogFragment = PremissonReminderDialogFragment(instructions!!)
            val fragmentManager = supportFragmentManager
            premissonReminderDialogFragment
                    .show(fragmentManager, "PremissonReminderDialogFragment")
            premissonReminderDialogFragment
                    .setBtnOnClickListener(object : PremissonReminderDialogFragment.OnBtnClickListener {

                        // Cancelling the reminder dialog fires neither DoAfterGrand callback.
                        override fun onCancelClick() {

                        }

                        override fun onOkClick() {
                            // Joins the readable names of the recognised permissions in argument
                            // order; any other permission adds nothing. Example: CAMERA plus
                            // READ_CONTACTS produces only the camera text.
                            var error = ""
                            for (permissionsName in permissionNames) {
                                if (permissionsName != null) {
                                    when (permissionsName) {
                                        Manifest.permission.CAMERA -> error += getString(R.string.permission_camera)
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> error += getString(R.string.permission_write_external_storage)
                                        Manifest.permission.CALL_PHONE -> error += getString(R.string.permission_call_phone)
                                        Manifest.permission.ACCESS_FINE_LOCATION -> error += getString(R.string.permission_access_fine_location)
                                        else -> {
                                        }
                                    }
                                }
                            }
                            // The rationale is permission_tips_1 + names + permission_tips_2, and
                            // the helper's listener is told which result arrived.
                            mHelper!!.requestPermissions(getString(
                                    R.string.permission_tips_1) + error + getString(
                                    R.string.permission_tips_2),
                                    object : PermissionHelper.PermissionListener {
//                                      授权结果回调
                                        override fun doAfterGrand(vararg permission: String?) {
                                            doAfterGrand?.doAfterGrandListener()
                                        }

                                        // The denied callback runs first, and then a dialog offers
                                        // to open this app's system details page so the user can
                                        // grant the permission by hand.
                                        override fun doAfterDenied(vararg permission: String?) {
                                            doAfterGrand?.doAfterDeniedListener()
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.data = Uri.fromParts("package", packageName, null)
                                            AlertDialog.Builder(this@BaseActivity)
                                                    .setMessage(getString(
                                                            R.string.permission_tips_7) + error +
                                                            getString(
                                                                    R.string.permission_tips_8))
                                                    .setPositiveButton(
                                                            R.string.login_confirm) { dialog, which -> startActivity(intent) }
                                                    .setNegativeButton(
                                                            R.string.cancel
                                                    ) { dialog, which -> dialog.cancel() }
                                                    .show()
                                        }
                                    }, *permissionNames)
                        }
                    })
        } else {
//          已有权限，直接执行
            doAfterGrand?.doAfterGrandListener()
        }
    }
    /**
     * Callback pair for settingPermissions; when permissions are already held, only
     * doAfterGrandListener is called.
     */
    interface DoAfterGrand {
//        权限已授予
        fun doAfterGrandListener()
//        权限被拒绝
        fun doAfterDeniedListener()
    }

    private fun clearSubscription() {
        for (subscription in rxBusList) {
            if (subscription != null && subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system's result to the helper, which is what triggers the listener passed
        // in settingPermissions.
        mHelper!!.handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun finish() {

        super.finish()
        // The ActivityInfo finish call runs after super.finish, and only when finish is called
        // explicitly.
        ActivityInfo.finishActivity(this.javaClass.name)
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(this.javaClass.name)

        super.onPause()
        ActivityInfo.endPauseActivity(this.javaClass.name)
    }

    override fun onRestart() {
        ActivityInfo.onReStartTrace(this.javaClass.name)

        super.onRestart()
        ActivityInfo.endReStartTrace(this.javaClass.name)
    }

    override fun onStop() {

        super.onStop()
        // Unlike the other trace calls, this one passes no class name.
        ActivityInfo.stopActivity()
    }
}
