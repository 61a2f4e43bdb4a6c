// Replacement for com.yanzhenjie.recyclerview.swipe.Closeable (SwipeRecyclerView 1.0.x), which no registry
// serves (or only on the support library): a row whose swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

/** A row with an open swipe menu, handed to {@link OnSwipeMenuItemClickListener}. */
public interface Closeable {
    void smoothCloseMenu();
}
