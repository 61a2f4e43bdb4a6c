/*
 * Draws a vertical letter index and reports the letter under the finger. onTouchEvent turns the
 * touch y into a row index, stores it in selected, and calls the listener only when that index
 * changes. onDraw highlights the selected letter and shades the bar while it is held. Lifting or
 * cancelling clears the selection and asks the listener to hide its letter.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The A-Z index bar beside a contact list. Touching or sliding over a letter passes it to the
 * {@link LetterTouchListener}, which shows it large and scrolls the list to that section.
 */
public class SideBarView extends View {

    /**
     * 27 entries, with "#" as the last row.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor;
    private int selectedColor;
    private int letterHeight;
    /**
     * -1 while no finger is down; otherwise the index of the highlighted letter.
     */
    private int selected = -1;
    private LetterTouchListener letterTouchListener;

    public SideBarView(Context context) {
        super(context);
        init(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        normalColor = ContextCompat.getColor(context, R.color.body_text_2);
        selectedColor = ContextCompat.getColor(context, R.color.login_btn_color);
        // 18 dp per letter sets only the preferred height; the rows actually drawn come from
        // rowHeight.
        letterHeight = Math.round(18 * density);
    }

    public void setLetterTouchListener(LetterTouchListener listener) {
        letterTouchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred width is twice the text size: 12 dp text at density 3 is 36 px, which
        // gives 72 px plus padding.
        int width = Math.round(paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = letterHeight * LETTERS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowHeight() {
        // Rows share the laid-out padded height, which can differ from letterHeight when the
        // parent stretches or squeezes the bar.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        if (selected >= 0) {
            // Shade the bar while a finger is on it.
            canvas.drawColor(0x22000000);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            paint.setFakeBoldText(i == selected);
            float centre = getPaddingTop() + row * i + row / 2f;
            // Subtracting half of ascent plus descent from the row centre centres the glyph
            // vertically, because ascent is negative.
            canvas.drawText(LETTERS[i], x, centre - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling ends the selection and hides the large letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            if (letterTouchListener != null) {
                letterTouchListener.setLetterVisibility(View.GONE);
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops the parent from taking over the drag, for example by scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // With rows of 20 px and no padding, y = 45 gives index 2, "C"; the clamp below maps
        // touches above or below the bar to the first or last letter.
        int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // The listener is called only when the letter changes, so sliding within one row does not
        // repeat the call.
        if (index != selected) {
            selected = index;
            if (letterTouchListener != null) {
                letterTouchListener.setLetterVisibility(View.VISIBLE);
                letterTouchListener.setLetter(LETTERS[index]);
            }
            invalidate();
        }
        // Every event is consumed so move events keep arriving while the finger slides.
        return true;
    }

    public interface LetterTouchListener {
        void setLetter(String letter);

        void setLetterVisibility(int visibility);
    }
}
