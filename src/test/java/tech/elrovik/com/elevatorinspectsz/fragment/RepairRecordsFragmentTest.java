/*
 * Drives the maintenance record screens through Robolectric against a test backend seeded with
 * RECORDS. Each test calls signIn to get the backend, then openRecords taps the home tile and
 * builds the FragmentInActivity it started. tab switches the ViewPager to a maintenance type's
 * page and waits for that page's first load; records then counts only the data rows. The backend
 * field is shared with tearDown, which closes it, so every test assigns it before anything else.
 * Rows are reached through row and text from MaintenanceWorker, and started screens through the
 * shadow's next started activity.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivityTest;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The maintenance record history (job 20): 规范作业's lists, a record's PDF, delete, move in/out and the history. */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordsFragmentTest {
    /** wb001's half-month records: 1 submitted, 2 signed in and moved out, 3 confirmed; 4 is another worker's. */
    private static final String RECORDS = "\"records\":["
            + record("1", "wb001", "1", "") + "," + record("2", "wb001", "0", "2") + ","
            + record("3", "wb001", "2", "") + "," + record("4", "wb002", "1", "") + "]";

    /**
     * A fresh folder for each test, handed to signIn and removed by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test from signIn; tearDown closes it after every test.
     */
    private BackendStandIn backend;

    /**
     * The id is appended to deviceCode, internalCode, halfMonthMtnum and both times, so id "2"
     * gives deviceCode "31101101012021000002" and internalCode "2#". Only a single-digit id keeps
     * the code at 20 digits and the time strings well formed.
     */
    private static String record(String id, String worker, String status, String checkStatus) {
        return "{\"recordId\":\"" + id + "\",\"loginName\":\"" + worker + "\",\"status\":\"" + status + "\",\"checkStatus\":\""
                + checkStatus + "\",\"maintenanceType\":\"halfmonth\",\"deviceCode\":\"3110110101202100000" + id
                + "\",\"deviceVariety\":\"3110\",\"useUnitName\":\"幸福花园物业\",\"internalCode\":\"" + id + "#\",\"halfMonthMtnum\":\"" + id
                + "\",\"signInTime\":\"2025-06-0" + id + " 09:00\",\"completionTime\":\"2025-06-0" + id + " 10:00\"}";
    }

    /**
     * Runs before every test, so each test's PDF download can reach the backend.
     */
    @Before
    public void trustTheStandIn() throws Exception {
        // The PDF is downloaded without the app's certificate: this machine's trust store takes the stand-in's.
        BackendStandIn.trustInUrlConnections();
    }

    @After
    public void tearDown() {
        // Closes the backend that the test's signIn returned.
        backend.close();
    }

    /** Taps 规范作业 on the home and opens the screen it starts. */
    private static FragmentInActivity openRecords() throws InterruptedException {
        TaskActivity task = openMainScreen("1");
        // Finds the home tile by its label, the maintenance string.
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.maintenance));
        // Waits just over a second before the tap; NetworkStateServiceTest makes the same pause
        // before its save click.
        Thread.sleep(1100);
        tile.performClick();
        // The tap only records a started intent; open checks it and builds the screen from it.
        return open(shadowOf(task).getNextStartedActivity(), task.getString(R.string.maintenance));
    }

    /**
     * Fails unless the intent targets FragmentInActivity and carries this title. It then builds
     * the activity from the intent and takes it through setup.
     */
    private static FragmentInActivity open(Intent intent, String title) {
        assertEquals(FragmentInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return Robolectric.buildActivity(FragmentInActivity.class, intent).setup().get();
    }

    /** The list of the tab at this position, once its first load has finished. */
    private static ListView tab(FragmentInActivity screen, int position) throws InterruptedException {
        // The pager fragment sits in R.id.container; its child fragment manager holds one page per
        // maintenance type.
        RepairRecordsViewPage pager = (RepairRecordsViewPage) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        androidx.viewpager.widget.ViewPager pages = pager.getView().findViewById(R.id.pager);
        pages.setCurrentItem(position);
        // All four pages must exist before the search below, or the wanted page may not be found.
        await(() -> pager.getChildFragmentManager().getFragments().size() == 4);
        Fragment page = null;
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            // Matches on the page's "mainType" argument rather than on its order in the fragment
            // manager. For example, position 1 picks the page whose mainType is "quarter".
            if (fragment.getArguments().getString("mainType").equals(new String[] {"halfmonth", "quarter", "halfyear", "year"}[position])) {
                page = fragment;
            }
        }
        ListView rows = ((PullToRefreshListView) page.getView().findViewById(R.id.repair_list)).getRefreshableView();
        // The first load counts as finished once the list has an empty view and no dialog is left
        // showing.
        await(() -> rows.getEmptyView() != null && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return rows;
    }

    private static int records(ListView rows) {
        // A ListView's count includes headers and footers. For example, a count of 4 with one
        // header and one footer gives 2 records.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }


    @Test
    public void theListOpensAPdfMovesInDeletesAndShowsTheHistory() throws Exception {
        // The backend starts with the four records in RECORDS.
        backend = signIn(tmp, RECORDS);
        PersonalBean personal = MyApplication.curApp.getPersonal();
        // checkInOut is set to "1", and the bean is stored back through setPersonal before the
        // screen opens.
        personal.setCheckInOut("1");
        MyApplication.curApp.setPersonal(personal);
        FragmentInActivity screen = openRecords();
        ListView rows = tab(screen, 0);
        // The worker's records not yet confirmed, newest first.
        assertEquals(2, records(rows));
        assertEquals("31101101012021000002", text(row(rows, 0), R.id.elevator_number_txt));
        assertEquals("31101101012021000001", text(row(rows, 1), R.id.elevator_number_txt));
        // The count label joins the_ string, the record's halfMonthMtnum ("1") and the time and
        // half-month strings.
        assertEquals(screen.getString(R.string.the) + "1" + screen.getString(R.string.time)
                + screen.getString(R.string.half_month_maintenance), text(row(rows, 1), R.id.elevator_maintenance_number));

        // Moved out: a tap is refused; "move in" reaches the stand-in and the row comes back from it.
        ShadowToast.reset();
        // Position getHeaderViewsCount() is the first data row, record 2, whose checkStatus "2"
        // marks it moved out.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        assertEquals(screen.getString(R.string.moving_out_tip_1), ShadowToast.getTextOfLatestToast());
        TextView move = row(rows, 0).findViewById(R.id.btn_check_in_out);
        assertEquals(screen.getString(R.string.Click_Move_in), move.getText().toString());
        move.performClick();
        // Child views exist only for visible rows, so the adapter position is turned into a child
        // index by subtracting getFirstVisiblePosition(). With one header and nothing scrolled,
        // this reads child 1.
        await(() -> screen.getString(R.string.Click_Move_out).equals(text(rows.getChildAt(rows.getHeaderViewsCount()
                - rows.getFirstVisiblePosition()), R.id.btn_check_in_out)));
        // The move-in request reaches the backend's "moveouttime" store as an entry for record 2
        // with checkStatus "1".
        assertEquals("1", backend.find("moveouttime", "recordId", "2").get("checkStatus"));
        assertEquals("wb001", backend.find("moveouttime", "recordId", "2").get("loginName"));
        // With record 2 moved back in, the same tap now opens ElevatorBasicActivity for that
        // record instead of showing the toast.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ElevatorBasicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("recordId"));

        // The submitted record's PDF, downloaded from the stand-in and shown; share hands the file on.
        row(rows, 1).findViewById(R.id.btn_PDF).performClick();
        Intent pdfIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlinePdfActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // The print URL carries both the recordId and the session token as query parameters, so
        // the PDF viewer needs no request headers.
        assertTrue(pdfIntent.getStringExtra("url"), pdfIntent.getStringExtra("url")
                .endsWith("/elmt/wb/maintenancerecordsz/print?recordId=1&Authorization=session-wb001"));
        OnlinePdfActivity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, pdfIntent).setup().get();
        // The viewer downloads on its own, so the test waits for tv_totally before reading it.
        await(() -> "1".equals(text(pdf.getWindow().getDecorView(), R.id.tv_totally)));
        assertEquals("1", text(pdf.getWindow().getDecorView(), R.id.tv_totally));
        assertEquals(pdf.getString(R.string.Maintenance_Policy_PDF), text(pdf.getWindow().getDecorView(), R.id.head_title_name));
        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "com.example.reader";
        reader.activityInfo.name = "com.example.reader.Open";
        // Registers a receiver for ACTION_SEND with type application/pdf, so the package manager
        // finds an app that can take the shared file.
        shadowOf(pdf.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("application/pdf"), reader);
        // As on a device, the app's external files lie under the external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(pdf.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        View share = pdf.findViewById(R.id.btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Sharing starts a chooser; the real send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name is the device code, a dash and the sign-in time, URL-encoded in the Uri,
        // so the space reads %20 and the colon %3A.
        assertTrue(file.toString(), file.toString().endsWith("31101101012021000001-2025-06-01%2009%3A00.pdf"));

        // Long press and confirm: the record goes from the stand-in and the list.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 1), rows.getHeaderViewsCount() + 1, 0);
        // The confirm button of the SweetAlert dialog that the long press opened.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> records(rows) == 1);
        assertEquals(1, records(rows));
        assertNull(backend.find("records", "recordId", "1"));
        // The next sign-in's record gets a recordId of its own, not the other worker's 4.
        Intent signedIn = SignActivityTest.signedIn(new Intent(screen, SignActivity.class)
                .putExtra("number", "31101101012021000009").putExtra("wb_type", "halfmonth"));
        // With record 1 deleted, the ids still in the store are 2, 3 and 4. The new sign-in is
        // answered with "5".
        assertEquals("5", signedIn.getStringExtra("recordId"));

        // History: the confirmed record, and no add button.
        screen.findViewById(R.id.btn_2).performClick();
        FragmentInActivity history = open(shadowOf(screen).getNextStartedActivity(), screen.getString(R.string.historical_record));
        ListView past = tab(history, 0);
        // Only record 3, whose status "2" marks it confirmed, appears in the history.
        assertEquals(1, records(past));
        assertEquals("31101101012021000003", text(row(past, 0), R.id.elevator_number_txt));
        assertEquals(View.GONE, history.findViewById(R.id.repair_records_add_btn).getVisibility());
    }

    /**
     * The quarter page shows the empty view, and a PDF whose record is gone ends in a toast with
     * sharing hidden.
     */
    @Test
    public void anEmptyTabShowsNoDataAndAPdfThatFailsToDownloadIsToldOf() throws Exception {
        backend = signIn(tmp, RECORDS);
        FragmentInActivity screen = openRecords();
        // Every seeded record is halfmonth, so the quarter page loads nothing.
        ListView quarter = tab(screen, 1);
        assertEquals(0, records(quarter));
        // The empty view must be attached to the layout, not just set on the list, for it to be
        // seen.
        assertNotNull(quarter.getEmptyView().getParent());
        assertEquals(View.VISIBLE, quarter.getEmptyView().getVisibility());

        ListView rows = tab(screen, 0);
        // Emptying the backend's records after the list has loaded leaves the row in place but no
        // record for the PDF request to find.
        backend.store.get("records").clear();
        row(rows, 1).findViewById(R.id.btn_PDF).performClick();
        // Cleared after the tap and before the viewer is built, so the awaited toast can only come
        // from the viewer.
        ShadowToast.reset();
        Activity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(pdf.getString(R.string.toast_tips_133)));
        assertEquals(View.GONE, pdf.findViewById(R.id.btn_share).getVisibility());
        // A failed download leaves tv_totally empty, unlike the "1" of the first test.
        assertEquals("", text(pdf.getWindow().getDecorView(), R.id.tv_totally));
    }

    /**
     * A long press on the row below the last record must delete nothing, whether or not a dialog
     * appears.
     */
    @Test
    public void aLongPressOnTheFooterBelowTheRecordsDeletesNothing() throws Exception {
        backend = signIn(tmp, RECORDS);
        ListView rows = tab(openRecords(), 0);
        assertEquals(2, records(rows));
        // Long press on the footer row under the last record, confirming if asked: no crash, both records stay.
        Dialog before = ShadowDialog.getLatestDialog();
        // Position getHeaderViewsCount() + 2 lies past both records, on the footer.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 2), rows.getHeaderViewsCount() + 2, 0);
        if (ShadowDialog.getLatestDialog() != before) {
            ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        }
        assertEquals(2, records(rows));
        // Both records are checked in the backend as well, so a delete sent to the server would
        // also fail the test.
        assertNotNull(backend.find("records", "recordId", "1"));
        assertNotNull(backend.find("records", "recordId", "2"));
    }
}
