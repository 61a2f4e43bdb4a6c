/*
 * While the finger is down, the stroke is built in a Path and drawn live over the bitmap. On the
 * lift it is painted into the strokes bitmap and the path is cleared, so finished strokes cost
 * only one bitmap draw. The bitmap is made when the view first gets a size and remade on each
 * resize, keeping the old strokes at the top left. The listener hears the start of each stroke,
 * its end and each clear.
 */
package tech.elrovik.com.elevatorinspectsz.view.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with the finger. The strokes are kept in a bitmap; getSignatureBitmap gives
 * them on a white background, for saving as the signature picture.
 */
public class SignaturePad extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap strokes;
    private Canvas strokesCanvas;
    private float lastX;
    private float lastY;
    /**
     * True until a stroke ends; clear sets it back.
     */
    private boolean empty = true;
    private OnSignedListener onSignedListener;

    public SignaturePad(Context context) {
        super(context);
        init();
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A 3 dp line, e.g. 9 px on a density-3 screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** Wipes the pad. */
    public void clear() {
        path.reset();
        if (strokes != null) {
            // The bitmap is kept and emptied to transparent rather than remade, so its size stays
            // that of the view.
            strokes.eraseColor(Color.TRANSPARENT);
        }
        empty = true;
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
        invalidate();
    }

    /** The signature as drawn, black on white, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // At least 1 by 1, because createBitmap refuses a zero size, as before the view is laid
        // out.
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The strokes sit on transparent pixels, so this white fill gives the picture its
        // background.
        canvas.drawColor(Color.WHITE);
        if (strokes != null) {
            canvas.drawBitmap(strokes, 0, 0, null);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = strokes;
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokesCanvas = new Canvas(strokes);
        if (old != null) {
            // The old strokes are copied unscaled, so a smaller pad crops them.
            strokesCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokes != null) {
            canvas.drawBitmap(strokes, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture as a scroll while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                // A tap alone leaves a dot.
                path.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves to the midpoint of the last and current points, with the last
                // point as control, which smooths the line between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (strokesCanvas != null) {
                    strokesCanvas.drawPath(path, paint);
                }
                path.reset();
                empty = false;
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }
}
