/*
 * Tracks open activities so AppExit can close them together, and reads the app's version name. The
 * list is static state shared under the class lock, and entries leave it only when a new activity
 * is added or when AppExit clears it.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用程序 Activity 管理
 * Activities are held weakly, since nothing removes them when they are destroyed.
 */
public class AppManager {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Dropping collected, finishing or destroyed entries here stops the list from keeping
            // one dead reference for every screen ever opened.
            if (a == null || a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 退出应用程序: finishes every activity still open.
     */
    public static synchronized void AppExit(Context context) {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        // The caller is finished too, whether registered or not; a plain context such as the
        // application is left alone.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
