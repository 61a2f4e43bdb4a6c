/*
 * Named stages that log services write to the SDK log as they start or stop.
 */
package com.welvilio.log;

/**
 * The steps a log service goes through as it starts and stops; BaseLogService.logState reports them.
 */
public enum ServiceState {
    STARTING,
    STARTED,
    ALREADY_STARTED,
    STOPPING,
    STOPPED
}
