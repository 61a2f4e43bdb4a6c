/*
 * Pins the font scale of the context's Resources to 1, so sp-sized text ignores the system font
 * size setting.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class FontSizeUtils {
    /**
     * 设置字体大小不随手机字体大小而改变
     */
    public static void setFontSize(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;  //0.85 小, 1 标准大小, 1.15 大，1.3：超大
        // Views inflated after this call pick up the scale.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
