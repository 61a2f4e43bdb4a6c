/*
 * Holds the SDK's shared LogFormat, the one BaseConfig.logger refers to; the singleton's e, error
 * and logException all write error-level lines through it.
 */
package com.welvilio.log.logger;

/**
 * The log SDK's shared logcat logger, under the tag "BRLog".
 */
public final class BRLogger {
    private static final LogFormat LOGGER = new LogFormat("BRLog");
    private static final BRLogger INSTANCE = new BRLogger();

    private BRLogger() {
    }

    public static LogFormat getLogger() {
        return LOGGER;
    }

    public static BRLogger getInstance() {
        return INSTANCE;
    }

    public void e(String message) {
        error(message);
    }

    public void error(String message) {
        LOGGER.error(message);
    }

    public void logException(String message, Throwable tr) {
        LOGGER.error(message, tr);
    }
}
