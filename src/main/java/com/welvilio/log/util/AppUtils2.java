/*
 * Keeps the application context in a static field that is filled from AppState the first time it
 * is asked for and kept afterwards, while getContext hands the question to the LogController
 * singleton.
 */
package com.welvilio.log.util;

import android.content.Context;

import com.welvilio.log.LogController;

/**
 * The contexts the log SDK works with.
 */
public final class AppUtils2 {
    /**
     * Volatile so a context set on one thread is seen by the others; it stays null until AppState
     * finds the application, so each call looks again until then.
     */
    private static volatile Context appContext;

    private AppUtils2() {
    }

    /**
     * The application context, looked up once and cached; null before the application exists.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            checkAppState();
        }
        return appContext;
    }

    /**
     * The context the controller was started with, or the application context before that.
     */
    public static Context getContext() {
        return LogController.getInstance().getContext();
    }

    /**
     * Looks the application up again when the cached context is missing.
     */
    public static void checkAppState() {
        // Only a null cache is replaced, so once a context is set it is never looked up again.
        if (appContext == null) {
            appContext = AppState.getApplication();
        }
    }
}
