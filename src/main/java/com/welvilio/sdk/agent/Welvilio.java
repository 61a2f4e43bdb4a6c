package com.welvilio.sdk.agent;

import android.content.Context;

/**
 * The monitoring agent's entry point: a builder that keeps the application's settings and starts the
 * agent with them.
 */
public final class Welvilio {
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

    public void start(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        started = this;
    }
}
