/*
 * A process-wide singleton holding the most recent finished network records in a bounded deque;
 * collect is synchronized, so calls from different tracer threads take turns.
 */
package com.welvilio.sdk.valuation;

import com.welvilio.sdk.data.NetworkData;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Where the tracers hand finished network records. Stand-in for the agent's network reporting,
 * which is not rebuilt: the latest records are kept in memory, the oldest dropped past 100.
 */
public final class NetworkDataCollector {
    private static final int MAX_RECORDS = 100;
    private static final NetworkDataCollector INSTANCE = new NetworkDataCollector();
    private final Deque<NetworkData> records = new ArrayDeque<>();

    private NetworkDataCollector() {
    }

    public static NetworkDataCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(NetworkData networkData) {
        // At capacity the oldest record is dropped before the add, so the deque never holds more
        // than 100: the 101st record pushes out the first.
        if (records.size() == MAX_RECORDS) {
            records.removeFirst();
        }
        records.addLast(networkData);
    }
}
