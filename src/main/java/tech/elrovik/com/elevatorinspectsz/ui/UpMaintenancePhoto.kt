/*
 * Shows the maintenance photos of one form in three groups, each in its own three-column grid with
 * an "n/3" counter, and uploads them. On start, initView builds the views and the bottom sheet,
 * initData creates the adapters and calls getPhotoData, and initEvent wires the clicks, in that
 * order, because each step uses fields the one before it set. getPhotoData loads the server's
 * photos for the form and then getCache merges in the photos saved locally with LitePal. A tap on
 * a grid cell stores the group, slot and file name in type, curImg and bitmapName; the bottom
 * sheet then opens the camera or gallery, and onActivityResult reads those fields to place and
 * save the new photo. submitPhoto sends the first three local files of each group as nine numbered
 * multipart fields, and after the server answers SUCC it deletes the sent records.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.content.Intent
import android.media.ExifInterface
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import org.litepal.LitePal
import org.xutils.common.Callback
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.UpPhotoAdapter
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.PictureUtil
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

class UpMaintenancePhoto : BaseActivity(), View.OnClickListener {
    /**
     * Read from the "status" extra, with 0 as the default. A value of 1 or 2 hides the upload
     * button, and the value is passed to every adapter.
     */
    private var status: Int? = null
    private lateinit var recycler_view_1: RecyclerView
    private lateinit var recycler_view_2: RecyclerView
    private lateinit var recycler_view_3: RecyclerView
    private lateinit var btn_up: Button
    private lateinit var tv_up_picture_1: TextView
    private lateinit var tv_up_picture_2: TextView
    private lateinit var tv_up_picture_3: TextView
    /**
     * Each adapter holds a reference to its own mData list, not a copy, so every change to the
     * list is followed by notifyDataSetChanged on the matching adapter.
     */
    private lateinit var mAdapter1: UpPhotoAdapter
    private lateinit var mAdapter2: UpPhotoAdapter
    private lateinit var mAdapter3: UpPhotoAdapter
    /**
     * Key for the server requests, the LitePal query and every new PictureBean; initData sets it
     * before anything reads it.
     */
    private lateinit var formId: String
    var dialogUtils: DialogUtils? = null

    //底部弹出popup
    private var bottomSheetDialog: BottomSheetDialog? = null

    private lateinit var mTakePicture : TextView
    private lateinit var mPhotoAlbum : TextView
    private lateinit var mCancel :TextView
    private var takePhotoUtil: TakePhotoUtil? = null
    /**
     * Group number (1, 2 or 3) from the last adapter onBack. onActivityResult uses it to pick the
     * list for a new photo; while it is still 0, no branch matches and the photo goes into no
     * list.
     */
    private var type : Int = 0
    /**
     * Group lists: mData1 holds photoType 1-3, mData2 4-6 and mData3 7-9. Both the server load and
     * getCache route photos into them by those ranges.
     */
    val mData1 = ArrayList<PictureBean>()
    val mData2 = ArrayList<PictureBean>()
    val mData3 = ArrayList<PictureBean>()

    /**
     * Subfolder below FileUtils.getSDCardPath() where camera shots are copied before they are
     * uploaded.
     */
    private val dirName = "/upMaintenancePhoto"
    /**
     * File name for the next camera copy, made from the group prefix and the slot, such as
     * "afterRepair1". Taking a new shot for the same slot writes over the same file.
     */
    private var bitmapName : String? = null

    private lateinit var mHeadTitleName:TextView
    private lateinit var mHeadBackImg:ImageView

    /**
     * Slot index tapped in the grid. In onActivityResult it decides whether a new photo replaces
     * an existing entry or is appended to the list.
     */
    private var curImg: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ActivityInfo calls wrap the whole of onCreate, so the three init steps run between
        // the start and end trace calls.
        ActivityInfo.startTraceActivity(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.up_photo)
        initView()
        initData()
        initEvent()
        ActivityInfo.endTraceActivity(javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The TakePhotoUtil built in initData is dropped here; onClick and deletOpenPhoto
        // dereference it with !!.
        takePhotoUtil = null
    }

    private fun initView() {
        mHeadTitleName = findViewById(R.id.head_title_name)
        mHeadBackImg = findViewById(R.id.head_back_img)
        recycler_view_1 = findViewById(R.id.recycler_view_1)
        recycler_view_2 = findViewById(R.id.recycler_view_2)
        recycler_view_3 = findViewById(R.id.recycler_view_3)
        tv_up_picture_1 = findViewById(R.id.tv_up_picture_1_3)
        tv_up_picture_2 = findViewById(R.id.tv_up_picture_2_2)
        tv_up_picture_3 = findViewById(R.id.tv_up_picture_3_2)

        btn_up = findViewById(R.id.btn_up)
        //加载底部弹出view
        val view = XMLParseInstrumentation.inflate(this, R.layout.dialog_camera, null)
        //拍照
        mTakePicture = view.findViewById(R.id.tv_take_picture)
        //相册
        mPhotoAlbum = view.findViewById(R.id.tv_photo_album)
        //取消
        mCancel = view.findViewById(R.id.tv_cancel)
        // The dialog_camera view is inflated once and placed in a single BottomSheetDialog that is
        // reused for every tap in every group.
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(view)
        // design_bottom_sheet is the Material container that wraps the content view. It is made
        // transparent so only the inflated layout's own background shows.
        val bottomSheet1 = bottomSheetDialog!!.getWindow()?.findViewById(R.id.design_bottom_sheet) as View?
        bottomSheet1?.setBackgroundResource(android.R.color.transparent)
    }

    private fun initData() {
        // A string template turns a missing extra into the text "null" instead of a Kotlin null,
        // so formId is never null.
        formId = "${intent.getStringExtra("formId")}"
        status = intent.getIntExtra("status", 0)
        dialogUtils = DialogUtils(this)
        mHeadTitleName.text = getString(R.string.maintenance_picture_upload)
        takePhotoUtil = TakePhotoUtil(this@UpMaintenancePhoto)
        // Only the upload button is hidden here; each adapter receives status too and decides from
        // it how cells behave.
        if (status == 2 || status == 1) {
            btn_up.visibility = View.GONE
        }
        mTakePicture.setOnClickListener(this)
        mPhotoAlbum.setOnClickListener(this)
        mCancel.setOnClickListener(this)
        // The last two arguments give each adapter its group number (1, 2, 3), and that group
        // number comes back as backType in onBack.
        mAdapter1 = UpPhotoAdapter(mData1, baseContext, 1, status, formId)
        mAdapter2 = UpPhotoAdapter(mData2, baseContext, 2, status, formId)
        mAdapter3 = UpPhotoAdapter(mData3, baseContext, 3, status, formId)
        // Each grid needs its own GridLayoutManager, because a RecyclerView cannot share one with
        // another. Three columns fit the three photos a group holds.
        var manager = GridLayoutManager(this, 3)
        recycler_view_1.adapter = mAdapter1
        manager.orientation = GridLayoutManager.VERTICAL
        recycler_view_1.layoutManager = manager
        recycler_view_1.itemAnimator = DefaultItemAnimator()

        var manager2 = GridLayoutManager(this, 3)
        recycler_view_2.adapter = mAdapter2
        manager2.orientation = GridLayoutManager.VERTICAL
        recycler_view_2.layoutManager = manager2
        recycler_view_2.itemAnimator = DefaultItemAnimator()

        var manager3 = GridLayoutManager(this, 3)
        recycler_view_3.adapter = mAdapter3
        manager3.orientation = GridLayoutManager.VERTICAL
        recycler_view_3.layoutManager = manager3
        recycler_view_3.itemAnimator = DefaultItemAnimator()

        // Called only after all three adapters exist, because its callbacks and getCache call
        // notifyDataSetChanged on them.
        getPhotoData()
    }

    private fun initEvent() {
        //返回键
        mHeadBackImg.setOnClickListener {
            finish()
        }
        btn_up.setOnClickListener {
            submitPhoto()
        }
        mAdapter1.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener{
            // Records which cell was tapped before the sheet opens, because the camera or gallery
            // answer arrives later in onActivityResult, which has only these fields to go on. A
            // null backType keeps the previous type.
            override fun onBack(position: Int, backType: Int?) {
                if (backType != null) {
                    type = backType
                }
                curImg = position
                // Example: tapping slot 2 of the first grid gives "beforeRepair2", which becomes
                // the file name beforeRepair2.jpeg if the camera is used.
                bitmapName = "beforeRepair$curImg"
                bottomSheetDialog!!.show()
            }

            override fun onBigImage(position: Int) {
                seeBigImg(position, mData1)
            }

        })
        mAdapter2.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener{
            override fun onBack(position: Int, backType: Int?) {
                if (backType != null) {
                    type = backType
                }
                curImg = position
                bitmapName = "afterRepair$curImg"
                bottomSheetDialog!!.show()
            }

            override fun onBigImage(position: Int) {
                seeBigImg(position, mData2)
            }

        })
        mAdapter3.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener{
            override fun onBack(position: Int, backType: Int?) {
                if (backType != null) {
                    type = backType
                }
                curImg = position
                bitmapName = "accessories$curImg"
                bottomSheetDialog!!.show()
            }

            override fun onBigImage(position: Int) {
                seeBigImg(position, mData3)
            }

        })
        mAdapter1.setOnDeleteClickListener(object : UpPhotoAdapter.OnDeleteClickListener{
            // The counter is recomputed from the list size after the adapter reports a delete. For
            // example, two photos left shows "2/3".
            override fun onDelete(backType: Int?) {
                tv_up_picture_1.text = "${mData1.size}/3"
            }
        })
        mAdapter2.setOnDeleteClickListener(object : UpPhotoAdapter.OnDeleteClickListener{
            override fun onDelete(backType: Int?) {
                tv_up_picture_2.text = "${mData2.size}/3"
            }
        })
        mAdapter3.setOnDeleteClickListener(object : UpPhotoAdapter.OnDeleteClickListener{
            override fun onDelete(backType: Int?) {
                tv_up_picture_3.text = "${mData3.size}/3"
            }
        })
    }

    /*查看大图*/
    private fun seeBigImg(position: Int, mData: ArrayList<PictureBean>){
        try {
            var images = ArrayList<String>()
            // For each entry, the local path is used if there is one, otherwise the server
            // thumbnail URL; entries with neither are left out of the preview list.
            for (i in 0..mData.size-1){
                if (!TextUtils.isEmpty(mData[i].uploadFile)) {
                    images.add(mData[i].uploadFile!!)
                } else if (!TextUtils.isEmpty(mData[i].downloadPath)) {
                    images.add(mData[i].downloadPath!!)
                }
            }
            var builder = BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null) // 保存图片的目录
            // One image uses the single-photo preview. Several use the paged preview opened at
            // position. With no images, the builder is started without a photo.
            if (images.size == 1) {
                builder.previewPhoto(images[0]) // 当前预览的图片路径
            } else if (images.size > 1) {
                builder.previewPhotos(images)
                    .currentPosition(position)
            }
            startActivity(builder.build())
        }catch (e :Exception){
        }
    }


    /**
     * 初始化显示已有维修照片
     */
    private fun getPhotoData() {
        // With no network, only the locally saved photos are shown and a toast reports the missing
        // connection.
        if (NetUtils.isNetworkConnected(this)) {
            var params =
                RequestParamsCustom.createRequestParams("${myApplication?.getLOCALHOST_IP()}/elmt/failureReport/getUploadPhoto")
            dialogUtils?.startDialog(R.layout.dialogview, getString(R.string.loading))
            params.addParameter("formId", formId)
            // GET request for the form's uploaded photos. Whatever the response, getCache runs
            // afterwards, through onDecrypSuccess or onError.
            x.http().get(params, object : CustomCommonCallback<String>() {

                override fun onDecrypSuccess(result: String) {
                    if (!TextUtils.isEmpty(result)) {
                        val listType = object : TypeToken<Result<PictureBean>>() {}.type
                        // The body is parsed as Result<PictureBean>, and only a code of "SUCC"
                        // updates the lists.
                        val upResult = GsonInstrumentation.fromJson<Result<PictureBean>>(Gson(), result, listType)
                        if (upResult.code == "SUCC") {
                            val list = upResult.list as ArrayList<PictureBean?>?
                            if (list!!.size > 0) {
                                // The lists are cleared only when the server returns at least one
                                // record, so an empty answer keeps whatever was already listed.
                                mData1.clear()
                                mData2.clear()
                                mData3.clear()
                                for (b in list) {
                                    // Records with photoType -1 are skipped. For the others, !!
                                    // throws on a null photoType, which the catch below prints,
                                    // and then the loop moves on.
                                    if (b!!.photoType != -1) {
                                        try {
                                            val type: Int = b.photoType!!
                                            // Marks a record as coming from the server: photoType1
                                            // "3" means deletOpenPhoto never touches its file, the
                                            // empty uploadFile makes seeBigImg use downloadPath,
                                            // and upStatue 2 is the same value that is set after a
                                            // successful upload.
                                            b.photoType1 = "3"
                                            // The preview address joins the file server base and
                                            // the thumbnail path as plain text.
                                            b.downloadPath = myApplication?.fileserver + b.uploadFileThumb
                                            b.uploadFile = ""
                                            b.upStatue = 2
                                            // photoType picks the group; a value outside 1 to 9
                                            // matches no branch and is dropped.
                                            when(type){
                                                1, 2, 3 -> mData1.add(b)
                                                4, 5, 6 -> mData2.add(b)
                                                7, 8, 9 -> mData3.add(b)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // A group's label and adapter are refreshed only if the group
                                // received records; an empty group keeps its previous label.
                                if(mData1.size!= 0){
                                    tv_up_picture_1.text = "${mData1.size}/3"
                                    mAdapter1.notifyDataSetChanged()
                                }
                                if(mData2.size!= 0){
                                    tv_up_picture_2.text = "${mData2.size}/3"
                                    mAdapter2.notifyDataSetChanged()
                                }
                                if(mData3.size!= 0){
                                    tv_up_picture_3.text = "${mData3.size}/3"
                                    mAdapter3.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Runs after every decrypted answer, including an empty or failed one, so
                    // local records always overlay the server list.
                    getCache()
                }

                // A failed request still shows the locally saved photos.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                    getCache()
                }

                // The loading dialog opened before the request is closed whether the request
                // succeeded, failed or was cancelled.
                override fun onFinished() {
                    if (dialogUtils!!.isDialogShow()) {
                        dialogUtils?.closeDialog()
                    }
                }

                override fun onCancelled(cex: Callback.CancelledException) {}
            })
        } else {
            // Offline, the local records are the only source.
            getCache()
            ToastUtils.show(this, getString(R.string.notNet))
        }
    }

    private fun getCache() {
        // Loads every local PictureBean saved for this form; the true argument asks LitePal to
        // load associated records eagerly as well.
        val list = LitePal.where("formId = ?", formId).find(PictureBean::class.java, true)
        for (b in list) {
            val type: Int = b.photoType
            // Reading the nested checks from the outside in: types 1-3 go to mData1, 4-6 to
            // mData2, 7-9 to mData3, and anything else is ignored.
            if (1 != type && 2 != type && 3 != type) {
                if (4 != type && 5 != type && 6 != type) {
                    if (7 != type && 8 != type && 9 != type) {
                        //其他类型不处理
                    } else {
                        // Merge rule: a local record replaces the first list entry with the same
                        // photoType, or is appended if none matches. For example, if the server
                        // gave photoType 5 and a local record also has 5, the local one takes its
                        // place in mData2.
                        if (mData3.size == 0) {
                            mData3.add(b)
                        } else {
                            var isAdd = false
                            for (i in  0..mData3.size-1) {
                                //当所存的图片点点数据库中有更新走update
                                if (type == mData3[i].photoType) {
                                    mData3[i] = b
                                    isAdd = true
                                    break
                                }
                            }
                            //图片不存在就把它添加进集合
                            if (!isAdd) {
                                mData3.add(b)
                            }
                        }
                    }
                } else {
                    if (mData2.size == 0) {
                        mData2.add(b)
                    } else {
                        var isAdd = false
                        for (i in  0..mData2.size-1) {
                            //当所存的图片点点数据库中有更新走update
                            if (type == mData2[i].photoType) {
                                mData2[i] = b
                                isAdd = true
                                break
                            }
                        }
                        //图片不存在就把它添加进集合
                        if (!isAdd) {
                            mData2.add(b)
                        }
                    }
                }
            } else {
                if (mData1.size == 0) {
                    mData1.add(b)
                } else {
                    var isAdd = false
                    for (i in  0..mData1.size-1) {
                        //当所存的图片点点数据库中有更新走update
                        if (type == mData1[i].photoType) {
                            mData1[i] = b
                            isAdd = true
                            break
                        }
                    }
                    //图片不存在就把它添加进集合
                    if (!isAdd) {
                        mData1.add(b)
                    }
                }
            }
        }
        // Only the adapters are refreshed here; the n/3 labels keep the values getPhotoData gave
        // them.
        mAdapter1.notifyDataSetChanged()
        mAdapter2.notifyDataSetChanged()
        mAdapter3.notifyDataSetChanged()
    }

    /*
        上传图片
     */
    private fun submitPhoto() {
        // One path per upload slot: slots 1-3 come from mData1, 4-6 from mData2 and 7-9 from
        // mData3.
        var elevator_file1: String? = null
        var elevator_file2: String? = null
        var elevator_file3: String? = null
        var elevator_file4: String? = null
        var elevator_file5: String? = null
        var elevator_file6: String? = null
        var elevator_file7: String? = null
        var elevator_file8: String? = null
        var elevator_file9: String? = null
        if (NetUtils.isNetworkConnected(this)) {
            // At least one photo in any group is needed before a request is built.
            if (mData1.size==0 && mData2.size==0 && mData3.size==0) {
                ToastUtils.showShort(this, getString(R.string.toast_tips_139))
                return
            }

            var params =
                RequestParamsCustom.createRequestParams("${myApplication?.getLOCALHOST_IP()}/elmt/failureReport/uploadPhoto")
            dialogUtils?.startDialog(R.layout.dialogview, getString(R.string.uping))

            // List index i maps to slot 3*(group-1)+i+1. For example, mData2[1] fills
            // elevator_file5. Entries past index 2 match no branch and are not sent.
            if (mData1.size > 0) {
                for (i in  0..mData1.size-1) {
                    when (i) {
                        0 -> {
                            // compressImage returns the path of the file to send, compressed at
                            // quality 90; server records have an empty uploadFile.
                            elevator_file1 = PictureUtil.compressImage(mData1[0].uploadFile, 90)
                        }
                        1 -> {
                            elevator_file2 = PictureUtil.compressImage(mData1[1].uploadFile, 90)
                        }
                        2 -> {
                            elevator_file3 = PictureUtil.compressImage(mData1[2].uploadFile, 90)
                        }
                    }
                }
            }
            if (mData2.size > 0) {
                for (i in  0..mData2.size-1) {
                    when (i) {
                        0 -> {
                            elevator_file4 = PictureUtil.compressImage(mData2[0].uploadFile, 90)
                        }
                        1 -> {
                            elevator_file5 = PictureUtil.compressImage(mData2[1].uploadFile, 90)
                        }
                        2 -> {
                            elevator_file6 = PictureUtil.compressImage(mData2[2].uploadFile, 90)
                        }
                    }
                }
            }
            if (mData3.size > 0) {
                for (i in  0..mData3.size-1) {
                    when (i) {
                        0 -> {
                            elevator_file7 = PictureUtil.compressImage(mData3[0].uploadFile, 90)
                        }
                        1 -> {
                            elevator_file8 = PictureUtil.compressImage(mData3[1].uploadFile, 90)
                        }
                        2 -> {
                            elevator_file9 = PictureUtil.compressImage(mData3[2].uploadFile, 90)
                        }
                    }
                }
            }
            params.addBodyParameter("formId", formId)
            // A field is added only when compressImage returned a non-empty path, so the server
            // receives only the slots that have a file.
            if (!TextUtils.isEmpty(elevator_file1)){
                params.addBodyParameter("elevator_file_list1", File(elevator_file1))
            }
            if (!TextUtils.isEmpty(elevator_file2)){
            params.addBodyParameter("elevator_file_list2", File(elevator_file2))
            }
            if (!TextUtils.isEmpty(elevator_file3)){
                params.addBodyParameter("elevator_file_list3", File(elevator_file3))
            }
            if (!TextUtils.isEmpty(elevator_file4)){
                params.addBodyParameter("elevator_file_list4", File(elevator_file4))
            }
            if (!TextUtils.isEmpty(elevator_file5)){
                params.addBodyParameter("elevator_file_list5", File(elevator_file5))
            }
            if (!TextUtils.isEmpty(elevator_file6)){
                params.addBodyParameter("elevator_file_list6", File(elevator_file6))
            }
            if (!TextUtils.isEmpty(elevator_file7)){
                params.addBodyParameter("elevator_file_list7", File(elevator_file7))
            }
            if (!TextUtils.isEmpty(elevator_file8)){
                params.addBodyParameter("elevator_file_list8", File(elevator_file8))
            }
            if (!TextUtils.isEmpty(elevator_file9)){
                params.addBodyParameter("elevator_file_list9", File(elevator_file9))
            }
            // The paths are copied as they are when the request is sent, and onDecrypSuccess uses
            // those copies to know which list entries were sent.
            var elevator_file1_f = elevator_file1
            var elevator_file2_f = elevator_file2
            var elevator_file3_f = elevator_file3
            var elevator_file4_f = elevator_file4
            var elevator_file5_f = elevator_file5
            var elevator_file6_f = elevator_file6
            var elevator_file7_f = elevator_file7
            var elevator_file8_f = elevator_file8
            var elevator_file9_f = elevator_file9
            // POST of formId and the file fields; the dialog opened above is closed in onFinished.
            x.http().post(params, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(result: String) {
                    if (!TextUtils.isEmpty(result)) {
                        val listType = object : TypeToken<Result<PictureBean>>() {}.type
                        val upResult = GsonInstrumentation.fromJson<Result<PictureBean>>(Gson(), result, listType)
                        // The server message is shown for every parsed answer, whether it reports
                        // success or not.
                        ToastUtils.showShort(this@UpMaintenancePhoto, upResult.message)
                        // After success, each sent slot is handled in the same fixed order: the
                        // camera file is removed if photoType1 is "2", upStatue is set to 2 in
                        // memory, and the LitePal record is deleted. The entries stay in the
                        // lists.
                        if ("SUCC" == upResult.code) {
                            //上传成功后删除本地存储的图片及记录
                            if (!TextUtils.isEmpty(elevator_file1_f)) {
                                mData1[0].upStatue = 2
                                deletOpenPhoto(mData1[0])
                                mData1[0].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file2_f)) {
                                deletOpenPhoto(mData1[1])
                                mData1[1].upStatue = 2
                                mData1[1].delete()

                            }
                            if (!TextUtils.isEmpty(elevator_file3_f)) {
                                deletOpenPhoto(mData1[2])
                                mData1[2].upStatue = 2
                                mData1[2].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file4_f)) {
                                deletOpenPhoto(mData2[0])
                                mData2[0].upStatue = 2
                                mData2[0].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file5_f)) {
                                deletOpenPhoto(mData2[1])
                                mData2[1].upStatue = 2
                                mData2[1].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file6_f)) {
                                deletOpenPhoto(mData2[2])
                                mData2[2].upStatue = 2
                                mData2[2].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file7_f)) {
                                deletOpenPhoto(mData3[0])
                                mData3[0].upStatue = 2
                                mData3[0].delete()

                            }
                            if (!TextUtils.isEmpty(elevator_file8_f)) {
                                deletOpenPhoto(mData3[1])
                                mData3[1].upStatue = 2
                                mData3[1].delete()
                            }
                            if (!TextUtils.isEmpty(elevator_file9_f)) {
                                deletOpenPhoto(mData3[2])
                                mData3[2].upStatue = 2
                                mData3[2].delete()
                            }


                            // All three grids are redrawn, so the changed upStatue values can
                            // show.
                            mAdapter1.notifyDataSetChanged()
                            mAdapter2.notifyDataSetChanged()
                            mAdapter3.notifyDataSetChanged()
                        } else {
                            ToastUtils.showShort(this@UpMaintenancePhoto, upResult.message)
                        }
                    }
                }

                // Any network or parse failure shows toast_tips_140 followed by the exception
                // message; no record is deleted.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                    ToastUtils.showShort(this@UpMaintenancePhoto, getString(R.string.toast_tips_140) + ex.message)
                }

                override fun onFinished() {
                    if (dialogUtils!!.isDialogShow()) dialogUtils?.closeDialog()
                }

                override fun onCancelled(cex: Callback.CancelledException) {}
            })

        } else {
            ToastUtils.show(this, getString(R.string.notNet))
        }
    }

    /*删除照片*/
    fun deletOpenPhoto(pictureBean: PictureBean) {
            // Only camera photos (photoType1 "2") have a file removed, and the path used is the
            // one takePhotoUtil currently holds in imgFile. Exceptions, including a null from the
            // !! calls, are printed and ignored.
            if ("2" == pictureBean.photoType1) {
                try {
                    //删除本地照片文件
                    FileUtils.deleteFolderFile(takePhotoUtil!!.imgFile!!.absolutePath)
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }
        }

    //监听底部弹出popup点击事件
    override fun onClick(v: View?) {
        // The MethodInfo calls wrap the click handling, entering with the view and this activity.
        MethodInfo.onClickEventEnter(v, this)
        // The three ids belong to the bottom sheet's views. Camera and gallery leave the sheet
        // open; onActivityResult closes it when the result comes back.
        when (v?.id) {
            R.id.tv_take_picture ->   //拍照
                takePhotoUtil!!.openSystemCamera()
            R.id.tv_photo_album ->   //从相册中选择
                takePhotoUtil!!.choseHeadImageFromGallery()
            R.id.tv_cancel ->   //取消
                bottomSheetDialog!!.dismiss()
        }
        MethodInfo.onClickEventEnd()
    }

    /*获取照片及复制照片*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 用户取消
        if (resultCode == 0) {
            return
        }
        // The two request codes from the companion tell the gallery result apart from the camera
        // result. Any other code goes straight to super.
        if (requestCode == CODE_GALLERY_REQUEST) {
            bottomSheetDialog?.dismiss()
            // 选择照片
            try {
                // A missing Uri throws here, inside the try, so the pick is dropped and nothing is
                // saved.
                val uri = data?.data!!
                //获取照片地址
                val imgPath = takePhotoUtil?.handleImageOnKitKat(data)
                val bean = PictureBean()
                bean.picAddress = uri
                bean.uploadFile = imgPath
                // photoType1 "1" marks a gallery pick, so deletOpenPhoto does not delete its file
                // after upload.
                bean.photoType1 = "1"
                bean.upStatue = 1
                bean.formId = formId
                // type and curImg come from the last onBack. An entry is replaced only when the
                // list is non-empty and curImg is not the next free index. With two photos, curImg
                // 2 appends and curImg 0 replaces the first.
                when (type) {
                    1 -> {
                        if(mData1.size!=0 && curImg != mData1.size){
                            mData1[curImg] = bean
                        }else{
                            mData1.add(bean)
                        }
                        // photoType follows the slot the photo lands in. Appending the second
                        // photo in group 1 gives 2. Replacing slot 0 of a three-photo list
                        // gives 1, the slot, not the size.
                        bean.photoType = mData1.indexOfFirst { it === bean } + 1
                        mAdapter1.notifyDataSetChanged()
                        tv_up_picture_1.text = "${mData1.size}/3"
                    }
                    2 -> {
                        if(mData2.size!=0 && curImg != mData2.size){
                            mData2[curImg] = bean
                        }else{
                            mData2.add(bean)
                        }
                        // Offset by 3 so group 2 uses 4 to 6. The second slot gives 5.
                        bean.photoType = mData2.indexOfFirst { it === bean } + 1 + 3
                        mAdapter2.notifyDataSetChanged()
                        tv_up_picture_2.text = "${mData2.size}/3"
                    }
                    3 -> {
                        if(mData3.size!=0 && curImg != mData3.size){
                            mData3[curImg] = bean
                        }else{
                            mData3.add(bean)
                        }
                        // Group 3 adds 6, so its slots are 7 to 9; for example, the third slot
                        // gives 9.
                        bean.photoType = mData3.indexOfFirst { it === bean } + 1 + 6
                        mAdapter3.notifyDataSetChanged()
                        tv_up_picture_3.text = "${mData3.size}/3"
                    }
                }
                // The bean is saved even when type matched no group, in which case photoType stays
                // at whatever default PictureBean has.
                bean.save()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == CODE_CAMERA_REQUEST) {
            bottomSheetDialog?.dismiss()
            //判断手机是否插入了SD卡
            if (FileUtils.hasSdcard()) {
                try {
                    //获取照片可用当文件路径的Uri
                    val imgUri = takePhotoUtil?.imgUri
                    //获取照片旋转角度
                    var bm = MediaStore.Images.Media.getBitmap(contentResolver, imgUri)
                    // The EXIF data is read from the camera's own file, while the bitmap was
                    // loaded through imgUri.
                    var imagePath = takePhotoUtil?.imgFile?.absolutePath
                    // degree stores the raw EXIF orientation tag value, with ORIENTATION_NORMAL
                    // when the tag is missing.
                    var degree = ExifInterface(imagePath!!).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL)
                    // The bitmap is written under dirName as bitmapName.jpeg, and the path built
                    // just below has to match that location, because it becomes uploadFile.
                    if (FileUtils.bitmapToFile(bm, dirName, "$bitmapName.jpeg")) {
                        val path =
                            FileUtils.getSDCardPath() + dirName + "/" + bitmapName + ".jpeg"
                        val bean = PictureBean()
                        bean.picAddress = imgUri
                        bean.uploadFile = path
                        // photoType1 "2" marks a camera shot; only these beans have a file removed
                        // by deletOpenPhoto after upload.
                        bean.photoType1 = "2"
                        bean.degree = degree
                        bean.upStatue = 1
                        bean.formId = formId

                        // Same replace-or-append rule and photoType numbering as the gallery
                        // branch above.
                        when (type) {
                            1 -> {
                                if(mData1.size!=0 && curImg != mData1.size){
                                    mData1[curImg] = bean
                                }else{
                                    mData1.add(bean)
                                }
                                bean.photoType = mData1.indexOfFirst { it === bean } + 1
                                mAdapter1.notifyDataSetChanged()
                                tv_up_picture_1.text = "${mData1.size}/3"
                            }
                            2 -> {
                                if(mData2.size!=0 && curImg != mData2.size){
                                    mData2[curImg] = bean
                                }else{
                                    mData2.add(bean)
                                }
                                bean.photoType = mData2.indexOfFirst { it === bean } + 1 + 3
                                mAdapter2.notifyDataSetChanged()
                                tv_up_picture_2.text = "${mData2.size}/3"
                            }
                            3 -> {
                                if(mData3.size!=0 && curImg != mData3.size){
                                    mData3[curImg] = bean
                                }else{
                                    mData3.add(bean)
                                }
                                bean.photoType = mData3.indexOfFirst { it === bean } + 1 + 6
                                mAdapter3.notifyDataSetChanged()
                                tv_up_picture_3.text = "${mData3.size}/3"
                            }
                        }
                        //存入数据库
                        bean.save()
                    } else {
                        // If the copy fails, no bean is created or saved.
                        ToastUtils.show(this, getString(R.string.load_pic_fail))
                    }
                } catch (e: FileNotFoundException) {
                    // Only I/O errors are caught here; any other exception from this branch is not
                    // caught in this method.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                ToastUtils.show(this, getString(R.string.no_sdcard))
            }
        }
        // Runs after both branches, but not after a cancel, which returns early above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The gallery and camera results are told apart only by these two values in
         * onActivityResult.
         */
        private const val CODE_GALLERY_REQUEST = 160  //调用图库的请求码
        private const val CODE_CAMERA_REQUEST = 161   //调用摄像机的请求码
        private const val REQUEST_CROP = 101
        private const val QUALITY = 90
    }

    /**
     * View holder for a picture cell: im_picture_1 shows the image and im_picture_cross_1 is the
     * delete icon; this activity never creates one itself.
     */
    class PaypicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //图片
        var item_pay_pic: ImageView = itemView.findViewById(R.id.im_picture_1)
        var item_del_iv_icon_back: ImageView = itemView.findViewById(R.id.im_picture_cross_1)
    }
}
