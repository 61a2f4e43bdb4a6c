// Stand-in for the JPush SDK's JPushInterface, which no registry serves. A plain stand-in: no
// push service runs; init and the switches only keep their state, and the registration id is a
// stable one made from the app's package name.
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean smartPushEnabled = true;
    private static Context appContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnabled = enable;
    }

    /** The same id for the same package on every call and every run. */
    public static String getRegistrationID(Context context) {
        String seed = "jpush:" + context.getPackageName();
        UUID id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
        return id.toString().replace("-", "");
    }
}
