/*
 * Caches each row's child views in a SparseArray keyed by view id. The first lookup of an id walks
 * the row's view tree, and later lookups, across rebinds of the same holder, reuse the view
 * already found. Every setter goes through findView, casts to the widget type it needs, and fills
 * it. The image setters hand loading to Glide, tying each request to the given Context. Callers
 * must pass ids that exist in the row layout and match the widget type each setter expects.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

/**
 * Holder of RecyclerAdapter rows: finds the row's views by id (once per holder) and fills them.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    /**
     * One map per holder; a holder keeps the same row layout when recycled, so the cached views
     * stay valid across rebinds.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecycleHolder(View itemView) {
        super(itemView);
    }

    /**
     * The generic cast lets callers assign the result to any View subtype without a cast; a wrong
     * type fails only where the result is used, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = mViews.get(viewId);
        // If findViewById finds nothing, the null is put in the map, but get returns null for it
        // again, so each later call repeats the search; only views that were found are served from
        // the cache.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

    public void setEText(int viewId, String text) {
        EditText editText = findView(viewId);
        editText.setText(text);
    }

    public void setCheck(int viewId, boolean checked) {
        CheckBox checkBox = findView(viewId);
        checkBox.setChecked(checked);
    }

    public void setMyCheck(int viewId, boolean checked) {
        MyCheckBox checkBox = findView(viewId);
        // Toggles only when the state differs: checked true on an unticked box toggles once, while
        // on a ticked box nothing happens, so repeated binds never flip it back.
        if (checkBox.isChecked() != checked) {
            checkBox.toggle();
        }
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = findView(viewId);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Loads an image URL; placeholder 0 shows none while loading.
     */
    public void setImageNet(Context context, int viewId, String url, int placeholder) {
        ImageView imageView = findView(viewId);
        // Calling into on a view Glide is already loading into cancels that earlier request, so a
        // recycled row does not end up with the previous row's image.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * Loads an image URL; if it fails, the image view is hidden and the view failViewId is shown
     * in its place.
     */
    public void setImageNet(Context context, int viewId, String url, int placeholder,
                            int failViewId) {
        // Both views are looked up in this row and kept final for the listener. Nothing here shows
        // the image view or hides the fail view again, so a reused row needs both reset before a
        // new load.
        final ImageView imageView = findView(viewId);
        final View failView = findView(failViewId);
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                @NonNull Target<Drawable> target,
                                                boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        failView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target after the views are swapped.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                                   Target<Drawable> target,
                                                   @NonNull DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the image view as
                        // usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads an image URL with a placeholder while loading and an error image if it fails.
     */
    public void setImageNet2(Context context, int viewId, String url, int placeholder, int error) {
        ImageView imageView = findView(viewId);
        // If loading fails, Glide shows the error drawable instead of leaving the placeholder.
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Shows a local image file turned by degree (clockwise, in degrees).
     */
    public void setImageUri(Context context, int viewId, String path, int degree) {
        ImageView imageView = findView(viewId);
        // new File(path) throws NullPointerException for a null path before Glide is involved; a
        // path that names no file fails inside Glide instead.
        RequestBuilder<Drawable> request = Glide.with(context).load(Uri.fromFile(new File(path)));
        // Rotate joins the chain only for a non-zero degree; for example, 90 turns the picture a
        // quarter turn, while 0 loads it unchanged without the extra transform.
        if (degree != 0) {
            request = request.transform(new Rotate(degree));
        }
        request.into(imageView);
    }
}
