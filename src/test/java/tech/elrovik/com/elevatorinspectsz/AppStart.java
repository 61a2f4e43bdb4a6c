/*
 * One run of the app as a user starts it, saved as a picture instead of asserted. start() keeps
 * the backend open for run() and closes it however run() ends. run() finds the launcher activity
 * through the package manager, builds it, advances the main looper by the configured seconds, and
 * can tap through the privacy and notice dialogs. It then draws the activity's window and, over
 * it, each dialog window, centered and dimmed, into one PNG.
 */
package tech.elrovik.com.elevatorinspectsz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/**
 * Not a test: the README's start command. With the backend stand-in running (seeded from
 * -Dstart.seed, default stubs/backend/sample.json), it starts the app from the launcher activity
 * that the manifest names, lets it run for a few seconds, and saves a picture of its screen (all
 * windows, dialogs included) to the file named by -Dstart.picture (default target/screen.png).
 * With -Dstart.agree=true it agrees to the privacy policy and notifications as a user would and
 * pictures the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // try-with-resources closes the backend even when run() throws.
        try (BackendStandIn backend = BackendStandIn.start(
                new File(System.getProperty("start.seed", "stubs/backend/sample.json")))) {
            run();
        }
    }

    private static void clickInDialog(Activity activity, String tag, int id) {
        // Idling first lets pending fragment transactions commit, so a dialog just shown can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // A missing dialog, or one without a view yet, is skipped without failing, so the agree
        // path runs on even when a dialog isn't shown.
        if (dialog != null && dialog.getView() != null) {
            dialog.requireView().findViewById(id).performClick();
        }
    }

    private void run() throws Exception {
        // setPackage keeps the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // start.seconds defaults to 1, read as a long through Long.getLong.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(
                Long.getLong("start.seconds", 1)));
        // Boolean.getBoolean is true only when the property is set to "true".
        if (Boolean.getBoolean("start.agree")) {
            // As a user would: tick the privacy box and agree, allow notifications, then follow
            // the screen the splash opens.
            clickInDialog(activity, "PrivacyPolicyDialogFragment", R.id.cb_agree);
            clickInDialog(activity, "PrivacyPolicyDialogFragment", R.id.btn_confirm);
            clickInDialog(activity, "NoticeDialogFragment", R.id.btn_confirm);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Robolectric records the started intent without launching it, so the next screen is
            // built here from that intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextClass =
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(nextClass, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }

        // Every window on the screen: the activity first, then its dialogs over it.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // WindowManagerGlobal and getWindowViews are hidden platform API, so they are reached by
        // reflection.
        Object wm = global.getMethod("getInstance").invoke(null);
        @SuppressWarnings("unchecked")
        List<View> roots = (List<View>) global.getMethod("getWindowViews").invoke(wm);
        View base = activity.getWindow().getDecorView();
        // The picture takes the activity window's size; dialog windows are drawn onto it, not
        // enlarged.
        Bitmap picture = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // White goes underneath, so any transparent area comes out white in the PNG.
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (View root : roots) {
            // Dialogs only: full-screen windows are other activities' (an earlier screen left behind).
            if (root == base || root.getWidth() == 0 || root.getHeight() == 0
                    || (root.getWidth() == base.getWidth() && root.getHeight() == base.getHeight())) {
                continue;
            }
            int save = canvas.save();
            // The dim covers all drawn so far; two dialogs darken the base twice.
            canvas.drawColor(0x99000000);
            // Centers the dialog: a 900x600 dialog on a 1080x1920 base is moved by (90, 660).
            canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            // Restoring drops the translation before the next window is placed.
            canvas.restoreToCount(save);
        }
        // The parent directory of this path must already exist for the stream to open.
        File out = new File(System.getProperty("start.picture", "target/screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality argument.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved the screen of " + activity.getClass().getSimpleName() + " to " + out.getAbsolutePath());
    }
}
