/*
 * File helpers for the log cache: making a directory, listing its files oldest first, and deleting
 * files past an age. Each one copes with a missing or unlistable directory without throwing.
 */
package com.welvilio.log.util;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File helpers for the log cache directory.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /**
     * Creates the directory if needed; returns null when it can't be made.
     */
    public static File ensureDir(String path) {
        File dir = new File(path);
        // An existing directory is returned as is; mkdirs also makes missing parents, and a false
        // result, such as when a plain file sits at the path, gives null.
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    /**
     * Deletes the files last modified more than maxAgeMillis ago.
     */
    public static void deleteOlderThan(File[] files, long maxAgeMillis) {
        if (files == null) {
            return;
        }
        // With maxAgeMillis 86400000 and the time now T, files last modified before T minus one
        // day are deleted, and a file exactly at the cutoff stays. A failed delete is ignored.
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    /**
     * The files of the directory, oldest first; empty when it can't be listed.
     */
    public static File[] listFiles(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return new File[0];
        }
        // Ascending lastModified puts the oldest first; the sort is stable, so ties keep the order
        // listFiles gave, which is unspecified.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        return files;
    }
}
