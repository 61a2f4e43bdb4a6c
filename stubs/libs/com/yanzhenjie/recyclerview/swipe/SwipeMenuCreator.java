// Replacement for com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator (SwipeRecyclerView 1.0.x), which no
// registry serves (or only on the support library): fills the left and right menus of a row.
package com.yanzhenjie.recyclerview.swipe;

/** Adds the menu items of a row of the given view type to its left and right menus. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
