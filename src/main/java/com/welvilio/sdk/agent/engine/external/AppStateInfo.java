/*
 * Empty static hooks around Application.attachBaseContext and onCreate; attachBaseContextBegin
 * takes the application and base context, the onCreate pair takes a name, and attachBaseContextEnd
 * takes nothing.
 */
package com.welvilio.sdk.agent.engine.external;

import android.content.Context;

/** The monitoring agent's application start trace hooks: they record nothing that anything reads. */
public final class AppStateInfo {
    private AppStateInfo() {
    }

    public static void attachBaseContextBegin(Object application, Context base) {
    }

    public static void attachBaseContextEnd() {
    }

    public static void onCreateAppBegin(String name) {
    }

    public static void onCreateAppEnd(String name) {
    }
}
