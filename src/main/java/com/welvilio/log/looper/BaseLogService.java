/*
 * Base for log services that run on a named looper thread. A subclass's start calls startThread to
 * get a handler, and stop calls releaseThread to drop the work still waiting. sendMessage and
 * sendEmptyMessage queue work that reaches handleMessage on that thread. Until startThread has
 * run, any message sent is dropped without notice.
 */
package com.welvilio.log.looper;

import android.os.Handler;
import android.os.Message;

import com.welvilio.log.ServiceState;
import com.welvilio.log.agent.LogAgent;
import com.welvilio.log.logger.SdkLogger;

/**
 * A service that handles its messages on a named thread of HandlerThreadPool. Subclasses start and
 * stop it and handle the messages in handleMessage.
 */
public abstract class BaseLogService {
    protected LogAgent logAgent;
    /**
     * Volatile so that senders on other threads see the handler once startThread has set it.
     */
    protected volatile Handler serviceHandler;

    protected BaseLogService(LogAgent logAgent) {
        this.logAgent = logAgent;
    }

    public abstract boolean start();

    public abstract boolean stop();

    /**
     * Called on the service's thread for each message; subclasses override it and call super first.
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Package-level entry that hands a message from the thread's handler to the subclass's
     * handleMessage.
     */
    final void handleServiceMessage(Message msg) {
        handleMessage(msg);
    }

    protected final void logState(String prefix, ServiceState state) {
        SdkLogger.getInstance().info(prefix + state);
    }

    /**
     * Binds the service's handler to the pool's thread of that name, starting the thread if needed.
     */
    protected final void startThread(String threadName) {
        // Each call builds a new handler on the pool's thread of that name.
        serviceHandler = new WeakMessageHandler<>(HandlerThreadPool.getInstance().getLooper2(threadName), this);
    }

    /**
     * Drops the messages still waiting for the service.
     */
    protected final void releaseThread() {
        // The field is read once, so the null check and the call use the same handler.
        Handler handler = serviceHandler;
        if (handler != null) {
            // The handler stays set, so messages sent afterwards are still queued.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Messages sent before the service has started are dropped.
     */
    public final void sendMessage(int what, Object obj) {
        Handler handler = serviceHandler;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    protected final void sendEmptyMessage(int what) {
        Handler handler = serviceHandler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
