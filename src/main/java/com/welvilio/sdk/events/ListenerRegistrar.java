/*
 * Lets callers attach and detach StreamListener callbacks on an event source.
 */
package com.welvilio.sdk.events;

public interface ListenerRegistrar {
    void addListener(StreamListener streamListener);

    void removeListener(StreamListener streamListener);
}
