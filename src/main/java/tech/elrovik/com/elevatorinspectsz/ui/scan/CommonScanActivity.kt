/*
 * Runs a QR-code scanning screen, with camera preview, viewfinder and a gallery option. onCreate
 * reads the scan mode and a type flag from the launching intent, then builds a ScanManager that
 * reports decodes to scanResult and failures to scanError. The lifecycle methods pass each camera
 * step on to that manager. Decoded text is kept in requestScanCode. Depending on type, it is
 * returned to the caller under the "data" extra, sent as a search ID to MaintenanceActivity, or
 * held for the OK button. A gallery image comes back through onActivityResult and is decoded by
 * the same manager.
 */
package tech.elrovik.com.elevatorinspectsz.ui.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.Result
import com.google.zxing.ResultPoint

import org.dync.zxinglibrary.ScanManager
import org.dync.zxinglibrary.callback.ScanListener
import org.dync.zxinglibrary.view.ViewfinderView
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

class CommonScanActivity : BaseActivity(), ScanListener, View.OnClickListener {

    val TAG = CommonScanActivity::class.java.simpleName

    val PHOTOREQUESTCODE = 1111

    var surfaceView: SurfaceView? = null
    var viewfinderView: ViewfinderView? = null
    var btnRescan: Button? = null
    var btnOk: Button? = null
    var imgLight: TextView? = null
    var imgExit: TextView? = null
    var imgGallery: TextView? = null
    var imgSwitchCamera: ImageView? = null
    var scanHint: TextView? = null
    var tvScanResult: TextView? = null

    private var scanManager: ScanManager? = null

    /**
     * Raw text of the most recent decode, and null until something has been scanned; both the type
     * 1 branch and the btn_ok click send this value back as "data".
     */
    private var requestScanCode:String?=null
    /**
     * Replaced in onCreate before the ScanManager is built, because the manager takes the mode
     * only through its constructor.
     */
    private var scanMode: Int = 0
    /**
     * Value 2 opens the elevator file screen instead; any other value leaves the activity open
     * after a decode.
     */
    private var type:Int = 0/// 1:扫描完二维码后需要返回二维码

    private var mContext: Context? = null
    private var mActivity: Activity? = null

    var bottomMask: RelativeLayout? = null

    private var takePhotoUtil: TakePhotoUtil? = null

    fun initView() {

        surfaceView = findViewById(R.id.surface_view) as SurfaceView?
        viewfinderView = findViewById(R.id.viewfinder_view) as ViewfinderView?
        tvScanResult = findViewById(R.id.tv_scan_result) as TextView?
        imgSwitchCamera = findViewById(R.id.img_switch_camera) as ImageView?
        scanHint = findViewById(R.id.scan_hint) as TextView?
        imgLight = findViewById(R.id.img_light) as TextView?
        imgExit = findViewById(R.id.img_exit) as
                TextView?
        imgGallery = findViewById(R.id.img_gallery) as
                TextView?
        btnRescan = findViewById(R.id.btn_rescan) as Button?

        btnOk = findViewById(R.id.btn_ok) as Button?
        bottomMask = findViewById(R.id.bottom_mask) as
                RelativeLayout?

        btnOk?.setVisibility(View.GONE)
        btnRescan?.setVisibility(View.GONE)

        // These views are dereferenced with !!, so the layout must contain each of them or
        // initView throws.
        imgGallery!!.setOnClickListener(this)
        imgLight!!.setOnClickListener(this)
        btnRescan!!.setOnClickListener(this)
        btnOk?.setOnClickListener(this)
        imgExit!!.setOnClickListener(this)
        imgSwitchCamera!!.setOnClickListener(this)
        configViewFinderView(viewfinderView)

        // The activity is both the host and the ScanListener, so decodes arrive in scanResult and
        // errors in scanError.
        scanManager = ScanManager(this, surfaceView, viewfinderView, scanMode, this)
        scanManager?.setPlayBeepAndVibrate(false, true)
        scanManager?.onCreate()

    }

    private fun configViewFinderView(viewfinderView: ViewfinderView?) {
        viewfinderView?.setAnimatorDuration(1500)
        viewfinderView?.setConorColor(Color.GREEN)
        viewfinderView?.setCornorLength(100)
        // Ten colours with the same RGB (155, 255, 60); alpha rises from 10 to a peak of 90 at the
        // fifth entry, then falls back to 5.
        viewfinderView?.setLineColors(intArrayOf(Color.argb(10, 155, 255, 60), Color.argb(30,
                155, 255, 60), Color.argb(50, 155, 255, 60), Color.argb(70, 155, 255, 60),
                Color.argb(90, 155, 255, 60), Color.argb(70, 155, 255, 60), Color.argb(50, 155,
                255, 60), Color.argb(30, 155, 255, 60), Color.argb(10, 155, 255, 60),
                Color.argb(5, 155, 255, 60)))
        // Also ten entries, matching the colour array one to one, in steps of 0.1 up to 1.0.
        viewfinderView?.setLinePercents(floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f,
                0.8f, 0.9f, 1.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(javaClass.getName())
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_common_scan)
        mActivity = this
        mContext = this

        takePhotoUtil = TakePhotoUtil(this)
        // If the caller gives no REQUEST_SCAN_MODE extra, mode 3 is used; both extras must be read
        // before initView, which creates the ScanManager.
        scanMode = getIntent().getIntExtra(REQUEST_SCAN_MODE, 3)
        type = getIntent().getIntExtra("type", 0)

        initView()
        ActivityInfo.endTraceActivity(javaClass.getName())
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(javaClass.getName())

        // The manager is resumed before super.onResume. The buttons are then hidden again, so
        // every return to this screen begins in scanning state.
        scanManager?.onResume()

        super.onResume()
        btnOk!!.setVisibility(View.INVISIBLE)
        btnRescan!!.setVisibility(View.INVISIBLE)
        viewfinderView?.setVisibility(View.VISIBLE)
        ActivityInfo.endResumeTrace(javaClass.getName())
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(javaClass.getName())
        scanManager?.onPause()
        super.onPause()
        ActivityInfo.endPauseActivity(javaClass.getName())
    }

    override fun onDestroy() {
        // The scanner is released before the activity is torn down. Nulling takePhotoUtil makes
        // any later gallery result skip its ?. calls.
        scanManager?.onDestroy()
        takePhotoUtil = null
        super.onDestroy()
    }

    override fun foundPossibleResultPoint(point: ResultPoint?) {

    }

    override fun scanResult(rawResult: Result, bitmap: Bitmap?) {

        // When the manager has stopped scanning, the captured frame (possibly null) is drawn over
        // the viewfinder as a result image.
        if (!scanManager!!.isScanning()) {
            viewfinderView?.setVisibility(View.VISIBLE)
            viewfinderView?.drawResultBitmap(bitmap)
        }

        viewfinderView?.setVisibility(View.VISIBLE)

        requestScanCode = rawResult.text
        when(type){
            2 -> {
                val SBBH = rawResult.text.toString()
                // If "bgbh=" is absent, lastIndexOf gives -1 and the whole code is used. For
                // "x?bgbh=123" the index is 2 and SearchID is
                // "123".
                val startIndex = SBBH.lastIndexOf("bgbh=")
                // A code ending in "bgbh=" produces an empty SearchID.
                val SearchID = if (startIndex < 0) SBBH else SBBH.substring(startIndex + 5, SBBH.length)
                // Here intent is the activity's own launch intent, so it is reused with its
                // original extras and redirected to MaintenanceActivity; this screen is then
                // closed.
                intent.putExtra("operation", "EF")
                intent.putExtra("title", getString(R.string.elevator_file))
                intent.putExtra("searchID", SearchID)
                intent.setClass(this, MaintenanceActivity::class.java)
                startActivity(intent)
                finish()
            }
            1 -> {
                val intent = Intent()
                intent.putExtra("data", requestScanCode)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {

            }
        }
    }

    /**
     * 按设备编码到服务器查询设备信息，查到后关闭页面
     */

    private fun startSearchData(SearchID: String?) {
        // Returns with no network call when the ID is null or "".
        if (TextUtils.isEmpty(SearchID)) return//为空则不进行搜索
        // The ID is appended as the last path segment of the lookup URL, with no encoding.
        val params = RequestParamsCustom.createRequestParams(myApplication?.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + SearchID)
        x.http().get<String>(params, object : CustomCommonCallback<String>() {
            override fun onDecrypSuccess(result: String?) {
                if (!TextUtils.isEmpty(result)) {
                    val type = object : TypeToken<TZSB_Bean>() {

                    }.getType()
                    val gson = Gson()
                    val bean = GsonInstrumentation.fromJson(gson, result, type) as TZSB_Bean
                    val rows = bean.getList()
                    val code = bean.getCode()
                    // The screen closes only if the code contains "SUCC" and the first row is
                    // non-null. The server message is shown as a toast in every case where the
                    // result is not empty, including failures.
                    if (code.contains("SUCC")) {
                        if (rows.size > 0) {
                            if (rows[0] != null) {
                                finish()
                            }
                        }

                    }
                    ToastUtils.showShort(this@CommonScanActivity, bean.getMessage())
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                // A failed request only shows the exception text; the screen stays open.
                ToastUtils.showShort(this@CommonScanActivity, ex?.message)
            }

            override fun onFinished() {

            }
        })
    }


    fun startScan() {
        // Does nothing unless the rescan button is showing, so a rescan can only be triggered
        // after a result state.
        if (btnRescan!!.visibility == View.VISIBLE) {
            btnRescan!!.visibility = View.INVISIBLE
            btnOk!!.setVisibility(View.INVISIBLE)
            viewfinderView?.setVisibility(View.VISIBLE)
            // A delay of 0 restarts the preview at once, and the viewfinder is then redrawn for
            // the next decode.
            scanManager?.restartPreviewAfterDelay(0)
            scanManager?.drawViewfinder()
        }
    }

    override fun scanError(e: Exception) {
        // Every scanner error is shown as a long toast using the exception message, which may be
        // null.
        Toast.makeText(mContext, e.message, Toast.LENGTH_LONG).show()
        if (e.message?.startsWith("相机") == true)//相机初始化失败
        {

        }
    }


    fun showPictures(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with request code 160 is handled; cancelled picks and other
        // codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                160 -> {
                    // If takePhotoUtil has already been nulled, imgPath is null and is passed on
                    // to the scanner unchanged.
                    val imgPath = takePhotoUtil?.handleImageOnKitKat(data)
                    scanManager?.scanningImage(imgPath)
                }
            }
            else -> {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    override fun onClick(v: View) {
        // The enter and end calls wrap every click, including those whose id matches no branch.
        MethodInfo.onClickEventEnter(v, this)

        val id = v.id
        when (id) {
            R.id.img_gallery ->

                //打开手机中的相册
                takePhotoUtil?.choseHeadImageFromGallery()

            R.id.img_light -> scanManager?.switchLight()
            R.id.img_exit -> finish()

            R.id.img_switch_camera -> scanManager?.switchCamera()
            // Sends requestScanCode back to the caller as "data" even if it is still null.
            R.id.btn_ok -> {
                val result = Intent()
                val dataStr = requestScanCode
                result.putExtra("data", dataStr)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            R.id.btn_rescan -> startScan()
            else -> {
            }
        }
        MethodInfo.onClickEventEnd()
    }

    companion object {

        /**
         * Intent extra key that callers use to choose the scan mode; it is read in onCreate with 3
         * as the default.
         */
        const val REQUEST_SCAN_MODE = "REQUEST_SCAN_MODE"
    }
}
