/*
 * Static pass-throughs for both LayoutInflater.inflate overloads, View.inflate and
 * Context.getSharedPreferences, each returning the wrapped call's result.
 */
package com.welvilio.sdk.agent.engine.external;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The monitoring agent's wrappers around layout inflation and preference files. Each one does what
 * the call it wraps does.
 */
public final class XMLParseInstrumentation {
    private XMLParseInstrumentation() {
    }

    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // With a non-null root this two-argument form attaches the new view and returns the root,
        // not the inflated view.
        return inflater.inflate(resource, root);
    }

    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // itself is returned.
        return inflater.inflate(resource, root, attachToRoot);
    }

    public static View inflate(Context context, int resource, ViewGroup root) {
        return View.inflate(context, resource, root);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        // The mode is passed on unchanged, Context.MODE_PRIVATE being the usual one.
        return context.getSharedPreferences(name, mode);
    }
}
