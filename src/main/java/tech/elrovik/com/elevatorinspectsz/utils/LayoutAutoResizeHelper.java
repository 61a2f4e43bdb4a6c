/*
 * Lazily creates the only instance with double-checked locking; the volatile field ensures threads
 * that skip the lock see a fully constructed object.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

/**
 * Single shared helper; TaskActivity creates it when it starts.
 */
public class LayoutAutoResizeHelper {
    private static volatile LayoutAutoResizeHelper sInstance;

    private LayoutAutoResizeHelper() {
    }

    public static LayoutAutoResizeHelper getInstance() {
        if (sInstance == null) {
            synchronized (LayoutAutoResizeHelper.class) {
                if (sInstance == null) {
                    sInstance = new LayoutAutoResizeHelper();
                }
            }
        }
        return sInstance;
    }
}
