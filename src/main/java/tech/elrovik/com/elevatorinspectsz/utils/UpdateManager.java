/*
 * Decides whether update.json names a newer version and asks the user. It then downloads the APK
 * on a worker thread and opens the system installer on the main thread. The singleton's
 * downloading flag keeps a second tap from starting a parallel download. fetch records the byte
 * count in the thread table as it writes and removes the row once the file is complete. Progress
 * and the final result reach the dialog only through mainHandler.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.db.ThreadDAO;
import com.azhon.appupdate.db.ThreadDAOImpl;
import com.azhon.appupdate.entities.FileInfo;
import com.azhon.appupdate.entities.ThreadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.Update;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.databinding.UpdateProgressBinding;

/**
 * 版本更新
 * Compares the version in MyConstant.UPDATE (read from update.json) with the installed one, offers
 * a newer version, downloads its APK and hands it to the system installer. The download resumes
 * where an interrupted one stopped: its progress is kept in the appupdate thread table (one row,
 * thread 0, per APK address).
 */
public class UpdateManager {
    /**
     * Only one download thread is recorded, so every table row uses this id.
     */
    private static final int THREAD_ID = 0;
    /**
     * Minimum gap between saves of the byte count and progress updates, so the database and the UI
     * are not touched for every 16 KB buffer.
     */
    private static final long SAVE_INTERVAL_MS = 500;
    private static UpdateManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a download begins and cleared in the posted result; both happen on the main thread,
     * so no locking is needed.
     */
    private boolean downloading;

    private UpdateManager() {
    }

    /**
     * Lazily creates the one instance, synchronized so that two first calls cannot create two
     * objects, each with its own downloading flag.
     */
    public static synchronized UpdateManager getUpdateManager() {
        if (sInstance == null) {
            sInstance = new UpdateManager();
        }
        return sInstance;
    }

    /**
     * Offers the update when update.json names a newer version. Otherwise, when showLatest is set
     * (a check the user asked for), says the installed version is the latest.
     */
    public void checkAppUpdate(Activity activity, boolean showLatest) {
        Update update = MyConstant.UPDATE;
        // A missing or closing activity, or an absent or empty remote version, ends the check
        // silently, even when showLatest is set.
        if (activity == null || activity.isFinishing() || update == null
                || TextUtils.isEmpty(update.getVerName())) {
            return;
        }
        // Only a strictly newer remote version opens the dialog; an equal or older one counts as
        // the latest.
        if (compareVersion(update.getVerName(), AppManager.getAppVersionName(activity)) > 0) {
            showUpdateDialog(activity, update);
        } else if (showLatest) {
            ToastUtils.showShort(activity, R.string.update_latest_version);
        }
    }

    /**
     * Compares dotted version names part by part as numbers ("1.2.10" is newer than "1.2.9");
     * a leading "V" and any other non-digits are ignored, missing parts count as 0.
     */
    static int compareVersion(String first, String second) {
        // Example: V1.2.10 against 1.2.9 gives [1,2,10] and [1,2,9]; the first two parts tie and
        // 10 > 9, so it returns 1. Comparing 1.2 with 1.2.0 returns 0 because the missing third
        // part counts as 0.
        String[] a = numbers(first);
        String[] b = numbers(second);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0;
            long y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] numbers(String version) {
        // Drops every character except digits and dots, then trims leading and trailing dots, so
        // V1.2. becomes 1.2. The split on runs of dots skips empty parts, as in 1..2. A null or
        // digit-free name yields no parts, which compares as all zeros.
        String digits = version == null ? "" : version.replaceAll("[^0-9.]", "")
                .replaceAll("^\\.+|\\.+$", "");
        return digits.isEmpty() ? new String[0] : digits.split("\\.+");
    }

    private void showUpdateDialog(final Activity activity, final Update update) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_new_version, update.getVerName()))
                .setMessage(update.getUpdateContent())
                .setPositiveButton(R.string.update_now,
                        (dialog, which) -> download(activity, update))
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    private void download(Activity activity, Update update) {
        // Ignores a repeat tap while a download runs, and ignores an update that has no APK
        // address.
        if (downloading || TextUtils.isEmpty(update.getApkUrl())) {
            return;
        }
        downloading = true;
        // Only the application context is used on the worker thread and for the result, because it
        // stays valid after the activity closes.
        final Context app = activity.getApplicationContext();
        final UpdateProgressBinding binding = UpdateProgressBinding.inflate(activity.getLayoutInflater());
        binding.updateProgressText.setText(app.getString(R.string.update_download_progress, 0));
        // Not cancellable, so the dialog stays until the posted result dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_downloading)
                .setView(binding.getRoot())
                .setCancelable(false)
                .show();

        File folder = FileUtils.getSaveFolder("/elevatorUpdate");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        final FileInfo fileInfo = new FileInfo();
        fileInfo.url = update.getApkUrl();
        // The file name holds the version, so a retry of the same version reuses the partial file
        // while a newer version starts its own.
        fileInfo.fileName = new File(folder, app.getPackageName() + "-" + update.getVerName() + ".apk")
                .getAbsolutePath();
        // Success or an IOException becomes done, and the outcome is handed back to the main
        // thread. There it clears downloading, closes the dialog, and then installs the file or
        // shows the failure toast.
        new Thread(() -> {
            boolean ok;
            try {
                fetch(app, fileInfo, binding);
                ok = true;
            } catch (IOException e) {
                e.printStackTrace();
                ok = false;
            }
            final boolean done = ok;
            mainHandler.post(() -> {
                downloading = false;
                // Skips dismiss when the dialog is no longer on screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (done) {
                    install(app, new File(fileInfo.fileName));
                } else {
                    ToastUtils.show(app, R.string.update_download_failed);
                }
            });
        }, "apk-download").start();
    }

    /**
     * Downloads fileInfo.url into fileInfo.fileName, continuing from the bytes saved for this
     * address when the partial file is still there and the server honours the range.
     */
    private void fetch(Context app, FileInfo fileInfo, UpdateProgressBinding binding) throws IOException {
        ThreadDAO dao = new ThreadDAOImpl(app);
        File target = new File(fileInfo.fileName);
        List<ThreadInfo> saved = dao.queryThread(fileInfo.url);
        ThreadInfo thread = saved.isEmpty() ? null : saved.get(0);
        // A saved row is dropped when the partial file is gone or shorter than the recorded count,
        // since resuming would leave a hole. The download then starts from byte 0.
        if (thread != null && (!target.exists() || target.length() < thread.finished)) {
            dao.deleteThread(fileInfo.url, THREAD_ID);
            thread = null;
        }
        // thread_start is always 0 for rows written here, so start equals the bytes already saved;
        // 4000 saved means asking for bytes=4000- next.
        long start = thread == null ? 0 : thread.thread_start + thread.finished;

        HttpURLConnection connection = (HttpURLConnection) new URL(fileInfo.url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (start > 0) {
            connection.setRequestProperty("Range", "bytes=" + start + "-");
        }
        try {
            int code = connection.getResponseCode();
            // A 200 reply sends the whole file, as a server that ignores Range would, so writing
            // restarts at 0. A 206 reply continues at start, and any other code fails the
            // download.
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + fileInfo.url);
            }
            long remaining = connection.getContentLengthLong();
            // The Content-Length of a 206 reply counts only the remaining bytes, so the total is
            // start plus that: 4000 saved and 6000 remaining gives 10000. An unknown length stays
            // -1, which showProgress skips.
            fileInfo.length = remaining < 0 ? -1 : (int) (start + remaining);
            // A new row is written when there was none or when the download restarts from 0. It
            // replaces any old row, so the table holds one row per address.
            if (thread == null || start == 0) {
                if (thread != null) {
                    dao.deleteThread(fileInfo.url, THREAD_ID);
                }
                thread = new ThreadInfo();
                thread.id = THREAD_ID;
                thread.url = fileInfo.url;
                thread.thread_start = 0;
                thread.thread_end = fileInfo.length;
                thread.finished = 0;
                dao.insertThread(thread);
            }
            fileInfo.finished = (int) start;
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                if (start == 0) {
                    // Truncates what is left of an earlier, longer file before writing from the
                    // start.
                    out.setLength(0);
                }
                out.seek(start);
                byte[] buffer = new byte[16 * 1024];
                long lastSave = System.currentTimeMillis();
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    fileInfo.finished += n;
                    long now = System.currentTimeMillis();
                    // Allows at most one save and one progress update per SAVE_INTERVAL_MS.
                    if (now - lastSave >= SAVE_INTERVAL_MS) {
                        lastSave = now;
                        dao.updateThread(fileInfo.url, THREAD_ID, fileInfo.finished);
                        showProgress(app, binding, fileInfo);
                    }
                }
            } catch (IOException e) {
                // A read or write failure stores the bytes written so far before rethrowing, so
                // the next attempt resumes from there.
                dao.updateThread(fileInfo.url, THREAD_ID, fileInfo.finished);
                throw e;
            }
            // A complete file needs no resume point; the last progress update then shows the final
            // count.
            dao.deleteThread(fileInfo.url, THREAD_ID);
            showProgress(app, binding, fileInfo);
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(Context app, UpdateProgressBinding binding, FileInfo fileInfo) {
        // No percentage is shown without a known positive length, which also avoids dividing by
        // zero.
        if (fileInfo.length <= 0) {
            return;
        }
        // The long multiplication keeps finished * 100 from overflowing int: 2500 of 10000 gives
        // 25. This runs on the download thread, so the text is posted to the main thread.
        final int percent = (int) (fileInfo.finished * 100L / fileInfo.length);
        mainHandler.post(() -> binding.updateProgressText.setText(
                app.getString(R.string.update_download_progress, percent)));
    }

    private void install(Context app, File apk) {
        // The authority must match a FileProvider declared under this name. The content URI with
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file, and NEW_TASK is needed
        // because an application context starts the activity.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".FileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
