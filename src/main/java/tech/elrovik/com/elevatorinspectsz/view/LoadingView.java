/*
 * Shows a spinning arc by redrawing itself every animation frame. Each onDraw works out the start
 * angle from the uptime clock, draws a 270° arc, and posts another frame while the view is shown.
 * There is no separate animator to start or stop.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A busy indicator: an arc that turns once a second for as long as the view is shown.
 */
public class LoadingView extends View {

    private static final long TURN_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The preferred side length, 36 dp in pixels.
     */
    private final int defaultSize;

    public LoadingView(Context context) {
        super(context);
        defaultSize = init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = init(context);
    }

    /**
     * Returns the default size so that both constructors can assign the final field.
     */
    private int init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(ContextCompat.getColor(context, R.color.login_btn_color));
        return Math.round(36 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 36 dp size unless the parent requires or allows less.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter is the smaller padded side minus the stroke width, so the stroke stays
        // inside; 72 px at density 2 minus a 6 px stroke gives 66.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - paint.getStrokeWidth();
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // The angle depends only on time: an uptime of 1250 ms gives 250 / 1000 of a turn, which
        // is 90°.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        // A 270° sweep leaves a quarter-circle gap, so the turning can be seen.
        canvas.drawArc(oval, start, 270, false, paint);
        // Frames stop being requested once this view or an ancestor is hidden.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
