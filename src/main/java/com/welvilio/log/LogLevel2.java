/*
 * Defines three integer log level constants; values returns a copy, so callers cannot change the
 * shared array.
 */
package com.welvilio.log;

public final class LogLevel2 {

    public static final int TYPE_DEBUG = 1;
    public static final int TYPE_INFO = 2;
    public static final int TYPE_ERROR = 3;
    private static final int[] VALUES = {1, 2, 3};

    private LogLevel2() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
