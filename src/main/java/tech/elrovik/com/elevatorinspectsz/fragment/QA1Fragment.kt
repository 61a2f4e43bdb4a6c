/*
 * Fetches Q&A data over xUtils HTTP, parses the JSON response with Gson into Result2<Qa1Bean>, and
 * feeds the shared mData list to QaAdapter. lazyLoad builds the views and sends the first request.
 * Pull-to-refresh and load-more both call initData again, with pageNo reset or advanced first for
 * qaType 2. Tapping a heading row passes its value as the "value" extra, which is the same extra a
 * qaType 2 fragment reads from its host activity as broadHeadingId. Tapping a question row opens
 * CommonProblemsActivity with its id.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ListView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.QaAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.Qa1Bean
import tech.elrovik.com.elevatorinspectsz.bean.Result2
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.ui.CommonProblemsActivity
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView

/**
 * List of Q&A entries. qaType 1 loads a single list of headings; qaType 2 loads the questions
 * under one heading, page by page. The system recreates it with qaType 0 (no list); its screen
 * then puts a new one in its place.
 */
class QA1Fragment(qaType: Int = 0) : BaseFragment() {
    private var adapter: QaAdapter? = null
    /**
     * Holds 1 or 2 to pick a branch. Any other value, including the default 0, matches no branch:
     * nothing is requested and taps do nothing.
     */
    private var qaType: Int? = null
    private var type: Int? = null
    /**
     * The same list is handed to the adapter and indexed by click position. It must only change
     * together with a notifyDataSetChanged call, or rows and clicks drift apart.
     */
    private val mData = ArrayList<Qa1Bean>()
    private var lv_common_problems: ListView? = null
    private var swipeRefreshView: SwipeRefreshView? = null
    private var broadHeadingId: String? = null
    /**
     * A 1-based page number, changed only for qaType 2 by the refresh and load listeners.
     */
    private var pageNo: Int? = 1

    init {
        this.qaType = qaType
    }


    override fun lazyLoad() {
        // The guard depends on isLoad from BaseFragment. This method never sets it.
        if (!isLoad) {
            initView(getContentView())
            initData()
        }
    }

    private fun initData() {
        if (qaType != null && qaType == 2) {
            // Read again on every request, so refresh and load-more always use the host activity's
            // current "value" extra.
            broadHeadingId = activity?.intent?.getStringExtra("value")
        }
        if (NetUtils.isNetworkConnected(context)) {
            if (qaType != null && qaType == 1) {
                // The headings endpoint takes no page number. Each successful response replaces
                // the whole list.
                var params = RequestParamsCustom.createRequestParams(
                    MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/pla/questionbroadheading/dictList"
                )
                x.http().get(params, object : CustomCommonCallback<String>() {
                    override fun onDecrypSuccess(result: String?) {
                        if (!TextUtils.isEmpty(result)) {
                            val gson = Gson()
                            val type = object : TypeToken<Result2<Qa1Bean>>() {}.type
                            val results = gson.fromJson<Result2<Qa1Bean>>(result, type)
                            // The list is updated only when code is "0" and the list is non-empty.
                            // An empty list or an error code leaves the old rows shown, with no
                            // message.
                            if ("0" == results.code && results.dictList != null && results.dictList.size > 0) {
                                mData.clear()
                                mData.addAll(results.dictList)
                                adapter?.setData(mData)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                        // Checking isAdded first avoids calling resources on a fragment that is no
                        // longer attached, which would throw.
                        if (isAdded) ToastUtils.show(
                            activity,
                            resources.getString(R.string.abnormal)
                                    + ':' + ex?.message
                        )
                        super.onError(ex, isOnCallback)
                    }

                    // onFinished stops the spinner after both success and failure, ending refresh
                    // and load-more alike.
                    override fun onFinished() {
                        swipeRefreshView?.setRefreshing(false)
                    }
                })
            } else if (qaType != null && qaType == 2) {
                var params = RequestParamsCustom.createRequestParams(
                    MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wb/placommonquestion/list?broadHeadingId=" + broadHeadingId+"&pageNo="+pageNo
                )
                x.http().get(params, object : CustomCommonCallback<String>() {
                    override fun onDecrypSuccess(result: String?) {
                        if (!TextUtils.isEmpty(result)) {
                            val gson = Gson()
                            val type = object : TypeToken<Result2<Qa1Bean>>() {}.type
                            val results = gson.fromJson<Result2<Qa1Bean>>(result, type)
                            if ("0" == results.code && results.list != null && results.list.size > 0) {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, 10 items on page 1 plus 10 from a load-more show 20
                                // rows.
                                if (pageNo != null && pageNo == 1) {
                                    mData.clear()
                                    mData.addAll(results.list)
                                } else {
                                    mData.addAll(results.list)
                                }
                                adapter?.setData(mData)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                        if (isAdded) ToastUtils.show(
                            activity,
                            resources.getString(R.string.abnormal)
                                    + ':' + ex?.message
                        )
                        super.onError(ex, isOnCallback)
                    }

                    override fun onFinished() {
                        swipeRefreshView?.setRefreshing(false)
                    }
                })
            }
        } else {
            // Without a network, no request is sent; the refresh spinner is stopped here.
            ToastUtils.show(
                activity,
                getString(R.string.notNet)
            )
            // The spinner is stopped here because no callback's onFinished will run.
            swipeRefreshView?.setRefreshing(false)
        }
    }

    private fun initView(contentView: View?) {
        lv_common_problems = contentView?.findViewById(R.id.lv_common_problems)
        swipeRefreshView = contentView?.findViewById(R.id.swipe_refresh_widget)
        // The adapter receives qaType so it can treat heading rows and question rows differently.
        adapter = qaType?.let { QaAdapter(context, it) }
        lv_common_problems?.adapter = adapter
        lv_common_problems?.setOnItemClickListener { parent, view, position, id ->
            if (qaType != null && qaType == 1) {
                var intent = Intent()
                intent.putExtra("title", getString(R.string.q_a_name2))
                // The clicked position indexes mData, so the list must match what the adapter
                // shows.
                intent.putExtra("value", mData[position].value)
                activity?.let { intent.setClass(it, FragmentInActivity::class.java) }
                startActivity(intent)
            } else if (qaType != null && qaType == 2) {
                var intent = Intent()
                intent.putExtra("id", mData[position].id)
                activity?.let { intent.setClass(it, CommonProblemsActivity::class.java) }
                startActivity(intent)
            }
        }

        swipeRefreshView?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        swipeRefreshView?.setOnRefreshListener {
            if (qaType != null && qaType == 2) {
                // Resetting pageNo to 1 makes the next response replace the list instead of
                // appending to it.
                pageNo = 1
            }
            initData()
        }

        swipeRefreshView?.setOnLoadListener { //上拉加载更多
            if (qaType != null && qaType == 2) {
                // The page number is increased before the request: for example, from 1 to 2, so
                // page 2 is fetched and appended.
                pageNo = pageNo?.plus(1)
            }
            initData()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_q_a
    }
}
