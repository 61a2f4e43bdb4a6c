/*
 * Base adapter for lists with a single row layout. Each row is inflated from mLayoutId into a
 * RecycleHolder, and onBindViewHolder passes the holder, item and position to the subclass's
 * convert. The list is held, not copied. When a click listener is set, binding also gives the row
 * a click handler that reports the row's position.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;

/**
 * One-layout adapter over a list the caller keeps: change the list, then notify. Subclasses fill
 * each row in convert().
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {

    protected final Context mContext;
    protected final List<T> mData;
    private final int mLayoutId;
    private final LayoutInflater mInflater;
    /**
     * Shared by every row bound after it is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    public abstract void convert(RecycleHolder holder, T data, int position);

    @NonNull
    @Override
    public RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        return new RecycleHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecycleHolder holder, int position) {
        convert(holder, mData.get(position), position);
        // Without a listener no handler is set here, so a recycled row keeps the one from its
        // earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position, in case rows moved since this bind.
                    mOnItemClickListener.OnItemClickListener(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data exists.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row clicks; rows get it when they are bound, so set it before the data arrives.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /** view is the row's root view. */
        void OnItemClickListener(View view, int position);
    }
}
