/*
 * Swaps a list for an empty-state view according to the adapter's item count. An observer
 * registered on the current adapter calls checkIfEmpty whenever items change, are inserted or are
 * removed. setAdapter moves that observer from the old adapter to the new one. setEmptyView
 * records which view to show and which to hide, and can insert the empty view into the layout.
 * checkIfEmpty does nothing until both an adapter and an empty view are set, so the two calls may
 * come in either order.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView that shows an empty view in place of the list while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    /**
     * While this is null no visibility is ever changed.
     */
    private View emptyView;
    /** The view hidden while the list is empty: this list, or a container such as its refresh layout. */
    private View contentView;

    /**
     * Only callbacks that can change the item count are handled; range changes and moves keep the
     * count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> old = getAdapter();
        if (old != null) {
            // Unregistering keeps a replaced adapter from still switching this view's empty state.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // The check runs at once because a new adapter may already be empty, or may be null.
        checkIfEmpty();
    }

    /**
     * Shows emptyView instead of the list while the adapter is empty. A view without a parent is
     * put beside the list (beside its refresh layout when it sits in one).
     */
    public void setEmptyView(View emptyView) {
        // When the list sits in a SwipeRefreshLayout, that layout is hidden instead, so the
        // refresh control disappears together with the list.
        View content = getParent() instanceof SwipeRefreshLayout ? (View) getParent() : this;
        int index = -1;
        if (content.getParent() instanceof ViewGroup) {
            // The index just after content places the empty view beside it among its siblings;
            // without a ViewGroup parent the index stays -1.
            index = ((ViewGroup) content.getParent()).indexOfChild(content) + 1;
        }
        setEmptyView(emptyView, content, index);
    }

    /**
     * Shows emptyView instead of contentView while the adapter is empty. A view without a parent is
     * added to contentView's parent at the given index (-1: at the end).
     */
    public void setEmptyView(View emptyView, View contentView, int index) {
        this.emptyView = emptyView;
        this.contentView = contentView;
        // An empty view that already has a parent is left where it is. contentView must not be
        // null whenever emptyView is given, because its parent is read here.
        if (emptyView != null && emptyView.getParent() == null && contentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            // An out-of-range index becomes -1, which appends: index 5 with 3 children puts the
            // view at the end.
            int at = index < 0 || index > parent.getChildCount() ? -1 : index;
            parent.addView(emptyView, at, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        Adapter<?> adapter = getAdapter();
        if (emptyView == null || adapter == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        // GONE rather than INVISIBLE, so the hidden view takes up no space in the layout.
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        contentView.setVisibility(empty ? GONE : VISIBLE);
    }
}
