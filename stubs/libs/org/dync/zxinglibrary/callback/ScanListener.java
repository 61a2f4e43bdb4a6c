// Replacement for org.dync.zxinglibrary's ScanListener, which no registry serves: what
// ScanManager tells the screen that owns it.
package org.dync.zxinglibrary.callback;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public interface ScanListener {
    /** A code was decoded; bitmap is the frame it was found in (may be null). */
    void scanResult(Result rawResult, Bitmap bitmap);

    /** Scanning failed, for example an image without a code. */
    void scanError(Exception e);

    /** A point of the code found in the frame. */
    void foundPossibleResultPoint(ResultPoint point);
}
