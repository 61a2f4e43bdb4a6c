/*
 * Draws a single dashed line through the centre of the view, either across it or down it. Colour,
 * dash length, thickness and orientation come from styled attributes that are read once when the
 * view is built. Each onDraw builds a path along the centre line and strokes it with a
 * DashPathEffect whose dashes and gaps are equal.
 */
package tech.elrovik.com.elevatorinspectsz.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

import tech.elrovik.com.elevatorinspectsz.R

class DashedLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * A value of -1 means the attribute was not set; onDraw then replaces it with a default.
     */
    private var dashLineColor: Int
    private var dashLineHeight // 虚线的高度
            : Float
    private var dashLineWidth // 虚线的宽度
            : Float
    private var orientation = Orientation.HORIZONTAL.value

    enum class Orientation(var value: Int) {
        HORIZONTAL(1), VERTICAL(2);

    }

    private var paint: Paint = Paint()

    init {
        // Attributes are read by index 0 to 3, so these indices must match the declared order of
        // R.styleable.DashedLineView.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView)
        dashLineColor = array.getColor(0, Color.DKGRAY)
        dashLineHeight = array.getDimension(1, -1f)
        dashLineWidth = array.getDimension(2, -1f)
        orientation =
            array.getInt(3, Orientation.HORIZONTAL.value)
        array.recycle()
        paint.style = Paint.Style.STROKE
        paint.color = dashLineColor
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = Path()
        val pathEffect: PathEffect
        // Any orientation value other than 1 draws a vertical line.
        when (orientation) {
            Orientation.HORIZONTAL.value -> {
                // The defaults are written back into the fields, so after the first draw they stay
                // fixed even if the view is later resized.
                if (dashLineWidth == -1f) dashLineWidth = 40F
                if (dashLineHeight == -1f) dashLineHeight = this.height.toFloat()
                paint.strokeWidth = dashLineHeight
                //画一条横向的虚线
                path.moveTo(0F, this.height / 2F)
                path.lineTo(this.width.toFloat(), this.height / 2F)
                // With a width of 40, the line draws 40px on and then 40px off, repeated along its
                // length.
                pathEffect = DashPathEffect(
                    floatArrayOf(dashLineWidth, dashLineWidth, dashLineWidth, dashLineWidth), 0F
                )// 控制虚线的长短,还有间隔
            }
            else -> {
                // For vertical lines the roles swap: dashLineWidth sets the thickness and
                // dashLineHeight sets the dash length.
                if (dashLineWidth == -1f) dashLineWidth = this.width.toFloat()
                if (dashLineHeight == -1f) dashLineHeight = 40f
                paint.strokeWidth = dashLineWidth

                //画一条纵向的虚线
                path.moveTo(this.width / 2F, 0F)
                path.lineTo(this.width / 2F, this.height.toFloat())
                pathEffect = DashPathEffect(
                    floatArrayOf(dashLineHeight, dashLineHeight, dashLineHeight, dashLineHeight), 0F
                )// 控制虚线的长短,还有间隔
            }
        }
        paint.pathEffect = pathEffect
        //绘制路径
        canvas.drawPath(path, paint)
        path.reset()
        path.close()
    }

}
