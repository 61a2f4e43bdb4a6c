/*
 * Installs one shared instance as the process-wide uncaught-exception handler, recording each
 * crash before the usual handling. init must run first, since the report needs the context it
 * stores.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获
 * Writes each uncaught exception, with app and device details, to a file in the app's
 * external "crash" folder, then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    @SuppressLint("StaticFieldLeak")
    private static CrashHandler sInstance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public void init(Context context) {
        // Only the application context is kept, so the static instance holds no activity alive.
        this.context = context.getApplicationContext();
        // The previous handler is read before this one is installed, so the earlier crash handling
        // still runs after the report.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while writing is logged and swallowed, so the throwable still reaches the
        // previous handler.
        try {
            saveCrashInfo(thread, ex);
        } catch (Exception e) {
            Log.e(TAG, "saving the crash report failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) throws IOException {
        // getExternalFilesDir is null when external storage is unavailable; the internal files
        // folder is used then.
        File dir = context.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "crash");
        }
        // When the folder cannot be created, the report is skipped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The timestamp, to the second, names the file, so two crashes in the same second share
        // one name and the later one overwrites the earlier.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        try (FileWriter writer = new FileWriter(new File(dir, "crash-" + time + ".log"))) {
            writer.write("time: " + time + "\n");
            writer.write("version: " + AppManager.getAppVersionName(context) + "\n");
            writer.write("device: " + Build.MANUFACTURER + " " + Build.MODEL
                    + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n");
            writer.write("thread: " + thread.getName() + "\n\n");
            writer.write(trace.toString());
        }
    }
}
