// Replacement for com.google.zxingl.ResultPoint (the zxing copy bundled by org.dync's
// zxinglibrary, which no registry serves): one point of a found code, in frame pixels, as
// ScanListener.foundPossibleResultPoint hands it.
package com.google.zxingl;

public final class ResultPoint {
    private final float x;
    private final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
