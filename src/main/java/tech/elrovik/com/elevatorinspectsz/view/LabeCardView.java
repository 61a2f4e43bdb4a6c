/*
 * Draws a corner label over a card. The setters pass text, colour and visibility on to a
 * CornerLabel built for this view, and dispatchDraw has that label draw itself after the card's
 * children.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView with a status label across its top right corner (for example "Submitted").
 */
public class LabeCardView extends CardView {

    /**
     * Created in both constructors with this view as its host.
     */
    private final CornerLabel label;

    public LabeCardView(Context context) {
        super(context);
        label = new CornerLabel(this);
    }

    public LabeCardView(Context context, AttributeSet attrs) {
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
        // Drawing after super.dispatchDraw puts the label on top of the card's children.
        label.draw(canvas);
    }
}
