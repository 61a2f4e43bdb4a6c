// Stand-in for pdfium-android's SizeF (see com.shockwave.pdfium.PdfiumCore): a size in fractional pixels.
package com.shockwave.pdfium.util;

/**
 * Unlike pdfium-android's SizeF, this stub has no toSize() and does not override equals, hashCode
 * or toString, so equal dimensions do not make equal objects.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
