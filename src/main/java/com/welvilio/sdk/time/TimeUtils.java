/*
 * Wall-clock milliseconds from System.currentTimeMillis, so timings shift if the device clock is
 * changed.
 */
package com.welvilio.sdk.time;

/**
 * The agent's clock for network timings, in milliseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
