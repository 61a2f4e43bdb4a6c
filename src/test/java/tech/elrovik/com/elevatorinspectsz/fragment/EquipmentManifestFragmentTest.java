/*
 * Drives the failure report list end to end under Robolectric against a BackendStandIn seeded with
 * failureReports rows. Each test signs in, taps the 維改保 tile on the home, then clicks,
 * long-presses and opens the PDF from the rows and the history. Robolectric never starts the
 * screens itself: each intent is taken from the shadow of the screen that sent it, checked, and
 * its activity is built by hand. The checks read both the list's views and the backend's store, so
 * a delete is confirmed on screen and on the server. Each test must assign backend through signIn,
 * because tearDown closes it.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The failure report list (job 24): 维改保's list, a report's screen and PDF, delete and the history. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentManifestFragmentTest {
    /**
     * A folder for each test, handed to signIn with the seeded rows; JUnit removes it after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /** A failureReports row: wb001's unless another worker is named; status 0 draft, 1 submitted, 2 signed. */
    private static String report(String formId, String worker, String status) {
        // Every field is built from formId, so the reports can be told apart: formId "2" gives
        // deviceCode 31101101012021000002 and deviceAddr 幸福花园2栋, which the first test reads back.
        // The report time also grows with a single-digit formId, which is what puts report 2 above
        // report 1 in the newest-first list. formId is pasted into the JSON unescaped, so it must
        // be plain text without quotes.
        return "{\"formId\":\"" + formId + "\",\"failureNo\":\"GZ2025060" + formId + "\",\"loginName\":\"" + worker
                + "\",\"status\":\"" + status + "\",\"deviceCode\":\"3110110101202100000" + formId
                + "\",\"useUnitName\":\"幸福花园物业\",\"deviceAddr\":\"幸福花园" + formId + "栋\",\"trappedPeople\":\"1\""
                + ",\"reportTime\":\"2025-06-0" + formId + " 09:00\",\"completionTime\":\"2025-06-0" + formId + " 11:00\"}";
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test's backend is closed before the next
        // one signs in.
        backend.close();
    }

    /** Taps 维改保 on the home and opens the screen it starts. */
    private static FragmentInActivity openReports() throws Exception {
        // The PDF is downloaded without the app's certificate: this machine's trust store takes the stand-in's.
        BackendStandIn.trustInUrlConnections();
        // The main screen after sign-in; the 維改保 tile is then found by its label string.
        TaskActivity task = openMainScreen("1");
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.maintenance_gai));
        // Waits over a second before the click, as the other tests' tap helpers do.
        Thread.sleep(1100);
        tile.performClick();
        // The intent is taken from the home screen's shadow and handed to open with the title it
        // must carry.
        return open(shadowOf(task).getNextStartedActivity(), task.getString(R.string.maintenance_gai));
    }

    private static FragmentInActivity open(Intent intent, String title) throws InterruptedException {
        // Checks that the intent targets FragmentInActivity with the expected title before
        // building it, so a wrong tile fails here rather than on a missing view.
        assertEquals(FragmentInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // setup() runs create, start and resume, so the list has asked for its first load when
        // this returns.
        return Robolectric.buildActivity(FragmentInActivity.class, intent).setup().get();
    }

    private static ListView list(Activity screen) {
        // PullToRefreshListView wraps the real ListView; the rows, headers and footers live in
        // getRefreshableView().
        return ((PullToRefreshListView) screen.findViewById(R.id.equipment_list)).getRefreshableView();
    }

    private static int reports(ListView rows) {
        // getCount() includes header and footer views, so they are subtracted. For example, with
        // one header and one footer, a count of 4 means 2 reports.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }


    @Test
    public void theListOpensAReportAndItsPdfDeletesAndShowsTheHistory() throws Exception {
        // Four reports: wb001's submitted 1, draft 2 and signed 3, and wb002's submitted 4. Only 1
        // and 2 belong in this list, and only 3 belongs in the history.
        backend = signIn(tmp, "\"failureReports\":[" + report("1", "wb001", "1") + "," + report("2", "wb001", "0") + ","
                + report("3", "wb001", "2") + "," + report("4", "wb002", "1") + "]");
        FragmentInActivity screen = openReports();
        ListView rows = list(screen);
        await(() -> reports(rows) == 2);
        // The worker's reports not yet signed by the use unit, newest first.
        assertEquals(2, reports(rows));
        // Row 0 is report 2, the newer one; its deviceCode ends in its formId.
        assertEquals("31101101012021000002", text(row(rows, 0), R.id.elevator_number_txt));
        assertEquals("幸福花园2栋", text(row(rows, 0), R.id.elevator_item_address_txt));
        // Every seeded row has trappedPeople 1, which the row shows as trapped_yes.
        assertEquals(screen.getString(R.string.trapped_yes), text(row(rows, 0), R.id.elevator_item_is_tiring_txt));
        // Row 1 is report 1.
        assertEquals("2025-06-01 09:00", text(row(rows, 1), R.id.elevator_item_start_time_txt));

        // A row opens the report's screen with it to modify.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        // The click position counts the headers, so getHeaderViewsCount() is the first report's
        // position.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(FailureReportBasicActivity.class.getName(), opened.getComponent().getClassName());
        // The modify extra carries report 2, the row at index 0.
        assertEquals("2", ((BreakDownReportItem) opened.getSerializableExtra("modify")).getFormId());

        // The submitted report's PDF, made by the stand-in, downloaded and shown.
        row(rows, 1).findViewById(R.id.btn_PDF).performClick();
        Intent pdfIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlinePdfActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // The link carries the row's formId 1 and the worker's session as a query parameter. The
        // url is also the assertion's message, so a mismatch prints it.
        assertTrue(pdfIntent.getStringExtra("url"), pdfIntent.getStringExtra("url")
                .endsWith("/elmt/wb/failurereport/print?formId=1&Authorization=session-wb001"));
        OnlinePdfActivity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, pdfIntent).setup().get();
        // Waits for the download to finish and for the viewer to fill tv_totally with 1.
        await(() -> "1".equals(text(pdf.getWindow().getDecorView(), R.id.tv_totally)));
        assertEquals("1", text(pdf.getWindow().getDecorView(), R.id.tv_totally));
        assertEquals(pdf.getString(R.string.Maintenance_Order_PDF), text(pdf.getWindow().getDecorView(), R.id.head_title_name));

        // Long press and confirm: the report goes from the stand-in and the list.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 1), rows.getHeaderViewsCount() + 1, 0);
        // The long press opens a SweetAlert confirm dialog. Its confirm button deletes the
        // long-pressed row, report 1, at position headers + 1.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> reports(rows) == 1);
        assertEquals(1, reports(rows));
        // find returns null once the row is gone from the backend's store.
        assertNull(backend.find("failureReports", "formId", "1"));

        // History: the report the use unit signed.
        screen.findViewById(R.id.btn_2).performClick();
        // btn_2 starts the history as another FragmentInActivity, told apart only by its title.
        FragmentInActivity history = open(shadowOf(screen).getNextStartedActivity(), screen.getString(R.string.maintenance_gai_history));
        ListView past = list(history);
        await(() -> reports(past) == 1);
        assertEquals(1, reports(past));
        // Report 3, the signed one, is the only history row; wb002's report appears in neither
        // list.
        assertEquals("31101101012021000003", text(row(past, 0), R.id.elevator_number_txt));
    }

    @Test
    public void aRefusedDeleteKeepsTheRowAMissingPdfIsToldOfAndAnEmptyHistoryShowsNoData() throws Exception {
        // A single submitted report, so the list settles at one row.
        backend = signIn(tmp, "\"failureReports\":[" + report("1", "wb001", "1") + "]");
        FragmentInActivity screen = openReports();
        ListView rows = list(screen);
        await(() -> reports(rows) == 1);
        assertEquals(1, reports(rows));
        // The report is gone from the server: the delete is refused with its message and the row stays.
        backend.store.get("failureReports").clear();
        // Clears earlier toasts so that the await below waits for this delete's answer.
        ShadowToast.reset();
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 0), rows.getHeaderViewsCount(), 0);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The backend's refusal message is shown as it came.
        assertEquals("报修单不存在", ShadowToast.getTextOfLatestToast());
        // Still one row: a refused delete leaves the list as it was.
        assertEquals(1, reports(rows));

        // Its PDF: the stand-in answers 404.
        row(rows, 0).findViewById(R.id.btn_PDF).performClick();
        // Reset again so the PDF screen's toast is not mistaken for the delete's.
        ShadowToast.reset();
        Activity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        // Only the prefix is fixed. The full toast text is the assertion's message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(pdf.getString(R.string.toast_tips_133)));
        // With nothing downloaded, the share button stays hidden.
        assertEquals(View.GONE, pdf.findViewById(R.id.btn_share).getVisibility());

        // No signed report: the history shows "no data".
        screen.findViewById(R.id.btn_2).performClick();
        FragmentInActivity history = open(shadowOf(screen).getNextStartedActivity(), screen.getString(R.string.maintenance_gai_history));
        ListView past = list(history);
        // Both of its requests (the first load and onResume's) answer within a second here.
        long until = System.currentTimeMillis() + 1000;
        // reports(past) is already 0 before any answer arrives, so waiting on the count would pass
        // at once; the test waits out the second instead.
        await(() -> System.currentTimeMillis() > until);
        assertEquals(0, reports(past));
        // The ListView shows its empty view while its adapter has no items.
        assertTrue(past.getEmptyView().isShown());
    }
}
