/*
 * Shows a list of LocalMedia as grid cells of one layout. An add cell sits at position
 * mData.size() when editing is allowed and the count is below selectMax. Each media cell loads its
 * image with Glide and shows a video's duration. Its delete button removes the item from mData and
 * tells the RecyclerView and the OnDeleteClickListener. Taps go to OnItemClickListener:
 * openPicture for the add cell, onItemClick for a media cell. Both cell types share one binding
 * and holder, so every bind sets all the views it uses.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.databinding.GvFilterImageBinding;
import tech.elrovik.com.elevatorinspectsz.listener.OnDeleteClickListener;

/**
 * Grid of picked pictures and videos, each with a delete button, followed by an add cell while
 * fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * The types only tell cells apart in onBindViewHolder; onCreateViewHolder inflates the same
     * layout for both.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final LayoutInflater mInflater;
    private final ArrayList<LocalMedia> mData = new ArrayList<>();
    /**
     * Limit for the add cell: with the default 9, once 9 items are picked the add cell is no
     * longer counted.
     */
    private int selectMax = 9;
    private boolean isAble = true;
    private OnItemClickListener mItemClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;

    public GridImageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** While not able, the picked media can only be viewed: no add cell and no delete. */
    public void setIsAble(boolean isAble) {
        // Read by getItemCount and onBindViewHolder, so the grid changes only after the adapter is
        // notified.
        this.isAble = isAble;
    }

    /**
     * The shown media; change it in place, then notify.
     */
    public ArrayList<LocalMedia> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With isAble true, selectMax 9 and 4 items the count is 5, four media plus the add cell;
        // with 9 items, or with isAble false, it is just the media count.
        return isAble && mData.size() < selectMax ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position mData.size() exists only when getItemCount included the add cell; otherwise
        // positions stop one short of it.
        return position == mData.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GvFilterImageBinding binding = holder.binding;
        if (getItemViewType(position) == TYPE_ADD) {
            binding.fiv.setImageResource(R.drawable.up_picture);
            // INVISIBLE keeps the button's space, so the add cell lines up with the media cells.
            binding.ivDel.setVisibility(View.INVISIBLE);
            // Hidden because a recycled holder may still show a video's duration.
            binding.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // The add cell is fully bound; everything below binds a media item.
            return;
        }

        LocalMedia media = mData.get(position);
        // In view-only mode the button is hidden, though the click listener below is still
        // attached.
        binding.ivDel.setVisibility(isAble ? View.VISIBLE : View.INVISIBLE);
        binding.ivDel.setImageResource(R.drawable.ps_ic_delete);
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows shift after deletions; NO_POSITION
                // means the holder is not currently laid out in the adapter.
                int index = holder.getAbsoluteAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= mData.size()) {
                    return;
                }
                mData.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index on, which moved up by one.
                notifyItemRangeChanged(index, mData.size());
                if (mOnDeleteClickListener != null) {
                    // The listener gets the removed item's old position, after mData no longer
                    // holds it.
                    mOnDeleteClickListener.onDelete(index);
                }
            }
        });
        // Only video items show a duration; for images the view is hidden in case a recycled
        // holder left it visible.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            binding.tvDuration.setVisibility(View.GONE);
        }
        // centerCrop fills the cell's image view, and the placeholder shows until the picture
        // loads.
        Glide.with(binding.fiv.getContext())
                .load(media.getAvailablePath())
                .centerCrop()
                .placeholder(R.mipmap.prestrain_picture)
                .into(binding.fiv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Read at tap time for the same reason as in the delete handler, so the value
                    // may be NO_POSITION.
                    mItemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the grid's taps; while none is set, taps on either cell type do nothing.
     */
    public interface OnItemClickListener {
        /** A picked item was tapped. */
        void onItemClick(View v, int position);

        /** The add cell was tapped. */
        void openPicture();
    }

    /**
     * Keeps the binding so that binding a cell needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
