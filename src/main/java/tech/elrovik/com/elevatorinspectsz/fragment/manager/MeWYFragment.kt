/*
 * Shows the user's profile screen: the name and avatar from the application's personal record,
 * plus rows that open feedback history, about, settings, a privacy web page and a PDF manual, show
 * a hotline dialog, or toggle push notifications. onCreate caches the application and a Gson
 * instance, and onCreateView inflates the layout. onActivityCreated then runs initData, which
 * reads the push flag and sets its label, and initViews, which binds the views, loads the avatar
 * and registers this fragment as the single click listener. Every tap goes through onClick, which
 * switches on the view id. pushInfo holds in memory the same flag that is stored under "push_info"
 * in the "app_use" preferences, and both are updated together.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.jiguang.api.JCoreInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSTurnCallBack

import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant
import tech.elrovik.com.elevatorinspectsz.fragment.CustomerDialogFragment
import tech.elrovik.com.elevatorinspectsz.ui.AboutUsActivity
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.ui.ChangePasswordActivity
import tech.elrovik.com.elevatorinspectsz.ui.FeedBackHistoryActivity
import tech.elrovik.com.elevatorinspectsz.ui.LoadWebActivity
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity
import tech.elrovik.com.elevatorinspectsz.ui.SettingActivity
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

/**
 * 我的
 */
class MeWYFragment : Fragment(), View.OnClickListener {

    /**
     * Taken from MyApplication.curApp in onCreate; later code dereferences it with !! and so
     * relies on onCreate having run first.
     */
    private var app: MyApplication? = null

    private var mUserName: TextView? = null
    private var myHead: ImageView? = null
    private var mCustomeLayout: LinearLayout? = null
    private var mFeedBackLayout: LinearLayout? = null
    private var mAboutUs: LinearLayout? = null
    private var mSettingCardLayout: LinearLayout? = null
    private var mPrivacyPolicy: LinearLayout? = null
    private var mUserManual: LinearLayout? = null

    private var mGson: Gson? = null

    /**
     * Push flag mirrored from preferences. "1" means the next tap turns push on, and any other
     * value means it turns push off. A missing entry reads as "0".
     */
    private var pushInfo: String? = null
    private var mSharedPreferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        app = MyApplication.curApp
        mGson = Gson()
        ActivityInfo.endCreateFragment(activity, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var root: View? = null
        if (inflater is LayoutInflater) {
            ActivityInfo.startTraceFragment(javaClass.name)
            // Inflates me__wy_layout without attaching it to the container and wraps the call in
            // trace start and end calls; the view is returned from here.
            root = XMLParseInstrumentation.inflate(inflater, R.layout.me__wy_layout, container, false)
            ActivityInfo.endTraceFragment(javaClass.name)
            return root
        }
        root = inflater.inflate(R.layout.me__wy_layout, container, false)
        return root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getView() is non-null at this point because onCreateView returned a root view. initData
        // and registerListener both depend on that through view!!.
        val view = getView()
        initData()
        initViews(view)
    }

    private fun initViews(view: View?) {
        // The cast fails if view is null, so this method requires the inflated root; the later
        // view.findViewById calls rely on the same view.
        myHead = view?.findViewById<View>(R.id.iv_my_head) as ImageView
        mUserName = view.findViewById(R.id.me_username_txt)
        mUserName?.text = app?.getPersonal()?.name
        // The avatar is requested only when a personal record exists and its photo path is
        // non-empty. Otherwise the layout's own image stays in place.
        if (app?.getPersonal() != null) {
            if (!TextUtils.isEmpty(app?.getPersonal()?.photo)) {
                // Skipped when the fragment has no context, which leaves the ImageView unchanged.
                context?.let {
                    // The image address is the file-server prefix concatenated with the photo
                    // path, so a prefix "P" and a photo "x.jpg" give "Px.jpg". Load errors fall
                    // back to head_res, and DiskCacheStrategy.ALL caches the data on disk.
                    Glide.with(it)
                        .load(MyApplication.curApp.getFileserver() + app?.getPersonal()?.photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.head_res)
                        .into(myHead!!)
                }
            }
        }
        mCustomeLayout = view.findViewById<View>(R.id.customer_service_hotline) as LinearLayout
        mFeedBackLayout = view.findViewById<View>(R.id.me_feedBack_Layout) as LinearLayout
        mAboutUs = view.findViewById<View>(R.id.about_us) as LinearLayout
        mSettingCardLayout = view.findViewById<View>(R.id.me_setting_Layout) as LinearLayout
        mUserManual = view.findViewById(R.id.user_manual)
        mPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy_mywy)
        // Listeners are registered only after every row field has been assigned above, so none of
        // the ?. calls there is skipped for a field that has not been set yet.
        registerListener()
    }

    private fun initData() {
        // A private preferences file shared by name; this fragment reads and writes only the
        // "push_info" key in it.
        mSharedPreferences = activity?.getSharedPreferences("app_use", Context.MODE_PRIVATE)
        pushInfo = mSharedPreferences?.getString("push_info", "0")
        // Example: with no stored value, pushInfo is "0", so the label shows push_off and the next
        // tap takes the turn-off branch.
        if ("1" == pushInfo) {
            view!!.findViewById<TextView>(R.id.tv_push_on_off).setText(R.string.push_on)
        } else {
            view!!.findViewById<TextView>(R.id.tv_push_on_off).setText(R.string.push_off)
        }
    }

    private fun registerListener() {
        mCustomeLayout?.setOnClickListener(this)
        mFeedBackLayout?.setOnClickListener(this)
        mAboutUs?.setOnClickListener(this)
        mSettingCardLayout?.setOnClickListener(this)
        mPrivacyPolicy?.setOnClickListener(this)
        mUserManual?.setOnClickListener(this)

        view!!.findViewById<LinearLayout>(R.id.push_on_off).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Click instrumentation brackets the whole switch, and no branch returns early, so
        // onClickEventEnd at the end runs for every tap.
        MethodInfo.onClickEventEnter(v, this)
        when (v.id) {
            R.id.customer_service_hotline -> {
                showCustomerDialogFragment()
            }
            R.id.me_feedBack_Layout -> {
                val intent = Intent(activity, FeedBackHistoryActivity::class.java)
                // mUserName is set in initViews before listeners exist, so !! holds for any click.
                intent.putExtra("name", mUserName!!.text.toString())
                intent.putExtra("title", "反馈记录")
                startActivity(intent)
            }
            R.id.tv_privacy_policy_mywy -> {
                //隐私政策
                if (NetUtils.isNetworkConnected(context)) {
                    val intent = Intent(activity, LoadWebActivity::class.java)
                    val baseurl = MyApplication.curApp.ip_h5_local
                    // Built from the configured H5 base address plus a fixed page path with the
                    // query name=wb. LoadWebActivity also receives type "12" and a title.
                    val url = "$baseurl/elmt/privacy_sise.html?name=wb"
                    intent.putExtra("type", "12")
                    intent.putExtra("title", "政策隐私")
                    intent.putExtra("url", url)
                    startActivity(intent)
                } else {
                    ToastUtils.show(context, "请打开网络查看政策隐私")
                }
            }
            R.id.about_us -> {
                startActivity(Intent(activity, AboutUsActivity::class.java))
            }
            R.id.me_change_password_Layout -> {
                startActivity(Intent(activity, ChangePasswordActivity::class.java))
            }
            R.id.me_setting_Layout -> {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
            R.id.push_on_off -> {
                if ("1" == pushInfo) {//打开推送
                    // The stopped-service flag is set to false before push is turned on and to
                    // true before it is turned off.
                    JCoreInterface.setCanLaunchedStoppedService(false);
                    JPushUPSManager.turnOnPush(MyApplication.curApp, object : UPSTurnCallBack {
                        // tokenResult is not inspected, so any callback result flips the label,
                        // the toast, the stored flag and pushInfo.
                        override fun onResult(tokenResult: TokenResult?) {
                            LogUtils.i("TAG", "开启推送成功")
                            // view?. allows for the callback arriving after the fragment's view
                            // has been destroyed; in that case only the label update is skipped.
                            view?.findViewById<TextView>(R.id.tv_push_on_off)?.setText(R.string.push_off)
                            ToastUtils.show(context, "已打开推送")
                            // commit() writes synchronously. Updating pushInfo as well makes the
                            // next tap take the opposite branch without re-reading preferences.
                            mSharedPreferences?.edit()?.putString("push_info", "0")?.commit()
                            pushInfo = "0"
                        }

                    })

                } else {//关闭推送
                    JCoreInterface.setCanLaunchedStoppedService(true);
                    JPushUPSManager.turnOffPush(MyApplication.curApp, object : UPSTurnCallBack {
                        override fun onResult(tokenResult: TokenResult?) {
                            LogUtils.i("TAG", "关闭推送成功")
                            view?.findViewById<TextView>(R.id.tv_push_on_off)?.setText(R.string.push_on)
                            ToastUtils.show(context, "已关闭推送")
                            mSharedPreferences?.edit()?.putString("push_info", "1")?.commit()
                            pushInfo = "1"
                        }
                    })

                }
            }
            R.id.user_manual -> {
                    // The manual address comes from stored shared values under
                    // SAFETYMANAGER_MANUAL_PDF and is passed as is, including when it is absent.
                    val pdfurl = SharedUtil.newInstance().getString(ParamConstant.SAFETYMANAGER_MANUAL_PDF)
                    val intent = Intent()
                    intent.putExtra("title", getString(R.string.user_manual))
                    intent.putExtra(
                        "url",
                        pdfurl
                    )
                    intent.putExtra(
                        "type",
                        1
                    )
                    // OnlinePdfActivity receives the title, the url, an integer type of 1 and
                    // isSSL false.
                    intent.putExtra(
                        "isSSL",
                        false
                    )
                    // The activity is started only while a context exists, because setClass needs
                    // one.
                    context?.let {
                        intent.setClass(it, OnlinePdfActivity::class.java)
                        startActivity(intent)
                    }
            }
        }
        MethodInfo.onClickEventEnd()
    }

    /**
     * Only works when the host is a BaseActivity; with any other host, tapping the hotline row
     * does nothing.
     */
    private fun showCustomerDialogFragment() {
        //注意上下文 类型转换
        if (activity is BaseActivity) {
            (activity as BaseActivity).settingPermissions(getString(R.string.permission_tips_3),
                object : BaseActivity.DoAfterGrand {
                    // Runs after CALL_PHONE is granted and shows CustomerDialogFragment with the
                    // hotline title and number resources, tagged "CustomerDialogFragment".
                    override fun doAfterGrandListener() {
                        //客服热线
                        val title: String = getString(R.string.Hotline_Title)
                        val hotline: String = getString(R.string.Hotline_Number)
                        CustomerDialogFragment(title, hotline).show(
                            requireFragmentManager(),
                            "CustomerDialogFragment"
                        )
                    }

                    // Runs when the permission is denied and repeats the permission tip as a
                    // toast.
                    override fun doAfterDeniedListener() {
                        ToastUtils.show(context, getString(R.string.permission_tips_3))
                    }

                }, Manifest.permission.CALL_PHONE
            )
        }
    }

    override fun onResume() {
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        // A bitmap already held in the personal record replaces whatever Glide loaded. myHead is
        // non-null here because onActivityCreated runs before onResume.
        if (app!!.personal != null && app!!.personal.photoBitmap != null) {
            myHead!!.setImageBitmap(app!!.personal.photoBitmap)
        }
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    private fun getContent(str: String?): String? {
        return if (TextUtils.isEmpty(str)) "" else str
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // This callback and the lifecycle overrides below only wrap the superclass call in
        // matching ActivityInfo start and end calls, keeping the superclass call between them.
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    override fun onPause() {
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun onStart() {
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        ActivityInfo.endOnStartFragment(activity, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // setUserVisibleHint follows the same pattern, passing the visibility flag to both the
        // start and the end call.
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }

}
