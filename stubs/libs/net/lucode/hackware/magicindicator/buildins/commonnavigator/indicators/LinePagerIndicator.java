// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator,
// which no registry serves (or only on the support library): a line under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line along the bottom under the current title that slides to the next title as the pager
 * scrolls. It spans the whole title, or in {@link #MODE_WRAP_CONTENT} only the title's text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title (the default). */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private int[] colors = new int[0];
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> textBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    /**
     * The library's setMode throws for values outside its modes, which also include MODE_EXACTLY;
     * here any value but MODE_WRAP_CONTENT acts as MODE_MATCH_EDGE.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** Line colours, taken in turn by the pages; one colour serves all pages. */
    public void setColors(int... colors) {
        this.colors = colors == null ? new int[0] : colors;
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<Rect> titleBounds, List<Rect> textBounds) {
        this.titleBounds = titleBounds;
        this.textBounds = textBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only as tall as the line unless told otherwise, so it never makes the title row taller.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? textBounds : titleBounds;
        if (bounds.isEmpty()) {
            return;
        }
        int last = bounds.size() - 1;
        Rect current = bounds.get(Math.max(0, Math.min(position, last)));
        Rect next = bounds.get(Math.max(0, Math.min(position + 1, last)));
        float left = current.left + (next.left - current.left) * positionOffset;
        float right = current.right + (next.right - current.right) * positionOffset;
        if (colors.length > 0) {
            // The library blends the two pages' colours by positionOffset; this jumps to the next
            // page's colour at the halfway point.
            int page = positionOffset < 0.5f ? position : position + 1;
            paint.setColor(colors[Math.max(0, page) % colors.length]);
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
