package tech.elrovik.com.elevatorinspectsz.utils;

import android.graphics.Bitmap;

/**
 * 图片压缩
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1920;

    /**
     * Scales the bitmap down, keeping its proportions, so its longer side is at most 1920 px.
     * Smaller bitmaps come back unchanged.
     */
    public static Bitmap compressScale(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIDE) {
            return image;
        }
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(image, Math.round(width * scale), Math.round(height * scale), true);
    }
}
