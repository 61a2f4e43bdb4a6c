/*
 * Exercises the Me tab of TaskActivity. Each test signs in, opens the main screen, taps the Me
 * button and then waits over a second so that the next tap is not discarded as a fast click. The
 * push tests read the "app_use" shared preferences, where, as the asserts show, push_info "1"
 * means push is off and "0" means it is on. The hotline tests grant or deny CALL_PHONE before
 * tapping. They then follow either CustomerDialogFragment to a dial intent or
 * PremissonReminderDialogFragment to a permission request, and two of them recreate the activity
 * to check that the dialogs survive.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.ui.AboutUsActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SettingActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The Me tab's push switch (job 10) for both roles, its customer hotline (job 50) and the safety manager's rows (job 57). */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * This is the preferences file the screens read for role and push_info; tests write into it
     * before opening a screen and read it back after taps.
     */
    private static SharedPreferences appUse() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE);
    }

    /** The main screen with its Me tab opened, as the user taps it. */
    private static TaskActivity meTab() throws InterruptedException {
        TaskActivity task = openMainScreen("1");
        task.findViewById(R.id.task_me_btn).performClick();
        // Idling the main looper runs the work the tap posted, so the Me fragment's views exist
        // before callers look them up.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100); // the worker's rows are guarded by ButtonUtil.isFastClick
        return task;
    }

    /** The same, kept in its controller so that the test can recreate the screen as a rotation does. */
    private static ActivityController<TaskActivity> recreatableMeTab() throws InterruptedException {
        // setup() drives the activity through create, start and resume, and the controller is
        // returned so that recreate() can later be called on it.
        ActivityController<TaskActivity> screen =
                Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("loginStatus", "1")).setup();
        tap(screen.get().findViewById(R.id.task_me_btn));
        Thread.sleep(1100); // ButtonUtil.isFastClick
        return screen;
    }

    /** The hotline row tapped: the dialog it shows. */
    private static CustomerDialogFragment hotline(TaskActivity task) {
        tap(task.findViewById(R.id.customer_service_hotline));
        // Returns null when the tap showed no dialog under this tag, such as when the permission
        // was refused; callers cast and use the result directly.
        return (CustomerDialogFragment) task.getSupportFragmentManager().findFragmentByTag("CustomerDialogFragment");
    }

    private static void tap(View row) {
        row.performClick();
        // Clicks post work to the main looper, and idling it makes dialogs, toasts and text
        // changes visible to the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWorkersPushRowTurnsPushOffAndOnAgain() throws Exception {
        backend = signIn(tmp, "");
        TaskActivity task = meTab();
        // The row is found by a raw resource id and then checked to be R.id.tv_push_layout, so the
        // test fails if the generated ids shift.
        View row = task.findViewById(2131297293);
        assertEquals(R.id.tv_push_layout, row.getId());
        // Nothing stored yet: push is on, and the row offers to turn it off.
        assertEquals(task.getString(R.string.push_off), text(row, R.id.tv_push_on_off));

        // First tap: push_info becomes "1", the label flips to the push_on text and the pushed_off
        // toast is shown.
        tap(row);
        assertEquals("1", appUse().getString("push_info", null));
        assertEquals(task.getString(R.string.push_on), text(row, R.id.tv_push_on_off));
        assertEquals(task.getString(R.string.pushed_off), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // ButtonUtil.isFastClick
        // The second tap reverses the first: push_info goes back to "0", the label shows push_off
        // again and the toast is pushed_on.
        tap(row);
        assertEquals("0", appUse().getString("push_info", null));
        assertEquals(task.getString(R.string.push_off), text(row, R.id.tv_push_on_off));
        assertEquals(task.getString(R.string.pushed_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSafetyManagersPushRowTurnsStoppedPushOn() throws Exception {
        backend = signIn(tmp, "");
        // commit() writes synchronously, so the safety manager role and push_info "1" are stored
        // before the Me tab reads them.
        appUse().edit().putString("role", RuntimeEnvironment.getApplication().getString(R.string.safety_namager))
                .putString("push_info", "1").commit();
        TaskActivity task = meTab();
        assertEquals("张三", text(task.getWindow().getDecorView(), R.id.me_username_txt));
        // For this role the switch row is push_on_off rather than the worker's tv_push_layout, and
        // with push_info "1" it offers to turn push on.
        View row = task.findViewById(R.id.push_on_off);
        assertEquals(task.getString(R.string.push_on), text(row, R.id.tv_push_on_off));

        tap(row);
        assertEquals("0", appUse().getString("push_info", null));
        assertEquals(task.getString(R.string.push_off), text(row, R.id.tv_push_on_off));
        // This toast is compared to a literal string rather than to a string resource as in the
        // worker's test.
        assertEquals("已打开推送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHotlineOffersTheNumberToTheDialer() throws Exception {
        backend = signIn(tmp, "");
        // The permission is granted before the tab opens, so the hotline tap goes straight to the
        // confirm dialog instead of the permission tip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TaskActivity task = meTab();
        CustomerDialogFragment dialog = hotline(task);
        assertEquals(task.getString(R.string.Hotline_Title), text(dialog.requireView(), R.id.tv_content));

        // Confirming starts ACTION_DIAL with a tel: URI of the hotline number, which the test
        // reads back as the next started intent.
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        Intent dial = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + task.getString(R.string.Hotline_Number), dial.getData().toString());
    }

    @Test
    public void theHotlineDialogKeepsItsTextAndNumberWhenTheScreenIsRecreated() throws Exception {
        backend = signIn(tmp, "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<TaskActivity> screen = recreatableMeTab();
        hotline(screen.get());
        // recreate() destroys and rebuilds the activity, so the dialog is fetched again by its tag
        // from the new activity's fragment manager.
        screen.recreate();
        CustomerDialogFragment dialog = (CustomerDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("CustomerDialogFragment");
        assertEquals(screen.get().getString(R.string.Hotline_Title), text(dialog.requireView(), R.id.tv_content));
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("tel:" + screen.get().getString(R.string.Hotline_Number),
                shadowOf(screen.get()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void thePermissionTipKeepsItsTextWhenTheScreenIsRecreated() throws Exception {
        backend = signIn(tmp, "");
        // With the permission denied, the hotline tap shows the reminder fragment and not the
        // dialer dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<TaskActivity> screen = recreatableMeTab();
        tap(screen.get().findViewById(R.id.customer_service_hotline));
        screen.recreate();
        PremissonReminderDialogFragment reminder = (PremissonReminderDialogFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("PremissonReminderDialogFragment");
        assertEquals(screen.get().getString(R.string.permission_tips_3), text(reminder.requireView(), R.id.tv_content));
    }

    @Test
    public void theSafetyManagersMeTabOffersTheHotlineAboutAndSettings() throws Exception {
        backend = signIn(tmp, "");
        // After this call the tab shows a different user name, which is checked below, along with
        // the rows for this role.
        MaintenanceWorker.asSafetyManager(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TaskActivity task = meTab();
        assertEquals("王安", text(task.getWindow().getDecorView(), R.id.me_username_txt));
        CustomerDialogFragment dialog = hotline(task);
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("tel:" + task.getString(R.string.Hotline_Number), shadowOf(task).getNextStartedActivity().getData().toString());

        // Each tap only records an intent, and getNextStartedActivity takes them in order, so the
        // About and Settings checks each read their own intent.
        tap(task.findViewById(R.id.about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        tap(task.findViewById(R.id.me_setting_Layout));
        assertEquals(SettingActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedPhonePermissionShowsTheTipAndNoDialog() throws Exception {
        backend = signIn(tmp, "");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        TaskActivity task = meTab();
        tap(task.findViewById(R.id.customer_service_hotline));
        PremissonReminderDialogFragment reminder = (PremissonReminderDialogFragment)
                task.getSupportFragmentManager().findFragmentByTag("PremissonReminderDialogFragment");
        assertEquals(task.getString(R.string.permission_tips_3), text(reminder.requireView(), R.id.tv_content));

        // Confirming the tip requests CALL_PHONE. Robolectric records this both as a started
        // ACTION_REQUEST_PERMISSIONS intent and as a PermissionsRequest holding the request code.
        reminder.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(task).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(task).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The refusal is delivered by hand, with the request code and permissions the activity
        // itself used, as the system would after the user declines.
        task.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // After the refusal the activity toasts the permission tip text and never adds the hotline
        // dialog.
        assertEquals(task.getString(R.string.permission_tips_3), ShadowToast.getTextOfLatestToast());
        assertNull(task.getSupportFragmentManager().findFragmentByTag("CustomerDialogFragment"));
    }
}
