/*
 * Signs in against a backend holding one failure report with status 2 and opens FragmentInActivity
 * titled with the brake inspection history string. It then checks that the first list row shows
 * that report's device code and staff name. Finally it taps the row's PDF button and checks that
 * the started intent targets OnlinePdfActivity, with a print URL built from the app's base
 * address, the report's formId and the app's authorization.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;

/** The brake inspection history (BrakeInspectionFragment in FragmentInActivity): the worker's completed reports. */
@RunWith(RobolectricTestRunner.class)
public class BrakeInspectionFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * Screens opened through MaintenanceWorker are closed first, then the backend that the test
     * assigned through signIn.
     */
    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    @Test
    public void theHistoryListsACompletedReportWithItsPdf() throws Exception {
        backend = signIn(tmp, "\"failureReports\":[{\"formId\":\"7\",\"loginName\":\"wb001\",\"status\":\"2\","
                + "\"deviceCode\":\"31101101012021000007\",\"useUnitName\":\"幸福花园物业\",\"internalCode\":\"7#\","
                + "\"reportTime\":\"2025-05-01 08:00\",\"maintenanceStaff1Name\":\"李四\"}]");
        MyApplication app = MyApplication.curApp;
        FragmentInActivity screen = MaintenanceWorker.open(FragmentInActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FragmentInActivity.class).putExtra("title", app.getString(R.string.brake_inspection_history)));
        // The pull-to-refresh widget wraps a plain ListView, so rows are read from that inner
        // view, and row(rows, 0) gives the first one.
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.equipment_list)).getRefreshableView();
        View first = row(rows, 0);

        assertEquals("31101101012021000007", text(first, R.id.tv_registration_code));
        assertEquals("李四", text(first, R.id.tv_construction_personnel));
        first.findViewById(R.id.btn_PDF).performClick();
        // getNextStartedActivity returns the intent that the PDF tap asked to start; Robolectric
        // records it without launching the activity.
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlinePdfActivity.class.getName(), pdf.getComponent().getClassName());
        // With formId 7 the expected url ends in print?formId=7&Authorization= followed by the
        // token the app holds after sign-in.
        assertEquals(app.getLOCALHOST_IP_BASIC() + "/elmt/wb/failurereport/print?formId=7&Authorization=" + app.getAuthorization(),
                pdf.getStringExtra("url"));
    }
}
