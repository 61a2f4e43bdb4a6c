/*
 * Sees every touch before the layout handles it. A down records where the finger started, and on
 * the up a pull of more than the touch slop upward calls onLoad if canLoad allows it. canLoad
 * needs a listener, no load or refresh already running, and a list among the child views that has
 * items and cannot scroll further down. Only setRefreshing(false) clears the loading flag, so
 * callers must call it after every load.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that also loads more: pulling up at the end of its list calls the
 * {@link OnLoadListener}. The load counts as running until setRefreshing(false) is called, as the
 * screens do when any request finishes.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /**
     * The smallest finger travel, in pixels, that the system counts as a scroll; shorter pulls are
     * taken as taps.
     */
    private final int touchSlop;
    private OnLoadListener onLoadListener;
    private boolean loading;
    private float downY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Only the end of a refresh clears loading; setRefreshing(true) leaves it as it is.
        if (!refreshing) {
            loading = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // downY minus the up position is positive when the finger moved up; e.g. down at
                // 800 and up at 700 with a slop of 24 gives 100, which is more than 24.
                if (downY - ev.getY() > touchSlop && canLoad()) {
                    loading = true;
                    onLoadListener.onLoad();
                }
                break;
            default:
                break;
        }
        // The event always goes on to SwipeRefreshLayout, so pull-to-refresh still works
        // alongside.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        if (onLoadListener == null || loading || isRefreshing()) {
            return false;
        }
        View list = findList(this);
        return list != null && hasItems(list) && !list.canScrollVertically(1);
    }

    /**
     * Depth-first search that returns the first AbsListView or RecyclerView among the descendants,
     * in child order.
     */
    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView || child instanceof RecyclerView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasItems(View list) {
        if (list instanceof AbsListView) {
            return ((AbsListView) list).getCount() > 0;
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter != null && adapter.getItemCount() > 0;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
