/*
 * Shows toasts through the shared LinToast instance, long by default or short on request, with
 * resource ids resolved to text first. A call on the main thread shows at once; a call from any
 * other thread posts the same show to the main looper through one static handler.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示信息工具类
 * show is the long toast and showShort the short one. Calls from worker threads are posted to the
 * main thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void show(Context context, String text, int duration) {
        // A null context shows nothing, and String.valueOf below turns a null text into the word
        // null.
        if (context == null) {
            return;
        }
        final LinToast toast = LinToast.getInstance(context);
        final String message = String.valueOf(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show(message, duration);
        } else {
            MAIN.post(() -> toast.show(message, duration));
        }
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }
}
