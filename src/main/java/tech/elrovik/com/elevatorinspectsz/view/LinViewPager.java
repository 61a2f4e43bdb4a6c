/*
 * Turns off swiping by refusing every touch, so only code calling setCurrentItem changes the page.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that does not follow swipes: its pages change only through setCurrentItem, so the
 * screens' tabs and buttons decide which page may be shown.
 */
public class LinViewPager extends ViewPager {

    public LinViewPager(Context context) {
        super(context);
    }

    public LinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the page's own children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager are not consumed, so a drag never starts a page change.
        return false;
    }
}
