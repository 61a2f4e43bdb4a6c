/*
 * Static pass-throughs for URLConnection and the legacy Apache HttpClient.
 */
package com.welvilio.sdk.agent.engine.external;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.net.URLConnection;

/** The monitoring agent's wrappers around URLConnection and the legacy HttpClient: they connect and execute as those do. */
public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        // The connection comes back as it was given: nothing is opened or changed, so the caller's
        // own connect and stream calls do the network work.
        return connection;
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        // An IOException from execute reaches the caller unchanged.
        return client.execute(request);
    }
}
