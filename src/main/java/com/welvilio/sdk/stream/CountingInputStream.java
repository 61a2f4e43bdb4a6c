/*
 * Wraps an InputStream, counts the bytes it reads or skips, and reports how the stream ends to
 * listeners through a StreamDispatcher. Reaching end of data (a read returning -1) or closing
 * sends a completion event with the running count. An IOException from a read, skip or close sends
 * a failure event and is rethrown. The dispatcher fires only once, so whichever of these happens
 * first decides the outcome. When a NetworkData record is set, each read also updates its response
 * timing.
 */
package com.welvilio.sdk.stream;

import com.welvilio.sdk.data.NetworkData;
import com.welvilio.sdk.events.ListenerRegistrar;
import com.welvilio.sdk.events.StreamDispatcher;
import com.welvilio.sdk.events.StreamEvent;
import com.welvilio.sdk.events.StreamListener;
import com.welvilio.sdk.time.TimeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class CountingInputStream extends InputStream implements ListenerRegistrar {
    private final InputStream delegate;
    private final StreamDispatcher dispatcher;
    /**
     * Optional. When it is null, reads update no timing.
     */
    private NetworkData metrics;
    /**
     * Bytes delivered so far, including skipped ones. Every event carries this count.
     */
    private long bytesRead = 0;

    public CountingInputStream(InputStream inputStream) {
        Objects.requireNonNull(inputStream, "countingInputStream delegate or monitorStreamReadWrite was null");
        this.delegate = inputStream;
        this.dispatcher = new StreamDispatcher();
    }

    public final void setMetrics(NetworkData metrics) {
        this.metrics = metrics;
    }

    @Override
    public final void addListener(StreamListener streamListener) {
        this.dispatcher.addListener(streamListener);
    }

    @Override
    public final void removeListener(StreamListener streamListener) {
        this.dispatcher.removeListener(streamListener);
    }

    /**
     * The response start time is set only while it is still zero, so the first read fixes it.
     * markDataRead runs on every read, including the one that reaches end of data.
     */
    private void reportMetrics() {
        NetworkData metrics = this.metrics;
        if (metrics != null) {
            if (metrics.getResponseStartTime() == 0) {
                this.metrics.setResponseStartTime(TimeUtils.currentTime());
            }
            this.metrics.markDataRead();
        }
    }

    @Override
    public final int read() throws IOException {
        try {
            int read = this.delegate.read();
            reportMetrics();
            if (read >= 0) {
                this.bytesRead++;
            } else {
                // Further reads that return -1 send nothing more, because the dispatcher has
                // already fired.
                notifyComplete();
            }
            return read;
        } catch (IOException e) {
            // Listeners learn of the failure first, then the caller gets the same exception.
            notifyFailure(e);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            int read = this.delegate.read(buffer);
            reportMetrics();
            if (read >= 0) {
                this.bytesRead += (long) read;
            } else {
                notifyComplete();
            }
            return read;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            // The parameter is reused for the number of bytes actually read. For example, asking
            // for 100 bytes when 40 remain returns 40 and adds 40 to the count.
            count = this.delegate.read(buffer, offset, count);
            reportMetrics();
            if (count >= 0) {
                this.bytesRead += (long) count;
                return count;
            }
            notifyComplete();
            return count;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            count = this.delegate.skip(count);
            this.bytesRead += count;
            return count;
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    /**
     * Completion is sent only after the delegate closes without error. If end of data already
     * fired, close sends nothing.
     */
    @Override
    public final void close() throws IOException {
        try {
            this.delegate.close();
            notifyComplete();
        } catch (IOException e) {
            notifyFailure(e);
            throw e;
        }
    }

    /**
     * The fired check avoids building an event once the outcome is known. The dispatcher itself
     * still stops two threads from both firing.
     */
    private void notifyComplete() {
        if (!this.dispatcher.getFired()) {
            this.dispatcher.notifyComplete(new StreamEvent(this, this.bytesRead));
        }
    }

    private void notifyFailure(Exception exception) {
        if (!this.dispatcher.getFired()) {
            this.dispatcher.notifyFailure(new StreamEvent(this, this.bytesRead, exception));
        }
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final boolean markSupported() {
        return this.delegate.markSupported();
    }
}
