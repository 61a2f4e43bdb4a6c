/*
 * Draws grid lines for a RecyclerView laid out as a grid. getItemOffsets reserves a strip below
 * every cell, and a strip to its right unless the cell ends its row. onDraw then paints rectangles
 * into exactly those strips. Both methods ask isLastColumn, so the space they reserve and the
 * lines they draw always agree.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Grid lines for a vertical GridLayoutManager: a line under every cell and one to the right of
 * every cell except those in the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int thickness;

    public DividerGridItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.solid_color));
        // Line width is the screen density rounded, with a minimum of 1 px: density 2.75 gives 3
        // px and density 0.75 gives 1 px.
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Right is pushed out by the line width so the bottom line also runs under the
            // right-hand strip and fills the corner where two lines meet.
            int right = child.getRight() + params.rightMargin + thickness;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            c.drawRect(left, bottom, right, bottom + thickness, paint);
            if (!isLastColumn(parent, parent.getChildAdapterPosition(child))) {
                // The vertical line fills the last thickness pixels before right, which is the
                // right offset reserved in getItemOffsets.
                c.drawRect(right - thickness, top, right, bottom + thickness, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, isLastColumn(parent, position) ? 0 : thickness, thickness);
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A manager other than GridLayoutManager, or a child no longer in the adapter
        // (NO_POSITION), counts as last column, so it gets no right line and no right offset.
        if (!(manager instanceof GridLayoutManager) || position == RecyclerView.NO_POSITION) {
            return true;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanCount = grid.getSpanCount();
        // The cell ends its row when its span index plus span size reaches the span count: with 3
        // spans, an item at index 1 of size 2 gives 1 + 2 = 3, so it is last.
        return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
    }
}
