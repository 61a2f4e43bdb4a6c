// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView,
// which no registry serves (or only on the support library): a title whose colour follows swipes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

/** Like SimplePagerTitleView, but the colour shades between normal and selected while swiping. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * The library's version leaves onSelected and onDeselected empty; here SimplePagerTitleView's
     * still set the colour.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(float enterPercent) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, enterPercent));
    }

    @Override
    public void onLeave(float leavePercent) {
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, leavePercent));
    }
}
