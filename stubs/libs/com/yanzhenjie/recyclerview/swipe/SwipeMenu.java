// Replacement for com.yanzhenjie.recyclerview.swipe.SwipeMenu (SwipeRecyclerView 1.0.x), which no registry
// serves (or only on the support library): the items of one side's menu of a row.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The menu items of one side of a row, in the order they were added. */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
