/*
 * Empty static hooks around click, item-click and item-selected handling; the enter hooks take the
 * view, the position where there is one, and the owning object, while the end hooks take nothing.
 */
package com.welvilio.sdk.agent.engine.external;

import android.view.View;

/** The monitoring agent's click and selection trace hooks: they record nothing that anything reads. */
public final class MethodInfo {
    private MethodInfo() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventEnd() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickEnd() {
    }

    public static void onItemSelectedEnter(View view, int position, Object owner) {
    }

    public static void onItemSelectedEnd() {
    }
}
