// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView, which
// no registry serves (or only on the support library): one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}
 * (a View). It is told when its page becomes or stops being the selected one, and how far a swipe
 * has gone while its page comes into view or goes out of it (0 to 1).
 */
public interface IPagerTitleView {

    /**
     * The library's four methods also get index, totalCount and, for onEnter/onLeave, leftToRight.
     */
    void onSelected();

    void onDeselected();

    /** The page is coming into view; enterPercent grows from 0 to 1. */
    void onEnter(float enterPercent);

    /** The page is going out of view; leavePercent grows from 0 to 1. */
    void onLeave(float leavePercent);
}
