/*
 * Reads the app's version name once, when the object is built, and keeps it for the log files. Any
 * failure to read it gives an empty string, so getVersion never returns null.
 */
package com.welvilio.log.agent;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welvilio.log.UploadConfig;

/**
 * Holds what the log files are written for: the app's version, used when the config names none.
 */
public final class LogFileWriter {
    private final String version;

    public LogFileWriter(Context context, UploadConfig config) {
        this.version = readVersion(context);
    }

    public String getVersion() {
        return version;
    }

    /**
     * The app's versionName, or "" when the context or the package can't be read.
     */
    private static String readVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be unset in the manifest, hence the null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
