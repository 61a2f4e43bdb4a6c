/*
 * Prepares photos for upload. The size is read first and the image decoded at a power-of-two
 * reduction. It is then scaled so its longer side is at most 1920 px and turned upright from its
 * EXIF orientation. Last it is written as a JPEG. The helpers for reading the orientation and
 * rotating are also used on their own.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 照片旋转与压缩
 */
object PictureUtil {
    private const val MAX_SIDE = 1920

    /**
     * The rotation (0, 90, 180 or 270) recorded in the photo's EXIF orientation.
     */
    @JvmStatic
    fun readPictureDegree(path: String?): Int {
        if (TextUtils.isEmpty(path)) {
            return 0
        }
        return try {
            // path!! cannot fail after the emptiness check. Mirrored and transposed orientations
            // fall to else and count as 0, and an IOException also gives 0.
            when (ExifInterface(path!!).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The bitmap turned clockwise by degree; unchanged for 0 or a null bitmap.
     */
    @JvmStatic
    fun rotateBitmap(degree: Int, bitmap: Bitmap?): Bitmap? {
        // For 0, 360 or -360 the same bitmap object is returned, with no copy made.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // A new bitmap; the input is not recycled here. Example: 90 turns 4000x3000 into
        // 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Writes an upright JPEG copy of the photo, at most 1920 px on its longer side, into the app's
     * cache folder and returns its path; null when the photo cannot be read.
     */
    fun compressImage(path: String?, quality: Int): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val dir = File(Utils.getApp().cacheDir, "compress")
        if (!dir.exists()) {
            // mkdirs result is not checked; a folder that cannot be made surfaces as an
            // IOException when writing, which returns null.
            dir.mkdirs()
        }
        // The time prefix keeps repeated compressions of photos with the same name from
        // overwriting each other.
        val target = File(dir, System.currentTimeMillis().toString() + "_" + File(path!!).name)
        return compressImage(path, target.absolutePath, quality)
    }

    /**
     * Same as above, writing to destPath, which may be srcPath itself.
     */
    fun compressImage(srcPath: String?, destPath: String, quality: Int): String? {
        if (TextUtils.isEmpty(srcPath)) {
            return null
        }
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        // Decodes only the size, without pixels. An unreadable file leaves the sizes non-positive,
        // so sample stays 1 and the real decode below returns null.
        BitmapFactory.decodeFile(srcPath, bounds)
        var sample = 1
        // Keeps the largest power of two that still leaves the longer side at 1920 or more.
        // Example: 4000x3000 gives 2 (2000 >= 1920, 1000 is not), decoding at 2000x1500, then
        // scaleDown makes 1920x1440.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val decoded = scaleDown(BitmapFactory.decodeFile(srcPath, options) ?: return null)
        // The orientation is read from the source before FileOutputStream truncates it, which
        // matters when destPath is srcPath. The written JPEG carries no EXIF orientation, which
        // fits its pixels already being upright.
        val upright = rotateBitmap(readPictureDegree(srcPath), decoded) ?: return null
        return try {
            // use closes the stream even when compress throws.
            FileOutputStream(destPath).use { out ->
                upright.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            destPath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun scaleDown(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= MAX_SIDE) {
            return bitmap
        }
        val ratio = MAX_SIDE.toFloat() / longer
        // The floor of 1 keeps a very thin image from getting a zero side: 10000x1 scales to
        // 1920x0, and the floor raises the height to 1.
        val width = maxOf(1, Math.round(bitmap.width * ratio))
        val height = maxOf(1, Math.round(bitmap.height * ratio))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
