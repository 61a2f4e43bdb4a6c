/*
 * Keeps one instance for the whole app, built on the application context so no Activity passed in
 * stays referenced. The static field holds it. show cancels the previous Toast before making and
 * showing a new one.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * One Toast that is shown again with new text, so quick messages replace each other instead of
 * queueing up.
 */
public class LinToast {
    @SuppressLint("StaticFieldLeak")
    private static LinToast sInstance;
    private final Context appContext;
    private Toast toast;

    private LinToast(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized LinToast getInstance(Context context) {
        if (sInstance == null) {
            // Made only on the first call; the context passed to later calls is ignored.
            sInstance = new LinToast(context);
        }
        return sInstance;
    }

    /**
     * Must run on the main thread.
     */
    public void show(CharSequence text, int duration) {
        // Cancelling hides the current message at once, so the new text appears without waiting
        // for it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, text, duration);
        toast.show();
    }
}
