/*
 * Reacts only to broadcasts whose action equals ParamConstant.LOCATION_CLOCK by asking
 * LocationForegroundService to start again if it is not running. Any other action, or an intent
 * with no action, is ignored.
 */
package tech.elrovik.com.elevatorinspectsz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.service.LocationForegroundService;

/**
 * Description: 定时闹钟（LocationManager.scheduleAlarm）的接收者，定位服务不在运行时重新启动
 */
public class ServiceCheckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ParamConstant.LOCATION_CLOCK.equals(intent.getAction())) {
            LocationForegroundService.restartIfStopped();
        }
    }
}
