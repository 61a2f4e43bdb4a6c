/*
 * Draws a 45-degree band across the host view's top right corner, with centred bold white text.
 * The host forwards its drawing to draw, and every setter invalidates the host so a change appears
 * on the next frame. Nothing is drawn while visual is off or before the host has a width, and the
 * band's distance from the corner grows with the text.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The diagonal status band that LabeCardView and LabeLinearView draw across their top right
 * corner: a coloured strip with white text, shown only while visual is on.
 */
class CornerLabel {

    private final View view;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean visual;
    private String text = "";

    CornerLabel(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFF2D7FF9);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    void setVisual(boolean visual) {
        this.visual = visual;
        view.invalidate();
    }

    void setText(String text) {
        // A null text is stored as empty, so measureText in draw never receives null.
        this.text = text == null ? "" : text;
        view.invalidate();
    }

    void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        view.invalidate();
    }

    void draw(Canvas canvas) {
        int width = view.getWidth();
        if (!visual || width == 0) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // The band runs at 45 degrees from the top edge to the right edge, far enough from the corner that its
        // middle line holds the whole text with a text height to spare (a longer word, as in English, moves it out).
        float band = 18 * density;
        // Example at density 2: band 36, text size 22 and a text 60 wide give 82 / 1.414 - 18 ≈
        // 40, below the 44 minimum. Distance is therefore 44, and the middle line measures (44 +
        // 18) × 1.414 ≈ 88, more than the 82 needed.
        float distance = Math.max(22 * density,
                (textPaint.measureText(text) + textPaint.getTextSize()) / (float) Math.sqrt(2) - band / 2f);
        path.reset();
        // Two points on the top edge and two on the right edge, each pair band apart, bound a
        // strip between two parallel 45-degree lines.
        path.moveTo(width - distance - band, 0);
        path.lineTo(width - distance, 0);
        path.lineTo(width, distance);
        path.lineTo(width, distance + band);
        path.close();
        canvas.drawPath(path, backgroundPaint);

        float centre = distance + band / 2f;
        canvas.save();
        // The middle line runs from (width - centre, 0) to (width, centre). The text is centred on
        // that line's midpoint, and rotating 45 degrees clockwise lines the text up with it.
        canvas.translate(width - centre / 2f, centre / 2f);
        canvas.rotate(45);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline offset centres the glyphs vertically across the band.
        canvas.drawText(text, 0, -(fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}
