/*
 * Shows the personal-center page: it inflates me_layout, fills the avatar and name from
 * MyApplication's personal record, and sends each tapped row to an activity, a call dialog, an
 * update check or a push toggle. Setup follows the fragment lifecycle: onCreate registers with
 * EventBus and caches app and a Gson, onCreateView inflates, onActivityCreated binds views and
 * listeners, and onResume may swap in a cached avatar bitmap. The push flag is kept in the
 * "app_use" preferences under "push_info" and mirrored in pushInfo, while fetched update info is
 * shared through MyConstant.UPDATE. MeEvenBus events can rename the user between onCreate and
 * onDestroy.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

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
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.Update
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant
import tech.elrovik.com.elevatorinspectsz.evenbus.MeEvenBus
import tech.elrovik.com.elevatorinspectsz.ui.AboutUsActivity
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.ui.CancellationActivity
import tech.elrovik.com.elevatorinspectsz.ui.ChangePasswordActivity
import tech.elrovik.com.elevatorinspectsz.ui.FeedBackHistoryActivity
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity
import tech.elrovik.com.elevatorinspectsz.ui.SettingActivity
import tech.elrovik.com.elevatorinspectsz.ui.WebActivity
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.utils.UpdateManager

/**
 * 个人中心fragment
 **/
class Me_Fragment : Fragment(), View.OnClickListener {
    companion object

    private var mCustomeLayout: LinearLayout? = null
    private var mProblemsLayout: LinearLayout? = null
    private var mFeedBackLayout: LinearLayout? = null
    private var mCheckUpdateLayout: LinearLayout? = null
    private var mAboutUs: LinearLayout? = null
    private var mSettingCardLayout: LinearLayout? = null
    private var mChangePassword: LinearLayout? = null
    private var myHead: ImageView? = null
    private var mUserName: TextView? = null
    /**
     * Taken from MyApplication.curApp in onCreate; later code dereferences it with !!, so it must
     * be set before the view is bound.
     */
    private var app: MyApplication? = null
    private var mGson: Gson? = null
    /**
     * Rebuilt on each update-check tap that has no cached update info, pointing at the server's
     * update.json.
     */
    private var mRequestParams: RequestParams? = null
    private var mUserManual: LinearLayout? = null
    private var mPushLayout : LinearLayout? = null

    // 消息推送状态
    private var mSharedPreferences: SharedPreferences? = null
    /**
     * In-memory copy of the stored "push_info" value, "0" or "1". The push callbacks change it
     * together with the preference so the next tap picks the other branch.
     */
    private var pushInfo: String? = null


    /**
     * EventBus registration happens here and is undone in onDestroy, so onEvent can fire before
     * any view exists; the existing null check on mUserName covers that window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        app = MyApplication.curApp
        mGson = Gson()
        ActivityInfo.endCreateFragment(activity, this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The layout is inflated through XMLParseInstrumentation, and the work is bracketed by
     * ActivityInfo trace calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ActivityInfo.startTraceFragment(javaClass.name)
        val initCreateView: View
        if (inflater !is LayoutInflater) {
            initCreateView = inflater.inflate(R.layout.me_layout, container, false)
        } else {
            initCreateView =
                XMLParseInstrumentation.inflate(inflater, R.layout.me_layout, container, false)
        }
        ActivityInfo.endTraceFragment(javaClass.name)

        return initCreateView
    }

    /**
     * Views are bound here rather than in onCreateView, so requireView() is guaranteed to return
     * the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews(requireView())
    }

    private fun initViews(v: View) {
        myHead = v.findViewById<View>(R.id.iv_my_head) as ImageView
        mUserName = v.findViewById<View>(R.id.me_username_txt) as TextView
        // The avatar is loaded only when a personal record with a non-empty photo exists; the URL
        // is the file-server prefix joined to the photo path, and head_res is shown if loading
        // fails.
        if (app!!.getPersonal() != null && !TextUtils.isEmpty(app!!.getPersonal().photo)) {
            Glide.with(requireActivity())
                .load(app?.getFileserver() + app!!.getPersonal().photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.head_res)
                .into(myHead!!)
        }
        // The name is filled only for maintenance-role users; for other users the text stays
        // whatever the layout defines.
        if (app?.getPersonal() != null) {
            if (PersonUtil.isMaintenanceRole(context)) {
                if (mUserName != null) {
                    mUserName!!.text = getContent(app?.getPersonal()?.name)
                }
            }
        }

        mCustomeLayout = v.findViewById(R.id.customer_service_hotline)
        mProblemsLayout = v.findViewById(R.id.common_problems)
        mFeedBackLayout = v.findViewById(R.id.me_feedBack_Layout)
        mCheckUpdateLayout = v.findViewById(R.id.me_checkUpdate_Layout)
        mAboutUs = v.findViewById(R.id.about_us)
        mSettingCardLayout = v.findViewById(R.id.me_setting_Layout)
        mChangePassword = v.findViewById(R.id.me_change_password_Layout)
        mUserManual = v.findViewById(R.id.user_manual)
        mPushLayout = v.findViewById(R.id.tv_push_layout)

        // A missing "push_info" key reads as "0", so on a fresh install the label shows push_off.
        mSharedPreferences = activity?.getSharedPreferences("app_use", Context.MODE_PRIVATE)
        pushInfo = mSharedPreferences?.getString("push_info","0")

        // 获取推送状态
        if ("1" == pushInfo) {
            requireView().findViewById<TextView>(R.id.tv_push_on_off).setText(R.string.push_on)
        } else {
            requireView().findViewById<TextView>(R.id.tv_push_on_off).setText(R.string.push_off)
        }
        registerListener()

    }

    /**
     * The privacy-policy and cancellation rows are looked up directly instead of being kept in
     * fields. A row whose id is missing from the layout gets no listener through the ?. calls.
     */
    private fun registerListener() {
        mCustomeLayout?.setOnClickListener(this)
        mProblemsLayout?.setOnClickListener(this)
        mFeedBackLayout?.setOnClickListener(this)
        mCheckUpdateLayout?.setOnClickListener(this)
        mAboutUs?.setOnClickListener(this)
        mSettingCardLayout?.setOnClickListener(this)
        mChangePassword?.setOnClickListener(this)
        mUserManual?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.privacy_policy).setOnClickListener(this)
        // 注销登录
        requireView().findViewById<LinearLayout>(R.id.me_cancellation).setOnClickListener(this)
        // 推送消息开关
        mPushLayout?.setOnClickListener(this)
    }

    /**
     * Maps null or empty input to "", so the TextView never shows the text "null".
     */
    private fun getContent(str: String?): String? {
        return if (TextUtils.isEmpty(str)) "" else str
    }

    /**
     * Every handled row runs only when ButtonUtil.isFastClick() returns true; otherwise the tap
     * falls through to onClickEventEnd with no action. The MethodInfo enter and end calls bracket
     * both outcomes.
     */
    override fun onClick(v: View) {
        MethodInfo.onClickEventEnter(v, this)
        if (ButtonUtil.isFastClick()) {
            val intent = Intent()
            val url: String
            when (v.id) {
                R.id.customer_service_hotline -> showCustomerDialogFragment()
                R.id.common_problems -> {
                    intent.setClass(activity, FragmentInActivity::class.java)
                    intent.putExtra(
                        "title",
                        getString(R.string.q_a_name)
                    )
                    startActivity(intent)
                }
                R.id.me_feedBack_Layout -> {
                    intent.setClass(activity, FeedBackHistoryActivity::class.java)
                    // Passes the displayed name, which may be "" or the layout default when the
                    // user is not a maintenance role.
                    intent.putExtra("name", mUserName!!.text.toString())
                    intent.putExtra(
                        "title",
                        getString(R.string.Feedback_recording)
                    )
                    startActivity(intent)
                }
                R.id.me_checkUpdate_Layout -> {
                    val isNetworkConnected = NetUtils.isNetworkConnected(activity)
                    if (isNetworkConnected) {
                        // 已有更新信息时直接使用内存中的信息，否则从网络获取
                        if (MyConstant.UPDATE == null || TextUtils.isEmpty(MyConstant.UPDATE.verName)) {
                            mRequestParams = RequestParams(app?.getLOCALHOST_IP_IMAGE() + "/update.json")
                            x.http().post(mRequestParams, object : Callback.CacheCallback<String> {

                                // Returning false keeps xUtils from settling on a cached copy, so
                                // the result comes from the network request.
                                override fun onCache(result: String?): Boolean {
                                    return false
                                }

                                override fun onSuccess(result: String?) {
                                    LogUtils.e("bm", result)
                                    // An empty body leaves MyConstant.UPDATE unchanged and shows
                                    // nothing, so the next tap fetches again.
                                    if (!TextUtils.isEmpty(result)) {
                                        val rs = object : TypeToken<Update>() {

                                        }.type
                                        // Stored globally in MyConstant.UPDATE, which is what lets
                                        // later taps skip the request.
                                        MyConstant.UPDATE = mGson!!.fromJson(result, rs)
                                        UpdateManager.getUpdateManager().checkAppUpdate(
                                            activity,
                                            true
                                        )
                                    }
                                }

                                // Errors, cancellation and completion have no handling, so a
                                // failed fetch gives the user no feedback and leaves UPDATE as it
                                // was.
                                override fun onError(ex: Throwable, isOnCallback: Boolean) {

                                }

                                override fun onCancelled(cex: Callback.CancelledException) {
                                }

                                override fun onFinished() {

                                }
                            })
                        } else {
                            UpdateManager.getUpdateManager().checkAppUpdate(activity, true)
                        }
                    } else {
                        // With no network, only a short notNet toast is shown and nothing is
                        // requested.
                        ToastUtils.showShort(
                            activity,
                            R.string.notNet
                        )
                    }
                }
                R.id.about_us -> {
                    intent.setClass(activity, AboutUsActivity::class.java)
                    startActivity(intent)
                }
                R.id.tv_push_layout -> {
                    // 消息推送
                    if ("1" == pushInfo) {
                        JCoreInterface.setCanLaunchedStoppedService(false)
                        // onResult runs the same steps whatever TokenResult contains. Example:
                        // with pushInfo "1", this branch ends with the label set to push_off, "0"
                        // committed to prefs, and pushInfo set to "0".
                        JPushUPSManager.turnOnPush(MyApplication.curApp, object : UPSTurnCallBack{
                            override fun onResult(result: TokenResult?) {
                                LogUtils.i("TAG", "开启推送成功")
                                // The view and context are read with ?. because the callback may
                                // arrive after the fragment has lost its view or detached.
                                view?.findViewById<TextView>(R.id.tv_push_on_off)?.setText(R.string.push_off)
                                context?.let { ToastUtils.show(it, it.getString(R.string.pushed_on)) }
                                mSharedPreferences?.edit()?.putString("push_info","0")?.commit()
                                pushInfo = "0"
                            }

                        })
                    } else {
                        // 消息推送关闭
                        JCoreInterface.setCanLaunchedStoppedService(true)
                        JPushUPSManager.turnOffPush(MyApplication.curApp, object : UPSTurnCallBack{
                            override fun onResult(result: TokenResult?) {
                                LogUtils.i("TAG", "关闭推送成功")
                                view?.findViewById<TextView>(R.id.tv_push_on_off)?.setText(R.string.push_on)
                                context?.let { ToastUtils.show(it, it.getString(R.string.pushed_off)) }
                                mSharedPreferences?.edit()?.putString("push_info","1")?.commit()
                                pushInfo = "1"
                            }
                        })
                    }
                }
                R.id.privacy_policy -> {
                    // A local url that shadows the outer one. The H5 host is joined to the privacy
                    // page path.
                    val url = app?.ip_h5_local + "/elmt/privacy_sise.html?name=wb"
                    // "type" is put as the String "1" here, while the user-manual branch puts the
                    // Int 1 under the same key.
                    intent.putExtra("type", "1")
                    intent.setClass(activity, WebActivity::class.java)
                    intent.putExtra(
                        "title",
                        getString(R.string.Policy_Privacy)
                    )
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
                R.id.me_setting_Layout -> {
                    intent.setClass(activity, SettingActivity::class.java)
                    startActivity(intent)
                }
                R.id.me_change_password_Layout -> {
                    intent.setClass(activity, ChangePasswordActivity::class.java)
                    startActivity(intent)
                }
                R.id.me_cancellation -> {
                    // 注销登录
                    intent.setClass(activity, CancellationActivity::class.java)
                    startActivity(intent)
                }
                R.id.user_manual -> {
                    // 用户手册 PDF
                    url = SharedUtil.newInstance().getString(ParamConstant.USER_MANUAL_PDF)
                    intent.putExtra("title", getString(R.string.user_manual))
                    intent.putExtra("url", url)
                    intent.putExtra("type", 1)
                    // 是否是SSL证书
                    intent.putExtra("isSSL", false)
                    // The activity is started only while a context is attached; otherwise the tap
                    // does nothing.
                    context?.let {
                        intent.setClass(it, OnlinePdfActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        MethodInfo.onClickEventEnd()
    }

    /**
     * Does nothing unless the hosting activity is a BaseActivity. Otherwise it asks for CALL_PHONE
     * through settingPermissions, which calls back on grant or on denial.
     */
    private fun showCustomerDialogFragment() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).settingPermissions(
                getString(R.string.permission_tips_3), object : BaseActivity.DoAfterGrand {
                    // On grant, shows CustomerDialogFragment with the hotline title and number
                    // from string resources, using the fragment manager tagged
                    // "CustomerDialogFragment".
                    override fun doAfterGrandListener() {
                        val title: String =
                            getString(R.string.Hotline_Title)
                        val number: String =
                            getString(R.string.Hotline_Number)
                        CustomerDialogFragment(title, number).show(
                            requireFragmentManager(), "CustomerDialogFragment"
                        )

                    }

                    // On denial, shows the same permission_tips_3 text that was used as the
                    // request message.
                    override fun doAfterDeniedListener() {
                        ToastUtils.show(context, getString(R.string.permission_tips_3))
                    }

                }, Manifest.permission.CALL_PHONE
            )
        }

    }


    /**
     * 更新个人中心相关值
     * @param mEvent
     */
    @Subscribe
    fun onEvent(mEvent: MeEvenBus?) {
        // A null event or an empty nickname leaves the current name untouched. Before the view has
        // been created mUserName is null and the event is ignored.
        if (mEvent != null && !TextUtils.isEmpty(mEvent.nickname)) mUserName?.text = mEvent.nickname
    }

    /**
     * Runs after onActivityCreated, so myHead is already bound. A photoBitmap held on the personal
     * record replaces whatever Glide loaded.
     */
    override fun onResume() {
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        if (app!!.personal != null && app!!.personal.photoBitmap != null) {
            myHead!!.setImageBitmap(app!!.personal.photoBitmap)
        }
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The hidden-state change, pause, start and visibility-hint overrides below only wrap the
     * superclass call with ActivityInfo start and end calls.
     */
    override fun onHiddenChanged(hidden: Boolean) {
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
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }


}
