/*
 * Lets a user view and submit witness material for an emergency-rescue order. It loads the order's
 * saved material from the server, shows it in an image grid, lets the user pick up to three images
 * and an accident cause, and posts the result. Data flows from loadData to setDataToView, which
 * fills the adapter list and mPictureDatas in the same order. On submit, checkParameter gates
 * upDataToOss, which uploads newly picked images through OssManager before upDataToServer posts
 * the comma-joined OSS names. The review status returned by the server decides whether the form
 * stays editable.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DensityUtil

import java.lang.reflect.Type

import kotlinx.coroutines.launch

import org.xutils.common.Callback
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.GridImageAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueBean
import tech.elrovik.com.elevatorinspectsz.bean.PartsClassificationBean
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.bean.UpWithnessMaterialResult
import tech.elrovik.com.elevatorinspectsz.databinding.ActivityUpWitnessMaterialBinding
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.listener.OnDeleteClickListener
import tech.elrovik.com.elevatorinspectsz.manager.OssManager
import tech.elrovik.com.elevatorinspectsz.utils.CommonUtil
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.utils.VideoUtils
import tech.elrovik.com.elevatorinspectsz.utils.imageutil.GlideEngine
import tech.elrovik.com.elevatorinspectsz.view.FullyGridLayoutManager

class UpWitnessMaterialActivity : BaseActivity() {
    private val TAG = UpWitnessMaterialActivity::class.java.simpleName
    /**
     * Cleared in onDestroy; every view access goes through binding?, so network callbacks that
     * arrive after destroy touch no bound views.
     */
    private var binding: ActivityUpWitnessMaterialBinding? = null
    private lateinit var mDialogUtils: DialogUtils
    private val maxSelectNum = 3
    /**
     * Zero, so the adapter limit and the picker together allow three items in total and no videos.
     */
    private val maxSelectVideoNum = 0
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the "item" extra; its id keys both the load and the save request, and its other
     * fields feed the OSS object path built in toPictureBeanList.
     */
    private var emergencyRescueBean: EmergencyRescueBean? = null
    private var id: String? = null
    /**
     * Status string from the server; setDataToView branches on it to lock the form, and
     * upDataToServer uses it to decide which status field it sends.
     */
    private var reviewStatus: String? = null
    /**
     * Category code of the chosen accident cause, sent as accidentReason; it comes from the server
     * record or from the cause picker result.
     */
    private var recauseId: String? = null
    /**
     * Non-empty only after the picker returned in this session; this selects between the
     * upload-then-save path and the direct save path, and decides whether names get the
     * file-server prefix.
     */
    lateinit var mLocalMediaList: ArrayList<LocalMedia>
    /**
     * Kept index-aligned with the adapter list: setDataToView adds to both in the same order, and
     * onPreviewDelete removes the same position from both.
     */
    lateinit var mPictureDatas: MutableList<PictureBean>
    var mAdapter: GridImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpWitnessMaterialBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // initData must run before initEvent, because initEvent uses mAdapter and
        // activityResultLauncher, which initData creates.
        initView()
        initData()
        initEvent()
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    private fun initView() {
        binding?.head?.headTitleName?.text = getString(R.string.up_witness_material_title)
    }

    private fun initData() {
        // A missing extra gives a null bean, so id stays null and the load request is sent without
        // a usable id.
        emergencyRescueBean = intent?.getSerializableExtra("item") as EmergencyRescueBean?
        id = emergencyRescueBean?.id
        mDialogUtils = DialogUtils(this)
        mDialogUtils.setOnBackKeyListener()

        mLocalMediaList = ArrayList()
        mPictureDatas = ArrayList()

        // Two-column grid; the wrapping layout manager comes from the project's view package.
        val mManager = FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding?.recyclerView?.setLayoutManager(mManager)
        (binding?.recyclerView?.getItemAnimator()!! as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(this, 8f),
                false
            )
        )
        mAdapter = GridImageAdapter(this)
        // 3 + 0 = 3, the most tiles the adapter will hold.
        mAdapter?.setSelectMax(maxSelectNum + maxSelectVideoNum)
        binding?.recyclerView?.adapter = mAdapter

        // The launcher has to be registered during onCreate, before the activity is started, so it
        // lives in initData and not in the click handler.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val cause =
                        data?.getSerializableExtra("catName") as PartsClassificationBean.PartsClassificationChildren?
                    binding?.etAccidentCause?.setText(cause?.catName)
                    // On RESULT_OK with no "catName" extra, cause is null, so the field is cleared
                    // and recauseId becomes null.
                    recauseId = cause?.catCode
                }
            }

        //初始化oss
        OssManager.initOss(this)
        // Runs after OssManager is initialised, so that later uploads find OSS ready.
        loadData()
    }

    private fun initEvent() {
        mAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Previews the adapter's current list starting at the tapped position; deletions
                // made in the preview edit that list in place.
                PictureSelector.create(this@UpWitnessMaterialActivity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            // The adapter list changes here; while nothing was picked in this
                            // session the matching server-loaded entry leaves mPictureDatas too,
                            // otherwise the next pick or upload rebuilds it.
                            mAdapter?.data?.removeAt(position)
                            if (mLocalMediaList.isEmpty()) {
                                mPictureDatas.removeAt(position)
                            }
                            mAdapter?.notifyDataSetChanged()
                        }

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(position, true, mAdapter?.data)
            }

            override fun openPicture() {
                PictureSelector.create(this@UpWitnessMaterialActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isWithSelectVideoImage(true)
                    .setMaxSelectNum(maxSelectNum)
                    .setMaxVideoSelectNum(maxSelectVideoNum)
                    .setSelectedData(mAdapter?.data)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            mLocalMediaList = result
                            // Server-loaded beans are dropped here; upDataToOss rebuilds
                            // mPictureDatas from the new adapter list before any upload.
                            mPictureDatas.clear()
                            mAdapter?.data?.clear()
                            mAdapter?.data?.addAll(result)
                            mAdapter?.notifyDataSetChanged()
                        }

                        override fun onCancel() {
                        }
                    })
            }
        })

        binding?.btnBottom?.setOnClickListener {
            // checkParameter returns true when a check fails, so the upload starts only when all
            // checks pass.
            if (!checkParameter()) {
                upDataToOss()
            }
        }
        binding?.head?.headBackImg?.setOnClickListener {
            finish()
        }
        binding?.etAccidentCause?.setOnClickListener {
            val intent = Intent(
                this@UpWitnessMaterialActivity,
                FragmentInActivity::class.java
            )
            intent.putExtra("title", getString(R.string.up_witness_material_title))
            intent.putExtra("id", id)
            // Opens the cause selector with this order's id; the chosen cause comes back through
            // activityResultLauncher.
            activityResultLauncher.launch(intent)
        }
        mAdapter?.setOnDeleteClickListener(object : OnDeleteClickListener {
            override fun onDelete(position: Int) {
            }
        })
    }


    private fun upDataToOss() {
        // Nothing was picked in this session, so the existing mPictureDatas (server-loaded names)
        // is posted unchanged through the else branch.
        if (mLocalMediaList.size != 0) {
            mDialogUtils.startDialog(R.layout.dialogview, resources.getString(R.string.uping))
            mPictureDatas.clear()
            // Each OSS object name is generated once here and then stored in mPictureDatas, so
            // upDataToServer joins exactly the names that were uploaded.
            mAdapter?.data?.toPictureBeanList()?.let { mPictureDatas.addAll(it) }
            // Empty when no adapter entry had a fileName; the dialog opened above is closed and
            // the user is asked to add material.
            if (mPictureDatas.size > 0) {
                OssManager.dealPicture(
                    mPictureDatas,
                    object : OssManager.MyCallback {
                        public override fun onResult(result: Int) {
                            LogUtils.i(TAG, "result:+++++++$result")
                            // Only SUCCESS continues to the save request; FAILURE just closes the
                            // progress dialog, and any other code leaves the dialog open.
                            if (result == OssManager.SUCCESS) {
                                upDataToServer()
                            } else if (result == OssManager.FAILURE) {
                                if (mDialogUtils.isDialogShow) {
                                    mDialogUtils.closeDialog()
                                }
                            }
                        }
                    })
            } else {
                if (mDialogUtils.isDialogShow) {
                    mDialogUtils.closeDialog()
                }
                ToastUtils.show(this, "请上传见证材料")
            }
        } else {
            upDataToServer()
        }
    }

    private fun loadData() {
        if (NetUtils.isNetworkConnected(this)) {
            // GET request for the saved material of this order; it is sent only when the device
            // reports a network connection, otherwise only a toast is shown.
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/getMaterialById")
            params.addParameter("id", id)
            x.http().get(params, object : CustomCommonCallback<String>() {
                public override fun onDecrypSuccess(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        val type: Type =
                            object : TypeToken<UpWithnessMaterialResult?>() {
                            }.getType()
                        // The "SUCC" code selects the success path; any other code shows the
                        // server's message, and an empty body does nothing.
                        val res: UpWithnessMaterialResult = Gson().fromJson(result, type)
                        if ("SUCC" == res.code) {
                            setDataToView(res.orderInfo)
                        } else {
                            ToastUtils.show(this@UpWitnessMaterialActivity, res.message)
                        }
                    }
                }

                public override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    LogUtils.e(TAG, ex?.message)
                }

                public override fun onCancelled(cex: Callback.CancelledException?) {
                }

                public override fun onFinished() {
                }
            })
        } else {
            ToastUtils.show(this, resources?.getString(R.string.notNet))
        }
    }

    /**
     * A null orderInfo leaves the form at its defaults and adds no images.
     */
    private fun setDataToView(orderInfo: UpWithnessMaterialResult.UpWithnessMaterialBean?) {
        if (orderInfo != null) {
            binding?.tvWorkOrderNumber?.text = orderInfo.workorder
            binding?.tvRegistrationCode?.text = orderInfo.deviceCode
            binding?.etAccidentCause?.setText(orderInfo.accidentReasonName)
            binding?.tvNotPassingReasons?.text = orderInfo.reviewFailedReason
            recauseId = orderInfo.accidentReason
            binding?.tvEventDescription?.setText(orderInfo.eventDescription)

            binding?.btnBottom?.text = getString(R.string.up_witness_material)
            reviewStatus = orderInfo.reviewStatus
            // "0" and any status other than "1", "2", empty or missing lock the form; "1" also
            // hides the button; "2" keeps it editable and shows the failure reason; empty or
            // missing keeps the default button text set just above.
            when (reviewStatus) {
                "0" -> {
                    binding?.btnBottom?.text = getString(R.string.examineing)
                    setViewIsEnble(false)
                }

                "1" -> {
                    binding?.btnBottom?.setVisibility(View.GONE)
                    setViewIsEnble(false)
                }

                "2" -> {
                    binding?.btnBottom?.text = getString(R.string.up_witness_material)
                    binding?.tvNotPassingReasons?.text = orderInfo.reviewFailedReason
                    binding?.tvNotPassingReasonsTitle?.visibility = View.VISIBLE
                    binding?.tvNotPassingReasons?.visibility = View.VISIBLE
                }
                "", null -> {}
                else -> {
                    binding?.btnBottom?.visibility = View.GONE
                    setViewIsEnble(false)
                }
            }
            // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                if (!TextUtils.isEmpty(orderInfo.witnessMaterialsUpload)) {
                    // A comma-separated list of full file addresses. For example, "a.jpg,b.mp4"
                    // gives two tiles: an image that displays through a resized path, and a video
                    // tagged video/mp4 with its duration read from the address.
                    val split = orderInfo.witnessMaterialsUpload?.split(",")
                    if (!split.isNullOrEmpty()) {
                        for (string in split) {
                            val media = LocalMedia()
                            val cutString = if (FileUtils.isVideoFile(string)) {
                                media.mimeType = "video/mp4"
                                val videoInfo = VideoUtils.getVideoInfo(string)
                                videoInfo?.let {
                                    media.duration = it.duration
                                    media.realPath = string
                                }
                                string
                            } else {
                                "$string?x-oss-process=image/resize,p_50"
                            }
                            // Only the displayed path carries the OSS image-processing resize
                            // query; the bean below keeps the unmodified address for saving.
                            media.setPath(cutString)
                            mAdapter?.data?.add(media)
                            val bean = PictureBean()
                            bean.setOssFileName(string)
                            // Status 2 marks a server-loaded entry, while toPictureBeanList marks
                            // newly picked ones with 1.
                            bean.setUpStatue(2)
                            mPictureDatas.add(bean)
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Also refreshes the adapter so that its tiles pick up the new enabled flag.
     */
    private fun setViewIsEnble(isAble: Boolean) {
        binding?.etAccidentCause?.setEnabled(isAble)
        binding?.tvEventDescription?.setEnabled(isAble)
        binding?.btnBottom?.setEnabled(isAble)
        // The gray background is set whatever the flag; every caller shown here passes false.
        binding?.btnBottom?.setBackground(resources.getDrawable(R.drawable.shape_gray_corners))
        mAdapter?.setIsAble(isAble)
        mAdapter?.notifyDataSetChanged()
    }

    private fun upDataToServer() {
        if (NetUtils.isNetworkConnected(this)) {
            val params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbEmergencyHelp/saveOrderUploadMaterial")
            val upWithnessMaterialBean = UpWithnessMaterialResult.UpWithnessMaterialBean()
            upWithnessMaterialBean.id = id
            upWithnessMaterialBean.accidentReason = recauseId
            // With no status yet, this is a first submission and the rescueStatus field is sent.
            // With status "2" (rejected), that status is echoed back. Any other status sends
            // neither field.
            if (TextUtils.isEmpty(reviewStatus)) {
                upWithnessMaterialBean.rescueStatus = "1102"
            } else if ("2" == reviewStatus) {
                upWithnessMaterialBean.reviewStatus = reviewStatus
            }
            upWithnessMaterialBean.eventDescription = binding?.tvEventDescription?.getText().toString()
            upWithnessMaterialBean.accidentReasonName = binding?.etAccidentCause?.getText().toString()

            // Every newly uploaded OSS name is prefixed with the file server address and a slash,
            // and the names are joined with commas; with names a and b this gives "S/a,S/b", where
            // S is the file server address. Server-loaded entries are already complete.
            var witnessMaterialsUpload = ""
            // With names a and b loaded from the server and nothing picked, the prefix is empty
            // and the result is "a,b".
            val prefix = if (mLocalMediaList.size == 0) "" else MyApplication.curApp.getFileserver() + "/"

            if (mPictureDatas.size > 0) {
                for (i in mPictureDatas.indices) {
                    if (!TextUtils.isEmpty(mPictureDatas.get(i).getOssFileName())) { //oss 文件路径
                        // A comma is appended after every entry except the last index. For three
                        // names x, y and z the result is "x,y,z".
                        witnessMaterialsUpload = if (i < mPictureDatas.size - 1) {
                            witnessMaterialsUpload + prefix + mPictureDatas.get(i).getOssFileName() + ","
                        } else {
                            witnessMaterialsUpload + prefix + mPictureDatas.get(i).getOssFileName()
                        }
                    }
                }
            }
            upWithnessMaterialBean.witnessMaterialsUpload = witnessMaterialsUpload
            params.setAsJsonContent(true)
            params.setBodyContent(Gson().toJson(upWithnessMaterialBean))
            x.http().post<String>(params, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        val type: Type = object : TypeToken<Result<Any>>() {
                        }.getType()
                        val `object`: Result<Any> = Gson().fromJson(result, type)
                        // On success the button shows the under-review text and the form is
                        // locked, so it cannot be submitted again.
                        if ("SUCC" == `object`.getCode()) {
                            ToastUtils.show(this@UpWitnessMaterialActivity, `object`.getMessage())
                            binding?.btnBottom?.setText(R.string.examineing)
                            setViewIsEnble(false)
                        }
                        // Runs for every decoded response, so failure messages from the server are
                        // shown too.
                        ToastUtils.show(this@UpWitnessMaterialActivity, `object`.getMessage())
                    }
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    LogUtils.e(TAG, ex?.message)
                }

                // Runs after success, error or cancel. The isDialogShow check covers the direct
                // path from upDataToOss, which never opened the dialog.
                override fun onFinished() {
                    if (mDialogUtils.isDialogShow) {
                        mDialogUtils.closeDialog()
                    }
                }

                override fun onCancelled(cex: Callback.CancelledException?) {
                }
            })
        } else {
            ToastUtils.show(this, resources?.getString(R.string.notNet))
        }
    }

    /**
     * Returns true on the first failing check after showing its toast; false means the form can be
     * submitted.
     */
    private fun checkParameter(): Boolean {
        val accidentCause: Editable? = binding?.etAccidentCause?.getText()
        if (TextUtils.isEmpty(accidentCause.toString())) {
            ToastUtils.show(this, "请选择事故原因")
            return true
        }
        val eventDescription: Editable? = binding?.tvEventDescription?.getText()
        if (TextUtils.isEmpty(eventDescription.toString())) {
            ToastUtils.show(this, "请填写事件描述")
            return true
        }
        // Material counts as present if either server-loaded beans or newly picked images exist.
        if (mPictureDatas.size <= 0 && mLocalMediaList.size <= 0) {
            ToastUtils.show(this, "请上传见证材料")
            return true
        }
        return false
    }

    /**
     * Builds one upload bean per adapter entry that has a fileName; setDataToView sets no fileName
     * on the entries it builds.
     */
    fun List<LocalMedia?>.toPictureBeanList(): MutableList<PictureBean> {
        val beans: MutableList<PictureBean> = ArrayList()
        for (image in this) {
            if (!TextUtils.isEmpty(image?.fileName)) {
                val bean = PictureBean()
                // The object name is made of segments: "userfiles", a six-character hash of the
                // order id, the maintenance unit code, the login name, the month followed by
                // "_photo", the work order, and finally "Android" with the current millis, a
                // random code and the file's extension.
                val builder = StringBuffer("userfiles")
                builder.append("/" + FileUtils.getSixHashCode(emergencyRescueBean?.id))
                    .append("/" + emergencyRescueBean?.maintenUnitCode)
                    .append("/" + MyApplication.curApp?.personal?.loginName)
                    .append("/" + DateUtils.getMouth(System.currentTimeMillis()) + "_photo")
                    .append("/" + emergencyRescueBean?.workorder)
                    .append("/Android" + System.currentTimeMillis() + CommonUtil.getRandomCode() + "." + FileUtils.getFileExtension(image?.realPath))
                bean.setOssFileName(builder.toString())
                // The local real path is the file that OssManager uploads; upload success starts
                // at 0, status 1 marks the bean as newly picked, and rotation starts at 0.
                bean.setWatermarkPicAddress(image?.realPath)
                bean.setOssUpSuccess(0)
                bean.setUpStatue(1)
                bean.setDegree(0)
                beans.add(bean)
            }
        }
        return beans
    }
}
