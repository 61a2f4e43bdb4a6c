/*
 * Small helpers for the log SDK: a text emptiness check, JSON parsing that logs a failure and
 * returns null, closing and draining streams, logcat status lines under one tag, and permission
 * checks. The permission checks read the manifest's requested permissions through the package
 * manager.
 */
package com.welvilio.log.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.welvilio.log.json.GsonSerializer;
import com.welvilio.log.logger.BRLogger;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CommonUtils {
    /**
     * Both status printers use this tag, so one logcat filter shows config and upload results
     * together.
     */
    private static final String STATUS_TAG = "BRLog-Status";

    private CommonUtils() {
    }

    /**
     * Null and zero-length text both count as empty; text of only spaces does not.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True once the application context is known.
     */
    public static boolean isInitialized() {
        // Calling this may itself run the lookup in AppUtils2 that fills the cached application
        // context.
        return AppUtils2.getAppContext() != null;
    }

    /**
     * Parses JSON into the class; returns null for empty text or text that does not parse.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (isEmpty(json)) {
            return null;
        }
        try {
            // A new serializer for each call; any Throwable, errors from the parser included, is
            // logged with the target class name and becomes null.
            return new GsonSerializer().deserialize(json, clazz);
        } catch (Throwable e) {
            BRLogger.getLogger().error("fromJson failed: " + clazz.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Reads the stream to its end on its own thread and discards it.
     */
    public static void drainStream(InputStream stream) {
        // Each call starts a new named thread running StreamDrainer, so the caller returns at once
        // instead of waiting while the stream is read.
        new Thread(new StreamDrainer(stream), "BR-StreamDrainer-Thread").start();
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable does nothing, and any exception from close is swallowed, so this can
        // run in a finally block without hiding the first error.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Writes the result of a config request to logcat for the developer.
     */
    public static void printConfigStatus(String status) {
        Log.i(STATUS_TAG, status);
    }

    /**
     * Writes the result of an upload to logcat for the developer.
     */
    public static void printUploadStatus(String status) {
        Log.i(STATUS_TAG, status);
    }

    /**
     * True when the app's manifest asks for the permission; install-time permissions such as
     * INTERNET are held exactly when they are asked for.
     */
    public static boolean hasPermission(String permission) {
        // This looks at the manifest list only, not at the live grant; checkPermission asks about
        // the live grant.
        return declaredPermissions().contains(permission);
    }

    /**
     * True when the permission is granted to this process now.
     */
    public static boolean checkPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permissions the app asks for; none when the network permissions are missing, since
     * nothing could be sent then.
     */
    public static List<String> collectPermissions(boolean networkGranted) {
        return networkGranted ? declaredPermissions() : Collections.<String>emptyList();
    }

    private static List<String> declaredPermissions() {
        // Without the application context the package manager can't be reached, so the list is
        // empty.
        Context context = AppUtils2.getAppContext();
        if (context == null) {
            return Collections.emptyList();
        }
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in. A found list is
            // copied into a new ArrayList that the caller may change, while the empty results are
            // immutable.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? Collections.<String>emptyList()
                    : new ArrayList<>(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException for the app's own package is treated as no permissions.
            return Collections.emptyList();
        }
    }
}
