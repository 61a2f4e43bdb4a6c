// Stand-in for the vendor renderer's OpenglesRender (com.android.opengles), which no registry
// serves. A plain stand-in: no render thread and no GL; it keeps the video mode and the latest
// frame it is given and asks its view to redraw.
package com.android.opengles;

public class OpenglesRender {
    private final OpenglesView view;
    private final int index;
    private int videoMode;
    private boolean started;
    private FrameBuffer lastFrame;

    public OpenglesRender(OpenglesView view, int index) {
        this.view = view;
        this.index = index;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void start() {
        started = true;
    }

    public void updateView(FrameBuffer frame) {
        lastFrame = frame;
        if (view != null) {
            view.postInvalidate();
        }
    }

    /** Spelled as the app calls it. */
    public void destory() {
        started = false;
        lastFrame = null;
    }
}
