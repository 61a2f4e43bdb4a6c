package tech.elrovik.com.elevatorinspectsz.utils;

/**
 * 防止按钮重复点击
 */
public class ButtonUtil {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Despite the name, returns true when the click may go ahead: at least one second has passed
     * since the previous call. Every call, allowed or not, restarts the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return allowed;
    }
}
