/*
 * Callbacks for the single terminal outcome of a counted stream.
 */
package com.welvilio.sdk.events;

public interface StreamListener {
    void onComplete(StreamEvent streamEvent);

    void onFailure(StreamEvent streamEvent);
}
