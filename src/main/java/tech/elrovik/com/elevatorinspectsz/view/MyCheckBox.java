/*
 * Lets the click listener decide whether a tap ticks the box. performClick sets a flag, and the
 * first toggle() during that click sees it and returns without changing the state. A toggle() from
 * the listener in the same click then works normally.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A CheckBox that a click does not tick by itself: the click listener decides, and calls toggle()
 * when the change is allowed (for example while a selection limit is not reached).
 */
public class MyCheckBox extends CheckBox {

    /**
     * True from the start of performClick until the first toggle() or the end of the click.
     */
    private boolean clicking;

    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // CompoundButton.performClick toggles first and then runs the click listener; the first
        // toggle is skipped so that only the listener's own toggle() counts.
        clicking = true;
        try {
            return super.performClick();
        } finally {
            // The finally block clears the flag even when no toggle happened or the listener
            // threw, so a later toggle() from code is never swallowed.
            clicking = false;
        }
    }

    @Override
    public void toggle() {
        if (clicking) {
            // Clearing the flag here lets the listener's own toggle() in the same click go
            // through.
            clicking = false;
            return;
        }
        super.toggle();
    }
}
