/*
 * Lets a vertical grid report a height that fits all its rows when the parent does not fix that
 * height. It does this by measuring every item itself in onMeasure. Items are packed row by row as
 * the span sizes allow. Each row adds the height of its tallest cell, including margins and
 * decoration insets.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical GridLayoutManager whose RecyclerView, when its height is not fixed, is as tall as all
 * its rows together, so a grid inside a scrolling page shows every item instead of scrolling on
 * its own.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private final Rect insets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is turned off so RecyclerView calls the onMeasure below instead of
        // measuring through a layout pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // Horizontal grids and exact heights are left to the normal measurement.
        if (getOrientation() != VERTICAL || heightMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        // Integer division drops the remainder: a width of 1000 with no padding and 3 spans gives
        // 333 px per span.
        int spanWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int height = getPaddingTop() + getPaddingBottom();
        int usedSpans = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            // Capping the span size at the span count makes an oversized item take exactly one
            // full row.
            int spanSize = Math.min(getSpanSizeLookup().getSpanSize(i), spanCount);
            // An item that does not fit closes the current row. With 3 spans and sizes 2, 2, the
            // second item starts a new row, after the first row's height has been added.
            if (usedSpans + spanSize > spanCount) {
                height += rowHeight;
                usedSpans = 0;
                rowHeight = 0;
            }
            // Each item view is taken from the recycler, measured, and handed back at the end of
            // the loop so the real layout can reuse it.
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, insets);
            // Decoration insets from calculateItemDecorationsForChild and the margins come off the
            // cell's width and are added to its height.
            int horizontal = insets.left + insets.right + params.leftMargin + params.rightMargin;
            int vertical = insets.top + insets.bottom + params.topMargin + params.bottomMargin;
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, spanWidth * spanSize - horizontal), View.MeasureSpec.EXACTLY);
            // The height is left unbounded, and the child's own layout height is still honoured
            // when it is fixed.
            int childHeightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, vertical, params.height, true);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            usedSpans += spanSize;
            recycler.recycleView(child);
        }
        // The last row is added after the loop; with no items the height is just the vertical
        // padding.
        height += rowHeight;
        // The width is the spec size as given, even when the mode is not EXACTLY.
        setMeasuredDimension(width, height);
    }
}
