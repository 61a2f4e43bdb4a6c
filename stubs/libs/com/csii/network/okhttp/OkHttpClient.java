// Stand-in for com.csii.network.okhttp.OkHttpClient (OkHttp 2 repackaged in a vendor SDK that no
// registry serves). A plain stand-in: it makes no calls; it only holds the Dns the tracer reads
// and replaces (null until set).
package com.csii.network.okhttp;

public class OkHttpClient {
    private Dns dns;

    public Dns getDns() {
        return dns;
    }

    public void setDns(Dns dns) {
        this.dns = dns;
    }
}
