// Replacement for com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter (SwipeRecyclerView 1.0.x), which no
// registry serves (or only on the support library): a RecyclerView adapter that makes each row's
// content view and its view holder in two steps.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses make a row's view in {@link #onCreateContentView} and its holder around that view in
 * {@link #onCompatCreateViewHolder}. No swipe menu is attached here: the app never hands a
 * {@link SwipeMenuCreator} to a list, so the rows are the content views themselves.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The view of one row of the given type, made for (but not added to) parent. */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** The holder for a row made by {@link #onCreateContentView}. */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
