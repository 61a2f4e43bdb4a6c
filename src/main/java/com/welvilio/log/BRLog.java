/*
 * Tells callers whether to record anything now: only while the controller holds a config that is
 * enabled and not STOPPED; no config means false.
 */
package com.welvilio.log;

import com.welvilio.log.config.BaseConfig;

/**
 * The log SDK's switch as Logger sees it: records are built only while the controller has a config
 * that is enabled and not stopped.
 */
public final class BRLog {
    private BRLog() {
    }

    public static boolean isTrackingData() {
        BaseConfig config = LogController.getInstance().getConfig();
        return config != null && config.enabled.get() && config.state != BaseConfig.AgentState.STOPPED;
    }
}
