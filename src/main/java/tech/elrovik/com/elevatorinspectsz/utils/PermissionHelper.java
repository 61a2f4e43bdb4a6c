/*
 * Runs the runtime permission flow: check, an optional rationale dialog, the system request, and
 * the result routed back through handleRequestPermissionsResult to the stored listener. A helper
 * wraps an activity or a fragment but always requests through the hosting activity. The listener
 * sits in one static field, so only one request waits at a time. A second request before the first
 * is answered replaces the first listener, which then never hears back.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 运行时权限请求
 * Requests always go through the hosting activity, whose onRequestPermissionsResult (BaseActivity)
 * passes the result to its own helper. The waiting listener is therefore kept for the class, not
 * the instance, so a request made by a fragment's or a subclass's helper is still answered.
 */
public class PermissionHelper {
    /**
     * Only results carrying this code are handled; others pass through untouched.
     */
    private static final int REQUEST_CODE = 0x5A1;
    /**
     * Set just before each system request and cleared when its result arrives; until then it keeps
     * the listener and whatever that listener references.
     */
    private static PermissionListener pendingListener;

    private final Activity activity;
    private final Fragment fragment;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Null entries are skipped, and an empty list counts as all granted, so requestPermissions
     * with no permissions calls doAfterGrand at once.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (permission != null && ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls doAfterGrand at once when everything is granted. Otherwise asks the system; when the
     * system says a reason should be shown first, the rationale is shown in a dialog before
     * asking, and cancelling it counts as a denial.
     */
    public void requestPermissions(String rationale, final PermissionListener listener,
                                   final String... permissions) {
        final Activity host = getActivity();
        // The listener is called synchronously here; no dialog and no system request happen.
        if (hasPermissions(host, permissions)) {
            if (listener != null) {
                listener.doAfterGrand(permissions);
            }
            return;
        }
        boolean showRationale = false;
        // One permission needing a reason is enough to show the dialog for the whole set.
        for (String permission : permissions) {
            if (permission != null
                    && ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                showRationale = true;
            }
        }
        // With a null rationale the system is asked directly, even when it suggests showing a
        // reason.
        if (showRationale && rationale != null) {
            // Not cancelable, so only the buttons close it. The negative button reports every
            // requested permission as denied without asking the system.
            new AlertDialog.Builder(host)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(R.string.login_confirm,
                            (dialog, which) -> ask(host, listener, permissions))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (listener != null) {
                            listener.doAfterDenied(permissions);
                        }
                    })
                    .show();
        } else {
            ask(host, listener, permissions);
        }
    }

    private static void ask(Activity host, PermissionListener listener, String... permissions) {
        // Stored before the request so the result, which can arrive after this call returns, finds
        // it.
        pendingListener = listener;
        ActivityCompat.requestPermissions(host, permissions, REQUEST_CODE);
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionListener listener = pendingListener;
        // Cleared before the listener runs, so a request started from inside the callback stores
        // its own listener without having it wiped. A repeated result finds nothing and returns.
        pendingListener = null;
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as a denial. Example: [CAMERA, STORAGE] with [GRANTED,
            // DENIED] gives denied [STORAGE] and calls doAfterDenied(STORAGE).
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with empty arrays; it goes to doAfterDenied with the
        // empty permissions array.
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.doAfterGrand(permissions);
        } else {
            listener.doAfterDenied(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
        }
    }

    private Activity getActivity() {
        // In the fragment case requireActivity throws IllegalStateException when the fragment is
        // not attached.
        return activity != null ? activity : fragment.requireActivity();
    }

    /**
     * doAfterGrand receives the requested permissions; doAfterDenied receives the refused ones, or
     * all requested ones when none was refused singly.
     */
    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
