/*
 * Builds two cyclic wheels side by side, 24 hour entries and 60 minute entries, each set to the
 * current time read once at construction. A change on either wheel reads both wheels' current
 * positions, so the callback always gets hour and minute together.
 */
package tech.elrovik.com.elevatorinspectsz.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hour and minute wheels, starting at the current time. Each turn reports the chosen hour (0-23)
 * and minute to the {@link OnChangeListener}.
 */
public class TimePicker extends LinearLayout {

    /**
     * Plain pixels, not scaled by screen density.
     */
    private static final int WHEEL_WIDTH = 120;
    private static final int MARGIN_RIGHT = 8;

    private final ArrayList<DateObject> hourList = new ArrayList<>();
    private final ArrayList<DateObject> minuteList = new ArrayList<>();
    private WheelView hours;
    private WheelView minutes;
    private OnChangeListener onChangeListener;

    public TimePicker(Context context) {
        super(context);
        init(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Calendar calendar = Calendar.getInstance();
        for (int h = 0; h < 24; h++) {
            // Built in order from 0, so a list index equals its value and the calendar fields can
            // serve directly as positions.
            hourList.add(new DateObject(context, h, DateObject.TYPE_HOUR));
        }
        for (int m = 0; m < 60; m++) {
            minuteList.add(new DateObject(context, m, DateObject.TYPE_MINUTE));
        }
        hours = addWheel(context, hourList, calendar.get(Calendar.HOUR_OF_DAY));
        minutes = addWheel(context, minuteList, calendar.get(Calendar.MINUTE));
    }

    private WheelView addWheel(Context context, ArrayList<DateObject> list, int current) {
        WheelView wheel = new WheelView(context);
        LayoutParams params = new LayoutParams(WHEEL_WIDTH, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, MARGIN_RIGHT, 0);
        wheel.setLayoutParams(params);
        // 2 is the widest entry: two digits.
        wheel.setAdapter(new StringWheelAdapter(list, 2));
        wheel.setVisibleItems(5);
        wheel.setCyclic(true);
        // Set before the change listener is added, so the starting time is not reported.
        wheel.setCurrentItem(current);
        wheel.addChangingListener((w, oldValue, newValue) -> change());
        addView(wheel);
        return wheel;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void change() {
        if (onChangeListener != null) {
            // Both positions come from the wheels, so both values are current even when only one
            // wheel turned.
            onChangeListener.onChange(hourList.get(hours.getCurrentItem()).getHour(),
                    minuteList.get(minutes.getCurrentItem()).getMinute());
        }
    }

    public interface OnChangeListener {
        void onChange(int hour, int minute);
    }
}
