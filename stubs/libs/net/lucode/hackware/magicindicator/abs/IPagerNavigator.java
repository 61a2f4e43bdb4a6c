// Replacement for net.lucode.hackware.magicindicator.abs.IPagerNavigator (MagicIndicator), which no registry
// serves (or only on the support library): what a MagicIndicator shows and keeps in step with a pager.
package net.lucode.hackware.magicindicator.abs;

/**
 * The content of a {@link net.lucode.hackware.magicindicator.MagicIndicator}. Implementations are
 * Views; the indicator adds them to itself and passes on the pager's page events.
 */
public interface IPagerNavigator {

    /** Called once the navigator has been added to the indicator; a good time to build its views. */
    void onAttachToMagicIndicator();

    /** As ViewPager.OnPageChangeListener.onPageScrolled. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** As ViewPager.OnPageChangeListener.onPageSelected. */
    void onPageSelected(int position);
}
