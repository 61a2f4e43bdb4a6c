// Stand-in for pdfium-android's Size (see com.shockwave.pdfium.PdfiumCore): a size in pixels.
package com.shockwave.pdfium.util;

/**
 * Unlike pdfium-android's Size, this stub does not override equals, hashCode or toString, so two
 * sizes with the same width and height are not equal.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
