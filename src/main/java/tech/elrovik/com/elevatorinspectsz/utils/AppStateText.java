package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * 状态栏文字颜色
 */
public class AppStateText {

    /**
     * dark true gives dark status-bar icons and text (for light backgrounds), false light ones.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
