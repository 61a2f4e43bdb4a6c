/*
 * Displays a PDF that is either downloaded from a URL or read from the app's assets, chosen by the
 * "type" intent extra. `onCreate` calls `initData`, which copies the intent extras into fields and
 * starts loading, and then `initEvent` wires the back and share buttons. A download goes through
 * xUtils; on success the file is passed to `PDFView` and kept in `pdfFile` for sharing. The
 * activity is its own `PDFView` listener: it updates the page counter on load and page change, and
 * briefly shows the counter while scrolling. The share button either closes the screen for the
 * privacy policy or copies the downloaded file into app storage and opens a share intent.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import java.io.File
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.utils.FileShareUtils
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils
import tech.elrovik.com.elevatorinspectsz.utils.HttpUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

//加载在线pdf资源
class OnlinePdfActivity : BaseActivity(),OnLoadCompleteListener, OnErrorListener, OnPageChangeListener, OnPageScrollListener {

    //1地址，2本地路径
    private var type = 0
    /**
     * Assigned only after a successful download; it is the copy source when sharing.
     */
    private var pdfFile: File? =null

    /**
     * A value of 1 shows the share button after a download; any other value hides it.
     */
    private var ishare = -1
    /**
     * `sbzcdm` and `time` together name the shared copy as "sbzcdm-time.pdf".
     */
    private lateinit var sbzcdm:String
    private lateinit var title:String
    private lateinit var url:String
    private lateinit var time:String
    /**
     * Subfolder under the app's external files directory that receives shared copies.
     */
    private val dirName = "/pdf"
    private var isSSL = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.online_pdf_activity)
        initData()
        initEvent()
    }

    fun initData() {
        // Missing or empty extras become "", so every lateinit field is set before anything reads
        // it.
        url = if (TextUtils.isEmpty(intent.getStringExtra("url"))) "" else intent.getStringExtra("url")!!
        // Without a title extra, the `look_pdf` string is used as the header text.
        title = if (TextUtils.isEmpty(intent.getStringExtra("title"))) getString(R.string.look_pdf) else intent.getStringExtra("title")!!
        type = intent.getIntExtra("type", 0)
        ishare = intent.getIntExtra("ishare", -1)
        isSSL = intent.getBooleanExtra("isSSL",true)
        sbzcdm = if (TextUtils.isEmpty(intent.getStringExtra("sbzcdm"))) "" else intent.getStringExtra("sbzcdm")!!
        time = if (TextUtils.isEmpty(intent.getStringExtra("time"))) "" else intent.getStringExtra("time")!!
        findViewById<TextView>(R.id.head_title_name).text = title
        // Type 1 downloads `url` and type 2 opens it from assets; any other type, or an empty
        // `url`, loads nothing.
        when (type) {
            1 -> if (!TextUtils.isEmpty(url)) {
                        loadPdf(url)
                     }
            2 -> if (!TextUtils.isEmpty(url))
                    loadPdfLocal()
        }
    }

    private fun loadPdfLocal() {
        //加载本地pdf文件
        if (getString(R.string.Policy_Privacy) == title){
            // For the privacy policy the share button is relabelled as a confirm button, and its
            // click handler then just closes the screen.
            findViewById<Button>(R.id.btn_share)!!.visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_share)!!.text = getString(R.string.confirm)
        }

        // Here `url` is treated as a path inside the app's assets rather than a web address.
        findViewById<PDFView>(R.id.pdfView).fromAsset(url)
                .enableSwipe(true) // allows to block changing pages using swipe
                .enableDoubletap(true)
                .defaultPage(0)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)// render annotations (such as comments, colors or forms)
                .enableAntialiasing(true)
                .onPageScroll(this)
                .spacing(0)
                .onPageChange(this)
                .onLoad(this)
                .onError(this)
                .load()


    }

    /**
     * Downloads the file at `url`, then hands it to the viewer and keeps it in `pdfFile`.
     */
    private fun loadPdf(url: String) {
        var params: RequestParams
        params = if (!isSSL){
            RequestParams(url).apply {
                sslSocketFactory = HttpUtils.getUnsafeSslSocketFactory()
            }
        }else{
            RequestParams(url)
        }

        // A `File` result type makes xUtils save the response to disk and pass back the file; the
        // progress and lifecycle callbacks do nothing.
        x.http().get(params, object : Callback.ProgressCallback<File> {
            override fun onSuccess(result: File?) {
                findViewById<PDFView>(R.id.pdfView).fromFile(result)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(true)// render annotations (such as comments, colors or forms)
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .onPageScroll(this@OnlinePdfActivity)
                        .spacing(0)
                        .onPageChange(this@OnlinePdfActivity)
                        .onLoad(this@OnlinePdfActivity)
                        .onError(this@OnlinePdfActivity)
                        .load()

                // The share button only becomes visible once a downloaded file exists to share,
                // and only when `ishare` is 1.
                findViewById<Button>(R.id.btn_share)!!.visibility = if (ishare == 1) View.VISIBLE else View.GONE
                pdfFile = result
            }

            // Failures show the `toast_tips_133` text followed by the exception message.
            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.show(this@OnlinePdfActivity, getString(R.string.toast_tips_133) + ex?.message)
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onFinished() {
            }

            override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
            }

            override fun onWaiting() {
            }

            override fun onStarted() {
            }
        })

    }


    fun initEvent() {
        findViewById<ImageView>(R.id.head_back_img).setOnClickListener {
            finish()
        }

        // Privacy policy screens just close; otherwise the downloaded file is copied and shared.
        findViewById<Button>(R.id.btn_share)!!.setOnClickListener {
            if (getString(R.string.Policy_Privacy) == title){
                finish()
            }else{
                try {
                    val pdfView = findViewById<PDFView>(R.id.pdfView)
                    if (pdfView != null) {
                        // For example, `sbzcdm` "A1" and `time` "T" give `<external files
                        // dir>/pdf/A1-T.pdf`.
                        var filePath = getExternalFilesDir(null)?.absolutePath+ dirName +"/"+ sbzcdm +"-"+ time +".pdf"
                        // The boolean result of the copy decides between opening the share intent
                        // and showing the `toast_tips_134` message.
                        var isShare = FileUtils.copyFile(pdfFile?.absolutePath, filePath)
                        if (isShare) {
                            //分享
                            var file = File(filePath)
                            // The copied file is shared through a URI from `FileShareUtils`, and
                            // the share is given the same "sbzcdm-time.pdf" name.
                            FileShareUtils.startIntent(this,FileShareUtils.getUriForFile(this,file),sbzcdm +"-"+ time +".pdf",1)
                        } else {
                            ToastUtils.show(this,getString(R.string.toast_tips_134))
                        }
                    }
                }catch (e:Exception) {
                    // Any exception during copy or share is only printed, so the screen stays open
                    // with no message.
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Each scroll event shows the page counter and posts its own hide on a new Handler 1000 ms
     * later.
     */
    override fun onPageScrolled(page: Int, positionOffset: Float) {
        findViewById<LinearLayout>(R.id.ll_page_number).visibility = View.VISIBLE
        val handler = Handler()
        handler.postDelayed(Runnable {
            findViewById<LinearLayout>(R.id.ll_page_number).visibility = View.GONE
        }, 1000)
    }

    /**
     * When loading completes, the total page count is shown and the current page is reset to "1".
     */
    override fun loadComplete(nbPages: Int) {
        findViewById<TextView>(R.id.tv_totally).text = nbPages.toString()
        findViewById<TextView>(R.id.tv_current).text = "1"
    }

    /**
     * `PDFView` load errors are shown as a toast with the exception message.
     */
    override fun onError(t: Throwable?) {
        ToastUtils.show(this, t?.message)
    }

    /**
     * `PDFView` pages are zero-based, so page 0 is displayed as "1".
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        findViewById<TextView>(R.id.tv_current).text = (page +1).toString()
    }
}
