/*
 * Static hooks in start and end pairs around activity lifecycle steps (create, start, restart,
 * resume, pause, finish) and fragment steps (create, start, resume, pause, hidden and user-visible
 * changes). Every body is empty, so a call has no effect, and any argument, null included, is
 * accepted.
 */
package com.welvilio.sdk.agent.engine.external;

/**
 * The monitoring agent's activity and fragment lifecycle trace hooks: they record nothing that
 * anything reads.
 */
public final class ActivityInfo {
    private ActivityInfo() {
    }

    /**
     * Each hook returns at once; the name passed in is not stored.
     */
    public static void startTraceActivity(String name) {
    }

    public static void endTraceActivity(String name) {
    }

    public static void onStartTrace(String name) {
    }

    public static void endStartTrace(String name) {
    }

    public static void onReStartTrace(String name) {
    }

    public static void endReStartTrace(String name) {
    }

    public static void resumeActivity(String name) {
    }

    public static void endResumeTrace(String name) {
    }

    public static void pauseActivity(String name) {
    }

    public static void endPauseActivity(String name) {
    }

    /**
     * stopActivity is the only hook that takes no name.
     */
    public static void stopActivity() {
    }

    public static void finishActivity(String name) {
    }

    public static void startTraceFragment(String name) {
    }

    public static void endTraceFragment(String name) {
    }

    /**
     * The fragment hooks take the activity and the fragment as plain Objects, so any fragment
     * class can be passed.
     */
    public static void startCreateFragment(Object activity, Object fragment) {
    }

    public static void endCreateFragment(Object activity, Object fragment) {
    }

    public static void startOnStartFragment(Object activity, Object fragment) {
    }

    public static void endOnStartFragment(Object activity, Object fragment) {
    }

    public static void startOnResumeFragment(Object activity, Object fragment) {
    }

    public static void endOnResumeFragment(Object activity, Object fragment) {
    }

    public static void startOnPauseFragment(Object activity, Object fragment) {
    }

    public static void endOnPauseFragment(Object activity, Object fragment) {
    }

    public static void startOnHiddenChanged(Object activity, Object fragment, boolean hidden) {
    }

    public static void endOnHiddenChanged(Object activity, Object fragment, boolean hidden) {
    }

    public static void startUserVisibleHint(Object activity, Object fragment, boolean visible) {
    }

    public static void endUserVisibleHint(Object activity, Object fragment, boolean visible) {
    }
}
