/*
 * Reads a video's length and opening frame with MediaMetadataRetriever. The address prefix chooses
 * between a network and a file data source, and the retriever is always released.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 视频信息
 */
public class VideoUtils {

    /**
     * Duration (ms) and first frame of a local video file or http(s) video address; null when it
     * cannot be read.
     */
    public static VideoInfo getVideoInfo(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                // Network addresses go through the overload that takes request headers, here none.
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap frame = retriever.getFrameAtTime(0);
            // A missing duration is reported as 0 ms; getFrameAtTime(0) can still return null,
            // which is passed on in the result.
            return new VideoInfo(duration == null ? 0L : Long.parseLong(duration), frame);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
