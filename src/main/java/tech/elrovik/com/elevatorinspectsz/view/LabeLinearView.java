/*
 * Draws a corner label over a LinearLayout. Its public setters only forward to a CornerLabel owned
 * by this view, and the label is painted once the children are drawn.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a status label across its top right corner (for example "Submitted").
 */
public class LabeLinearView extends LinearLayout {

    /**
     * Each constructor makes the label with this layout as its host, so it is never null.
     */
    private final CornerLabel label;

    public LabeLinearView(Context context) {
        super(context);
        label = new CornerLabel(this);
    }

    public LabeLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new CornerLabel(this);
    }

    public void setLabelVisual(boolean visual) {
        label.setVisual(visual);
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setLabelBackgroundColor(int color) {
        label.setBackgroundColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Called after the children are drawn, so the label covers whatever lies under the corner.
        label.draw(canvas);
    }
}
