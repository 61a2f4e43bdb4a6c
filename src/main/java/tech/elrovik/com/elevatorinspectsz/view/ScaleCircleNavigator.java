/*
 * Draws page dots for a MagicIndicator. The fractions array holds how selected each dot is.
 * onPageScrolled shares that selection between the current dot and the next one during a swipe,
 * and onPageSelected snaps it to one dot. onDraw turns each fraction into a colour between the two
 * set colours and a radius between the minimum and maximum. With a click listener set, a tap is
 * matched to the dot under it by x alone. setCircleCount must come first, because it sizes the
 * array that the other methods index into.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one circle per page, the current page's circle larger and in the
 * selected colour, growing and shrinking with the swipe. A tapped circle is reported to the
 * {@link OnCircleClickListener}.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radii and spacing are given in dp and turned into pixels from the density.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    /** How selected each circle is, from 0 (normal) to 1 (selected). */
    private float[] fractions = new float[0];
    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4.5f * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        // A new array resets the selection to the first dot; a count of 0 leaves the array empty.
        fractions = new float[count];
        if (count > 0) {
            fractions[0] = 1f;
        }
        // requestLayout is needed because the measured width depends on the dot count.
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no dots there is nothing to update, and the array would be empty.
        if (circleCount == 0) {
            return;
        }
        Arrays.fill(fractions, 0f);
        // Clamping keeps the index inside the array when the pager has more pages than there are
        // dots.
        int current = Math.min(position, circleCount - 1);
        // Position 2 with offset 0.25 gives dot 2 a fraction of 0.75 and dot 3 a fraction of 0.25;
        // every other dot is 0.
        fractions[current] = 1f - positionOffset;
        if (current + 1 < circleCount) {
            fractions[current + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a swipe the next onPageScrolled takes over again.
        if (position >= 0 && position < circleCount) {
            Arrays.fill(fractions, 0f);
            fractions[position] = 1f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every dot is measured at its largest size. At density 2, three dots give 3 × 9 + 3 × 9 …
        // that is, 3 × 18 px plus 2 × 16 px of gaps, 86 px before padding.
        int width = Math.round(circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * maxRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The centre x of circle i; the row of circles is centred in the view. */
    private float circleX(int i) {
        float rowWidth = circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * spacing;
        // The row is centred in the padded width; in a narrower view the start moves left of the
        // padding.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        return start + maxRadius + i * (2 * maxRadius + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < circleCount; i++) {
            float f = fractions[i];
            paint.setColor(blend(normalCircleColor, selectedCircleColor, f));
            // The radius grows linearly with the fraction, from 3 dp at 0 to 4.5 dp at 1.
            canvas.drawCircle(circleX(i), cy, minRadius + (maxRadius - minRadius) * f, paint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel, alpha included, is interpolated on its own and rounded; a fraction of 0.5
        // gives the midpoint of every channel.
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            // Without a listener, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The down event is consumed so this view also receives the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                // A finger that moved less than one dot's width plus half a gap still counts as a
                // tap.
                float slop = 2 * maxRadius + spacing / 2;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    for (int i = 0; i < circleCount; i++) {
                        // Each dot's hit zone reaches half a gap past its edge on both sides, so
                        // neighbouring zones meet; only x is compared, and the first match wins.
                        if (Math.abs(event.getX() - circleX(i)) <= maxRadius + spacing / 2) {
                            circleClickListener.onClick(i);
                            break;
                        }
                    }
                }
                return true;
            default:
                // All other events are consumed while a listener is set, so the gesture stays with
                // this view.
                return true;
        }
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
