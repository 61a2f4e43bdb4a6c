/*
 * Thin wrappers over android.util.Log. e takes any object, and w always logs under the fixed tag
 * LogUtils.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.util.Log;

/**
 * 日志工具类
 * Null messages are logged as "null" (android.util.Log rejects them).
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
