/*
 * Gathers, as private static fields, the key names for stored log fields and an int maximum of
 * 100. The keys cover logger name and thread, session, uuid, error kind, message and stack,
 * versions, device and agent details.
 */
package com.welvilio.log.store;

/**
 * 放置所有日志要保存的KEY
 */
public final class LogKeys {

    private static String loggerName = "logger.name";
    private static String loggerThreadName = "logger.threadName";
    private static String sessionKey = "session";
    private static String uuidKey = "uuid";
    private static String errorKind = "error.kind";
    private static String errorMessage = "error.message";
    private static String errorStack = "error.stack";
    private static String versionKey = "version";
    private static String loggerVersion = "logger.version";
    private static String deviceId = "deviceId";
    private static String deviceName = "deviceName";
    private static String agentType = "br.agent.type";
    private static String appVersion = "rum.app.version";

    private static int maxSize = 100;

    public LogKeys() {
    }
}
