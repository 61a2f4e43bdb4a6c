// Stand-in for the vendor renderer's FrameBuffer (com.android.opengles), which no registry
// serves. A plain stand-in: one decoded frame's size and the bytes the caller puts in fData.
package com.android.opengles;

public class FrameBuffer {
    final int width;
    final int height;
    public byte[] fData;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
