/*
 * Maps an observable item list plus one trailing footer row onto a RecyclerView. Positions 0 to
 * size-1 are item rows, inflated through data binding from getLayoutResId and filled by
 * onBindItem. Position size is the footer. List changes reach the RecyclerView through
 * ItemsChangedCallback, which the constructor registers, while the footer's text and progress bar
 * follow changeMoreStatus. Subclasses supply only the layout and the binding logic.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.databinding.LoadMoreFootviewLayoutBinding;

/**
 * Adapter whose rows are data-binding layouts, followed by a load-more footer. The items are an
 * observable list: changes made through getItems() reach the list by themselves.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Footer states for changeMoreStatus: more can be loaded, loading, nothing more. */
    public static final int PULL_UP_LOAD_MORE = 0;
    public static final int LOADING_MORE = 1;
    public static final int NO_MORE = 2;

    /**
     * Negative, so it differs from the view type of item rows, which super.getItemViewType returns
     * as 0.
     */
    private static final int TYPE_FOOTER = -1;

    protected final Context context;
    private final ObservableArrayList<T> items = new ObservableArrayList<>();
    /**
     * Read only when the footer is bound; changeMoreStatus stores it and rebinds that row.
     */
    private int moreStatus = PULL_UP_LOAD_MORE;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        // Registered once for the adapter's life; every list change after this point is passed to
        // the RecyclerView.
        items.addOnListChangedCallback(new ItemsChangedCallback());
    }

    /**
     * viewType is the value getItemViewType gave; item rows get 0 unless a subclass overrides
     * getItemViewType.
     */
    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, T item);

    public ObservableArrayList<T> getItems() {
        return items;
    }

    /**
     * Sets the footer to PULL_UP_LOAD_MORE, LOADING_MORE or NO_MORE.
     */
    public void changeMoreStatus(int status) {
        moreStatus = status;
        // The footer's position equals items.size(): with 10 items it is row 10, so only that row
        // is rebound.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // The footer is always the last row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        return position == items.size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root;
        if (viewType == TYPE_FOOTER) {
            // The holder keeps no reference to the binding; onBindViewHolder gets it back from the
            // root view through DataBindingUtil.getBinding.
            root = LoadMoreFootviewLayoutBinding.inflate(inflater, parent, false).getRoot();
        } else {
            B binding = DataBindingUtil.inflate(inflater, getLayoutResId(viewType), parent, false);
            root = binding.getRoot();
        }
        // An anonymous holder is enough, because the binding found from itemView, not the holder,
        // carries the views.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            LoadMoreFootviewLayoutBinding footer = DataBindingUtil.getBinding(holder.itemView);
            // The progress bar shows only while loading; the text below covers all three states.
            footer.pbLoad.setVisibility(moreStatus == LOADING_MORE ? View.VISIBLE : View.GONE);
            switch (moreStatus) {
                case LOADING_MORE:
                    footer.tvLoadText.setText(R.string.loading);
                    break;
                case NO_MORE:
                    footer.tvLoadText.setText(R.string.no_more_data);
                    break;
                // Any value other than LOADING_MORE and NO_MORE shows the pull-up text.
                default:
                    footer.tvLoadText.setText(R.string.pull_up_load_more);
                    break;
            }
        } else {
            B binding = DataBindingUtil.getBinding(holder.itemView);
            // position is below items.size() here, because the footer took the other branch.
            onBindItem(binding, items.get(position));
        }
    }

    /** Passes the list's changes on to the RecyclerView; the footer stays after the items. */
    private class ItemsChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            // A whole-list change rebinds every row, the footer included.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            // List positions map straight to adapter positions because the footer comes after all
            // items.
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition,
                                     int itemCount) {
            // A move is passed on as a full refresh rather than as single moved rows.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
