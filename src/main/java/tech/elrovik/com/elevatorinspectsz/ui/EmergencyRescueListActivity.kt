/*
 * Shows a paged, searchable list of emergency rescue orders from the server, in either current
 * mode (type 1) or history mode (type 2), inside the list scaffold that BaseRecycleActivity
 * provides. initView reads the mode from the intent. In current mode it shows a history button and
 * requests fine location permission, which starts the location service that onDestroy stops again.
 * loadNetData sends queryType, pageNo and the search text, then parses a Result of
 * EmergencyRescueBean. On page 1 it replaces mData, on later pages it appends, and it then
 * refreshes the adapter. After the first successful response, each onResume reloads the list.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueBean
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.manager.LocationManager
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.StringUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView
import tech.elrovik.com.elevatorinspectsz.view.XEditText

class EmergencyRescueListActivity : BaseRecycleActivity<EmergencyRescueBean>() {
    /**
     * Set in initView from the intent extra "type", defaulting to 1; it decides the query mode,
     * the button visibility and whether location is used.
     */
    private var type = 1  //1 当前  2 历史
    private var btnHistory: Button? = null
    /**
     * Stays true until a response is decoded, so onResume does not reload before that first load
     * has completed.
     */
    private var isFirst = true
    private var update: String? = null//local_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the time stored when location permission was last denied; startLocation clears it
        // on a grant and sets it on a denial.
        update = SPUtils.getInstance().getString("local_update")
        val curDateStr = DateUtils.getCurDateStr()
        DateUtils.getGapMinutes(update, curDateStr)

    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            loadNetData()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only current mode starts location in initView, so only current mode stops it here.
        if (type == 1) {
            LocationManager.stopLocationService()
        }
    }

    /**
     * 請求定位權限
     */
    fun startLocation() {
        // On grant, starts the location service, registers the receiver on the application object
        // and clears local_update; on denial, stores the current time string there.
        settingPermissions(getString(R.string.permission_tips_11), object : BaseActivity.DoAfterGrand {
            override fun doAfterGrandListener() {
                LocationManager.startLocationService(true)
                LocationManager.registerLocationReceiver(MyApplication.curApp)
                SPUtils.getInstance().put("local_update", "")
            }

            override fun doAfterDeniedListener() {
                //請求被拒，記錄時間
                val curDateStr = DateUtils.getCurDateStr()
                SPUtils.getInstance().put("local_update", curDateStr)
            }

        }, Manifest.permission.ACCESS_FINE_LOCATION)
    }


    /**
     * Fills one row; a null data leaves the text fields as they were, but the visibility and click
     * handler of the material button are still set.
     */
    override fun setHolder(holder: RecycleHolder, data: EmergencyRescueBean?, position: Int) {
        val button = (holder.findView(R.id.btn_material) as Button)
        if (data != null) {
            holder.setText(R.id.tv_work_order_number, StringUtil.getContent(data.workorder))
            holder.setText(R.id.tv_registration_code, StringUtil.getContent(data.deviceCode))
            holder.setText(R.id.tv_order_status, StringUtil.getContent(data.rescueStatusName))
            holder.setText(R.id.tv_maint_name, StringUtil.getContent(data.maintenUnitName))
            holder.setText(R.id.tv_address, StringUtil.getContent(data.deviceAddr))
            holder.setText(R.id.tv_time, StringUtil.getContent(data.createOrderDate))
            if (data.orderType == "0") {
                holder.setText(R.id.tv_type, "物联网工单")
            } else {
                holder.setText(R.id.tv_type, "困人工单")
            }
            // A reviewStatus of "0" means under review, "1" approved and "2" rejected; any other
            // value, null included, means materials still await upload.
            when (data.reviewStatus) {
            "0"->{//审核中
                holder.setText(R.id.tv_material, "见证材料审核中")
                (holder.findView(R.id.tv_material) as TextView).setTextColor(resources.getColor(R.color.share_bule))
                (holder.findView(R.id.btn_material) as Button).text = "查看见证材料"
            }
            "1"->{//审核通过
                holder.setText(R.id.tv_material, "见证材料审核已通过")
                (holder.findView(R.id.tv_material) as TextView).setTextColor(resources.getColor(R.color.share_green))
                (holder.findView(R.id.btn_material) as Button).text = "查看见证材料"
            }
            "2"->{//审核不通过
                holder.setText(R.id.tv_material, "见证材料审核不通过")
                (holder.findView(R.id.tv_material) as TextView).setTextColor(resources.getColor(R.color.rad_light))
                (holder.findView(R.id.btn_material) as Button).text = "修改见证材料"
            }
            else ->{//待上传材料
                holder.setText(R.id.tv_material, "见证材料待上传")
                (holder.findView(R.id.tv_material) as TextView).setTextColor(resources.getColor(R.color.progressbar_yellow))
                (holder.findView(R.id.btn_material) as Button).text = "上传见证材料"
            }
        }
        }
        // Runs after the review branch, so rescueStatus "1200" overrides its label, e.g.
        // reviewStatus "2" with "1200" shows the view label instead of the modify label.
        if ("1200" == data?.rescueStatus) {
            (holder.findView(R.id.btn_material) as Button).text = "查看见证材料"
        }

        // The material button appears only outside current mode, i.e. in the history list.
        button.visibility = if (type == 1) View.GONE else View.VISIBLE
        button.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, UpWitnessMaterialActivity::class.java).apply {
                // The position is captured at bind time and indexes mData only when the button is
                // clicked.
                putExtra("item", mData[position])
            }
            startActivity(intent)
        })
    }


    override fun searchData() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNo = 1
        loadNetData()
    }

    override fun loadNetData() {
        if (NetUtils.isNetworkConnected(this)) {
            val url = "/elmt/wbEmergencyHelp/getHelpOrderList"
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + url)
            // With a null params, these addParameter calls are skipped by the safe call.
            params?.addParameter("queryType", type)
            params?.addParameter("pageNo", pageNo)
            params?.addParameter("queryDatas", searchContent)
            x.http().get(params, object : CustomCommonCallback<String>() {

                override fun onDecrypSuccess(result: String?) {
                    isFirst = false
                    if (!result.isNullOrEmpty()) {
                        // This local type shadows the activity field only inside this callback.
                        val type = object : TypeToken<Result<EmergencyRescueBean>>() {}.type
                        val result1 = Gson().fromJson<Result<EmergencyRescueBean>>(result, type)
                        val code = result1.code
                        // Any code other than "SUCC" leaves mData and the adapter untouched.
                        if ("SUCC" == code) {
                            val list = result1.list
                            if (list != null && list.size >= 0) {
                                // A search sends pageNo 1, so old rows are cleared; a response for
                                // page 2 is appended after page 1's rows.
                                if (pageNo == 1) {
                                    mData.clear()
                                }
                                mData.addAll(list)
                                mAdapter?.apply {
                                    notifyDataSetChanged()
                                }

                            }
                        }
                    }
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                }

                override fun onFinished() {
                    // Called after both success and error, so the refresh spinner stops in either
                    // case.
                    super.onFinished()
                    val swipe = findViewById<SwipeRefreshView>(R.id.swipe_refresh)
                    swipe.setRefreshing(false)
                }


            })

        } else {
            // When offline, no request is sent; mData stays as it was and the spinner is stopped
            // here instead.
            ToastUtils.show(this, R.string.network_Error)
            findViewById<SwipeRefreshView>(R.id.swipe_refresh).setRefreshing(false)
        }

    }

    //紧急救援
    override fun itemClickListener(v: View?, position: Int) {
        var intent = Intent(this, EmergencyRescueActivity::class.java).apply {
            putExtra("item", mData[position])
            // The qualifier is needed because inside apply, this is the Intent; the detail screen
            // receives the list's mode.
            putExtra("type", this@EmergencyRescueListActivity.type)
        }
        startActivity(intent)

    }

    override fun initView() {
        // A missing extra falls back to 1, current mode.
        type = intent.getIntExtra("type", 1)
        intent.getStringExtra("title")
        btnHistory = findViewById(R.id.btn_2)
        btnHistory?.text = getString(R.string.history)
        if (type == 1) {
            btnHistory?.visibility = View.VISIBLE
        } else {
            btnHistory?.visibility = View.GONE
        }

        val searchEdit = findViewById<XEditText>(R.id.repair_search_edit)
        searchEdit?.hint = "请输入工单号或者设备注册代码"
        btnHistory?.setOnClickListener(View.OnClickListener {
            // Opens a new instance of this same activity in history mode, which hides its own
            // history button and skips location.
            val intent = Intent(this, EmergencyRescueListActivity::class.java).apply {
                putExtra("title", getString(R.string.history_list))
                putExtra("type", 2)
            }
            startActivity(intent)
        })
        //申请定位权限
        if (type == 1) {
            // Location permission is requested only in current mode, matching the stop in
            // onDestroy.
            startLocation()
        }
    }


    override fun getItemView(): Int {
        return R.layout.item_emeigency_rescue
    }
}
