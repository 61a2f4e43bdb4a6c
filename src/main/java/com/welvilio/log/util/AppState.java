/*
 * Reaches the running Application by asking ProcessUtil to call the static
 * ActivityThread.currentApplication, so code without a context can still find one.
 */
package com.welvilio.log.util;

import android.app.Application;

/**
 * Finds the running Application without being handed a context, through ActivityThread.
 */
final class AppState {
    private AppState() {
    }

    /**
     * Returns null when there is no application yet or the lookup fails.
     */
    static Application getApplication() {
        Object application = ProcessUtil.invokeStaticMethod("android.app.ActivityThread", "currentApplication", null, null);
        // The instanceof check also turns a null result into null.
        return application instanceof Application ? (Application) application : null;
    }
}
