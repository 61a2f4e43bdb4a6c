/*
 * Shows a live back-camera preview, saves a JPEG when the capture button is pressed, then shows
 * that photo and waits for a choice. The button works in two modes, chosen by isPreview. In
 * preview mode it captures, and a successful save calls showCapturedImage, which switches to
 * confirm mode. In confirm mode it finishes with RESULT_OK and the photo URI. The retake button
 * goes back to preview mode, and cancel finishes with no result. Each onResume binds the camera
 * again through startCamera.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation
import com.bumptech.glide.Glide
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraXPreviewActivity : BaseActivity() {
    private lateinit var captureButton: Button
    private lateinit var captureReferesh: ImageView
    private lateinit var capturedImageView: ImageView
    //返回按钮
    private lateinit var tvCancel: TextView
    private lateinit var viewFinder: PreviewView
    /**
     * Stays null until the camera provider listener in startCamera runs, so a capture click before
     * then does nothing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Set on every capture and read again in confirm mode to build the URI that is returned, so it
     * always points at the most recent capture.
     */
    private var photoFile: File? = null
    val TAG: String = CameraXPreviewActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this.javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peview_view)
        captureButton = findViewById(R.id.captureButton)
        capturedImageView = findViewById(R.id.capturedImageView)
        captureReferesh = findViewById(R.id.captureReferesh)
        tvCancel = findViewById(R.id.tv_cancel)
        viewFinder = findViewById(R.id.viewFinder)

        initEvent()
        ActivityInfo.endTraceActivity(this.javaClass.name)
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(this.javaClass.name)
        super.onResume()

        startCamera()
        ActivityInfo.endResumeTrace(this.javaClass.name)
    }

    /**
     * True means the next button press captures; false means a photo is shown and the next press
     * returns it.
     */
    private var isPreview = true
    private fun initEvent() {
        captureButton.setOnClickListener {
            if (!isPreview) {
                // The returned URI is built from photoFile through TakePhotoUtil, not taken from
                // savedUri.
                val photoUri= TakePhotoUtil.getUriForFile(this,photoFile)
                val intent = Intent()
                // The caller reads the URI as a string under the extra key "imgUri".
                intent.putExtra("imgUri",photoUri.toString())
                setResult(RESULT_OK, intent)
                finish()
                return@setOnClickListener
            } else {
                val captureImage = imageCapture ?: return@setOnClickListener
                // Photos go into a take_photo folder under the path from FileUtils, and mkdirs
                // creates any missing parent folders.
                val pathPhoto = FileUtils.getSDCardPath() + "/" + "take_photo"
                val file = File(pathPhoto)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The pattern gives a 14-digit timestamp to the second, so file names look like
                // photo_ followed by 14 digits and .jpg.
                val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(
                    Date()
                )
                val imageName = "photo_$timeStamp" + ".jpg"
                photoFile = File(pathPhoto, imageName)

                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile!!).build()

                // Saving runs asynchronously, and both callbacks are dispatched on the main
                // executor.
                captureImage.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(this),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // The URI reported by CameraX is kept here, while the confirm branch
                            // uses photoFile instead.
                            savedUri = output.savedUri
                            Log.i(TAG, "照片保存成功: $savedUri")

                            runOnUiThread() {
                                showCapturedImage(output.savedUri!!)
                            }
                        }

                        // On failure isPreview stays true, so the user can press capture again.
                        override fun onError(exc: ImageCaptureException) {
                            ToastUtils.show(
                                this@CameraXPreviewActivity,
                                "拍照失败: ${exc.message}"
                            )
                        }
                    })
            }
        }

        // Retake only switches the views back; the saved file stays on disk and is replaced in
        // photoFile on the next capture.
        captureReferesh.setOnClickListener {
            hideCapturedImage()
        }

        tvCancel.setOnClickListener {
            finish()
        }
    }

    var savedUri: Uri? = null
    /**
     * Glide loads the saved image asynchronously while the preview is hidden at once. The button
     * drawable changes to the confirm look, and setting isPreview to false turns the next press
     * into a confirm.
     */
    fun showCapturedImage(uri: Uri) {
        Glide.with(this)
            .load(uri)
            .into(capturedImageView)
        capturedImageView.visibility = ImageView.VISIBLE
        viewFinder.visibility = PreviewView.GONE
        captureButton.background = this.resources.getDrawable(R.drawable.preview_ok);
        captureReferesh.visibility = View.VISIBLE
        isPreview = false
    }

    /**
     * Undoes every view change made by showCapturedImage and restores capture mode.
     */
    private fun hideCapturedImage() {
        capturedImageView.visibility = ImageView.GONE
        viewFinder.visibility = PreviewView.VISIBLE
        captureButton.background = this.resources.getDrawable(R.drawable.preview_button);
        captureReferesh.visibility = View.GONE
        isPreview = true
    }

    /**
     * Reads the EXIF orientation first, then decodes the file. Only the 90, 180 and 270 degree
     * tags cause a rotation; normal, undefined or mirrored tags return the decoded bitmap
     * unchanged.
     */
    private fun rotateImageIfRequired(imageFile: File): Bitmap {
        val ei = ExifInterface(imageFile.path)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )

        val bitmap = BitmapFactoryInstrumentation.decodeFile(imageFile.path)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
            else -> bitmap
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Creates a new bitmap with filtering enabled; for example, a 4000x3000 source rotated 90
        // degrees comes back as 3000x4000.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun startCamera() {
        // Posting to the view finder defers the work until the view is laid out, so its display,
        // which is used for rotation below, can be read.
        viewFinder.post {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            cameraProviderFuture.addListener(Runnable {
                val cameraProvider = cameraProviderFuture.get()

                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(viewFinder.surfaceProvider)
                }
                // Falls back to ROTATION_0 when the view is not yet attached to a display.
                val rotation = viewFinder.display?.rotation?:Surface.ROTATION_0
                imageCapture = ImageCapture.Builder()
                    .setBufferFormat(ImageFormat.JPEG)
                    .setTargetRotation(rotation)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // startCamera runs on every onResume, so earlier bindings are removed before
                    // preview and capture are bound again.
                    cameraProvider.unbindAll()

                    // Binding to this activity's lifecycle lets CameraX open and close the camera
                    // as the activity starts and stops.
                    cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, imageCapture
                    )
                } catch (exc: Exception) {
                    Log.e(TAG, "Use case binding failed", exc)
                    ToastUtils.show(this@CameraXPreviewActivity, "相机初始化失败", Toast.LENGTH_SHORT)
                    exc.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
