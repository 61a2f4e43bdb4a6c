/*
 * On a CONNECTIVITY_ACTION broadcast after registration, checks NetUtils.isNetworkConnected and
 * shows the notNet message when offline. A connection coming back shows nothing.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 网络变化广播接收者
 * Registered by BaseActivity for CONNECTIVITY_ACTION: tells the user when the connection is lost.
 * The sticky broadcast delivered on registration is skipped, so opening a screen while offline
 * does not toast.
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. isInitialStickyBroadcast is true only for the broadcast
        // replayed when the receiver is registered.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || isInitialStickyBroadcast()) {
            return;
        }
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtils.showShort(context, R.string.notNet);
        }
    }
}
