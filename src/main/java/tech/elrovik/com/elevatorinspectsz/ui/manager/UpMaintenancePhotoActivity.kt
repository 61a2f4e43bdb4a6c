/*
 * Fetches the maintenance photos for one form from the server and shows them in three 3-column
 * grids, opening a full-screen preview when a cell is tapped. onCreate binds the views, builds one
 * adapter per list and starts the fetch, then attaches the click listeners. The fetch callback
 * turns each photo's server path into a download path and sorts the photos into the three lists by
 * photoType. It then refreshes the matching adapters and "n/3" counters.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter
import tech.elrovik.com.elevatorinspectsz.adapter.UpPhotoAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

//上传照片
class UpMaintenancePhotoActivity : BaseActivity(), View.OnClickListener {
    private var mCancel: TextView? = null
    private var mPhotoAlbum: TextView? = null
    private var mTakePicture: TextView? = null
    private lateinit var mAdapter1: UpPhotoAdapter
    private lateinit var mAdapter2: UpPhotoAdapter
    private lateinit var mAdapter3: UpPhotoAdapter
    private var mPictureAdapter1: RecyclerAdapter<*>? = null
    private var curImg: Int = 0
    private var mDataPicture1 = ArrayList<PictureBean>()
    private var type: Int = 0
    /**
     * Photos with photoType 1 to 3 go here. This list backs the first grid, and getPhotoData
     * refills the same list object in place.
     */
    private var mData1 = ArrayList<PictureBean>()
    /**
     * Photos with photoType 4 to 6 go here. This list backs the second grid.
     */
    private var mData2 = ArrayList<PictureBean>()
    /**
     * Photos with photoType 7 to 9 go here. This list backs the third grid.
     */
    private var mData3 = ArrayList<PictureBean>()
    private var dialogUtils: DialogUtils? = null
    /**
     * Set once in initData from the "formId" extra. If the extra is absent, toString on the null
     * yields the text "null", and that text is what the adapters and request receive.
     */
    private lateinit var formId: String
    private val dirName = "/upMaintenancePhoto"
    private var mPictureRecyclerView: RecyclerView? = null
    private lateinit var mHeadTitleName: TextView
    private lateinit var mHeadBackImg: ImageView
    private lateinit var recycler_view_1: RecyclerView
    private lateinit var recycler_view_2: RecyclerView
    private lateinit var recycler_view_3: RecyclerView
    private lateinit var tv_up_picture_1: TextView
    private lateinit var tv_up_picture_2: TextView
    private lateinit var tv_up_picture_3: TextView
    /**
     * Handed unchanged to all three adapters. No shown code reassigns it.
     */
    private var status: Int = 2

    companion object {
        private const val CODE_GALLERY_REQUEST = 160
        private const val CODE_CAMERA_REQUEST = 161
        private const val REQUEST_CROP = 101
        private const val QUALITY = 50
    }

    /**
     * The order matters: initView fills the lateinit views, initData needs them to build adapters,
     * and initEvent needs those adapters to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.up_photo_wy)
        initView()
        initData()
        initEvent()
        ActivityInfo.endTraceActivity(this::class.java.name)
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

    }

    private fun initData() {
        // Must be read before the adapters are built and before getPhotoData adds it as a request
        // parameter.
        formId = intent.getStringExtra("formId").toString()
        val mContext = this
        dialogUtils= DialogUtils(mContext)
        mHeadTitleName.text = "维修图片"
        // Each adapter gets its own list, its grid number 1 to 3, status and formId. The lists are
        // the ones getPhotoData later clears and fills before calling notifyDataSetChanged.
        mAdapter1 = UpPhotoAdapter(mData1, baseContext, 1, status, formId)
        mAdapter2 = UpPhotoAdapter(mData2, baseContext, 2, status, formId)
        mAdapter3 = UpPhotoAdapter(mData3, baseContext, 3, status, formId)
        // A fresh GridLayoutManager is created for each RecyclerView because one layout manager
        // instance cannot be attached to two RecyclerViews.
        var  recyclerLayoutManager = GridLayoutManager(mContext, 3)
        recycler_view_1.adapter=mAdapter1
        recyclerLayoutManager.orientation = GridLayoutManager.VERTICAL
        recycler_view_1.layoutManager=recyclerLayoutManager
        recycler_view_1.itemAnimator=DefaultItemAnimator()

         recyclerLayoutManager = GridLayoutManager(mContext, 3)
        recycler_view_2.adapter=mAdapter2
        recyclerLayoutManager.orientation = GridLayoutManager.VERTICAL
        recycler_view_2.layoutManager=recyclerLayoutManager
        recycler_view_2.itemAnimator=DefaultItemAnimator()

         recyclerLayoutManager = GridLayoutManager(mContext, 3)
        recycler_view_3.adapter=mAdapter3
        recyclerLayoutManager.orientation = GridLayoutManager.VERTICAL
        recycler_view_3.layoutManager=recyclerLayoutManager
        recycler_view_3.itemAnimator=DefaultItemAnimator()
        // Runs last so the adapters and dialogUtils already exist when the response callback uses
        // them.
        getPhotoData()
    }

    /**
     * Each grid's preview callback passes that grid's own list, so a tap previews only the photos
     * of the grid that was tapped. onBack is a no-op for all three.
     */
    private fun initEvent() {
        mHeadBackImg.setOnClickListener { finish() }
        mAdapter1.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener {
            override fun onBigImage(position: Int) {
                seeBigImg(position, mData1)
            }

            override fun onBack(position: Int, backType: Int?) {
            }
        })
        mAdapter2.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener {
            override fun onBigImage(position: Int) {
                seeBigImg(position, mData2)
            }

            override fun onBack(position: Int, backType: Int?) {
            }
        })
        mAdapter3.setOnItemClickListener(object : UpPhotoAdapter.OnItemClickListener {
            override fun onBigImage(position: Int) {
                seeBigImg(position, mData3)
            }

            override fun onBack(position: Int, backType: Int?) {
            }
        })
    }

    /**
     * Collects one path per photo, preferring uploadFile and falling back to downloadPath, and
     * skips entries where both are empty. After a fetch, uploadFile is "", so downloadPath is what
     * gets shown.
     */
    private fun seeBigImg(position: Int, mData: ArrayList<PictureBean>) {
        try {
            val photos = ArrayList<String>()
            for (i in 0..(mData.size - 1)) {
                if (!TextUtils.isEmpty(mData[i].uploadFile)) {
                    photos.add(mData[i].uploadFile)
                } else if (!TextUtils.isEmpty(mData[i].downloadPath)) {
                    photos.add(mData[i].downloadPath)
                }
            }
            val intent = BGAPhotoPreviewActivity.IntentBuilder(this@UpMaintenancePhotoActivity)
                .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
            // With exactly one photo the position is ignored. With none, the builder gets no
            // photos at all. Any exception while building or starting the preview is caught and
            // dropped without notice.
            if (photos.size === 1) {
                intent.previewPhoto(photos[0]) // 当前预览的图片
            } else if (photos.size > 1) {
                intent.previewPhotos(photos) // 所有图片
                    .currentPosition(position) // 当前预览图片的索引
            }
            startActivity(intent.build())
        } catch (e: Exception) {

        }
    }

    /**
     * Without a connection, only a toast is shown and the lists stay as they are. Otherwise a
     * loading dialog opens and a GET carrying formId is sent.
     */
    private fun getPhotoData() {
        if (NetUtils.isNetworkConnected(this)) {
            val requestParams: RequestParams =
                RequestParamsCustom.createRequestParams(
                    myApplication?.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getFailureReportPhoto"
                )
            dialogUtils?.startDialog(R.layout.dialogview, getString(R.string.loading))
            requestParams.addParameter("formId", formId)
            x.http().get(requestParams, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(result1: String?) {
                    if (!TextUtils.isEmpty(result1)) {
                        // Parses the decrypted body as Result<PictureBean>. Nothing changes unless
                        // the body is non-empty, code equals "SUCC" and the list holds at least
                        // one item, so an empty list leaves the earlier photos and counters in
                        // place.
                        val type = object : TypeToken<Result<PictureBean>>() {}.type
                        val result = Gson().fromJson<Result<PictureBean>>(result1, type)
                        if (result.code == "SUCC") {
                            val emList = result.list as ArrayList<PictureBean>
                            if (emList.size > 0) {
                                mData1.clear()
                                mData2.clear()
                                mData3.clear()
                                for (i in 0 until emList.size) {
                                    val bean = emList[i]
                                    // Entries whose photoType is -1 are skipped entirely and reach
                                    // no grid.
                                    if (bean.photoType != -1) {
                                        try {
                                            // photoType is saved first because the bean is
                                            // rewritten below.
                                            val type1 = bean.photoType
                                            bean.photoType1="3"
                                            // The server's relative path is prefixed with the file
                                            // server base. If fileserver is F and uploadFile is
                                            // p/1.jpg, downloadPath becomes F + p/1.jpg.
                                            // uploadFile is then blanked so seeBigImg uses the
                                            // download path.
                                            bean.downloadPath =
                                                MyApplication.curApp.fileserver + bean.uploadFile
                                            bean.uploadFile = ""
                                            // Groups of three types share a grid. For example,
                                            // photoType 5 lands in mData2. A type outside 1 to 9
                                            // matches no branch and is dropped.
                                            when (type1) {
                                                1 -> mData1.add(bean)
                                                2 -> mData1.add(bean)
                                                3 -> mData1.add(bean)
                                                4 -> mData2.add(bean)
                                                5 -> mData2.add(bean)
                                                6 -> mData2.add(bean)
                                                7 -> mData3.add(bean)
                                                8 -> mData3.add(bean)
                                                9 -> mData3.add(bean)
                                            }
                                        }catch (e:Exception){
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // Only non-empty lists update their label and adapter. If two
                                // photos of type 4 and 6 arrive, the second label reads "2/3". A
                                // grid that ends up empty keeps its old label and is not notified.
                                if (mData1.size != 0) {
                                    tv_up_picture_1.setText(mData1.size.toString() + "/3")
                                    mAdapter1.notifyDataSetChanged()
                                }
                                if (mData2.size != 0) {
                                    tv_up_picture_2.setText(mData2.size.toString() + "/3")
                                    mAdapter2.notifyDataSetChanged()
                                }
                                if (mData3.size != 0) {
                                    tv_up_picture_3.setText(mData3.size.toString() + "/3")
                                    mAdapter3.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                // Only defers to CustomCommonCallback's handling. No list or label is touched.
                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                }

                override fun onCancelled(cex: Callback.CancelledException) {

                }

                // Runs after success, error or cancel alike, so the loading dialog opened before
                // the request is always closed. The !! relies on initData having created
                // dialogUtils before getPhotoData runs.
                override fun onFinished() {
                    if (dialogUtils!!.isDialogShow) {
                        dialogUtils?.closeDialog()
                    }
                }
            })

        } else {
            ToastUtils.show(this, getString(R.string.notNet))
        }
    }

    override fun onClick(v: View?) {
    }
}
