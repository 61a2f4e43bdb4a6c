/*
 * Shows one emergency-rescue work order taken from the launching activity's intent and, when the
 * intent type is 1, lets the rescuer submit two status steps: sign-off (0700) and then rescue
 * completion (2000). Setup runs from lazyLoad: initData fills the read-only fields, builds the
 * exit-mode picker dialog and starts two server calls. One call loads the exit-mode dictionary
 * into a label list and a label-to-value map. The other runs only for orders in neither status and
 * checks which earlier nodes are done. rescueStatus holds the status the bottom button submits
 * next, and updateOrderNode posts it with the current coordinates, then advances the button or
 * hides it.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueBean
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueDicBean
import tech.elrovik.com.elevatorinspectsz.bean.NodeCodeResult
import tech.elrovik.com.elevatorinspectsz.bean.NodecodeBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.bean.UpdateOrderNodeBean
import tech.elrovik.com.elevatorinspectsz.databinding.FragmentWorkOrderDetailsBinding
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.manager.LocationManager
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.StrKit
import tech.elrovik.com.elevatorinspectsz.utils.StringUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import org.xutils.common.Callback
import org.xutils.x

/**
 * 描述:一键救援详情
 */
class WorkOrderDetailsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWorkOrderDetailsBinding
    private var emergencyRescueBean: EmergencyRescueBean? = null
    /**
     * Intent extra "type": 1 enables the submit flow, and 2 makes the exit-mode field show a
     * placeholder when the order has no exit way; other values only display.
     */
    private var type: Int? = null
    private var dialog: Dialog? = null
    private var listView: ListView? = null
    private var mChooseAdapter: ChooseItemAdapte? = null
    /**
     * Status the bottom button will submit next; it stays null, and the button hidden, until
     * initData or dealNodeList picks a step.
     */
    private var rescueStatus: String? = null // 状态 0700签收 2000完成救援
    private val node1 = "0700" // 签收
    private val node2 = "2000" // 完成救援
    private var rescueLatitude: Boolean? = null // 纬度
    private var rescueLongitude: Boolean? = null // 经度
    /**
     * Exit-mode labels in dictionary order, fed to the picker adapter.
     */
    private var exitModeList: MutableList<String>? = null
    /**
     * Maps each exit-mode label to its code, so the chosen label can be sent as a code and a
     * stored code shown as a label.
     */
    private var exitModemap: MutableMap<String, String>? = null
    /**
     * Code already stored on the order; it is turned back into a label once the dictionary arrives
     * in getDictList.
     */
    private var exitDeviceWay: String? = null // 出梯方式
    private var dialogUtils: DialogUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkOrderDetailsBinding.inflate(inflater, container, false)

        // isInit and isCanLoadData come from BaseFragment and decide when lazyLoad runs.
        isInit = true
        isCanLoadData()
        return binding.root
    }

    override fun lazyLoad() {
        // Setup runs only while BaseFragment's isLoad is false. initEvent must follow initData,
        // because it attaches listeners to the dialog and list that initData creates; earlier,
        // those nullable calls would do nothing.
        if (!isLoad) {
            initView()
            initData()
            initEvent()
            initLocation()
        }
    }

    private fun initLocation() {
        // Permission is requested only when the host is a BaseActivity; otherwise no location
        // service is started here.
        if (activity is BaseActivity) {
            (activity as BaseActivity).settingPermissions(
                "需求救援人位置，请打开救援人位置",
                object : BaseActivity.DoAfterGrand {
                    override fun doAfterGrandListener() {
                        // The click handler later requires LocationManager.mLatitude and
                        // mLongitude to be non-null before it submits.
                        LocationManager.startLocationService(false)
                    }

                    override fun doAfterDeniedListener() {
                    }
                }
            )
        }
    }

    private fun initData() {
        exitModeList = ArrayList()
        exitModemap = HashMap()
        dialogUtils = DialogUtils(context)
        dialogUtils!!.setOnBackKeyListener()
        // getIntExtra defaults to 0, so a missing extra gives the read-only branch; type is null
        // only when the activity or its intent is null.
        type = activity?.intent?.getIntExtra("type", 0)
        // A missing or null extra skips the whole field block, but the picker dialog and
        // dictionary request below still run.
        emergencyRescueBean = activity?.intent?.getSerializableExtra("item") as EmergencyRescueBean?
        var item = emergencyRescueBean
        if (item != null) {
            binding.tvWorkOrderNumber.text = StringUtil.getContent(item.workorder)
            binding.tvRegistrationCode.text = StringUtil.getContent(item.deviceCode)
            binding.tvOperationCondition.text = StringUtil.getContent(item.runStatusName)
            binding.tvElevatorArea.text = StringUtil.getContent(item.areaName)
            binding.tvDeviceAddress.text = StringUtil.getContent(item.deviceAddr)
            binding.tvMaintenanceUnit.text = StringUtil.getContent(item.maintenUnitName)
            binding.tvMaintenanceUnitContact.text = StringUtil.getContent(item.mainContacts + "  " + item.mainContactsPhone)
            binding.tvHelpInformation.text = StringUtil.getContent(item.helpMan + "  " + item.helpPhone)
            binding.tvRescueResponderInformation.text = StringUtil.getContent(item.rescueMan + "  " + item.rescuePhone)
            binding.tvElevatorUserUnit.text = StringUtil.getContent(item.useUnitName)
            binding.tvUserUnitTelephone.text = StringUtil.getContent(item.useUnitPhone)
            binding.tvSafetyerTelephone.text = StringUtil.getContent(item.useUnitPhone)
            binding.tvPropertyTelephone.text = StringUtil.getContent(item.propertyPhone)
            binding.tvFaultDescription.text = StringUtil.getContent(item.faultDescription)
            // The count suffix is added only when a number exists, so an empty value never shows
            // as the unit alone.
            if (!TextUtils.isEmpty(item.tiringNumber)) {
                binding.tvTiringNumber.text = StringUtil.getContent(item.tiringNumber + "个")
            }
            exitDeviceWay = item.exitDeviceWay

            binding.btnBottom.visibility = View.GONE // 默认隐藏完成按钮
            // Any type other than 1 is view-only: button hidden, exit mode shown but not editable.
            if (type == null || type != 1) {
                binding.btnBottom.visibility = View.GONE
                binding.llExitMode.visibility = View.VISIBLE
                binding.lineExitMode.visibility = View.VISIBLE
                binding.etExitMode.setEnabled(false)
            } else {
                // A signed-off order moves on to completion, so exit mode becomes editable and the
                // next submission is 2000.
                if (item.rescueStatus == node1) {
                    binding.btnBottom.visibility = View.VISIBLE
                    binding.llExitMode.visibility = View.VISIBLE
                    binding.lineExitMode.visibility = View.VISIBLE
                    binding.etExitMode.setEnabled(true)
                    binding.btnBottom.text = getString(R.string.complete_rescue)
                    rescueStatus = node2
                } else if (item.rescueStatus == node2) {
                    binding.llExitMode.visibility = View.VISIBLE
                    binding.lineExitMode.visibility = View.VISIBLE
                    binding.etExitMode.setEnabled(false)
                } else {
                    // Any other status asks the server which nodes are done; the button can then
                    // appear only through dealNodeList.
                    getOptNodeList(emergencyRescueBean?.id)
                }
            }
        }

        val mContext = LayoutInflater.from(context)
        val view = mContext.inflate(R.layout.drop_down_item, null)
        // If context is null, dialog stays null and the exit-mode picker never opens.
        dialog = context?.let { Dialog(it, R.style.FullHeightDialog) }
        // Not cancelable, so the back key is handled by the key listener set in initEvent.
        dialog?.setCancelable(false)
        dialog?.setContentView(view)
        listView = view.findViewById(R.id.choose_item_list)
        mChooseAdapter = ChooseItemAdapte(context)
        listView?.adapter = mChooseAdapter
        getDictList()
    }

    private fun initEvent() {
        binding.btnBottom.setOnClickListener {
            var title = getString(R.string.sweet_title_1)
            // Completion needs an exit mode chosen, because updateOrderNode sends its code with
            // the 2000 step.
            if (rescueStatus == node2) {
                title = getString(R.string.sweet_title_2)
                if (TextUtils.isEmpty(binding.etExitMode.text)) {
                    ToastUtils.show(context,"请选择出梯方式")
                    return@setOnClickListener
                }
            }
            // Both coordinates are sent with the update, so submitting waits until both are known.
            if (LocationManager.mLatitude!=null && LocationManager.mLongitude!=null) {
                val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                sweetAlertDialog.titleText = title
                sweetAlertDialog.confirmText = getString(R.string.confirm)
                sweetAlertDialog.cancelText = getString(R.string.cancel)
                sweetAlertDialog.setCancelClickListener {
                    sweetAlertDialog.cancel()
                }
                // The confirm dialog is closed before the request starts its own progress dialog.
                sweetAlertDialog.setConfirmClickListener {
                    sweetAlertDialog.cancel()
                    updateOrderNode()
                }
                sweetAlertDialog.show()
            } else {
                // Without coordinates, the handler asks for permission again and restarts
                // location; the user must press the button again once a position is available.
                if (activity is BaseActivity) {
                    (activity as BaseActivity).settingPermissions(
                        "需求救援人位置，请打开救援人位置",
                        object : BaseActivity.DoAfterGrand {
                            override fun doAfterGrandListener() {
                                LocationManager.startLocationService(false)
                                ToastUtils.show(context, "正在获取救援人位置信息...")
                            }

                            override fun doAfterDeniedListener() {
                            }
                        }
                    )
                }
            }
        }
        binding.etExitMode.setOnClickListener {
            showDialog()
        }
        // Because the dialog is not cancelable, this listener dismisses it on back and returns
        // true to consume the key.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                true
            } else false
        }
        // The chosen label must be a key of exitModemap, since updateOrderNode looks up its code
        // with getValue.
        listView?.setOnItemClickListener { adapterView, view, i, l ->
            val s = adapterView.adapter.getItem(i) as String
            if (!TextUtils.isEmpty(s)) {
                binding.etExitMode.setText(s)
                dialog?.dismiss()
            }
        }
    }

    /**
     * 判断当前应该处于哪个订单节点
     */
    private fun getOptNodeList(id: String?) {
        val params =
            RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/getOptNodeListById")
        params.addBodyParameter("id", id)
        // The index syntax calls xUtils' http().get(params, callback); the result arrives in
        // onDecrypSuccess.
        x.http()[params,object : CustomCommonCallback<String>() {
            override fun onCancelled(cex: Callback.CancelledException?) {

            }
           override fun onDecrypSuccess(result: String?) {
                if (!result.isNullOrEmpty()) {
                    val turnsType = object : TypeToken<NodeCodeResult?>() {}.type
                    val gson = Gson()
                    val bean = gson.fromJson<NodeCodeResult>(result, turnsType)
                    // Only a "SUCC" code with a non-empty node list reaches dealNodeList; other
                    // replies leave the button hidden.
                    if ("SUCC" == bean.code) {
                        val nodeCodeList = bean.getNodecodeList()
                        if (nodeCodeList != null && nodeCodeList.size > 0) {
                            dealNodeList(nodeCodeList)
                        }
                    }
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
            }

            override fun onFinished() {
            }

        }]
    }

    /**
    0401	到达楼层进行下一节点
    1402	轿厢无人解困进行下一节点
    1403	轿厢有人解困进行下一节点
    一键救援需要按该顺序完成节点后才能点击完成救援
     */
    private fun dealNodeList(nodeCodeList: List<NodecodeBean>) {
        // Each required node sets one bit: 0401 sets 0x04, 1402 sets 0x01 and 1403 sets 0x02. For
        // example, nodes 0401 and 1402 give 0x05, so the button stays hidden. Repeated nodes do
        // not change the result, because OR is idempotent.
        var flag = 0
        for (bean in nodeCodeList) {
            val node = bean.node
            if (node != null) {
                when (node) {
                    "0401" -> flag = flag or 0x04
                    "1402" -> flag = flag or 0x01
                    "1403" -> flag = flag or 0x02
                }
            }
        }
        // All three nodes give 0x07, so the button is shown with the sign label and the next
        // submission is 0700.
        if (flag == 0x07) {
            binding.btnBottom.visibility = View.VISIBLE
            rescueStatus = node1
            binding.btnBottom.text = getString(R.string.sign_1)
        }
    }

    private fun getDictList() {
        val params =
            RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/getDictList")
        x.http()[params,
            object : CustomCommonCallback<String>() {
                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    ex?.printStackTrace()
                }

                override fun onCancelled(cex: Callback.CancelledException?) {

                }

                override fun onDecrypSuccess(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        val type = object : TypeToken<EmergencyRescueDicBean>() {}.type
                        val gson = Gson()
                        val dicBean = gson.fromJson<EmergencyRescueDicBean>(result, type)
                        if ("SUCC" == dicBean.code) {
                            val exitWayList = dicBean.exitWayList
                            // An empty or missing list leaves the picker empty and the exit-mode
                            // text untouched.
                            if (!exitWayList.isNullOrEmpty()) {
                                for (exitWay in exitWayList) {
                                    exitModeList?.add(exitWay.label)
                                    exitModemap?.put(exitWay.label, exitWay.value)
                                }
                                mChooseAdapter?.setData(exitModeList)
                                // An order that already has an exit way shows its label, found
                                // from the stored code in exitModemap, and locks the field.
                                if (!TextUtils.isEmpty(exitDeviceWay)) {
                                    binding.etExitMode.setText(StrKit.findKey(exitDeviceWay, exitModemap))
                                    binding.llExitMode.visibility = View.VISIBLE
                                    binding.lineExitMode.visibility = View.VISIBLE
                                    binding.etExitMode.setEnabled(false)
                                } else if (2 == this@WorkOrderDetailsFragment.type || emergencyRescueBean?.rescueStatus == node2) {
                                    binding.etExitMode.setText(getString(R.string.Not_yet_available))
                                    binding.llExitMode.visibility = View.VISIBLE
                                    binding.lineExitMode.visibility = View.VISIBLE
                                    binding.etExitMode.setEnabled(false)
                                }
                            }
                        }
                    }
                }

                override fun onFinished() {

                }
            }]
    }

    private fun showDialog() {
        dialog?.show()
    }

    private fun updateOrderNode() {
        // When offline, only a toast is shown and nothing is sent.
        if (NetUtils.isNetworkConnected(context)) {
            dialogUtils?.startDialog(R.layout.dialogview, getString(R.string.submit))
            val params =
                RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/updateRescue")
            val bean = UpdateOrderNodeBean()
            bean.id = emergencyRescueBean?.id
            bean.rescueStatus = rescueStatus
            // toString is used on the coordinates; the click handler has already checked that both
            // are non-null.
            bean.rescueLatitude = LocationManager.mLatitude.toString()
            bean.rescueLongitude = LocationManager.mLongitude.toString()
            if (rescueStatus == node2) {
                // getValue throws NoSuchElementException when the text is not a dictionary label;
                // the text is set by the picker or by the dictionary lookup.
                bean.exitDeviceWay = exitModemap?.getValue(binding.etExitMode.text.toString())
            }
            // The bean is sent as a JSON body instead of form parameters.
            params.isAsJsonContent = true
            val gson = Gson()
            params.setBodyContent(gson.toJson(bean))
            x.http().post(params,
                object : CustomCommonCallback<String>() {
                    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                        ToastUtils.show(context, "更新节点失败")
                    }

                    override fun onCancelled(cex: Callback.CancelledException?) {
                    }

                    override fun onDecrypSuccess(result: String?) {
                        if (!result.isNullOrEmpty()) {
                            val type = object : TypeToken<Result<Any?>?>() {}.type
                            val gson = Gson()
                            val bean: Result<Any?> = gson.fromJson(result, type)
                            if ("SUCC" == bean.code) {
                                // After a successful sign-off, the same button turns into the
                                // completion step and the exit-mode row is shown.
                                if (rescueStatus == node1) {
                                    rescueStatus = node2
                                    binding.btnBottom.text = getString(R.string.complete_rescue)
                                    binding.llExitMode.visibility = View.VISIBLE
                                    binding.lineExitMode.visibility = View.VISIBLE
                                } else if (rescueStatus == node2) {
                                    binding.btnBottom.visibility = View.GONE
                                    binding.etExitMode.setEnabled(false)
                                }
                            }
                            // The server's message is shown whether or not the code was "SUCC".
                            ToastUtils.show(context, bean.message)
                        }
                    }

                    override fun onFinished() {
                        // onFinished runs after success, error or cancel, so the progress dialog
                        // started above is always closed here.
                        if (null != dialogUtils && dialogUtils!!.isDialogShow) {
                            dialogUtils!!.closeDialog()
                        }
                    }

                })
        } else {
            // network_Error is shown through the resource-id overload of ToastUtils.show.
            ToastUtils.show(context, R.string.network_Error)
        }
    }

    /**
     * Empty, yet still called first by lazyLoad.
     */
    private fun initView() {

    }
}
