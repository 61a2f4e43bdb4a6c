/*
 * Animates a view's height so it can be shown or hidden. expand grows it from 0 to its measured
 * height, collapse shrinks it from its last measured height, and rotationExpandIcon sets the
 * height from an animated fraction. No state is shared between calls, and each assumes the view
 * already has layout params.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

class AnimatorUtil {
    companion object {
        /**
         * 展开动画
         *
         * @param view
         */
        fun expand(view: View) {
            // Measuring before the view is shown gives the full height that the expansion grows
            // to.
            view.measure(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val targetHeight = view.measuredHeight

            // The height is set to zero before the view becomes visible, so it does not appear at
            // full size for one frame.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE
            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // On the last frame the height becomes WRAP_CONTENT instead of a fixed pixel
                    // value, so the view can still resize if its content changes later.
                    if (interpolatedTime == 1f) {
                        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        // For example, with targetHeight 400 and interpolatedTime 0.5, the height
                        // is 200.
                        view.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                    }
                    view.requestLayout()
                }
            }
            val duration = 300L
            a.duration = duration
            a.interpolator = FastOutLinearInInterpolator()
            view.startAnimation(a)
        }

        /**
         * 收起动画
         *
         * @param view
         */
        fun collapse(view: View) {
            // Uses the last measurement, so the view must already have been measured; a value of 0
            // means nothing visibly shrinks.
            val initialHeight = view.measuredHeight

            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // The last frame hides the view and leaves the height at its previous partial
                    // value; expand resets it to 0 anyway.
                    if (interpolatedTime == 1f) {
                        view.visibility = View.GONE
                    } else {
                        // With initialHeight 400 and interpolatedTime 0.25, the height is 400 -
                        // 100 = 300.
                        view.layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }
            }
            val duration = 1000L
            a.duration = duration
            a.interpolator = FastOutLinearInInterpolator()
            view.startAnimation(a)
        }

        /**
         * 按动画值调整控件高度
         *
         * @param view
         */
        fun rotationExpandIcon(view: View, from: Float, to: Float) {
            val measuredHeight = view.measuredHeight
            // Below this API level the method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                val anima = ValueAnimator.ofFloat(from, to)
                anima.duration = 1000
                anima.interpolator = DecelerateInterpolator()
                anima.addUpdateListener { valueAnimator ->
                    val layoutParams = view.layoutParams
                    // Going from 0 to 1 shrinks the view and going from 1 to 0 grows it; with a
                    // measured height of 200 and a value of 0.5, the height is 100.
                    layoutParams.height = (measuredHeight - (measuredHeight * valueAnimator.animatedValue as Float).toInt())
                    view.requestLayout()
                }
                anima.start()
            }
        }

    }
}
