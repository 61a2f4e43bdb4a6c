package tech.elrovik.com.elevatorinspectsz.constants;

import android.os.Environment;

import tech.elrovik.com.elevatorinspectsz.bean.Update;

/**
 * App-wide values set at run time, and the folder for the app's cached files.
 */
public class MyConstant {

    // The update info (update.json); null until fetched
    public static Update UPDATE;

    // Whether the system version is supported (KitKat and later)
    public static boolean VERSION_ALLOW = false;

    // Folder of cached files such as photos; emptied by "clear cache"
    public static final String CACHE_FOLDER_FILE =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/elevatorinspect_cache";
}
