// Replacement for org.dync.zxinglibrary's ViewfinderView, which no registry serves: the scan
// overlay. It dims the screen around a centred square frame, marks the frame's corners, and moves
// a fading scan line down the frame (colours and stops from setLineColors/setLinePercents), or
// shows a result bitmap in the frame after drawResultBitmap. Usable from code or a layout.
package org.dync.zxinglibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private long animatorDuration = 1500;
    private int conorColor = Color.GREEN;
    private int cornorLength;
    private int[] lineColors;
    private float[] linePercents;
    private Bitmap resultBitmap;
    private ValueAnimator animator;
    private float lineFraction;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        cornorLength = (int) (20 * density);
    }

    /** Time in ms the scan line takes from the top of the frame to the bottom. */
    public void setAnimatorDuration(long duration) {
        animatorDuration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void setConorColor(int color) {
        conorColor = color;
        invalidate();
    }

    /** Length in pixels of each arm of the corner marks. */
    public void setCornorLength(int length) {
        cornorLength = length;
        invalidate();
    }

    /** Colours of the scan line's band, from its top to its leading edge. */
    public void setLineColors(int[] colors) {
        lineColors = colors;
        invalidate();
    }

    /** Stops (0..1) of the line colours; used when there is one per colour. */
    public void setLinePercents(float[] percents) {
        linePercents = percents;
        invalidate();
    }

    /** Shows bitmap in the frame instead of the scan line; null goes back to scanning. */
    public void drawResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animatorDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            lineFraction = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 2 / 3;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);

        paint.setShader(null);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);

        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, null);
        } else {
            drawScanLine(canvas);
        }

        paint.setShader(null);
        paint.setColor(conorColor);
        float t = 4 * density;
        float l = cornorLength;
        canvas.drawRect(frame.left, frame.top, frame.left + l, frame.top + t, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + l, paint);
        canvas.drawRect(frame.right - l, frame.top, frame.right, frame.top + t, paint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + l, paint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + l, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - l, frame.left + t, frame.bottom, paint);
        canvas.drawRect(frame.right - l, frame.bottom - t, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - t, frame.bottom - l, frame.right, frame.bottom, paint);
    }

    private void drawScanLine(Canvas canvas) {
        if (frame.height() <= 0) {
            return;
        }
        float y = frame.top + lineFraction * frame.height();
        float top = Math.max(frame.top, y - frame.height() / 4f);
        if (lineColors != null && lineColors.length >= 2 && y > top) {
            float[] stops = linePercents != null && linePercents.length == lineColors.length
                    ? linePercents : null;
            paint.setShader(new LinearGradient(0, top, 0, y, lineColors, stops,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(frame.left, top, frame.right, y, paint);
        } else {
            paint.setColor(conorColor);
            canvas.drawRect(frame.left, y - density, frame.right, y + density, paint);
        }
    }
}
