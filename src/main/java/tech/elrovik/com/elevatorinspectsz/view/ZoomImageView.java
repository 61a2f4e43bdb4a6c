/*
 * One Matrix maps the picture's intrinsic size onto the view. fitImage resets it to the fitted,
 * centred scale, zoomBy scales it about a focus point, and the scroll handler moves it. After each
 * such change, applyMatrix re-centres the mapped picture or pulls it back, so no gap opens at an
 * edge where the picture is larger than the view. The current scale is always read back from the
 * matrix, and fitScale is the lower bound of every zoom.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for looking at a picture: it starts fitted and centred, pinches zoom it up to four
 * times, a drag moves a zoomed picture, and a double tap zooms in twice or back to the fit.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF rect = new RectF();
    /**
     * The scale of the fitted picture; e.g. a 2000 by 1000 picture in a 1000 by 1000 view gives
     * min(0.5, 1) = 0.5, and zoom then stays between 0.5 and 2.
     */
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the ImageView draw through the image matrix set here.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the last move reversed, so negating them moves the
                // picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin keeps float rounding near the fitted scale from counting as zoomed
                // in.
                if (currentScale() > fitScale * 1.01f) {
                    fitImage();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
        // The view has no size yet, so this only resets the matrix; onSizeChanged fits the picture
        // once the view is laid out.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the ImageView constructor, before the fields are set.
        if (gestureDetector != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the picture to fit the view, centred. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        matrix.reset();
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            fitScale = Math.min(width / (float) dw, height / (float) dh);
            matrix.setScale(fitScale, fitScale);
            matrix.postTranslate((width - dw * fitScale) / 2f, (height - dh * fitScale) / 2f);
        }
        setImageMatrix(matrix);
    }

    private float currentScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        // target is clamped between fitScale and four times it; e.g. fitScale 0.5, scale 1.8 and
        // factor 1.5 give 2.7, clamped to 2, so the matrix is scaled by 2/1.8.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the picture on screen: centred along a side where it is smaller than the view. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Mapping the drawable's own rectangle through the matrix gives where it lies on screen.
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Gives the shift along one axis: a span no larger than the view is centred, otherwise a gap
     * at the start or end is closed. E.g. 100 to 1300 in a 1000 px view has start > 0, so the
     * shift is -100.
     */
    private static float correction(float start, float end, float viewSize) {
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, drags move the picture rather than the page.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale * 1.01f);
        }
        // Returning true claims the whole gesture, so the detectors get the moves and ups that
        // follow.
        return true;
    }
}
