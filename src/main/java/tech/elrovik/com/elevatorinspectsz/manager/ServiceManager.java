/*
 * Starts or stops Android services through a lazily created singleton, always using the
 * application context from MyApplication. Starting uses startForegroundService on Android 8.0 (O)
 * and later and plain startService below that. Stopping calls stopService. Both public class-based
 * wrappers route to one method, so the boolean argument, not the method name, decides whether the
 * service starts or stops.
 */
package tech.elrovik.com.elevatorinspectsz.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

public class ServiceManager {
    private static final String TAG = "ServiceManager";
    private boolean startService = true;

    private ServiceManager() {
        // 私有化构造函数
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization guarantees it is created once even across threads.
     */
    private static class ServiceManagerInstance {
        private final static ServiceManager INSTANCE = new ServiceManager();
    }

    public static final ServiceManager getInstance() {
        return ServiceManagerInstance.INSTANCE;
    }

    /**
     * The boolean decides the action, so stopService(cls, true) starts the service.
     */
    public void stopService(Class<? extends Service> cls, boolean startService) {
        startOrStopServiceToCls(cls, startService);
    }

    public void startService(Class<? extends Service> cls, boolean startService) {
        startOrStopServiceToCls(cls, startService);
    }

    private void startOrStopServiceToCls(Class<? extends Service> cls, boolean isStart) {
        Context context = MyApplication.curApp.getApplicationContext();
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isStart) {
            // On O and later, a service started this way must call startForeground soon after
            // starting, or the system stops it and raises an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            context.stopService(intent);
        }
    }

    /**
     * Same start and stop logic as the class-based overload, but it uses the caller's Intent, so
     * extras already on it are kept while its flags are overwritten.
     */
    public void startOrStopServiceToCls(Intent intent, boolean isStart) {
        Context context = MyApplication.curApp.getApplicationContext();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            context.stopService(intent);
        }
    }


    private void startTrtcService() {
    }

    public void startAllService() {
    }

    public void stopAllService() {

    }

}
