// Stand-in for com.csii.network.okhttp.Headers (OkHttp 2 repackaged in a vendor SDK that no
// registry serves). A thin working replacement that hands on to okhttp3.Headers.
package com.csii.network.okhttp;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Headers {
    private final okhttp3.Headers delegate;

    public Headers(okhttp3.Headers delegate) {
        this.delegate = delegate;
    }

    /** The last value for the name (any case), or null. */
    public String get(String name) {
        return delegate.get(name);
    }

    /** The names in the order they first appear. */
    public Set<String> names() {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < delegate.size(); i++) {
            names.add(delegate.name(i));
        }
        return names;
    }

    /** okhttp3's map: names lower-cased, each with all its values. */
    public Map<String, List<String>> toMultimap() {
        return delegate.toMultimap();
    }

    /**
     * okhttp3's text: one "name: value" line per header; sensitive values (e.g. Authorization)
     * show as "██".
     */
    @Override
    public String toString() {
        // OkHttp 2's Headers prints every value as it is. This one masks the values that okhttp3
        // masks.
        return delegate.toString();
    }
}
