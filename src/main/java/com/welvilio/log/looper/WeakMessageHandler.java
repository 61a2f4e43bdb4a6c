/*
 * Sends each message to a BaseLogService that is held only weakly, so queued messages do not keep
 * the service reachable. Once the service has been collected, messages are dropped.
 */
package com.welvilio.log.looper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;

import java.lang.ref.WeakReference;

public class WeakMessageHandler<T extends BaseLogService> extends Handler {
    private WeakReference<T> target;

    private WeakMessageHandler(Looper looper) {
        super(looper);
    }

    public WeakMessageHandler(Looper looper, T target) {
        super(looper);
        this.target = new WeakReference<T>(target);
    }

    public static void prepare() {
    }

    @Override
    public final void handleMessage(Message msg) {

        AsynchronousInstrumentation.handlerMessageBegin(this, msg);
        // The end call is made on both paths, so every handlerMessageBegin is paired with a
        // handlerMessageEnd.
        if (target.get() == null) {
            AsynchronousInstrumentation.handlerMessageEnd();
            return;
        }
        target.get().handleServiceMessage(msg);
        AsynchronousInstrumentation.handlerMessageEnd();
    }
}
