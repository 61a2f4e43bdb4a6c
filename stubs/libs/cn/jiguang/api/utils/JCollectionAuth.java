// Stand-in for the JCore SDK's JCollectionAuth (part of JPush), which no registry serves. A plain
// stand-in: nothing is collected; the switch only keeps its state.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
