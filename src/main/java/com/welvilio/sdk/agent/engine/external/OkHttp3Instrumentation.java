/*
 * Static pass-throughs that build an OkHttp 3 client, create calls and set the client's SSL socket
 * factory, each returning OkHttp's own result.
 */
package com.welvilio.sdk.agent.engine.external;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The monitoring agent's wrappers around OkHttp 3: they build and call as OkHttp does. */
public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }

    /**
     * This one-argument sslSocketFactory is deprecated in OkHttp 3; the annotation only silences
     * that warning.
     */
    @SuppressWarnings("deprecation")
    public static OkHttpClient.Builder sslSocketFactory(OkHttpClient.Builder builder, SSLSocketFactory factory) {
        return builder.sslSocketFactory(factory);
    }
}
