/*
 * Checks the preconditions the log controller needs before it works, and logs a warning for the
 * first one that is missing. It also hands out the class-wide network handler that BaseConfig
 * holds. It reads the controller's config and context on every call, so each check reflects the
 * current config.
 */
package com.welvilio.log;

import android.text.TextUtils;

import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.net.ConfigHandler;
import com.welvilio.log.util.CommonUtils;

/**
 * Tells whether the controller can run, and gives the network handler it talks to the server with.
 */
public final class StatusMonitor {
    private static final String INTERNET_PERMISSION = "android.permission.INTERNET";
    private final LogController controller;

    public StatusMonitor(LogController controller) {
        this.controller = controller;
    }

    /**
     * True with a context, a config that has an app key and a config URL, and the INTERNET
     * permission.
     */
    public boolean check() {
        BaseConfig config = controller.getConfig();
        // Context and config are checked first because the later checks read the config.
        if (controller.getContext() == null || config == null) {
            BaseConfig.logger.warn("No context or config, the log agent can't run");
            return false;
        }
        if (TextUtils.isEmpty(config.appKey) || TextUtils.isEmpty(config.configUrl)) {
            BaseConfig.logger.warn("No app key or config address, the log agent can't run");
            return false;
        }
        if (!CommonUtils.hasPermission(INTERNET_PERMISSION)) {
            BaseConfig.logger.warn("The app lacks %s, the log agent can't run", INTERNET_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * All configs share this handler: it is the static BaseConfig.configHandler, which is null
     * until something assigns it.
     */
    public ConfigHandler getNetworkManager() {
        return BaseConfig.configHandler;
    }
}
