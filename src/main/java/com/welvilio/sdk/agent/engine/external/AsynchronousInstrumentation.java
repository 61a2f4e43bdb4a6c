/*
 * Static pass-throughs for Thread.start and the Handler send calls that return what the wrapped
 * call returns, plus empty hooks around message handling.
 */
package com.welvilio.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

/** The monitoring agent's wrappers around threads and handlers: they start and send as the wrapped calls do. */
public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    public static void threadStart(Thread thread) {
        // A null thread or handler throws NullPointerException here, as a direct call would.
        thread.start();
    }

    public static boolean sendMessage(Handler handler, Message message) {
        // The boolean is Handler's own result, false when the message could not be queued, such as
        // when its looper is quitting.
        return handler.sendMessage(message);
    }

    public static boolean sendEmptyMessage(Handler handler, int what) {
        return handler.sendEmptyMessage(what);
    }

    /** Trace hooks around Handler.handleMessage: they record nothing that anything reads. */
    public static void handlerMessageBegin(Object handler, Message message) {
    }

    public static void handlerMessageEnd() {
    }
}
