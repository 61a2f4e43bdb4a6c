/*
 * If the layout sets no left drawable, the constructor adds a drawn magnifier, sized from the text
 * size and tinted with the current text colour. Touches are checked before EditText sees them: a
 * finger lifted over the icon strip goes to the listener and is consumed, and any other touch
 * edits as usual.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Search box: a tap on the left drawable (a magnifier unless the layout sets one) is reported to
 * the {@link DrawableLeftListener}, which runs the search.
 */
public class XEditText extends EditText {

    private DrawableLeftListener drawableLeftListener;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable; the top, right and bottom ones (1
        // to 3) are kept as set.
        if (drawables[0] == null) {
            // The icon is 1.2 times the text size; e.g. 40 px text gives a 48 px icon and 16 px of
            // padding before the text.
            int size = Math.round(getTextSize() * 1.2f);
            Drawable icon = new SearchIcon(getCurrentTextColor());
            icon.setBounds(0, 0, size, size);
            // setCompoundDrawables uses the bounds set above, since SearchIcon does not override
            // the intrinsic size.
            setCompoundDrawables(icon, drawables[1], drawables[2], drawables[3]);
            setCompoundDrawablePadding(size / 3);
        }
    }

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.drawableLeftListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawableLeftListener != null) {
            Drawable left = getCompoundDrawables()[0];
            // Only x is checked, so a lift anywhere in the left strip counts as a tap on the icon,
            // at any height; returning true keeps the event from EditText.
            if (left != null && event.getX() <= getPaddingLeft() + left.getBounds().width()) {
                drawableLeftListener.onDrawableLeftClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

    /** A magnifier: a ring with a handle towards the lower right. */
    private static class SearchIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SearchIcon(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Everything is scaled from the shorter side, so the magnifier stays square inside any
            // bounds.
            float size = Math.min(b.width(), b.height());
            paint.setStrokeWidth(size / 10f);
            float r = size * 0.3f;
            float cx = b.left + size * 0.42f;
            float cy = b.top + size * 0.42f;
            canvas.drawCircle(cx, cy, r, paint);
            // r / sqrt(2) is the offset along each axis to the ring's edge at 45 degrees, so the
            // handle starts on the ring; e.g. a 48 px icon gives r 14.4 and d about 10.2.
            float d = (float) (r / Math.sqrt(2));
            canvas.drawLine(cx + d, cy + d, b.left + size * 0.9f, b.top + size * 0.9f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
