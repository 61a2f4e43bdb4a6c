/*
 * Thin Gson wrapper; each instance keeps one Gson, and serialize gives the same output as toJson.
 */
package com.welvilio.log.json;

import com.google.gson.Gson;

/**
 * JSON for the log SDK's beans and records.
 */
public final class GsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String serialize(Object value) {
        return toJson(value);
    }

    public <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
