// Stand-in for com.csii.network.okhttp.Response (OkHttp 2 repackaged in a vendor SDK that no
// registry serves). A thin working replacement that hands on to okhttp3.Response; protocol() and
// body() give okhttp3's own Protocol and ResponseBody.
package com.csii.network.okhttp;

import okhttp3.Protocol;
import okhttp3.ResponseBody;

public final class Response {
    private final okhttp3.Response delegate;

    public Response(okhttp3.Response delegate) {
        this.delegate = delegate;
    }

    public Request request() {
        return new Request(delegate.request());
    }

    public Headers headers() {
        return new Headers(delegate.headers());
    }

    public String header(String name) {
        return delegate.header(name);
    }

    public int code() {
        return delegate.code();
    }

    public String message() {
        return delegate.message();
    }

    /** Its toString() is the protocol's name, e.g. "http/1.1". */
    public Protocol protocol() {
        return delegate.protocol();
    }

    public ResponseBody body() {
        return delegate.body();
    }
}
