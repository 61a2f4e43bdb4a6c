/*
 * Broadcast receiver whose onReceive reads the intent's extras into a local variable and does
 * nothing else with them.
 */
package tech.elrovik.com.elevatorinspectsz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class YSReceiver extends BroadcastReceiver {
    public YSReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

    }
}
