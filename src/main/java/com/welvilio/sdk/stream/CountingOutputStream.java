/*
 * Wraps an OutputStream, counts the bytes written, and reports how the stream ends to listeners
 * through a StreamDispatcher. A successful close sends a completion event with the total. An
 * IOException from a write or close sends a failure event and is rethrown. Only the first of these
 * events reaches listeners.
 */
package com.welvilio.sdk.stream;

import com.welvilio.sdk.events.ListenerRegistrar;
import com.welvilio.sdk.events.StreamDispatcher;
import com.welvilio.sdk.events.StreamEvent;
import com.welvilio.sdk.events.StreamListener;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream implements ListenerRegistrar {
    private final OutputStream delegate;
    private final StreamDispatcher dispatcher;
    private long bytesWritten = 0;

    /**
     * A null stream is refused with an IOException rather than a NullPointerException.
     */
    public CountingOutputStream(OutputStream outputStream) throws IOException {
        this.dispatcher = new StreamDispatcher();
        if (outputStream == null) {
            throw new IOException("CountingOutputStream: output stream cannot be null");
        }
        this.delegate = outputStream;
    }

    @Override
    public final void addListener(StreamListener streamListener) {
        this.dispatcher.addListener(streamListener);
    }

    @Override
    public final void removeListener(StreamListener streamListener) {
        this.dispatcher.removeListener(streamListener);
    }

    public final long getBytesWritten() {
        return this.bytesWritten;
    }

    @Override
    public final void write(int value) throws IOException {
        try {
            this.delegate.write(value);
            // The count rises only after the delegate accepts the data, so a write that throws
            // adds nothing.
            this.bytesWritten++;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        try {
            this.delegate.write(buffer);
            // The whole array length is counted, for example 512 for a 512-byte array.
            this.bytesWritten += (long) buffer.length;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        try {
            this.delegate.write(buffer, offset, count);
            this.bytesWritten += (long) count;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    /**
     * Completion goes out only after the delegate closes cleanly. A failed close sends a failure
     * event instead.
     */
    @Override
    public final void close() throws IOException {
        try {
            this.delegate.close();
            if (!this.dispatcher.getFired()) {
                this.dispatcher.notifyComplete(new StreamEvent(this, this.bytesWritten));
            }
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    /**
     * Flush errors reach the caller without notifying listeners.
     */
    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    private void notifyComplete() {
        if (!this.dispatcher.getFired()) {
            this.dispatcher.notifyComplete(new StreamEvent(this, this.bytesWritten));
        }
    }

    /**
     * Once an event has fired, later failures are not reported.
     */
    private void notifyFailure(Exception exception) {
        if (!this.dispatcher.getFired()) {
            this.dispatcher.notifyFailure(new StreamEvent(this, this.bytesWritten, exception));
        }
    }
}
