/*
 * Formats messages with String.format and writes them to logcat under one tag, only while
 * Welvilio.isLogcatEnabled is true, so nothing is formatted before the agent is started with
 * logging on.
 */
package com.welvilio.sdk.log;

import android.util.Log;

import com.welvilio.sdk.agent.Welvilio;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The agent's own logcat output, written only when the app started the agent with
 * withLogcatEnable(true). Messages are String.format patterns.
 */
public final class Logger {
    private static final String TAG = "Welvilio";

    private Logger() {
    }

    public static void warn(String format, Object... args) {
        if (Welvilio.isLogcatEnabled()) {
            Log.w(TAG, format(format, args));
        }
    }

    public static void debug(String format, Object... args) {
        if (Welvilio.isLogcatEnabled()) {
            Log.d(TAG, format(format, args));
        }
    }

    private static String format(String format, Object... args) {
        try {
            // Format "%d ms" with the argument "x" throws an IllegalFormatConversionException,
            // caught below, and "%d ms [x]" is written instead.
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            // A pattern that does not fit its arguments is written as is, followed by them.
            return format + " " + Arrays.toString(args);
        }
    }
}
