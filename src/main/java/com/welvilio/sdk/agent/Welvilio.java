/*
 * A builder collects the app id, an optional config address and the logcat flag. start keeps the
 * builder in a static field, where Logger reads the flag through isLogcatEnabled, then hands an
 * UploadConfig to the LogController singleton. The order is withAppID, the optional with* setters,
 * then start, and the logcat flag counts only after start.
 */
package com.welvilio.sdk.agent;

import android.content.Context;
import android.text.TextUtils;

import com.welvilio.log.LogController;
import com.welvilio.log.UploadConfig;

/**
 * The monitoring agent's entry point: a builder that keeps the application's settings and starts the
 * agent with them.
 */
public final class Welvilio {
    /**
     * The builder last started; isLogcatEnabled reads it without synchronization, and a second
     * start replaces it.
     */
    private static Welvilio started;

    private final String appId;
    private String configAddress;
    private boolean logcatEnabled;
    private Context context;

    private Welvilio(String appId) {
        this.appId = appId;
    }

    public static Welvilio withAppID(String appId) {
        return new Welvilio(appId);
    }

    public Welvilio withConfigAddress(String configAddress) {
        this.configAddress = configAddress;
        return this;
    }

    public Welvilio withLogcatEnable(boolean enabled) {
        this.logcatEnabled = enabled;
        return this;
    }

    /**
     * True once the app started the agent with withLogcatEnable(true): the agent then writes its
     * own messages to logcat.
     */
    public static boolean isLogcatEnabled() {
        Welvilio agent = started;
        return agent != null && agent.logcatEnabled;
    }

    /**
     * Starts the log part: the controller gets a config with the app key as its account token and
     * the config address (UploadConfig's own default when none is given), fetches the config from
     * there on its thread and uploads as the answer says.
     */
    public void start(Context context) {
        // When there is an application context it is kept instead of the context passed in, so the
        // agent does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        started = this;
        UploadConfig config = new UploadConfig();
        config.appKey = appId;
        // A null or empty address leaves UploadConfig's default in place.
        if (!TextUtils.isEmpty(configAddress)) {
            config.configAddress = configAddress;
        }
        LogController.getInstance().start(this.context, config);
    }
}
