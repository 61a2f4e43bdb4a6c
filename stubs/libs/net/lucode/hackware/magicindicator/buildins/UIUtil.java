// Replacement for net.lucode.hackware.magicindicator.buildins.UIUtil, which no registry serves (or only
// on the support library): dp to pixel conversion.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** The given dp as whole pixels on this screen. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
