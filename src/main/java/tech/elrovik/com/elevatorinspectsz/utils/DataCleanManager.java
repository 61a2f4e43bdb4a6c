package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存清理
 */
public class DataCleanManager {

    /**
     * Total size of the file or folder, formatted like "12.34KB" or "1.50MB".
     */
    public static String getCacheSize(File file) {
        return formatSize(sizeOf(file));
    }

    /**
     * Empties the app's internal and external cache folders and the given folders.
     */
    public static void cleanApplicationData(Context context, String... folders) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (folders != null) {
            for (String folder : folders) {
                if (folder != null) {
                    deleteContents(new File(folder));
                }
            }
        }
    }

    /**
     * Clears the app's cache folders and the text caches FileUtils keeps (the dictionaries among
     * them), so they are fetched again, for example in the newly chosen language.
     */
    public static void clearMyApplicationCache() {
        Context context = Utils.getApp();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        File textCacheFolder = new File(FileUtils.getCacheDirectory("DICT")).getParentFile();
        deleteContents(textCacheFolder);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File folder) {
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFolder(child);
            }
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
