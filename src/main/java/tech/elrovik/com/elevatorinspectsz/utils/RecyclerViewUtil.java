/*
 * Attaches a vertical, non-reversed LinearLayoutManager and then the adapter to a RecyclerView,
 * adding no item decoration, so items run top to bottom in adapter order.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 初始化
 */
public class RecyclerViewUtil {

    /**
     * A vertical list without item dividers, showing the adapter.
     */
    public static void initNoDecoration(Context context, RecyclerView recyclerView,
                                        RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
