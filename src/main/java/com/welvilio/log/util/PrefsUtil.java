/*
 * Reads and writes single values in private SharedPreferences files whose names the caller gives;
 * reads fall back to an empty string, and writes go through apply.
 */
package com.welvilio.log.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the log SDK's preference files.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /**
     * Returns "" when there is no context or no such value.
     */
    public static String getString(Context context, String name, String key) {
        if (context == null) {
            return "";
        }
        // A missing key and a stored empty string both read as ""; a key stored as a non-string
        // type makes getString throw ClassCastException.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Stores strings, longs, ints and booleans; any other value is stored as its text.
     */
    public static void put(Context context, String name, String key, Object value) {
        // A null context or value is ignored; the key is not removed.
        if (context == null || value == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Strings end up here, as do Float and Double, which become text: 1.5f is stored as
            // "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getString sees the value immediately.
        editor.apply();
    }
}
