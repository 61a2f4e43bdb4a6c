/*
 * Stamps one or more lines of text onto a photo. It copies the bitmap, scales the text size by the
 * photo's width against 1920 px, measures the lines to size a band, then draws the band and the
 * lines over it.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/**
 * 图片水印
 */
object ImageUtil {
    /** size is the text size on a 1920 px wide photo (BitmapUtil.compressScale's limit). */
    private const val REFERENCE_WIDTH = 1920f

    /**
     * A copy of the bitmap with the text (one or more lines) written in its bottom-left corner on
     * a translucent white band. The text size scales with the photo's width.
     */
    fun drawTextToBitmap(context: Context, bitmap: Bitmap, text: String, size: Int, color: Int): Bitmap {
        // Canvas needs a mutable bitmap, so the drawing goes onto a mutable copy and the caller's
        // bitmap stays unchanged; a null config falls back to ARGB_8888.
        val result = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // Example: size 40 on a 960 px wide photo gives scale 0.5, a 20 px text size and a 10 px
        // padding.
        val scale = result.width / REFERENCE_WIDTH
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textSize = size * scale
        paint.typeface = Typeface.DEFAULT_BOLD
        val lines = text.split("\n")
        val padding = paint.textSize / 2
        val lineHeight = paint.fontSpacing
        var widest = 0f
        for (line in lines) {
            widest = maxOf(widest, paint.measureText(line))
        }
        // Band height is the number of lines times the font spacing plus padding above and below;
        // band width is the widest line plus padding on both sides.
        val blockHeight = lineHeight * lines.size + padding * 2
        val band = Paint()
        band.color = Color.argb(150, 255, 255, 255)
        canvas.drawRect(0f, result.height - blockHeight, widest + padding * 2, result.height.toFloat(), band)
        // Ascent is negative, so subtracting it puts the first baseline one ascent below the
        // padded top, and the glyph tops start one padding below the band's top.
        var baseline = result.height - blockHeight + padding - paint.fontMetrics.ascent
        for (line in lines) {
            canvas.drawText(line, padding, baseline, paint)
            baseline += lineHeight
        }
        return result
    }
}
