/*
 * Gives each RecyclerView item a margin of one fixed pixel size, read by RecyclerView for every
 * child as it lays the items out.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels left, right and below every item, and above the first one, so items stand
 * apart as cards.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first item gets top space, because every item's bottom space already separates
        // it from the item below.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
