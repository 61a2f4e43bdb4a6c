/*
 * Drives the safety manager's confirm list against a seeded backend and follows one record into
 * its detail screen. setUp signs in with SEED, which record builds, and then switches the session
 * to the safety manager role. The test reads the list through records, which waits for the pager
 * and then for its loading dialog to close. It taps the only row, builds the activity that was
 * started, and checks each tab through tab. It moves to the work items tab last, because that tab
 * loads only when it is shown.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.closeAll;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.confirmList;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.open;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ElevatorBasicSituationShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ProjectTableFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyViewPage;

/** Job 55 (a1): the safety manager's list of records to confirm, and a record opened from it with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmRecordTest {
    /** wb001's record of a lift of the use unit SY01, done and waiting for the use unit, with one work item found wanting. */
    static final String SEED = "\"records\":[" + record("R1", "31101101012021000001", "1") + "],"
            + "\"maintenanceItems\":[{\"mt_item_id\":\"i1\",\"mt_item_no\":\"1\",\"mt_type\":\"1\",\"mt_device_type\":\"3110\","
            + "\"mt_item_name\":\"机房、滑轮间环境\"}],"
            + "\"recordItems\":[{\"recordId\":\"R1\",\"mtItemId\":\"i1\",\"checkResult\":\"2\",\"maintenanceSituation\":\"门锁磨损\"}]";

    /**
     * JUnit gives each test a fresh directory, which signIn receives, and deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * Builds one record's JSON object from the given id, code and status, with every other field
     * fixed; the code fills both deviceCode and sbzcdm, so the list row and the basic situation
     * tab show the same value.
     */
    static String record(String id, String code, String status) {
        return "{\"recordId\":\"" + id + "\",\"status\":\"" + status + "\",\"sydwdm\":\"SY01\",\"loginName\":\"wb001\","
                + "\"deviceCode\":\"" + code + "\",\"sbzcdm\":\"" + code + "\",\"deviceVariety\":\"3110\",\"maintenanceType\":\"1\","
                + "\"useUnitName\":\"幸福花园物业\",\"internalCode\":\"1#\",\"maintenanceResult\":\"1\",\"halfMonthMtnum\":\"3\","
                + "\"signInTime\":\"2026-12-01 09:10\",\"completionTime\":\"2026-12-01 10:40\",\"maintenanceStaff1Name\":\"张三\","
                + "\"safetyOfficerId\":\"S1\",\"safetyOfficerName\":\"王安\"}";
    }

    @Before
    public void setUp() throws Exception {
        // signIn must run first, because asSafetyManager works on the backend that it returns.
        backend = MaintenanceWorker.signIn(tmp, SEED);
        MaintenanceWorker.asSafetyManager(backend);
    }

    @After
    public void tearDown() {
        // Screens are closed before the backend, the reverse of the order in which setUp created
        // them.
        closeAll();
        backend.close();
    }

    /** The maintenance records tab (a1) of a confirm or history screen, once its load has finished. */
    static ListView records(FragmentInActivity screen) throws InterruptedException {
        RepairRecordsWyViewPage pager = (RepairRecordsWyViewPage) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The pager creates its child page fragments only once the ViewPager holds at least one
        // child; without this wait the loop below could find no page.
        await(() -> pager.getView() != null && ((ViewPager) pager.getView().findViewById(R.id.pager)).getChildCount() > 0);
        Fragment page = null;
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            // Picks the page whose mainType argument is a1, and the last match wins; if none
            // matches, page stays null and the next line throws a NullPointerException.
            if ("a1".equals(fragment.getArguments().getString("mainType"))) {
                page = fragment;
            }
        }
        ListView rows = ((PullToRefreshListView) page.getView().findViewById(R.id.repair_list)).getRefreshableView();
        // The load counts as finished when no dialog is showing, and a null latest dialog also
        // counts as finished.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return rows;
    }

    static int count(ListView rows) {
        // Counts data rows only: 3 entries with one header and one footer give 1.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /**
     * Returns the first fragment that is an instance of type, so a subclass also matches; if there
     * is none, the test fails with the type's simple name.
     */
    static <T extends Fragment> T tab(ElevatorBasicWYActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void aRecordFromTheConfirmListShowsItsTabs() throws Exception {
        FragmentInActivity screen = confirmList();
        ListView rows = records(screen);
        assertEquals(1, count(rows));
        assertEquals("31101101012021000001", text(row(rows, 0), R.id.elevator_number_txt));
        assertEquals("幸福花园物业", text(row(rows, 0), R.id.elevator_item_company_name_txt));

        // The position is offset by the header count, so it equals the adapter index of data row
        // 0; the id passed is 0.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ElevatorBasicWYActivity.class.getName(), opened.getComponent().getClassName());
        ElevatorBasicWYActivity record = open(ElevatorBasicWYActivity.class, opened);

        // The manager tab first: the record's safety officer.
        TextView officer = tab(record, ManagerFragment.class).getView().findViewById(R.id.safetyOfficerId_edit);
        // The officer field fills only after the tab's load, so the test waits for any text before
        // comparing.
        await(() -> officer.getText().length() > 0);
        assertEquals("王安", officer.getText().toString());
        // The basic situation: the lift's registration code.
        assertEquals("31101101012021000001",
                text(tab(record, ElevatorBasicSituationShowFragment.class).getView(), R.id.sbzcdm_txt));
        // The record tab: the times and the staff, read-only.
        View recordTab = tab(record, RecordTableFragment.class).getView();
        assertEquals("2026-12-01 09:10", text(recordTab, R.id.maintenanceArrive_edit));
        assertEquals("张三", text(recordTab, R.id.maintenanceStaff_edit));
        // A disabled field is how the read-only state is checked.
        assertFalse(recordTab.findViewById(R.id.maintenanceArrive_edit).isEnabled());
        // The work items tab, loaded when it is shown: the item with the worker's result.
        record.findViewById(R.id.rb_project_table).performClick();
        ListView items = tab(record, ProjectTableFragment.class).getView().findViewById(R.id.project_listview);
        // The list fills after the click, so the test waits for at least one child view before
        // reading it.
        await(() -> items.getChildCount() > 0);
        // The one entry is SEED's single recordItems row, which links to its maintenance item
        // through mtItemId i1.
        assertEquals(1, items.getCount());
        assertEquals("机房、滑轮间环境", text(items.getChildAt(0), R.id.tv_xm));
        assertEquals("门锁磨损", text(items.getChildAt(0), R.id.et_xm));
        // The title is read from the whole window's decor view, so this checks the shared title
        // bar and not text inside the tab.
        assertEquals(record.getString(R.string.project_table), text(record.getWindow().getDecorView(), R.id.tv_title));
    }
}
