/*
 * Abstract base whose static helpers write into a NetworkData record, so each library's tracer
 * subclass sets the URL, response fields and error through the same calls.
 */
package com.welvilio.sdk.valuation;

import com.welvilio.sdk.data.NetworkData;

/**
 * Base of the agent's per-library network tracers: the steps that fill a NetworkData record the
 * same way whatever library made the request.
 */
public abstract class NetworkValuation {
    protected NetworkValuation() {
    }

    protected static void setUrl(NetworkData networkData, String url) {
        networkData.setUrl(url);
    }

    protected static void setResponseInfo(NetworkData networkData, String headersText, int contentLength, int statusCode) {
        networkData.setResponseHeadersText(headersText);
        networkData.setContentLength(contentLength);
        networkData.setStatusCode(statusCode);
    }

    /**
     * Records the exception's type and message.
     */
    protected static void setError(NetworkData networkData, Exception exception) {
        // toString gives the class name and the message, e.g. "java.net.SocketTimeoutException:
        // timeout"; a null exception clears any earlier error.
        networkData.setError(exception == null ? null : exception.toString());
    }
}
