// Stand-in for the JPush SDK's JPushUPSManager, which no registry serves. A plain stand-in: no
// push service is reached; turnOnPush / turnOffPush record the switch and answer the callback at
// once, on the calling thread, with a (non-null) TokenResult.
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    private static boolean pushOn;

    private JPushUPSManager() {
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        pushOn = true;
        if (callBack != null) {
            callBack.onResult(new TokenResult());
        }
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        pushOn = false;
        if (callBack != null) {
            callBack.onResult(new TokenResult());
        }
    }
}
