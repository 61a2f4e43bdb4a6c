/*
 * Drives the fault-warning flow end to end under Robolectric against a BackendStandIn.
 * openWarnings seeds complaints, staff and safety officers, gives the signed-in user maintenance
 * unit WB01, taps the home tile and builds the activity from the intent that tap recorded. The
 * first test checks that only complaints whose maintenUnitCode matches WB01 are listed. It then
 * follows a tapped row into FailureReportBasicActivity, saves, fills and submits the report, and
 * checks the formId carried by the shared QR link. The second test checks the empty view, and that
 * a pull-down refresh the backend refuses still ends the indicator. Every test must call
 * openWarnings first, because tearDown closes the backend that it assigns.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportContentFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/** Fault early warning (job 27): the home's fault-warning tile, the complaints list, a complaint made a report. */
@RunWith(RobolectricTestRunner.class)
public class FaultEarlyWarningActivityTest {
    /**
     * Gives signIn a fresh folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned only by openWarnings and closed in tearDown.
     */
    private BackendStandIn backend;

    /** A faultComplaints row addressed to a maintenance unit. */
    private static String complaint(String id, String unit) {
        // Builds the row by string concatenation, splicing id into pkVal, faultId, the device-code
        // suffix, the address and the report time; the time text puts "0" before id, so a single
        // digit is expected. For example, id "1" gives deviceCode 31101101012021000001, the number
        // the first test reads back from the row and from the report extra.
        return "{\"pkVal\":\"" + id + "\",\"faultId\":\"" + id + "\",\"maintenUnitCode\":\"" + unit
                + "\",\"deviceCode\":\"3110110101202100000" + id + "\",\"useUnitCode\":\"SY01\",\"failureStatus\":\"01\","
                + "\"useUnitName\":\"幸福花园物业\",\"deviceAddr\":\"幸福花园" + id + "栋\",\"trappedPeople\":\"0\",\"reportTime\":\"2025-06-0" + id + " 08:30\"}";
    }

    @After
    public void tearDown() {
        // Closes the screens MaintenanceWorker opened before the backend they talk to is shut.
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** Signs in wb001 of maintenance unit WB01, taps the home's fault-warning tile and opens the screen it starts. */
    private FaultEarlyWarningActivity openWarnings(String complaints) throws Exception {
        // The argument is a comma-joined fragment of tables that signIn adds to its seed. Staff
        // pkVal "7" is the same id the first test later gives the personal bean. Officer sydwdm
        // "SY01" equals every complaint's useUnitCode.
        backend = signIn(tmp, "\"faultComplaints\":[" + complaints + "],\"staff\":[{\"pkVal\":\"7\",\"loginName\":\"wb001\","
                + "\"staffName\":\"张三\"}],\"safetyOfficers\":[{\"fid\":\"9\",\"name\":\"李四\",\"sydwdm\":\"SY01\"}]");
        // Writes the unit straight into the stored user row after sign-in; with complaints for
        // WB01 and WB02 seeded, only the WB01 row is expected on screen.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
        TaskActivity task = openMainScreen("1");
        task.findViewById(R.id.ll_maintenance).performClick();
        // The tap only records the intent, so the screen is built from that same intent to keep
        // its extras.
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(FaultEarlyWarningActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FaultEarlyWarningActivity.class, intent).setup().get();
    }

    private static PullToRefreshListView list(FaultEarlyWarningActivity screen) {
        return screen.findViewById(R.id.equipment_list);
    }

    private static int complaints(ListView rows) {
        // The pull-to-refresh list adds its own header and footer views, so they are subtracted.
        // For example, one complaint with one header and one footer gives getCount 3, and this
        // returns 1.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(View list) {
        // Every event shares this down time; each event time is offset by the finger's y in
        // milliseconds.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Moves in 40-pixel steps from y 40 to 1000, which is 25 moves, so the drag is long enough
        // for the list to be refreshing when the finger lifts.
        for (int y = 40; y <= 1000; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void theUnitsComplaintsAreListedAndOneBecomesAFailureReport() throws Exception {
        FaultEarlyWarningActivity screen = openWarnings(complaint("1", "WB01") + "," + complaint("2", "WB02"));
        assertEquals(screen.getString(R.string.home_title_4), ((TextView) screen.findViewById(R.id.head_title_txt)).getText().toString());
        ListView rows = list(screen).getRefreshableView();
        // Rows arrive asynchronously, so the test polls until exactly one complaint is counted.
        await(() -> complaints(rows) == 1);
        assertEquals(1, complaints(rows));
        // getChildAt takes an index among visible children, so the first complaint's adapter
        // position (header count) is shifted by the first visible position. With one header and
        // nothing scrolled, that is child 1.
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        assertEquals("31101101012021000001", ((TextView) row.findViewById(R.id.elevator_number_txt)).getText().toString());
        assertEquals(screen.getString(R.string.trapped_no), ((TextView) row.findViewById(R.id.elevator_item_is_tiring_txt)).getText().toString());

        // Passes the header-inclusive position, the same one a real tap on that row would report.
        rows.performItemClick(row, rows.getHeaderViewsCount(), 0);
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(FailureReportBasicActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the whole complaint as the serializable extra "warning".
        BreakDownReportItem warning = (BreakDownReportItem) report.getSerializableExtra("warning");
        assertEquals("1", warning.getPkVal());
        assertEquals("31101101012021000001", warning.getDeviceCode());

        // The report made of it: saved, its repair details submitted (no signing in main mode 1), its link shared.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"mainMode\":\"1\"}", PersonalBean.class));
        // Seeds the dictionary with a single FAILURE_PROCESS_STATUS entry, so the status chooser
        // later has exactly one row, at index 0.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_PROCESS_STATUS\",\"label\":\"维修完成\","
                + "\"value\":\"02\"}],\"sbzlList\":[],\"xzqyList\":[]}");
        FailureReportBasicActivity made = MaintenanceWorker.open(FailureReportBasicActivity.class, report);
        // Saving on the basic tab comes first; only then does the details tab fill in the staff
        // name that the next line waits for.
        FailureReportBasicActivityTest.tab(made, FailureReportFragment.class).findViewById(R.id.btn_save).performClick();
        View details = FailureReportBasicActivityTest.tab(made, FailureReportContentFragment.class);
        // The typed fields are set only after the staff lookup has landed.
        await(() -> "张三".equals(text(details, R.id.maintenanceStaff_edit)));
        ((EditText) details.findViewById(R.id.breakdown_arriveTime_edit)).setText("2025-06-01 09:00");
        ((EditText) details.findViewById(R.id.breakdown_accomplishTime_edit)).setText("2025-06-01 10:00");
        ((EditText) details.findViewById(R.id.et_fault_handling_process)).setText("清洁门锁触点");
        details.findViewById(R.id.breakdown_process_edit).performClick();
        // The status field starts ChooseListActivity for a result. The test builds that screen
        // itself and later hands its result intent back by hand with receiveResult.
        Intent pick = shadowOf(made).getNextStartedActivity();
        ChooseListActivity states = MaintenanceWorker.open(ChooseListActivity.class, pick);
        // Lets the RecyclerView lay out its rows before the first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) states.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        states.findViewById(R.id.btn_submit).performClick();
        shadowOf(made).receiveResult(pick, Activity.RESULT_OK, shadowOf(states).getResultIntent());
        details.findViewById(R.id.safetyOfficerId_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The officer picker is the newest dialog; its first row, SY01's officer, is checked and
        // confirmed.
        AlertDialog officers = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ListView) officers.findViewById(R.id.lv_name)).getChildAt(0).findViewById(R.id.check).performClick();
        officers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView submit = details.findViewById(R.id.btn_submit);
        submit.performClick();
        // Answers yes on the SweetAlert question the submit opens.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After a successful submit the same button shows the share_link text; the second click
        // opens the QR dialog.
        await(() -> made.getString(R.string.share_link).equals(submit.getText().toString()));
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the formId that the backend stored on the report made from complaint "1".
        String formId = String.valueOf(backend.find("failureReports", "faultId", "1").get("formId"));
        // The link carries that formId, Base64-encoded without line wraps, as the fromId parameter
        // followed by another parameter.
        assertTrue(MaintenanceWorker.qrLink((DialogFragment) made.getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment"))
                .contains("?fromId=" + Base64.encodeToString(formId.getBytes(), Base64.NO_WRAP) + "&"));
    }

    @Test
    public void noComplaintShowsNoDataAndAFailedRefreshStopsTheIndicator() throws Exception {
        // Only a WB02 complaint is seeded, so the WB01 user should see none.
        FaultEarlyWarningActivity screen = openWarnings(complaint("2", "WB02"));
        PullToRefreshListView list = list(screen);
        ListView rows = list.getRefreshableView();
        // An empty list has no change to wait for, so the test waits a fixed second for the load
        // to finish before asserting nothing is shown.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(0, complaints(rows));
        assertTrue(rows.getEmptyView().isShown());

        // The session has expired: the stand-in refuses the pull-down's request and nothing is shown.
        MyApplication.curApp.setAuthorization("expired");
        pullDown(list);
        // Right after the finger lifts the list is refreshing, before the refused request has
        // answered.
        assertTrue(list.isRefreshing());
        await(() -> !list.isRefreshing());
        assertFalse(list.isRefreshing());
        assertEquals(0, complaints(rows));
        assertTrue(rows.getEmptyView().isShown());
    }
}
