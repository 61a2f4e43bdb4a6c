// Replacement for org.dync.zxinglibrary's ScanManager, which no registry serves: runs a scan for
// a screen and reports to its ScanListener. There is no camera here, so frames come from the
// stand-in camera (camera.FrameSource) and from image files (scanningImage); their decoding is
// real, with zxing's MultiFormatReader over all formats. The preview SurfaceView and the scan
// mode are accepted but not used, the light and camera switches do nothing (no device), and the
// beep is not played; the vibration is.
package org.dync.zxinglibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import org.dync.zxinglibrary.callback.ScanListener;
import org.dync.zxinglibrary.camera.FrameSource;
import org.dync.zxinglibrary.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;

public class ScanManager {
    private final Activity activity;
    private final ViewfinderView viewfinderView;
    private final ScanListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable onFrame = this::tryFrame;
    private final Runnable restart = this::startScanning;
    private boolean resumed;
    private boolean scanning;
    private boolean vibrate;

    public ScanManager(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView,
            int scanMode, ScanListener listener) {
        this.activity = activity;
        this.viewfinderView = viewfinderView;
        this.listener = listener;
    }

    public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void onCreate() {
        // Nothing to open: there is no camera.
    }

    public void onResume() {
        resumed = true;
        startScanning();
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(restart);
        stopScanning();
    }

    public void onDestroy() {
        onPause();
    }

    /** True while frames are being looked at; false after a code was found until a restart. */
    public boolean isScanning() {
        return scanning;
    }

    public void restartPreviewAfterDelay(long delayMs) {
        handler.removeCallbacks(restart);
        handler.postDelayed(restart, delayMs);
    }

    /** Clears a result bitmap drawn over the viewfinder. */
    public void drawViewfinder() {
        if (viewfinderView != null) {
            viewfinderView.drawResultBitmap(null);
        }
    }

    /** Decodes the image file at path; reports scanResult, or scanError when there is no code. */
    public void scanningImage(String path) {
        Bitmap bitmap = path == null ? null : loadImage(path);
        if (bitmap == null) {
            listener.scanError(new Exception("Cannot read the image: " + path));
            return;
        }
        Result r = decode(bitmap);
        if (r == null) {
            listener.scanError(new Exception("No code found in the image"));
            return;
        }
        stopScanning();
        deliver(r, bitmap);
    }

    public void switchLight() {
        // No torch: there is no camera.
    }

    public void switchCamera() {
        // Only one (stand-in) camera.
    }

    private void startScanning() {
        if (!resumed) {
            return;
        }
        scanning = true;
        FrameSource.watch(onFrame);
        tryFrame(); // a frame may already be waiting
    }

    private void stopScanning() {
        scanning = false;
        FrameSource.watch(null);
    }

    private void tryFrame() {
        if (!scanning) {
            return;
        }
        Bitmap frame = FrameSource.take();
        Result r = frame == null ? null : decode(frame);
        if (r == null) {
            return; // like a camera, keep looking at the next frames
        }
        stopScanning();
        deliver(r, frame);
    }

    private void deliver(Result r, Bitmap bitmap) {
        if (r.getResultPoints() != null) {
            for (ResultPoint p : r.getResultPoints()) {
                if (p != null) {
                    listener.foundPossibleResultPoint(p);
                }
            }
        }
        if (vibrate) {
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (v != null) {
                    v.vibrate(200L);
                }
            } catch (SecurityException ignored) {
                // no VIBRATE permission: skip the vibration
            }
        }
        listener.scanResult(r, bitmap);
    }

    /** The image, scaled down so its longer side is at most about 1600 pixels; null if unreadable. */
    private static Bitmap loadImage(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= 1600) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    private static Result decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
