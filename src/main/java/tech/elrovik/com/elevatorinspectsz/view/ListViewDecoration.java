/*
 * Draws separators between the items of a vertical list. getItemOffsets reserves a strip below
 * every item except the last, and onDraw paints a line across the list's padded width into each
 * strip. Both use isLast, so no line is drawn after the final item.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List-style separators for a vertical RecyclerView: a thin grey line under every item but the
 * last.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int thickness;

    public ListViewDecoration() {
        // The colour is fixed here rather than read from resources.
        paint.setColor(0xFFE5E5E5);
        // No Context is passed in, so the density comes from the system resources; the line is at
        // least 1 px.
        thickness = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The last item is skipped here just as in getItemOffsets, so no strip is reserved and
            // no line is drawn for it.
            if (isLast(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + thickness, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(parent, view) ? 0 : thickness);
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // With no adapter no item counts as last. A child being removed has NO_POSITION (-1),
        // which matches only when the adapter is empty.
        return adapter != null && position == adapter.getItemCount() - 1;
    }
}
