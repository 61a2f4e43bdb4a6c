/*
 * Draws a title at the top-left and a status line centered in the view, on a black background.
 * RealPlay changes the two strings through the package-private setters. Each setter calls
 * invalidate, so the next onDraw shows the new text.
 */
package net.renvonia.common.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where RealPlay shows a channel: a black screen with the channel's name at the top and the
 * state of its stream in the middle.
 */
public class VideoView extends View {

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";
    private String status = "";

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        titlePaint.setColor(Color.WHITE);
        // Sizes are in dp scaled by density: at density 2 the title is 24 px and the status 28 px.
        titlePaint.setTextSize(12 * density);
        statusPaint.setColor(Color.LTGRAY);
        statusPaint.setTextSize(14 * density);
        statusPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(Color.BLACK);
    }

    void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    void setStatus(String status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // ascent is negative, so subtracting it puts the text's top, not its baseline, 8 dp below
        // the top edge.
        canvas.drawText(title, 8 * density, 8 * density - titlePaint.ascent(), titlePaint);
        // Subtracting half of ascent plus descent centers the glyphs on the middle: with ascent
        // -26 and descent 7 on a 400 px view, y is 200 + 9.5 = 209.5.
        float y = getHeight() / 2f - (statusPaint.ascent() + statusPaint.descent()) / 2f;
        canvas.drawText(status, getWidth() / 2f, y, statusPaint);
    }
}
