// Replacement for the camera of com.xys.libzxing (a library no registry serves). There is no
// device and no camera here, so this tiny stand-in only holds the next "camera frame": a test or a
// run calls FrameSource.offer(bitmap), and the open CaptureActivity decodes that frame for real
// with zxing. Nothing else of the camera is rebuilt.
package com.xys.libzxing.zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class FrameSource {
    private static Bitmap pending;
    private static Runnable watcher;

    private FrameSource() {
    }

    /** Puts one frame in front of the "camera"; an open scanner is told on the main thread. */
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

    /** The scanner to tell of new frames; null when no scanner is showing. */
    public static synchronized void watch(Runnable w) {
        watcher = w;
    }
}
