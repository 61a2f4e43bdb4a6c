/*
 * An image view that logs a warning when a newly set drawable's intrinsic size is at least twice
 * the view's width and height. If the view has no size yet, the check waits for a pre-draw pass. A
 * stack trace is captured when the image is set, so the log shows the caller rather than the draw
 * pass.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

open class CheckBigImageView : AppCompatImageView {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(
        context, attrs
    )

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null) { checkBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight) }
    }

    private fun checkBitmap(bitmapWidth: Int, bitmapHeight: Int) {
        val w = width
        val h = height
        if (w > 0 && h > 0) {
            // shl 1 doubles the size, so a 200x100 view warns for a drawable of 400x200 or larger.
            if (bitmapWidth >= w shl 1 && bitmapHeight >= h shl 1) {
                warn(bitmapWidth, bitmapHeight, w, h, RuntimeException("Bitmap size too large"))
            }
        } else {
            // Created now so that its trace records who called setImageDrawable.
            val stackTrace: Throwable = RuntimeException()
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val width = width
                    val height = height
                    if (width > 0 && height > 0) {
                        if (bitmapWidth >= width shl 1 && bitmapHeight >= height shl 1) {
                            warn(
                                bitmapWidth, bitmapHeight,
                                width, height, stackTrace
                            )
                        }
                        // The listener is removed only once the view has a size, so unsized passes
                        // keep it waiting; returning true lets drawing continue.
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }
    }

    private fun warn(
        bitmapWidth: Int, bitmapHeight: Int,
        viewWidth: Int, viewHeight: Int, stackTrace: Throwable
    ) {
        LogUtils.w(
            "Bitmap size too large: bitmap: [" + bitmapWidth + ',' + bitmapHeight + "],\n" +
                    "                          view: [" + viewWidth + ',' + viewHeight + "],\n" +
                    "                          位置：" + (if (context is Activity) (context as Activity).javaClass.simpleName else null) + ",\n" +
                    "                          call stack trace: " + Log.getStackTraceString(
                stackTrace
            ) + '\n' +
                    "                          "
        )
    }
}
