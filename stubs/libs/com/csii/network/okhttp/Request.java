// Stand-in for com.csii.network.okhttp.Request (OkHttp 2 repackaged in a vendor SDK that no
// registry serves). A thin working replacement that hands on to okhttp3.Request.
package com.csii.network.okhttp;

import java.net.URL;

public final class Request {
    private final okhttp3.Request delegate;

    public Request(okhttp3.Request delegate) {
        this.delegate = delegate;
    }

    public Headers headers() {
        return new Headers(delegate.headers());
    }

    public String method() {
        return delegate.method();
    }

    public URL url() {
        return delegate.url().url();
    }

    public String urlString() {
        return delegate.url().toString();
    }
}
