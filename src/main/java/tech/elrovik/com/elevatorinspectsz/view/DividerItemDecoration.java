/*
 * Draws a divider after each item of a linear list and reserves room for it through
 * getItemOffsets. The orientation is fixed at construction and picks whether the line goes across
 * below each item or down the right side of it. The line width comes from the screen density,
 * rounded and at least 1 px.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A thin line between the items of a linear list: under each item for a VERTICAL list (1), to the
 * right of each item for a HORIZONTAL one (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int thickness;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Only LinearLayoutManager's two constants are accepted; any other value fails at once, so
        // onDraw and getItemOffsets never meet a third case.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.solid_color));
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The child's translation is added so the line moves with the item while it is
                // shifted, for example during item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // A vertical divider spans the list's whole width inside its padding, not just the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one too, so a line also follows the final item.
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }
}
