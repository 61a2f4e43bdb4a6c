// Replacement for net.lucode.hackware.magicindicator.ViewPagerHelper, which no registry serves (or only
// on the support library): ties a MagicIndicator to an AndroidX ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Keeps an indicator in step with a pager's swipes and page changes. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /** Shows the pager's current page at once, then follows its scrolling and page changes. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The library's bind only adds the listener (forwarding scroll-state changes too); it
        // pushes no current page first.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
