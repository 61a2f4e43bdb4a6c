// Stand-in for the vendor renderer's OpenglesView (com.android.opengles), which no registry
// serves. A plain stand-in: an ordinary View (not a GLSurfaceView, so no GL thread starts) that
// keeps the renderer and render mode it is given and draws nothing itself.
package com.android.opengles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OpenglesView extends View {
    private OpenglesRender renderer;
    private int renderMode;

    public OpenglesView(Context context) {
        super(context);
    }

    public OpenglesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(OpenglesRender renderer) {
        this.renderer = renderer;
    }

    /** Takes android.opengl.GLSurfaceView's RENDERMODE_* values. */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
