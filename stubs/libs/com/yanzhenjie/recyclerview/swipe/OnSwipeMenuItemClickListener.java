// Replacement for com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener (SwipeRecyclerView
// 1.0.x), which no registry serves (or only on the support library): told when a menu item is hit.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Told which menu item of which row was clicked: adapterPosition is the row, menuPosition the
 * item's index in its menu, direction which menu (left or right) it belongs to.
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
