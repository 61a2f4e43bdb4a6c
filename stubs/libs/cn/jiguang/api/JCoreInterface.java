// Stand-in for the JCore SDK's JCoreInterface (part of JPush), which no registry serves. A plain
// stand-in: the switches only keep their state.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean canLaunchedStoppedService;
    private static boolean wakeEnabled = true;

    private JCoreInterface() {
    }

    public static void setCanLaunchedStoppedService(boolean can) {
        canLaunchedStoppedService = can;
    }

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnabled = enable;
    }
}
