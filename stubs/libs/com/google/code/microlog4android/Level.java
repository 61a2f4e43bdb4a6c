// Stand-in for microlog4android's Level, which no registry serves. A working replacement over
// android.util.Log: a level is the Log priority it is written with.
package com.google.code.microlog4android;

import android.util.Log;

public enum Level {
    /**
     * Only INFO here. microlog4android's Level also has DEBUG, WARN, ERROR and the other levels.
     */
    INFO(Log.INFO);

    final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
