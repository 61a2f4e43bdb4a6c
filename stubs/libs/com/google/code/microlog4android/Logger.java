// Stand-in for microlog4android's Logger, which no registry serves. A working replacement over
// android.util.Log: trace goes to Log.v, debug to Log.d, log(Level, ...) to the level's priority,
// all under the logger's tag.
package com.google.code.microlog4android;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void trace(String message) {
        Log.v(tag, String.valueOf(message));
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void log(Level level, String message) {
        Log.println(level.priority, tag, String.valueOf(message));
    }
}
