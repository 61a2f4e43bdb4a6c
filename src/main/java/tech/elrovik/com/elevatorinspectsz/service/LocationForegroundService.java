/*
 * Keeps the AMap location client running inside a foreground service and resends each successful
 * fix as an in-app ACTION_LOCATION_UPDATE broadcast with latitude and longitude extras. onCreate
 * first posts the ongoing notification, then records privacy consent with AMapLocationClient,
 * builds a LocationService, registers the listener and starts it. onDestroy undoes those steps in
 * reverse order. restartIfStopped is the static entry that periodic checks call to bring the
 * service back when it is gone, so the service itself never schedules anything.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ServiceUtils;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.manager.ServiceManager;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;

/**
 * Description: 应急救援前台定位服务，定位结果以广播发给 LocationManager
 */
public class LocationForegroundService extends Service {

    private static final String TAG = "LocationForegroundService";
    /**
     * Action string of the fix broadcast; a receiver must register for exactly this value to get
     * the coordinates.
     */
    private static final String ACTION_LOCATION_UPDATE = "tech.elrovik.com.LOCATION_UPDATE";
    private static final String CHANNEL_ID_STRING = "location_01";
    // NetworkStateService uses id 1 for its own notification.
    private static final int NOTIFICATION_ID = 2;

    /**
     * Created in onCreate and used again in onDestroy, which therefore relies on onCreate having
     * run to its end.
     */
    private LocationService mLocationService;

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a successful fix is sent, so LocationManager keeps the last good coordinates.
            if (aMapLocation.getErrorCode() == 0) {
                Intent intent = new Intent(ACTION_LOCATION_UPDATE);
                // setPackage limits delivery to receivers inside this app, so the broadcast is
                // explicit to the package rather than open to every listener of the action.
                intent.setPackage(getPackageName());
                //12位加随机数
                intent.putExtra("latitude", LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLatitude()));
                intent.putExtra("longitude", LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLongitude()));
                sendBroadcast(intent);
            }
        }
    };

    /**
     * 服务被杀后由定时任务（ServiceCheckReceiver、ServiceCheckJobService）重新拉起
     */
    public static void restartIfStopped() {
        // When ServiceUtils reports the service as running, nothing is started, so frequent checks
        // from the alarm and the job do not call startService again.
        if (!ServiceUtils.isServiceRunning(LocationForegroundService.class)) {
            try {
                ServiceManager.getInstance().startService(LocationForegroundService.class, true);
            } catch (IllegalStateException e) {
                // Android refuses a foreground start while the app is in the background
                // (ForegroundServiceStartNotAllowedException); the next check tries again.
                Log.e(TAG, "restart refused", e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startForegroundService requires startForeground soon after, so it comes first.
        startForegroundNotification();
        // Privacy consent has to be recorded with AMapLocationClient before any client is
        // constructed, which is why these two calls come before new LocationService.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        mLocationService = new LocationService(getApplicationContext());
        mLocationService.registerListener(mLocationListener);
        mLocationService.start();
    }

    private void startForegroundNotification() {
        Notification.Builder builder;
        // Android O and later need a notification channel. Creating it again with the same id on
        // each onCreate keeps the existing channel, and IMPORTANCE_LOW keeps the notification
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID_STRING, getString(R.string.home_title_5), NotificationManager.IMPORTANCE_LOW
            ));
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Notification notification = builder
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(getString(R.string.home_title_5))
                .setContentText(getString(R.string.location_service_tips))
                .setOngoing(true)
                .build();
        // From Android Q a foreground service type can be passed, and the location type is given
        // here because the service reads location while in the foreground. Older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before the client stops, so no fix is broadcast during teardown.
        // The underlying AMap client is destroyed last, after LocationService has stopped it.
        mLocationService.unregisterListener(mLocationListener);
        mLocationService.stop();
        mLocationService.client.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
