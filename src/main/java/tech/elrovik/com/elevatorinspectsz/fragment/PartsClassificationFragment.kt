/*
 * Shows a two-level list of part categories and returns the tapped child to the hosting activity
 * as its result. The arguments written by newInstance pick the mode: "0" loads the category tree,
 * and "1" loads materials for the given id and converts them to the same bean shape. Both requests
 * replace oneData and notify oneAdapter. Each row's binding then builds a nested adapter for an
 * expandable child list. initView runs from onViewCreated while loading waits for lazyLoad, so the
 * adapter is in place before any response fills it.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.xutils.common.Callback
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.PartsClassificationBean
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.bean.UpWithnessMaterialResult
import tech.elrovik.com.elevatorinspectsz.bean.toPartsClassificationBeanList
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration

class PartsClassificationFragment : BaseFragment() {

    /**
     * Defaults to "0", but onCreate overwrites it from the arguments, so a null stored there ends
     * up here and initData then loads nothing.
     */
    private var mainType: String? = "0"
    private var id: String? = null

    var mOneRecyclerview: RecyclerView? = null
    var oneData: MutableList<PartsClassificationBean> = ArrayList()
    var oneAdapter: RecyclerAdapter<PartsClassificationBean>? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; its only use is to show the
     * top list after a delay.
     */
    var handler: Handler = Handler()

    override fun setContentView(): Int = R.layout.fragment_parts_classification
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            mainType = args.getString("mainType")
            id = args.getString("id")
        }
    }

    /**
     * Builds the list structure as soon as the view exists, while the data itself arrives later
     * through lazyLoad.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override
    fun lazyLoad() {
        initData()
        initEvent()
    }

    fun initView() {
        mOneRecyclerview = view?.findViewById<RecyclerView>(R.id.recyclerview_one)
        // Every top-level row is bound with its own nested adapter, which is built from a copy of
        // that row's children.
        oneAdapter = object : RecyclerAdapter<PartsClassificationBean>(context, oneData, R.layout.item_parts_classification_one) {
            override fun convert(holder: RecycleHolder?, data: PartsClassificationBean?, position: Int) {
                holder?.setText(R.id.tv_name, data?.catName)

                val layout = holder?.findView(R.id.ll_title) as LinearLayout?
                val imJiantou = holder?.findView(R.id.im_jiantou) as ImageView?
                val clContent = holder?.findView(R.id.cl_content) as ExpandLayout?
                val mTwoRecyclerview = holder?.findView(R.id.recyclerview_two) as RecyclerView?

                val twoData = ArrayList<PartsClassificationBean.PartsClassificationChildren>()
                // Copying into a fresh list keeps later changes to data.children out of
                // twoAdapter, and a null children list gives an empty nested list.
                data?.children?.let { twoData.addAll(it) }

                val twoAdapter = object : RecyclerAdapter<PartsClassificationBean.PartsClassificationChildren>(this@PartsClassificationFragment.context, twoData, R.layout.item_parts_classification_two) {
                    override fun convert(holder: RecycleHolder?, data: PartsClassificationBean.PartsClassificationChildren?, position: Int) {
                        holder?.setText(R.id.tv_two_title, data?.catName)
                    }
                }
                // The adapter and layout manager are replaced on every bind, including when a
                // holder is recycled for a different row.
                mTwoRecyclerview?.adapter = twoAdapter
                val manager2 = LinearLayoutManager(this@PartsClassificationFragment.context)
                manager2.orientation = LinearLayoutManager.VERTICAL
                mTwoRecyclerview?.layoutManager = manager2
                mTwoRecyclerview?.itemAnimator = DefaultItemAnimator()
                // The decoration is added only once per nested list, so a recycled holder keeps
                // the same spacing on every rebind.
                if (mTwoRecyclerview?.itemDecorationCount == 0) mTwoRecyclerview?.addItemDecoration(SpaceItemDecoration(6))

                clContent?.initExpand(false)
                layout?.setOnClickListener {
                    // The arrow follows the state before the toggle. An expanded row gets
                    // youjiantou as it collapses, and a collapsed row gets xiajiantou as it opens.
                    val isExpand = clContent?.isExpand() == true
                    if (isExpand) {
                        imJiantou?.setImageResource(R.mipmap.youjiantou)
                    } else {
                        imJiantou?.setImageResource(R.mipmap.xiajiantou)
                    }
                    clContent?.toggleExpand()
                }

                twoAdapter.setOnItemClickListener { v, position ->
                    val intent = Intent()
                    // The whole child bean goes under the key catName, not only its name, and the
                    // cast throws if the child type is not Serializable.
                    intent.putExtra("catName", twoData[position] as Serializable)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                // Runs on every bind, so the top list turns visible 600 ms after a row is bound;
                // repeated posts just set the same value again.
                handler.postDelayed({ mOneRecyclerview?.visibility = View.VISIBLE }, 600)
            }
        }
        mOneRecyclerview?.adapter = oneAdapter
        val manager1 = LinearLayoutManager(context)
        manager1.orientation = LinearLayoutManager.VERTICAL
        mOneRecyclerview?.layoutManager = manager1
        mOneRecyclerview?.itemAnimator = DefaultItemAnimator()
        // Unlike the nested lists, this decoration has no count guard, so it is added each time
        // initView runs.
        mOneRecyclerview?.addItemDecoration(SpaceItemDecoration(8))
    }

    /**
     * Any other mainType, or mode "1" with a null id, makes no request and leaves the list empty.
     */
    fun initData() {
        if (mainType == "0") {
            findPart()
        } else if (mainType == "1") {
            id?.let { faultCodeList(it) }
        }
    }

    fun initEvent() {}

    /**
     * Queries the category tree on the basic host. The list is replaced only when the reply has
     * code "0" and a non-empty list, so an empty or failed reply keeps the earlier rows.
     */
    fun findPart() {
        if (NetUtils.isNetworkConnected(context)) {
            val gson = Gson()
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wb/dtcategory/getTreeList")
            x.http().get(params, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(result: String?) {
                    if (!TextUtils.isEmpty(result)) {
                        // TypeToken keeps the generic argument, so Gson builds
                        // PartsClassificationBean items rather than untyped maps.
                        val type = object : TypeToken<Result<PartsClassificationBean>>() {}.type
                        val result1: Result<PartsClassificationBean> = gson.fromJson(result, type)
                        if ("0" == result1.code) {
                            val list = result1.list
                            list?.let {
                                if (list.size > 0) {
                                    oneData.clear()
                                    oneData.addAll(list)
                                    oneAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    // Errors go only to the base callback, and no message is shown from this
                    // class.
                    super.onError(ex, isOnCallback)
                }

                override fun onCancelled(cex: Callback.CancelledException) {}
                override fun onFinished() {}
            })
        } else {
            ToastUtils.show(context, R.string.notNet)
        }
    }

    /**
     * Unlike findPart, this uses the other host, expects the code "SUCC" and shows the server's
     * message for any other code.
     */
    private fun faultCodeList(id: String) {
        if (NetUtils.isNetworkConnected(context)) {
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/getMaterialById")
            params.addParameter("id", id)
            x.http().get(params, object : CustomCommonCallback<String?>() {
                override fun onDecrypSuccess(result: String?) {
                    if (result != null && result.isNotEmpty()) {
                        val type = object : TypeToken<UpWithnessMaterialResult>() {}.type
                        val result1 = Gson().fromJson<UpWithnessMaterialResult>(result, type)
                        if (result1.code == "SUCC") {
                            // Converting to the tree bean shape lets both modes share the
                            // two-level binding of oneAdapter.
                            val list = result1.toPartsClassificationBeanList()
                            list?.let {
                                if (list.size > 0) {
                                    oneData.clear()
                                    oneData.addAll(list)
                                    oneAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else {
                            ToastUtils.show(context, result1.message)
                        }
                    }
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    // Failures are only logged, so nothing tells the user the request failed.
                    LogUtils.e(TAG, ex?.message)
                }

                override fun onCancelled(cex: Callback.CancelledException?) {}
                override fun onFinished() {}
            })
        } else {
            ToastUtils.show(context, resources?.getString(R.string.notNet))
        }
    }

    companion object {
        /**
         * Either argument may be null; a null mainType makes initData load nothing later on.
         */
        fun newInstance(mainType: String?, id: String?): PartsClassificationFragment {
            val fragment = PartsClassificationFragment()
            val args = Bundle()
            args.putString("mainType", mainType)
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

}
