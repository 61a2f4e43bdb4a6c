// Replacement for the camera of org.dync.zxinglibrary (a library no registry serves). There is no
// device and no camera here, so this tiny stand-in only holds the next "camera frame": a test or a
// run calls FrameSource.offer(bitmap), and a scanning ScanManager decodes that frame for real with
// zxing. Nothing else of the camera is rebuilt.
package org.dync.zxinglibrary.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class FrameSource {
    private static Bitmap pending;
    private static Runnable watcher;

    private FrameSource() {
    }

    /** Puts one frame in front of the "camera"; a scanning ScanManager is told on the main thread. */
    public static void offer(Bitmap frame) {
        Runnable w;
        synchronized (FrameSource.class) {
            pending = frame;
            w = watcher;
        }
        if (w != null) {
            new Handler(Looper.getMainLooper()).post(w);
        }
    }

    /** Takes the waiting frame (it is used up), or null when there is none. */
    public static synchronized Bitmap take() {
        Bitmap b = pending;
        pending = null;
        return b;
    }

    /** The scanner to tell of new frames; null when none is scanning. */
    public static synchronized void watch(Runnable w) {
        watcher = w;
    }
}
