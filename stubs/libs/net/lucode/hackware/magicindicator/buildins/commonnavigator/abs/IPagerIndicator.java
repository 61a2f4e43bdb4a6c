// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator,
// which no registry serves (or only on the support library): the mark under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * A View drawn behind the titles of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}, over the
 * same area, that marks the current title and follows the pager as it scrolls.
 */
public interface IPagerIndicator {

    /**
     * Where the titles are, after each layout: for each title, its bounds and the bounds of its
     * text, in this view's coordinates.
     */
    void onTitlesLaidOut(List<Rect> titleBounds, List<Rect> textBounds);

    /** As ViewPager.OnPageChangeListener.onPageScrolled. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
