/*
 * Switches the enabled state of RadioGroup children, either for all of them or for one tab while
 * the group's other buttons are re-enabled.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 界面控件状态
 */
public class UiUtil {

    /**
     * Makes every tab of the group clickable.
     */
    public static void enableRadioGroup(RadioGroup group) {
        setGroupEnabled(group, true);
    }

    /**
     * Locks every tab of the group.
     */
    public static void disableRadioGroup(RadioGroup group) {
        setGroupEnabled(group, false);
    }

    /**
     * Gives one tab the enabled state and leaves the group's other tabs enabled, so
     * controlRadioButton(group, managerTab, false) locks only that tab.
     */
    public static void controlRadioButton(RadioGroup group, RadioButton button, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // The result is true for every other button, and true for the chosen one only when
                // enabled is true; children that are not RadioButtons are left untouched.
                child.setEnabled(child != button || enabled);
            }
        }
    }

    private static void setGroupEnabled(RadioGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Unlike controlRadioButton, this changes every child view, not only RadioButtons.
            group.getChildAt(i).setEnabled(enabled);
        }
    }
}
