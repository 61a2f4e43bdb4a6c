/*
 * Base for a clickable piece of text that changes colour while pressed. Subclasses supply
 * onSpanClick, which onClick calls. The caller sets the pressed flag with setPressed.
 * updateDrawState reads that flag each time the text is drawn, so the text has to be redrawn
 * before a change shows.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span with its own text and background colours for the normal and the pressed state.
 * A click is passed on to {@link #onSpanClick(View)}.
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private final int normalTextColor;
    private final int pressedTextColor;
    private final int normalBackgroundColor;
    private final int pressedBackgroundColor;
    /**
     * This changes only through setPressed; the span never sets it on its own.
     */
    private boolean pressed;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor,
                             int normalBackgroundColor, int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBackgroundColor = normalBackgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        // The background is set through the paint's bgColor field, so the colour covers just the
        // span's text.
        ds.bgColor = pressed ? pressedBackgroundColor : normalBackgroundColor;
        // ClickableSpan underlines by default; the underline is turned off so only colour marks
        // the span.
        ds.setUnderlineText(false);
    }
}
