// Stand-in for com.csii.network.okhttp.Dns (OkHttp 2 repackaged in a vendor SDK that no registry
// serves). A thin working replacement: SYSTEM hands lookups on to okhttp3's system resolver.
package com.csii.network.okhttp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    Dns SYSTEM = hostname -> okhttp3.Dns.SYSTEM.lookup(hostname);

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
