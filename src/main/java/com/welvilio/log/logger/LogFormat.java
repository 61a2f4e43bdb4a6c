/*
 * Wraps android.util.Log with a fixed tag. debug, info, warn and the varargs error format their
 * messages; trace, log, alert and the Throwable error write the message unchanged. When the first
 * argument is the JSON marker, the remaining arguments become Gson JSON before formatting. A
 * pattern that does not fit its arguments falls back to the raw text instead of throwing.
 */
package com.welvilio.log.logger;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The log SDK's own logcat logger. Messages are String.format patterns; when the first argument is
 * LogFormatType.JSON, the arguments after it are written as JSON.
 */
public class LogFormat {
    private static final Gson GSON = new Gson();
    private final String tag;

    public LogFormat(String tag) {
        this.tag = tag;
    }

    public enum LogFormatType {
        JSON
    }

    public void trace(String message) {
        Log.v(tag, message);
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void log(String message, Throwable tr) {
        Log.d(tag, message, tr);
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void alert(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    /**
     * A call such as error("x", e) with a Throwable picks this overload, since Java prefers a
     * fixed-arity match over varargs.
     */
    public void error(String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    private static String format(String message, Object... args) {
        // Without arguments the pattern is returned as it is, so a lone "%" raises no format
        // error.
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        // Identity check on the enum constant; the copy below drops the marker itself.
        if (args[0] == LogFormatType.JSON) {
            args = Arrays.copyOfRange(args, 1, args.length);
            for (int i = 0; i < args.length; i++) {
                // Strings pass through unchanged; a List of 1 and 2 becomes "[1,2]", so the
                // pattern "ids %s" gives "ids [1,2]".
                args[i] = args[i] instanceof String ? args[i] : GSON.toJson(args[i]);
            }
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            // A pattern that does not fit its arguments is written as is, followed by them.
            return message + " " + Arrays.toString(args);
        }
    }
}
