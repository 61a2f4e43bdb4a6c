/*
 * Static pass-throughs to a Gson instance the caller supplies, so each call uses that instance's
 * adapters and settings.
 */
package com.welvilio.sdk.agent.engine.external;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The monitoring agent's wrappers around Gson: they parse and write as Gson does. */
public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * The Type overload serves generic targets, such as a List of some class, which a Class
     * argument can't express.
     */
    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
