/*
 * Runs one slider-captcha round trip inside a dialog. show opens the dialog and loads a puzzle.
 * Releasing the drag view starts checkCaptcha, and a passed check goes to the listener. The caller
 * then answers with setVerifySuccess or setVerifyFailure. secretKey and token are shared state:
 * loadCaptcha clears and refills them, and checkCaptcha takes a copy before posting. Every request
 * goes through post, which unpacks the service's JSON reply and hides the progress overlay when
 * the request ends.
 */
package com.callelix.verificationcode.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.callelix.verificationcode.R
import com.callelix.verificationcode.databinding.DialogBlockPuzzleBinding
import com.callelix.verificationcode.network.Configuration
import com.callelix.verificationcode.utils.AESUtil
import com.example.verificationcodedemo.model.CaptchaCheckOt
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

/**
 * The slider captcha shown before login. It fetches a puzzle from Configuration's server
 * (captcha/get), lets the user slide the block into its gap, has the server check the point
 * (captcha/check), and hands a passed check to the listener. The caller then reports whether what
 * it did with it went through: setVerifySuccess closes the dialog, setVerifyFailure shows the
 * failure and brings a new puzzle (a checked token is spent).
 */
class BlockPuzzleDialog(context: Context) : Dialog(context, R.style.Dialog) {

    /** Told of a passed check: the secret key, the encrypted point, the token and the type. */
    interface OnCaptchaCheckOtResultListener {
        fun onCaptchaCheckClick(captchaCheckOt: CaptchaCheckOt)
    }

    private val binding: DialogBlockPuzzleBinding =
        DialogBlockPuzzleBinding.inflate(LayoutInflater.from(context))
    /**
     * Bound to the main looper, so the delayed close or reload after a result runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCaptchaCheckOtResultListener? = null

    /** The key and token of the puzzle on show, from captcha/get. */
    private var secretKey = ""
    private var token = ""

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The width is 90% of the screen: a 1080-pixel-wide screen gives 972 pixels.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.tvDelete.setOnClickListener { dismiss() }
        binding.tvRefresh.setOnClickListener { loadCaptcha() }
        // Releasing the slider starts a check with the block's x in the background image's pixels.
        binding.dragView.setDragListener { position -> checkCaptcha(position) }
    }

    override fun show() {
        super.show()
        // Loading after super.show gives every showing, not only the first, a fresh puzzle and
        // token.
        loadCaptcha()
    }

    fun setOnCaptchaCheckOtResultListener(listener: OnCaptchaCheckOtResultListener) {
        this.listener = listener
    }

    fun setVerifySuccess() {
        binding.dragView.ok()
        handler.postDelayed({
            // Checked when the delay ends, so a dialog the user closed during that second is not
            // dismissed again.
            if (isShowing) {
                dismiss()
            }
        }, RESULT_MILLIS)
    }

    fun setVerifyFailure() {
        binding.dragView.fail()
        handler.postDelayed({
            // A dialog closed during the delay makes no new request.
            if (isShowing) {
                loadCaptcha()
            }
        }, RESULT_MILLIS)
    }

    /** POST captcha/get {"captchaType":"blockPuzzle"}: a new puzzle, its key and token. */
    private fun loadCaptcha() {
        secretKey = ""
        token = ""
        // The slider stays held until setUp enables it through reset. After a failed load it stays
        // held, and only the refresh button brings a new puzzle.
        binding.dragView.setSBUnMove(false)
        binding.rlPb.visibility = View.VISIBLE
        val body = JSONObject()
        body.put("captchaType", CAPTCHA_TYPE)
        post("captcha/get", body, object : Result {
            override fun onResult(repCode: String, repMsg: String, repData: JSONObject?) {
                // Both images are decoded before the code is checked. A non-success repCode, a
                // missing repData or an image that fails to decode each ends in loadFailed.
                val cover = decode(repData?.optString("originalImageBase64"))
                val block = decode(repData?.optString("jigsawImageBase64"))
                if (repCode != SUCCESS || cover == null || block == null) {
                    loadFailed(repMsg)
                    return
                }
                secretKey = repData?.optString("secretKey").orEmpty()
                token = repData?.optString("token").orEmpty()
                binding.dragView.setUp(cover, block)
            }

            override fun onError() {
                loadFailed("")
            }
        })
    }

    /**
     * POST captcha/check {"captchaType","pointJson","token"}: pointJson is {"x":…,"y":5.0} (x in
     * the background image's pixels), AES-encrypted with the puzzle's secret key.
     */
    private fun checkCaptcha(position: Double) {
        val point = JSONObject()
        point.put("x", position)
        point.put("y", POINT_Y)
        // With no secret key the point goes as plain JSON. With a key it is AES-encrypted, and a
        // null from the encoder becomes an empty pointJson.
        val pointJson = if (secretKey.isEmpty()) {
            point.toString()
        } else {
            AESUtil.encode(point.toString(), secretKey).orEmpty()
        }
        // Copied now because a refresh or a failure reload can overwrite the fields before the
        // reply arrives. The listener gets the values that were actually checked.
        val checkedToken = token
        val checkedKey = secretKey
        val body = JSONObject()
        body.put("captchaType", CAPTCHA_TYPE)
        body.put("pointJson", pointJson)
        body.put("token", checkedToken)
        binding.rlPb.visibility = View.VISIBLE
        post("captcha/check", body, object : Result {
            override fun onResult(repCode: String, repMsg: String, repData: JSONObject?) {
                // Any code other than 0000 counts as a failure: the failure tip shows, and a new
                // puzzle loads a second later.
                if (repCode != SUCCESS) {
                    setVerifyFailure()
                    return
                }
                val captchaCheckOt = CaptchaCheckOt()
                captchaCheckOt.key = checkedKey
                captchaCheckOt.pointJson = pointJson
                captchaCheckOt.token = checkedToken
                captchaCheckOt.captchaType = CAPTCHA_TYPE
                // A pass here only means the server accepted the point. With no listener, or until
                // the caller reports back, the dialog stays open with the slider held.
                listener?.onCaptchaCheckClick(captchaCheckOt)
            }

            override fun onError() {
                setVerifyFailure()
            }
        })
    }

    private fun loadFailed(message: String) {
        // An empty message, as after a network error, falls back to the captcha_load_failure
        // string.
        binding.dragView.showMessage(
            if (message.isEmpty()) context.getString(R.string.captcha_load_failure) else message
        )
    }

    private fun decode(base64: String?): Bitmap? {
        // Null, empty or malformed Base64 gives null. BitmapFactory also gives null for bytes that
        // are not an image.
        if (base64.isNullOrEmpty()) {
            return null
        }
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The answer of one captcha endpoint: {"repCode":"0000","repMsg":…,"repData":{…}}. */
    private interface Result {
        fun onResult(repCode: String, repMsg: String, repData: JSONObject?)

        fun onError()
    }

    private fun post(path: String, body: JSONObject, result: Result) {
        val params = RequestParams(Configuration.url(path))
        params.isAsJsonContent = true
        params.bodyContent = body.toString()
        x.http().post(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(response: String) {
                try {
                    val json = JSONObject(response)
                    // isNull is checked first because optString turns a JSON null into the text
                    // null. A missing repCode becomes empty and so never equals SUCCESS.
                    result.onResult(
                        json.optString("repCode"),
                        if (json.isNull("repMsg")) "" else json.optString("repMsg"),
                        json.optJSONObject("repData")
                    )
                } catch (e: JSONException) {
                    // A reply that is not JSON ends the same way as a network error.
                    result.onError()
                }
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                result.onError()
            }

            override fun onCancelled(cex: Callback.CancelledException) {
                // A cancelled load or check ends the same way as a failed one.
                result.onError()
            }

            override fun onFinished() {
                // Hides the overlay at the end of every request, whichever other callback ran.
                binding.rlPb.visibility = View.GONE
            }
        })
    }

    companion object {
        private const val CAPTCHA_TYPE = "blockPuzzle"
        private const val SUCCESS = "0000"
        /**
         * The fixed y sent with every point; only x comes from the slider.
         */
        private const val POINT_Y = 5.0
        /**
         * Keeps the result tip on screen for one second before closing or reloading.
         */
        private const val RESULT_MILLIS = 1000L
    }
}
