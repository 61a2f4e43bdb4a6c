/*
 * Implements PictureSelector's ImageEngine with Glide, shared as one instance that the holder
 * class creates on first use. Every call first asks ActivityCompatHelper.assertValidRequest
 * whether the context can still take a request, and does nothing if not. The loads differ only in
 * target size and cropping, with the grid and album-cover sizes fixed here.
 */
package tech.elrovik.com.elevatorinspectsz.utils.imageutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static final int GRID_SIZE = 200;
    private static final int COVER_SIZE = 180;

    private GlideEngine() {
    }

    private static final class Holder {
        /**
         * Created when Holder is first touched; JVM class initialisation makes this thread-safe
         * without locking.
         */
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // maxWidth and maxHeight become Glide's target size, so the image is decoded at that size
        // instead of the view's.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests a bitmap for a 180 by 180 target, and sizeMultiplier 0.5 halves that to 90 by
        // 90. The result is then centre-cropped and given 8-pixel rounded corners.
        Glide.with(context).asBitmap().load(url).override(COVER_SIZE, COVER_SIZE)
                .sizeMultiplier(0.5f).transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at 200 by 200 and are centre-cropped to fill the square.
        Glide.with(context).load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses or resumes every request tied to this context's Glide manager.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
