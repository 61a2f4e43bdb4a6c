// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter,
// which no registry serves (or only on the support library): supplies titles and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** The titles of a CommonNavigator, one per page, and the indicator drawn under them. */
public abstract class CommonNavigatorAdapter {

    /**
     * Unlike the library's adapter, there is no data-set observer or notifyDataSetChanged here.
     */
    public abstract int getCount();

    /** The title of page index; must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
