// Replacement for com.yanzhenjie.recyclerview.swipe.SwipeMenuItem (SwipeRecyclerView 1.0.x), which no
// registry serves (or only on the support library): the look of one menu button.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/** One menu button: its text, colours and size (in pixels, or a LayoutParams constant). */
public class SwipeMenuItem {

    private int backgroundColor;
    private String text;
    private int textColor;
    private int width;
    private int height;

    /** The context is taken for the callers' form; the item needs nothing from it. */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
