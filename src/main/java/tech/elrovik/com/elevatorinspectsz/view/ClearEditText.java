/*
 * Adds a clear button to EditText by placing an icon in the right compound-drawable slot and
 * treating a tap on it as a request to empty the text. The icon is the layout's right drawable or,
 * without one, a ClearIcon sized from the text size. Focus changes and text changes both recompute
 * visibility. onTouchEvent tests for the tap only while the icon is in place, so the hit area
 * matches what is shown.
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
import android.widget.EditText;

/**
 * Text field with a clear button on the right. The button shows while the field has focus and
 * text; a tap on it empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so one set in the layout becomes the clear icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            // Bounds are required because setCompoundDrawables uses the drawable's bounds as
            // given; the size is 1.2 times the text size, e.g. 48 px for 40 px text.
            int size = Math.round(getTextSize() * 1.2f);
            clearIcon = new ClearIcon(0xFFBBBBBB);
            clearIcon.setBounds(0, 0, size, size);
        }
        // Starts hidden, even when the field has initial text, until focus or an edit shows it.
        setClearIconVisible(false);
    }

    /** Shows or hides the clear button. */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (clearIcon != null) {
            // length() is the current text length, so gaining focus on a filled field shows the
            // button and losing focus hides it.
            setClearIconVisible(focused && length() > 0);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before clearIcon is set.
        if (clearIcon != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()
                && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width ending at the right padding edge, where TextView
            // draws the right drawable. With width 600, right padding 20 and a 40-pixel icon, x
            // from 540 to 580 clears the text. The vertical position is not checked.
            if (event.getX() >= right - clearIcon.getBounds().width() && event.getX() <= right) {
                // Clearing fires onTextChanged, which hides the button; returning true keeps the
                // release from reaching EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static class ClearIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;

        ClearIcon(int color) {
            this.color = color;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the smaller side so the disc fits non-square bounds; the stroke
            // width and the cross arms scale with it.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5f);
            paint.setColor(0xFFFFFFFF);
            // Each arm ends 0.4 r from the centre along both axes, so even with the round caps the
            // cross reaches only about two thirds of the radius.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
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
            // Translucent because only the disc is painted and the corners of the bounds stay
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
