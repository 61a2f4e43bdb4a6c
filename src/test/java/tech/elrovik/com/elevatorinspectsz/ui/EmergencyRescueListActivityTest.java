/*
 * Exercises the rescue-order screens under Robolectric. Each test seeds emergencyOrders through
 * signInWith and reaches EmergencyRescueListActivity either from the home tile or from a
 * notification-opened broadcast handled by MyReceiver, then reads the RecyclerView rows. The first
 * test also follows the location side: it takes the queued LocationForegroundService intent,
 * builds the service itself, checks the alarm and periodic job that restart it, and feeds a fix
 * into its listener to reach LocationManager. The backend is set in signInWith and closed in
 * tearDown.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.manager.LocationManager;
import tech.elrovik.com.elevatorinspectsz.receiver.MyReceiver;
import tech.elrovik.com.elevatorinspectsz.receiver.ServiceCheckReceiver;
import tech.elrovik.com.elevatorinspectsz.service.LocationForegroundService;
import tech.elrovik.com.elevatorinspectsz.service.ServiceCheckJobService;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;

/**
 * Rescue orders (job 37): the home's 应急救援 tile or a push lists the maintenance unit's current orders, starts the
 * location service that reports the worker's position, and leads to the history; the rescue release push (job 40).
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyRescueListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /** An emergencyOrders row of a maintenance unit: rescueStatus 2000 is a rescue done (history). */
    private static String order(String workorder, String unit, String status, String statusName, String review) {
        // review is optional: null leaves reviewStatus out entirely instead of sending an empty
        // value.
        return "{\"id\":\"" + workorder + "\",\"workorder\":\"" + workorder + "\",\"maintenUnitCode\":\"" + unit
                + "\",\"maintenUnitName\":\"安达电梯维保公司\",\"deviceCode\":\"31101101012021000001\",\"deviceAddr\":\"幸福花园3栋\""
                + ",\"createOrderDate\":\"2025-06-01 08:30\",\"orderType\":\"1\",\"rescueStatus\":\"" + status
                + "\",\"rescueStatusName\":\"" + statusName + "\"" + (review == null ? "" : ",\"reviewStatus\":\"" + review + "\"") + "}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs in wb001 of maintenance unit WB01 with these rescue orders. */
    private void signInWith(String orders) throws Exception {
        // Wraps the orders in an emergencyOrders array. An empty string gives an empty array,
        // which is what the release-push test uses.
        backend = signIn(tmp, "\"emergencyOrders\":[" + orders + "]");
        // Sets wb001's mainUnitCode in the backend's users row after sign-in. The first test's
        // list then keeps GD001 of WB01 and leaves out GD003 of WB02.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
    }

    /** Taps 应急救援 on the home and opens the screen it starts. */
    private static EmergencyRescueListActivity openFromHome() throws Exception {
        TaskActivity task = openMainScreen("1");
        // Finds the tile by its label text, home_title_5.
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_5));
        // Lets just over a second of wall-clock time pass before the tap; the same 1100 ms pause
        // comes before other taps in these tests.
        Thread.sleep(1100);
        tile.performClick();
        return open(shadowOf(task).getNextStartedActivity());
    }

    private static EmergencyRescueListActivity open(Intent intent) {
        // Fails with a clear message if the intent targets another screen, before Robolectric
        // builds it.
        assertEquals(EmergencyRescueListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EmergencyRescueListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(EmergencyRescueListActivity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** The location service as started (the main screen's own service is passed over), or null. */
    private static Intent locationServiceStarted() {
        // Drains the started-service queue and skips other services, such as the main screen's
        // own. Each call consumes what it reads, so a second call after a hit cannot see the same
        // intent.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (LocationForegroundService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** The push service's broadcast when the user opens a notification of this push type, the app running. */
    private static Intent push(String pushType) {
        Context app = RuntimeEnvironment.getApplication();
        // The home must be open, and the activity manager must list TaskActivity as both top and
        // base of a running task, so that the receiver finds the app running. The intent it starts
        // is then read from the home's shadow.
        TaskActivity task = openMainScreen("1");
        ActivityManager.RunningTaskInfo running = new ActivityManager.RunningTaskInfo();
        running.topActivity = running.baseActivity = new ComponentName(app, TaskActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(running));
        // The extra is JSON whose "extra" member is itself a JSON string, hence the double
        // escaping. It carries the order id R1 and the pushType under test.
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"extra\":\"{\\\"id\\\":\\\"R1\\\",\\\"pushType\\\":\\\"" + pushType + "\\\"}\"}"));
        return shadowOf(task).getNextStartedActivity();
    }

    @Test
    public void currentOrdersListedTheWorkersFixReportedAndTheHistoryOffersMaterial() throws Exception {
        // Three orders: GD001 is current for WB01, GD002 is done (2000) for WB01 with reviewStatus
        // 2, and GD003 is current for WB02. Only GD001 belongs in the current list.
        signInWith(order("GD001", "WB01", "1100", "救援中", null) + "," + order("GD002", "WB01", "2000", "救援完成", "2")
                + "," + order("GD003", "WB02", "1100", "救援中", null));
        EmergencyRescueListActivity screen = openFromHome();
        assertEquals(screen.getString(R.string.order_list), text(screen.getWindow().getDecorView(), R.id.head_title_name));
        RecyclerView rows = list(screen);
        await(() -> rows.getChildCount() == 1);
        // The adapter count confirms exactly one entry, not just one drawn row.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("GD001", text(row, R.id.tv_work_order_number));
        assertEquals("困人工单", text(row, R.id.tv_type));
        assertEquals("31101101012021000001", text(row, R.id.tv_registration_code));
        assertEquals("救援中", text(row, R.id.tv_order_status));
        assertEquals("幸福花园3栋", text(row, R.id.tv_address));
        // With no reviewStatus, the row shows the awaiting-upload text and the material button
        // stays hidden in the current list.
        assertEquals("见证材料待上传", text(row, R.id.tv_material));
        assertFalse(row.findViewById(R.id.btn_material).isShown());

        // Location granted: the foreground service with its notification, the alarm and the job that restart it.
        Intent started = locationServiceStarted();
        assertNotNull(started);
        LocationForegroundService service = Robolectric.buildService(LocationForegroundService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(screen.getString(R.string.home_title_5), notification.extras.getString(Notification.EXTRA_TITLE));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(15000L, alarm.getIntervalMs());
        // getSavedIntent opens the alarm's PendingIntent to reach the broadcast it would send,
        // which must target ServiceCheckReceiver with the LOCATION_CLOCK action.
        Intent clock = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ServiceCheckReceiver.class.getName(), clock.getComponent().getClassName());
        assertEquals(ParamConstant.LOCATION_CLOCK, clock.getAction());
        // Only the first pending job is checked, for its service class and for being periodic.
        JobInfo job = ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(ServiceCheckJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());

        // The device's fix reaches the service's listener; its broadcast reaches LocationManager.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5432);
        fix.setLongitude(114.0579);
        fix.setErrorCode(0);
        // The listener is private, so it is read by field name; renaming mLocationListener breaks
        // this test.
        ReflectionHelpers.<AMapLocationListener>getField(service, "mLocationListener").onLocationChanged(fix);
        // Idling the main looper delivers the broadcast that the service sends on to
        // LocationManager.
        shadowOf(Looper.getMainLooper()).idle();
        // The service fills the decimals up to 12 with random digits below the fix's own.
        assertTrue(String.valueOf(LocationManager.INSTANCE.getMLatitude()).startsWith("22.5432"));
        assertTrue(String.valueOf(LocationManager.INSTANCE.getMLongitude()).startsWith("114.0579"));

        // 历史 opens the done orders, each with its witness material button.
        View history = screen.findViewById(R.id.btn_2);
        assertTrue(history.isShown());
        history.performClick();
        // The history is the same activity class opened with another intent. Its title and its
        // hidden btn_2 tell it apart from the current list.
        EmergencyRescueListActivity past = open(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.history_list), text(past.getWindow().getDecorView(), R.id.head_title_name));
        assertFalse(past.findViewById(R.id.btn_2).isShown());
        await(() -> list(past).getChildCount() == 1);
        View done = list(past).getChildAt(0);
        assertEquals("GD002", text(done, R.id.tv_work_order_number));
        // reviewStatus 2 gives the review-failed text, a modify button label, and a visible button
        // that starts UpWitnessMaterialActivity.
        assertEquals("见证材料审核不通过", text(done, R.id.tv_material));
        assertEquals("修改见证材料", text(done, R.id.btn_material));
        assertTrue(done.findViewById(R.id.btn_material).isShown());
        done.findViewById(R.id.btn_material).performClick();
        assertEquals(UpWitnessMaterialActivity.class.getName(),
                shadowOf(past).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationDeniedKeepsTheDenialTimeAndNoOrderShowsNoData() throws Exception {
        // The only order belongs to WB02, so the list for WB01 must come back empty.
        signInWith(order("GD003", "WB02", "1100", "救援中", null));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EmergencyRescueListActivity screen = openFromHome();
        // The app's own explanation dialog comes first; confirming it leads to the system
        // permission request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is taken from the recorded request, so the test does not depend on its
        // value.
        int request = shadowOf(screen).getLastRequestedPermission().requestCode;
        // Robolectric does not answer permission requests, so the denial is delivered by calling
        // the callback directly.
        screen.onRequestPermissionsResult(request, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        // The denial time is stored under local_update as year-month-day hour:minute:second. Only
        // the shape is checked, because the value is the current time.
        assertTrue(SPUtils.getInstance().getString("local_update").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertNull(locationServiceStarted());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Lets a second of wall-clock time pass so that the list request can finish before the
        // empty adapter is checked.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(0, list(screen).getAdapter().getItemCount());
        // The tag is the data-binding tag of the no-data include, which is how the layout is found
        // without an id.
        assertTrue(screen.getWindow().getDecorView().findViewWithTag("layout/no_data_layout_0").isShown());
    }

    @Test
    public void aRescuePushOpensTheOrderList() throws Exception {
        signInWith(order("GD001", "WB01", "1100", "救援中", null));
        EmergencyRescueListActivity screen = open(push("1"));
        await(() -> list(screen).getChildCount() == 1);
        assertEquals("GD001", text(list(screen).getChildAt(0), R.id.tv_work_order_number));
    }

    @Test
    public void aRescueReleasePushOpensTheReleaseScreen() throws Exception {
        signInWith("");
        // Push type 2 starts RescueReleaseActivity instead of the order list, while type 1 in the
        // test above opens the list.
        Intent intent = push("2");
        assertEquals(RescueReleaseActivity.class.getName(), intent.getComponent().getClassName());
        RescueReleaseActivity screen = Robolectric.buildActivity(RescueReleaseActivity.class, intent).setup().get();
        // Not finishing shows that the release screen accepted the push intent during setup.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPullWithoutNetworkStopsTheIndicator() throws Exception {
        signInWith(order("GD001", "WB01", "1100", "救援中", null));
        EmergencyRescueListActivity screen = openFromHome();
        await(() -> list(screen).getChildCount() == 1);
        SwipeRefreshView swipe = screen.findViewById(R.id.swipe_refresh);
        // The shared helper cuts the network and pulls the swipe view; the toast and the stopped
        // indicator are checked here.
        MaintenanceWorker.pullWithoutNetwork(swipe);
        assertEquals(screen.getString(R.string.network_Error), ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
    }
}
