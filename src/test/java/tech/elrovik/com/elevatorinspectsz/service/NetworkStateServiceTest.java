/*
 * Tests the uploading of offline drafts when connectivity returns. setUp seeds one overdue device
 * and a worker, and loads a one-entry failure-state dictionary. mainScreenWithItsService builds
 * TaskActivity and the NetworkStateService it started. The helpers then make drafts with the
 * network off: signInOffline takes the sign-in intent from the overdue list,
 * saveRecordDraftOffline signs in and saves the record table, and saveFailureReportDraft saves a
 * failure report. connection sets the active network and broadcasts CONNECTIVITY_ACTION, which
 * makes the service upload. Uploads are checked both in the backend's stores and in the LitePal
 * tables that hold the drafts.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.fragment.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.BreakdownActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/**
 * Job 21: drafts saved with the network off (a record signed in offline, a failure report) are uploaded by the
 * NetworkStateService that the main screen starts, when the system tells it the connection is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NetworkStateServiceTest {
    /**
     * The one device code, used for the seeded device, the sign-in and the failure report.
     */
    private static final String CODE = "31101101012021000001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private ConnectivityManager network;

    @Before
    public void setUp() throws Exception {
        // halfmonthMainDate lies twenty days back, which keeps the device in the home's overdue
        // list that signInOffline opens.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpz\":\"3110\","
                + "\"sbpzmc\":\"曳引驱动乘客电梯\",\"sydwmc\":\"幸福花园物业\",\"latitude\":\"22.5400\",\"longitude\":\"114.0500\","
                + "\"halfmonthMainDate\":\"" + LocalDate.now().minusDays(20) + "\"}]");
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"0\",\"signMode\":\"2\"}", PersonalBean.class));
        // FAILURE_STATUS has a single entry, so the first row of the state list is 门锁故障 with value
        // "01".
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_STATUS\",\"label\":\"门锁故障\","
                + "\"value\":\"01\"}],\"sbzlList\":[],\"xzqyList\":[]}");
        network = (ConnectivityManager) MyApplication.curApp.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The main screen, and the network service it started. */
    private static TaskActivity mainScreenWithItsService() {
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        Intent started = shadowOf(task).getNextStartedService();
        assertEquals(NetworkStateService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the service start, so the test creates the service and delivers
        // its start command itself.
        Robolectric.buildService(NetworkStateService.class, started).create().startCommand(0, 1);
        return task;
    }

    /** The connection as the system reports it: the active network, then its broadcast. */
    private void connection(boolean on) {
        // A connected Wi-Fi network, or null for none, is set before the broadcast, so the service
        // sees the new state when it handles it.
        shadowOf(network).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        MyApplication.curApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to receivers registered for
        // CONNECTIVITY_ACTION.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper a while, for answers that change nothing the test can wait for. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling with 10 ms sleeps give about half a second for background answers
        // to be delivered.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** From the home's overdue list the worker taps the elevator; the network drops: the sign-in that tap opens. */
    private Intent signInOffline(TaskActivity task) throws Exception {
        task.findViewById(R.id.ll_limit_time).performClick();
        MaintenanceActivity list = Robolectric.buildActivity(MaintenanceActivity.class,
                shadowOf(task).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.maintenance_list)).getRefreshableView();
        int first = rows.getHeaderViewsCount();
        // Waits until the list holds at least one data row beyond its headers and footers.
        MaintenanceWorker.await(() -> rows.getAdapter().getCount() > first + rows.getFooterViewsCount());
        // Clicks the first data row with its own view, position and item id, as a user's tap
        // would.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        Intent signIn = shadowOf(list).getNextStartedActivity();
        // The network drops only after the tap, so the list loaded online but the sign-in screen
        // will start offline.
        connection(false);
        return signIn;
    }

    /**
     * Signed in offline, the record table opens on the draft the sign-in left; the worker picks 半月保养 there (if
     * asked), types a remark and saves. Returns the sign-in's date and time as its screen showed them.
     */
    private String saveRecordDraftOffline(Intent signIn, String remark, boolean pickType) throws Exception {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, signIn).setup().get();
        // A fix a few metres from the device's seeded coordinates, with error code 0, is fed
        // straight to the activity's listener.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5401);
        fix.setLongitude(114.0502);
        fix.setAddress("深圳市幸福路1号");
        fix.setErrorCode(0);
        sign.onLocationChanged(fix);
        sign.findViewById(R.id.btn_submit).performClick();
        // Confirms the sign-in; with no network, it is kept locally and the sign_offline toast is
        // shown.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(sign.getString(R.string.sign_offline), ShadowToast.getTextOfLatestToast());
        // Date and time are joined with one space, the form the arrival field and the backend's
        // signInTime are later checked against by prefix.
        String signedIn = MaintenanceWorker.text(sign.getWindow().getDecorView(), R.id.sign_date_txt) + " "
                + MaintenanceWorker.text(sign.getWindow().getDecorView(), R.id.sign_time_txt);
        Intent record = shadowOf(sign).getNextStartedActivity();

        // The intent that SignActivity started opens ElevatorBasicActivity on the draft the
        // sign-in left.
        ElevatorBasicActivity activity = Robolectric.buildActivity(ElevatorBasicActivity.class, record).setup().get();
        activity.findViewById(R.id.rb_record_table).performClick();
        View sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordTableFragment) {
                sheet = fragment.getView();
            }
        }
        // sheet is assigned inside the loop, so the lambda below needs this effectively final
        // copy.
        View table = sheet;
        // Loaded, the table shows the draft's sign-in time as the arrival time.
        MaintenanceWorker.await(() -> MaintenanceWorker.text(table, R.id.maintenanceArrive_edit).startsWith(signedIn));
        if (pickType) {
            sheet.findViewById(R.id.cet_maintenance_type).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
            types.findViewById(R.id.check1).performClick();
            // check1 is ticked and the dialog confirmed, which sets the type picked for the
            // record.
            types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        ((EditText) sheet.findViewById(R.id.otherRemark_edit)).setText(remark);
        // The same pause of just over a second that RepairRecordsFragmentTest makes before its
        // tile tap.
        Thread.sleep(1100);
        sheet.findViewById(R.id.btn_save).performClick();
        MaintenanceWorker.await(() -> activity.getString(R.string.save_location_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.save_location_success), ShadowToast.getTextOfLatestToast());
        return signedIn;
    }

    /**
     * Offline, the failure report of an elevator the home's scan read (HomePageFragment1 passes just its code):
     * the failure state picked from its list, a description typed, saved as a draft.
     */
    private static void saveFailureReportDraft(String description) {
        // Only the code is set on the scanned TZSB_Info, so the report must work from the device
        // code alone.
        TZSB_Info scanned = new TZSB_Info();
        scanned.setSbzcdm(CODE);
        BreakdownActivity report = Robolectric.buildActivity(BreakdownActivity.class,
                new Intent(MyApplication.curApp, BreakdownActivity.class).putExtra("item", scanned)).setup().get();
        report.findViewById(R.id.breakdown_failure_edit).performClick();
        // The failure field starts ChooseListActivity; its intent is kept so the result can be
        // matched to this request.
        Intent pick = shadowOf(report).getNextStartedActivity();
        ChooseListActivity states = Robolectric.buildActivity(ChooseListActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) states.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        states.findViewById(R.id.btn_submit).performClick();
        // Robolectric does not pass results between activities, so the chooser's result intent is
        // handed to the report for the pick request.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, shadowOf(states).getResultIntent());
        ((EditText) report.findViewById(R.id.et_equipment_failure_description)).setText(description);
        report.findViewById(R.id.btn_save).performClick();
        assertEquals(report.getString(R.string.toast_tips_2), ShadowToast.getTextOfLatestToast());
        // Saving offline shows toast_tips_2 and closes the report.
        assertTrue(report.isFinishing());
    }

    @Test
    public void draftsSavedOfflineAreUploadedWhenTheConnectionComesBack() throws Exception {
        // The service is running before any draft exists, so later connectivity changes reach it.
        Intent signIn = signInOffline(mainScreenWithItsService());
        // Both record drafts come from the same sign-in intent; only the first picks the type in
        // the table.
        String first = saveRecordDraftOffline(signIn, "门机异响，下次复查", true);
        String second = saveRecordDraftOffline(signIn, "层门复查", false);
        saveFailureReportDraft("三楼层门关不上");
        // Nothing has reached the backend while the network was off.
        assertNull(backend.find("records", "deviceCode", CODE));

        connection(true);
        // The drafts' local rows are removed only after their upload, so empty tables mean both
        // uploads are done.
        MaintenanceWorker.await(() -> LitePal.findAll(TZSB_Info2.class, false).isEmpty()
                && LitePal.findAll(FailureReportInfoBean.class, false).isEmpty());
        assertTrue(LitePal.findAll(TZSB_Info2.class, false).isEmpty());
        assertTrue(LitePal.findAll(FailureReportInfoBean.class, false).isEmpty());

        // Each record: made by the sign-in upload, then the table's fields under the id it answered, with the time
        // of its sign-in and, in 规范作业, under the type picked (半月保养, at the sign-in and for the first in the table).
        Map<String, Object> record = backend.find("records", "otherRemark", "门机异响，下次复查");
        assertEquals("wb001", record.get("loginName"));
        assertEquals("0", record.get("status"));
        assertTrue(String.valueOf(record.get("signInTime")).startsWith(first));
        assertEquals("halfmonth", record.get("maintenanceType"));
        Map<String, Object> again = backend.find("records", "otherRemark", "层门复查");
        assertTrue(String.valueOf(again.get("signInTime")).startsWith(second));
        assertEquals("halfmonth", again.get("maintenanceType"));
        // The failure report, a draft of the device with the picked state's code.
        Map<String, Object> report = backend.find("failureReports", "deviceCode", CODE);
        assertEquals("wb001", report.get("loginName"));
        assertEquals("01", report.get("failureStatus"));
        assertEquals("三楼层门关不上", report.get("failureDesc"));
        // trappedPeople and status come out as "0" although the form never set them.
        assertEquals("0", report.get("trappedPeople"));
        assertEquals("0", report.get("status"));
    }

    @Test
    public void withoutANetworkOrWhenTheUploadFailsTheDraftsStayForTheNextConnection() throws Exception {
        // Each counter counts the requests reaching its route.
        AtomicInteger signIns = new AtomicInteger();
        AtomicInteger reports = new AtomicInteger();
        // The server first fails (404) both uploads; then it refuses the sign-in and still fails the report.
        backend.route("POST /elmt/a/elmt/maintenanceRecordSz/saveMaintenanceRecordInfo",
                r -> signIns.incrementAndGet() == 1 ? null : BackendStandIn.result(false, "该设备今日已签到"));
        backend.route("POST /elmt/a/elmt/failureReport/saveFailureReportInfo", r -> {
            reports.incrementAndGet();
            return null;
        });
        saveRecordDraftOffline(signInOffline(mainScreenWithItsService()), "门机异响，下次复查", false);
        saveFailureReportDraft("三楼层门关不上");

        // A change that leaves no network sends nothing.
        connection(false);
        settle();
        assertEquals(0, signIns.get() + reports.get());

        for (int attempt = 1; attempt <= 2; attempt++) {
            connection(true);
            // attempt changes in the loop, so the lambda reads this copy.
            int sent = attempt;
            MaintenanceWorker.await(() -> signIns.get() == sent && reports.get() == sent);
            // Settling after the counts match lets any extra request arrive before the exact
            // counts are checked.
            settle();
            assertEquals(attempt, signIns.get());
            assertEquals(attempt, reports.get());
            // One record draft stays after each failed round, with its remark. Its wbRecordId is
            // still "-1", so the next connection retries it.
            List<RepairRecordBean> drafts = LitePal.findAll(RepairRecordBean.class, true);
            assertEquals(1, drafts.size());
            assertEquals("-1", drafts.get(0).getWbRecordId());
            assertEquals("门机异响，下次复查", drafts.get(0).getTzsb_info2().getOtherRemark());
            assertEquals(1, LitePal.findAll(FailureReportInfoBean.class, false).size());
        }
        // Neither a 404 nor a refused sign-in creates a record in the backend.
        assertNull(backend.find("records", "deviceCode", CODE));
    }
}
