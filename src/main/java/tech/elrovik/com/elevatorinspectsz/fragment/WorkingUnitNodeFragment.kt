/*
 * Shows the ordered points of an emergency rescue order as a vertical list. When the base class
 * triggers lazyLoad, the fragment reads the rescue item from the host activity's intent and
 * attaches an adapter to a list it keeps a reference to. If the network is connected, it then
 * requests that order's points from the server. A successful reply has each point tagged as first,
 * middle or last, and the points are appended to the shared list, which the adapter redraws.
 * Errors are only logged.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.xutils.common.Callback
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.adapter.WorkingUnitNodeAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueBean
import tech.elrovik.com.elevatorinspectsz.bean.OrderPointResult
import tech.elrovik.com.elevatorinspectsz.bean.WorkOrderBean
import tech.elrovik.com.elevatorinspectsz.databinding.FragmentWorkingUnitNodeBinding
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils

@Suppress("DEPRECATION")
class WorkingUnitNodeFragment : BaseFragment() {
    private lateinit var binding:FragmentWorkingUnitNodeBinding
    private var emergencyRescueBean: EmergencyRescueBean? = null
    /**
     * This is the same list instance the adapter was built with, so appending here and calling
     * notifyDataSetChanged refreshes the view without creating a new adapter.
     */
    private var mDataList: MutableList<WorkOrderBean>? = null
    private var mAdapter: WorkingUnitNodeAdapter? = null
    private val TAG: String = "WorkingUnitNodeFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkingUnitNodeBinding.inflate(inflater, container, false)
        // The binding is assigned before isCanLoadData runs, so any load it starts can already
        // reach binding.recyclerView.
        isInit = true
        isCanLoadData()
        return binding.root
    }

    override fun lazyLoad() {
        if (!isLoad) {
            initView()
            initData()
        }
    }

    private fun initData() {
        // This stays null if the activity is gone or the extra is missing, and the request is then
        // sent with a null id.
        emergencyRescueBean =
            activity?.intent?.getSerializableExtra("item") as EmergencyRescueBean?
        mAdapter = WorkingUnitNodeAdapter(ArrayList<WorkOrderBean>().also {
            mDataList = it
        })
        val manager = LinearLayoutManager(activity as Context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView?.layoutManager = manager
        binding.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding.recyclerView?.adapter = mAdapter
        loadData()
    }

    private fun loadData() {
        // With no network nothing is requested, and the list stays empty without any message.
        if (NetUtils.isNetworkConnected(context)) {
            val params = RequestParamsCustom.createRequestParams(
                MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/getOderById"
            )
            params.addParameter("id", emergencyRescueBean?.id)
            x.http().get(params, object : CustomCommonCallback<String?>() {
                override fun onDecrypSuccess(result: String?) {
                    // A null or empty reply is ignored.
                    if (result?.isNotEmpty() == true) {
                        val type = object : TypeToken<OrderPointResult?>() {}.type
                        val result1 = Gson().fromJson<OrderPointResult>(result, type)
                        // Any code other than "SUCC" leaves the list unchanged.
                        if ("SUCC" == result1.code) {
                            val orderPointList = result1.orderPointList
                            if (!orderPointList.isNullOrEmpty()) {
                                val size: Int = orderPointList.size
                                // Mark nodes: 1 = first, 3 = last, 2 = in between
                                for (i in 0 until size) {
                                    // Example: 3 points get types 1, 2, 3 and 2 points get 1, 3. A
                                    // single point only matches i == 0, so it gets 1 and never 3.
                                    if (i == 0) {
                                        orderPointList[i].type = 1
                                    } else if (i == orderPointList.size - 1) {
                                        orderPointList[i].type = 3
                                    } else {
                                        orderPointList[i].type = 2
                                    }
                                }
                                // Points are appended rather than replacing the list, so a second
                                // successful load would show every point twice.
                                mDataList?.addAll(orderPointList)
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    // Failures are only logged, and the list keeps whatever it already held.
                    LogUtils.e(TAG, ex?.message)
                }

                override fun onCancelled(cex: Callback.CancelledException?) {}

                override fun onFinished() {

                }
            })
        }
    }

    private fun initView() {

    }
}
