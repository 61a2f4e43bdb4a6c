/*
 * Converts between dp and pixels with the display's density, and reads the screen width.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 * Also serves com.azhon.appupdate.utils.ScreenUtil, which extends it.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static float getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
