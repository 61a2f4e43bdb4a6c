/*
 * Shows a paged list of violation score records for maintenance units or persons, fetched from the
 * server and filtered by a score number. The base activity drives the flow: initView reads the
 * intent and prepares the dialog, searchData restarts at page one, and loadNetData requests the
 * current pageNo and merges the decrypted JSON into mData before refreshing mAdapter. setHolder
 * then maps each MaintainScoreBean onto one row. The loading dialog and swipe spinner are closed
 * in onFinished, or directly when the device is offline.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.MaintainScoreBean
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView
import tech.elrovik.com.elevatorinspectsz.view.XEditText

//维保单位\人扣分记录
class MaintainScoreListActivity : BaseRecycleActivity<MaintainScoreBean>() {
    private var btnHistory: Button? = null
    private var mDialogUtils: DialogUtils? = null
    private var type = 1//0单位，1个人

    /**
     * Status and type codes are shown through fixed mappings; a code outside those branches sets
     * no text on that view.
     */
    override fun setHolder(holder: RecycleHolder, data: MaintainScoreBean?, position: Int) {
        var bnt_material = holder?.findView(R.id.btn_material) as Button

        if (data !=null){
            holder?.setText(R.id.tv_decision_number,data.scoreDecisionNumber)
            holder?.setText(R.id.tv_score_facts,data.violationDescriptionName)
            holder?.setText(R.id.tv_score,""+data.score+"分")
            holder?.setText(R.id.tv_time,data.scoreRegistrationTime)
            // Maps scoreStatus "0", "1" and "2" to the recorded, revoked and changed labels.
            when(data.scoreStatus){
                "0"->{holder?.setText(R.id.tv_status,"已记录")}
                "1"->{holder?.setText(R.id.tv_status,"已撤销")}
                "2"->{holder?.setText(R.id.tv_status,"已变更")}
            }
            // Type "0" shows the unit name and "1" the person name, both in the same view.
            when(data.type){
                "0"->{holder?.setText(R.id.tv_maint_name,data.mainUnitName)}
                "1"->{holder?.setText(R.id.tv_maint_name,data.mainPersonName)}
            }

            //复核区域
            if (TextUtils.isEmpty(data.reviewApplicationNumber)){
                (holder.findView(R.id.ll_2) as LinearLayout).visibility = View.GONE
            }else{
                (holder.findView(R.id.ll_2) as LinearLayout).visibility = View.VISIBLE
                holder.setText(R.id.tv_review_number,"复核申请单编号:"+data.reviewApplicationNumber)
            }
        }

    }



    override fun getItemView(): Int {
        return R.layout.item_maintain_score
    }

    override fun searchData() {
        // Restarting at page 1 makes the success path replace mData instead of appending to it.
        pageNo = 1
        // The ?. call skips the dialog if initView has not yet created mDialogUtils.
        mDialogUtils?.startDialog(R.layout.dialogview,getString(R.string.loading))
        loadNetData()
    }

    override fun loadNetData() {
        if (NetUtils.isNetworkConnected(this)) {
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP()+"/elmt/violationScoreapi/getViolationScoreList")

            // pageNo comes from the base class, and searchContent is sent as scoreNumber so the
            // server filters by it.
            params?.addParameter("pageNo",pageNo)
            params?.addParameter("scoreNumber",searchContent)
            x.http().get(params, object : CustomCommonCallback<String>() {

                override fun onDecrypSuccess(result: String?) {
                    if (!result.isNullOrEmpty()){
                        val type: Type = object : TypeToken<Result<MaintainScoreBean>>() {}.type
                        val gson = Gson()
                        val result1: Result<MaintainScoreBean> = GsonInstrumentation.fromJson(gson, result, type)
                        // Only a "SUCC" code updates the list; any other code or an empty body
                        // leaves mData as it was.
                        if ("SUCC" == result1.code) {
                            val worklist = result1.list
                            if (worklist != null && worklist.size > 0) {
                                // Page 1 replaces the list and later pages append, e.g. 10 rows on
                                // page 1 plus 10 on page 2 gives 20 rows.
                                if (pageNo == 1) {
                                    mData.clear()
                                }
                                mData.addAll(worklist)
                                //刷新数据
                                if (mAdapter !=null){
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            }else{
                                // An empty first page clears stale rows, while an empty later page
                                // keeps what is already loaded.
                                if (pageNo == 1) {
                                    mData.clear()
                                    mAdapter?.notifyDataSetChanged()
                                }
                                if (mDialogUtils!=null && mDialogUtils!!.isDialogShow()){
                                    mDialogUtils!!.closeDialog()
                                }
                            }
                        }
                    }

                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                }

                // Runs after both success and error, so the spinner and dialog are closed after
                // every completed request.
                override fun onFinished() {
                    super.onFinished()
                    findViewById<SwipeRefreshView>(R.id.swipe_refresh).setRefreshing(false)
                    if (mDialogUtils!=null && mDialogUtils!!.isDialogShow()){
                        mDialogUtils!!.closeDialog()
                    }
                }

            })
        } else {
            // When offline no request is made, so the spinner and dialog are closed here instead
            // of in onFinished.
            ToastUtils.show(this, R.string.network_Error)
            findViewById<SwipeRefreshView>(R.id.swipe_refresh).setRefreshing(false)
            if (mDialogUtils!=null && mDialogUtils!!.isDialogShow()){
                mDialogUtils!!.closeDialog()
            }
        }
    }

    override fun itemClickListener(view: View?, position: Int) {
    }

    override fun initView() {
        // Falls back to 1 when the caller passes no "type" extra.
        type = intent.getIntExtra("type", 1)
        val title =  intent.getStringExtra("title")
        btnHistory = findViewById(R.id.btn_2)
        if (btnHistory !=null) {
            // Hides btn_2 from the shared layout on this screen.
            btnHistory?.visibility = View.GONE
        }

        val editText = findViewById<XEditText>(R.id.repair_search_edit)
        if (editText !=null){
            editText.hint = "请输入记分编号"
        }

        // Created here, so loading dialogs only appear once initView has run.
        mDialogUtils = DialogUtils(this)
        mDialogUtils?.setOnBackKeyListener()
    }

}
