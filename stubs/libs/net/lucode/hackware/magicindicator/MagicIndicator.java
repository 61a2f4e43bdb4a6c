// Replacement for net.lucode.hackware.magicindicator.MagicIndicator, which no registry serves (or only
// on the support library): the view that holds a pager navigator such as a tab strip.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Shows one {@link IPagerNavigator} (which must be a View) and passes page events to it;
 * {@link ViewPagerHelper#bind} feeds it those events from a ViewPager.
 */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IPagerNavigator navigator) {
        // The library's setNavigator quietly skips a navigator that is not a View rather than
        // throwing, and first detaches the previous navigator, which this never does.
        if (!(navigator instanceof View)) {
            throw new IllegalArgumentException("The navigator must be a View");
        }
        removeAllViews();
        this.navigator = navigator;
        addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navigator.onAttachToMagicIndicator();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
