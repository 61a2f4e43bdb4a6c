/*
 * Immutable event carrying the source stream, the byte count when it was created and, for a
 * failure, the exception that ended the stream.
 */
package com.welvilio.sdk.events;

import java.util.EventObject;

public final class StreamEvent extends EventObject {
    private final long bytes;

    private final Exception exception;

    private static final long serialVersionUID = 1;

    public StreamEvent(Object source, long bytes, Exception exception) {
        super(source);
        this.bytes = bytes;
        this.exception = exception;
    }

    /**
     * Completion form, for which getException returns null.
     */
    public StreamEvent(Object source, long bytes) {
        this(source, bytes, null);
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final Exception getException() {
        return this.exception;
    }

    private boolean hasException() {
        return this.exception != null;
    }
}
