/*
 * Shows one block puzzle. It turns the slider's progress into the block's offset across the
 * background, then converts the final offset into background-image pixels for the listener. setUp
 * loads the bitmaps, resets the slider and, once the cover is laid out, scales the block by the
 * cover's factor. The seek-bar listener moves the block, times the drag and reports the release.
 * ok, fail and showMessage only change the tips and leave the slider locked, so another setUp is
 * needed before the next try.
 */
package com.callelix.verificationcode.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.callelix.verificationcode.R
import com.callelix.verificationcode.databinding.DragViewBinding
import java.util.Locale

/**
 * The block puzzle: the background with its gap, the block that the slider below moves along it,
 * and the tips that tell the result. It reports where the block was let go, in the background
 * image's own pixels.
 */
class DragImageView : FrameLayout {

    /** Told where the block was let go, as x in the background image's pixels. */
    fun interface DragListener {
        fun onDrag(position: Double)
    }

    private val binding: DragViewBinding =
        DragViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var cover: Bitmap? = null
    private var block: Bitmap? = null
    private var dragListener: DragListener? = null
    /**
     * Uptime marks of the last drag's start and release; ok shows their difference in seconds.
     */
    private var downTime = 0L
    private var upTime = 0L

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        binding.dragSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs on every change, including reset's return to 0, so the block always follows
                // the bar.
                binding.dragIvBlock.translationX = blockOffset(progress)
                binding.dragTvTips2.visibility = if (progress > 0) View.INVISIBLE else View.VISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                downTime = SystemClock.uptimeMillis()
                binding.dragTvTips.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                upTime = SystemClock.uptimeMillis()
                // Locked on release so the block cannot move while the check is pending. Only
                // reset, through setUp, unlocks it.
                setSBUnMove(false)
                dragListener?.onDrag(position())
            }
        })
        // Locked at first because there is no cover yet to map a position onto.
        setSBUnMove(false)
    }

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    /** Shows a new puzzle: the background and its block, the block back at the left. */
    fun setUp(cover: Bitmap, block: Bitmap) {
        this.cover = cover
        this.block = block
        binding.dragIvCover.setImageBitmap(cover)
        binding.dragIvBlock.setImageBitmap(block)
        reset()
        // The block is scaled as the background is, once the background has its width.
        binding.dragIvCover.post { sizeBlock() }
    }

    /** Lets the slider move (true) or holds it (false). */
    fun setSBUnMove(enabled: Boolean) {
        binding.dragSb.isEnabled = enabled
    }

    /** The slider and the block back at the start, no result shown. */
    fun reset() {
        binding.dragSb.progress = 0
        binding.dragIvBlock.translationX = 0f
        binding.dragTvTips.visibility = View.GONE
        binding.dragVFlash.visibility = View.INVISIBLE
        binding.dragTvTips2.setText(R.string.captcha_slide_hint)
        binding.dragTvTips2.visibility = View.VISIBLE
        // Enabled only once a cover is set, so a reset before any setUp leaves the slider locked.
        setSBUnMove(cover != null)
    }

    /** The puzzle was solved: the time it took, and a flash across the picture. */
    fun ok() {
        // A drag from 1000 ms to 4500 ms shows 3.5. Locale.US keeps the point as the decimal
        // separator.
        val seconds = String.format(Locale.US, "%.1f", (upTime - downTime) / 1000f)
        showTips(context.getString(R.string.captcha_success, seconds), SUCCESS_COLOR)
        val flash = binding.dragVFlash
        flash.visibility = View.VISIBLE
        // The flash starts one flash-width to the left of the content and ends at the content's
        // right edge, so it sweeps fully across in FLASH_MILLIS.
        val animator = ObjectAnimator.ofFloat(
            flash, "translationX", -flash.width.toFloat(), binding.dragFlContent.width.toFloat()
        )
        animator.duration = FLASH_MILLIS
        animator.start()
        setSBUnMove(false)
    }

    /** The puzzle was not solved. */
    fun fail() {
        showTips(context.getString(R.string.captcha_failure), FAILURE_COLOR)
        setSBUnMove(false)
    }

    /** A message in place of the slider's hint, when there is no puzzle to solve. */
    fun showMessage(message: String) {
        binding.dragTvTips2.text = message
        binding.dragTvTips2.visibility = View.VISIBLE
    }

    private fun showTips(text: String, color: Int) {
        binding.dragTvTips.setBackgroundColor(color)
        binding.dragTvTips.text = text
        binding.dragTvTips.visibility = View.VISIBLE
    }

    /** The block's distance from the left for a slider position, in view pixels. */
    private fun blockOffset(progress: Int): Float {
        // room is how far the block can travel across the cover. A 600-pixel cover, a 100-pixel
        // block, max 100 and progress 50 give 250 pixels. Before layout, room is 0 or less and the
        // block stays at the left.
        val room = binding.dragIvCover.width - binding.dragIvBlock.width
        return if (room > 0) room * progress.toFloat() / binding.dragSb.max else 0f
    }

    /** The block's left edge in the background image's pixels. */
    private fun position(): Double {
        val image = cover ?: return 0.0
        val shown = binding.dragIvCover.width
        // Before layout the view has no width, so the position is reported as 0.
        if (shown <= 0) {
            return 0.0
        }
        // Maps the view offset back to image pixels: 250 on a 600-pixel view of a 310-pixel image
        // gives about 129.2.
        return binding.dragIvBlock.translationX.toDouble() * image.width / shown
    }

    private fun sizeBlock() {
        val image = cover ?: return
        val piece = block ?: return
        val shown = binding.dragIvCover.width
        if (shown <= 0) {
            return
        }
        // The cover's display factor: 600 shown over 310 gives about 1.935, so a 47-pixel block
        // becomes 91 pixels wide.
        val scale = shown.toFloat() / image.width
        val params = binding.dragIvBlock.layoutParams
        params.width = Math.round(piece.width * scale)
        params.height = Math.round(piece.height * scale)
        binding.dragIvBlock.layoutParams = params
        // The flash runs the picture's height.
        val flash = binding.dragVFlash.layoutParams
        flash.height = Math.round(image.height * scale)
        binding.dragVFlash.layoutParams = flash
    }

    companion object {
        private val SUCCESS_COLOR = Color.parseColor("#CC2BAE66")
        private val FAILURE_COLOR = Color.parseColor("#CCE53935")
        private const val FLASH_MILLIS = 600L
    }
}
