/*
 * Wraps the client's Dns. lookup times the delegate's resolution and, whether it succeeds or
 * throws, writes the start, end and first resolved address into the NetworkData attached at that
 * moment. setNetworkData points the same resolver at a new request's record.
 */
package com.welvilio.sdk.agent.engine.network.okhttp2.external;

import com.csii.network.okhttp.Dns;
import com.welvilio.sdk.data.NetworkData;
import com.welvilio.sdk.time.TimeUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Wraps an OkHttp 2 client's resolver: each lookup is handed on, and its timing and first address
 * go into the current request's record.
 */
public final class Okhttp2DnsCSII implements Dns {
    private final Dns delegate;
    /**
     * Volatile so a record swapped in on one thread is seen by the thread doing the lookup.
     */
    private volatile NetworkData networkData;

    public Okhttp2DnsCSII(Dns delegate, NetworkData networkData) {
        this.delegate = delegate;
        this.networkData = networkData;
    }

    public void setNetworkData(NetworkData networkData) {
        this.networkData = networkData;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        long start = TimeUtils.currentTime();
        List<InetAddress> addresses = null;
        try {
            addresses = delegate.lookup(hostname);
            return addresses;
        } finally {
            // Read once into a local so a concurrent setNetworkData can't change the record
            // between the null check and the write.
            NetworkData data = networkData;
            if (data != null) {
                // When the delegate throws UnknownHostException, addresses stays null, so the
                // timing is still written, with no IP.
                String ip = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getHostAddress();
                data.setDns(start, TimeUtils.currentTime(), ip);
            }
        }
    }
}
