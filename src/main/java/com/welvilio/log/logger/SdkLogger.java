/*
 * One shared LogFormat, created when the class loads, for the controller and the log services.
 */
package com.welvilio.log.logger;

/**
 * The logger of the controller and the log service, under the tag "BRLog-SDK".
 */
public final class SdkLogger {
    private static final LogFormat INSTANCE = new LogFormat("BRLog-SDK");

    private SdkLogger() {
    }

    public static LogFormat getInstance() {
        return INSTANCE;
    }
}
