/*
 * Works out once per process the prefix of the log cache file names.
 */
package com.welvilio.log.naming;

import android.text.TextUtils;

import com.welvilio.log.util.ProcessUtil;

/**
 * Names of the log cache files.
 */
public final class FileNameUtils {
    private static volatile String prefix;

    private FileNameUtils() {
    }

    /**
     * The process name with '_' and ':' made '-', so that each process of the app keeps and
     * retries only its own cache files, and "prefix_uuid_time" names hold no other '_'. "log" when
     * the process name is unknown.
     */
    public static String getPrefix() {
        // Computed on first use; concurrent first calls each compute it, and the last write stays.
        if (prefix == null) {
            String name = ProcessUtil.getProcessName();
            // For example, "com.app:push_a" becomes "com.app-push-a".
            prefix = TextUtils.isEmpty(name) ? "log" : name.replace('_', '-').replace(':', '-');
        }
        return prefix;
    }
}
