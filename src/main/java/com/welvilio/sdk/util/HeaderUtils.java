/*
 * Flattens a map of header names to value lists into one joined string per name, keeping the
 * source map's iteration order.
 */
package com.welvilio.sdk.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * One value per header name, a repeated header's values joined with ", " in order; null for
     * a null map.
     */
    public static Map<String, String> toHeaderMap(Map<String, List<String>> multimap) {
        if (multimap == null) {
            return null;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
            // Entries with a null key, such as URLConnection's status line, or with a null list
            // are dropped; an empty list gives "".
            if (entry.getKey() != null && entry.getValue() != null) {
                headers.put(entry.getKey(), String.join(", ", entry.getValue()));
            }
        }
        return headers;
    }
}
