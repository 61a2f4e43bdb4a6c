/*
 * Delivers at most one terminal event, completion or failure, to the registered StreamListeners.
 * The first notify call sets the fired flag under the dispatcher's own monitor, and any later
 * notify call finds it set and does nothing. The listener list has its own lock. Notifying copies
 * the list and empties it before calling listeners, so callbacks run outside any lock and each
 * registered listener is called once.
 */
package com.welvilio.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class StreamDispatcher {

    /**
     * Guarded by synchronizing on the list itself, not on the dispatcher.
     */
    private ArrayList<StreamListener> listeners = new ArrayList<>();
    /**
     * Only ever set to true, so a dispatcher delivers a single outcome for its lifetime.
     */
    private boolean fired = false;

    public final boolean getFired() {
        synchronized (this) {
            return this.fired;
        }
    }

    public final void addListener(StreamListener streamListener) {
        synchronized (this.listeners) {
            this.listeners.add(streamListener);
        }
    }

    public final void removeListener(StreamListener streamListener) {
        synchronized (this.listeners) {
            this.listeners.remove(streamListener);
        }
    }

    public final void notifyComplete(StreamEvent streamEvent) {
        if (!tryFire()) {
            for (StreamListener listener : drainListeners()) {
                listener.onComplete(streamEvent);
            }
        }
    }

    public final void notifyFailure(StreamEvent streamEvent) {
        if (!tryFire()) {
            for (StreamListener listener : drainListeners()) {
                listener.onFailure(streamEvent);
            }
        }
    }

    // Marks the dispatcher as fired and returns whether it had already fired before.
    private boolean tryFire() {
        synchronized (this) {
            // getFired locks the same monitor again, which Java's reentrant locks allow.
            boolean fired = getFired();
            if (!fired) {
                this.fired = true;
            }
            return fired;
        }
    }

    /**
     * Emptying the list means a listener added after firing stays registered but is never called.
     */
    private List<StreamListener> drainListeners() {
        List<StreamListener> arrayList;
        synchronized (this.listeners) {
            arrayList = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        return arrayList;
    }
}
