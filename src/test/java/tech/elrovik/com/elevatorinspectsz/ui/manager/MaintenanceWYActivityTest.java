/*
 * Exercises the safety manager's device screens, reached from the home's elevator file and
 * maintenance plan tiles, against a backend seeded with DEVICES and sometimes FILE. home signs in,
 * switches the role and opens the main screen. tile taps an entrance, builds the
 * MaintenanceWYActivity that it starts, and waits until no dialog is showing. Rows are read and
 * tapped through the adapter, with header views added to each position. search types a code and
 * waits for the reload, and tabRow switches a file tab and waits for its first row. The second
 * test replaces backend routes with handlers that return null, to reach the failure paths.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.fragment.AnnualInspectionRecordsFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.MaintenancePlanFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.PartsShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RepairRecordsShowFragment;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorFileActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The safety manager's devices (job 54): the home's elevator file and maintenance plan lists, a device's file and plan. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceWYActivityTest {
    private static final String CODE = "31101101012021000001";
    private static final String PLANNED = "31101101012021000002";
    /**
     * PAST and NEXT are counted from today, so the plan always has one visit before the run day
     * and one after it; the seed adds a midnight time to each, but the screens are checked against
     * the date part alone.
     */
    private static final String PAST = LocalDate.now().minusDays(10).toString();
    private static final String NEXT = LocalDate.now().plusDays(4).toString();
    /** Two devices of the manager's unit SY01 (the second with a plan) and one of another unit. */
    private static final String DEVICES = "\"devices\":[" + device(CODE, "SY01") + "," + device(PLANNED, "SY01") + ","
            + device("31101101012021000003", "SY02") + "],\"plans\":[{\"sbzcdm\":\"" + PLANNED + "\",\"tzsbbh\":\"T-" + PLANNED
            + "\",\"mainPeriod\":\"14\",\"mainPlanList\":[{\"halfmonthMainDate\":\"" + PAST + " 00:00:00\",\"halfmonthMainTime\":\"1\"},"
            + "{\"halfmonthMainDate\":\"" + NEXT + " 00:00:00\",\"halfmonthMainTime\":\"2\",\"quarterMainType\":\"1\","
            + "\"quarterMainTime\":\"1\"}]}]";
    /** The worker wb001's record and failure report (with a replaced part) of the planned device, and its inspection. */
    private static final String FILE = ",\"records\":[{\"recordId\":\"1\",\"loginName\":\"wb001\",\"status\":\"2\",\"sydwdm\":\"SY01\","
            + "\"maintenanceType\":\"halfmonth\",\"deviceCode\":\"" + PLANNED + "\",\"signInTime\":\"2025-06-01 09:00\","
            + "\"maintenanceStaff1Name\":\"张三\"}],\"failureReports\":[{\"formId\":\"1\",\"failureNo\":\"GZ1\",\"loginName\":\"wb001\","
            + "\"useUnitCode\":\"SY01\",\"deviceCode\":\"" + PLANNED + "\",\"status\":\"2\",\"reportTime\":\"2025-05-01 08:00\","
            + "\"maintenanceStaff1Name\":\"李四\"}],\"failureReplacementParts\":[{\"failureNo\":\"GZ1\",\"spareName\":\"门锁\","
            + "\"quantity\":\"2\",\"updateDate\":\"2025-05-01 10:00:00\"}],\"inspectRecords\":[{\"sbzcdm\":\"" + PLANNED
            + "\",\"inspectType\":\"a1\",\"inspectOrg\":\"年检所\",\"inspectDate\":\"2025-03-01 00:00:00\",\"inspectResult\":\"1\"}]";

    /**
     * JUnit gives each test a fresh directory, which signIn receives, and deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * Builds a device with the given code and unit; the unit name, internal number and place are
     * the same for every device, and no last-maintenance date is set.
     */
    private static String device(String code, String unit) {
        return "{\"sbzcdm\":\"" + code + "\",\"tzsbbh\":\"T-" + code + "\",\"sbpzmc\":\"曳引驱动乘客电梯\",\"sydwdm\":\"" + unit
                + "\",\"sydwmc\":\"幸福花园物业\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福路1号\"}";
    }

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /**
     * Assigns backend, which tearDown closes, so each test must call this before anything else.
     */
    private TaskActivity home(String seed) throws Exception {
        backend = MaintenanceWorker.signIn(tmp, seed);
        MaintenanceWorker.asSafetyManager(backend);
        return MaintenanceWorker.openMainScreen("1");
    }

    /** Taps the home's tile and builds the list screen that it starts, once its first load has finished. */
    private static MaintenanceWYActivity tile(TaskActivity task, int title) throws Exception {
        // Waits 1100 ms before the tap, the same pause HomePageWyTest takes before each entrance
        // tap.
        Thread.sleep(1100);
        // The tile is found by its title text anywhere in the window, not inside a particular
        // fragment.
        MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(title)).performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(MaintenanceWYActivity.class.getName(), intent.getComponent().getClassName());
        MaintenanceWYActivity list = MaintenanceWorker.open(MaintenanceWYActivity.class, intent);
        // The first load counts as done once no dialog is showing; if a load shows no dialog at
        // all, this passes at once.
        await(() -> !loading());
        return list;
    }

    private static boolean loading() {
        // Only the most recently shown dialog is checked; earlier dialogs are ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.maintenance_list)).getRefreshableView();
    }

    private static int rows(Activity screen) {
        ListView list = list(screen);
        // Headers and footers are subtracted, leaving the number of data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(Activity screen, int i) {
        ListView list = list(screen);
        // The row is built fresh with a null convertView, so row i can be read even when it is off
        // screen.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    private static Intent tapRow(Activity screen, int i) {
        ListView list = list(screen);
        // The position includes the headers, and the id comes from the adapter at that position,
        // as a real tap on the row would give.
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(row(screen, i), position, list.getAdapter().getItemId(position));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void search(MaintenanceWYActivity screen, String code) throws InterruptedException {
        // Toasts are reset first, so the latest toast afterwards can only come from this search.
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.edt_search)).setText(code);
        screen.findViewById(R.id.img_search).performClick();
        // The search reloads the list, and the caller reads rows only after the dialog has closed.
        await(() -> !loading());
    }

    /** The first row that the file's tab draws, once the tab has loaded. */
    private static View tabRow(ElevatorFileActivity file, int tab, Class<? extends Fragment> page, int list) throws InterruptedException {
        file.findViewById(tab).performClick();
        // A one-element array lets the lambda store the row it finds, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        await(() -> {
            for (Fragment fragment : file.getSupportFragmentManager().getFragments()) {
                // Only a visible instance of page that has a view counts, because tabs that were
                // switched away stay in the manager as hidden fragments.
                if (page.isInstance(fragment) && !fragment.isHidden() && fragment.getView() != null) {
                    View rows = fragment.getView().findViewById(list);
                    // The list is either a PullToRefreshListView, whose first data row sits after
                    // its headers, or a RecyclerView, whose first child is taken; any other view
                    // type throws a ClassCastException.
                    ListView listView = rows instanceof PullToRefreshListView ? ((PullToRefreshListView) rows).getRefreshableView() : null;
                    row[0] = listView != null ? listView.getChildAt(listView.getHeaderViewsCount())
                            : ((RecyclerView) rows).getChildAt(0);
                }
            }
            // If several fragments match, the row of the last one wins; the wait ends only when
            // there is a row and no dialog is showing.
            return row[0] != null && !loading();
        });
        return row[0];
    }

    @Test
    public void theFileListSearchesAndOpensTheFileAndThePlanListShowsADevicesPlan() throws Exception {
        TaskActivity task = home(DEVICES + FILE);

        // The elevator file: the unit's devices; the search narrows them to the code.
        MaintenanceWYActivity files = tile(task, R.string.home_title_12);
        assertEquals(task.getString(R.string.elevator_file), text(files.getWindow().getDecorView(), R.id.txt_title));
        // Only SY01's two devices are listed; the SY02 device is left out.
        assertEquals(2, rows(files));
        assertEquals(CODE, text(row(files, 0), R.id.maintenance_number_txt));
        // Only PLANNED ends in 000002, so the search narrows the list to one row.
        search(files, "000002");
        assertEquals(1, rows(files));
        assertEquals(PLANNED, text(row(files, 0), R.id.maintenance_number_txt));

        // Its row: the device's file, whose tabs ask the sydwapi routes.
        Intent intent = tapRow(files, 0);
        assertEquals(ElevatorFileActivity.class.getName(), intent.getComponent().getClassName());
        ElevatorFileActivity file = MaintenanceWorker.open(ElevatorFileActivity.class, intent);
        // The file opens on the basic tab, which shows the device's registration code.
        assertEquals(PLANNED, text(file.findViewById(R.id.fl_fragment), R.id.sbzcdm_txt));
        assertEquals("张三", text(tabRow(file, R.id.tv_maintenance_record, RepairRecordsShowFragment.class, R.id.repair_list),
                R.id.tv_maintenance_personnel));
        assertEquals("李四", text(tabRow(file, R.id.tv_fault, EquipmentManifestShowFragment.class, R.id.equipment_list),
                R.id.tv_maintenance_personnel));
        // The part reaches this device through failureNo GZ1, which links it to PLANNED's failure
        // report.
        assertEquals("门锁", text(tabRow(file, R.id.tv_parts, PartsShowFragment.class, R.id.repair_list), R.id.tv_part_name));
        assertEquals("年检所", text(tabRow(file, R.id.tv_annual_inspection, AnnualInspectionRecordsFragment.class, R.id.rv_list),
                R.id.tv_company_name));
        // The plan tab's first row is the earlier visit, PAST.
        assertEquals(PAST, text(tabRow(file, R.id.tv_maintenance_plan, MaintenancePlanFragment.class, R.id.rv_list), R.id.tv_time));

        // The maintenance plan list: each device with its next planned visit; a row shows the plan, view only.
        MaintenanceWYActivity plans = tile(task, R.string.maintenance_plan);
        // Row 0 is CODE, which has no plan, so its next date reads as the none text; row 1 is
        // PLANNED, whose next visit is NEXT and not the earlier PAST.
        assertEquals(task.getString(R.string.nextMaintenanceDate) + task.getString(R.string.data_none),
                text(row(plans, 0), R.id.maintenance_lastTime_txt));
        assertEquals(task.getString(R.string.nextMaintenanceDate) + NEXT, text(row(plans, 1), R.id.maintenance_lastTime_txt));
        intent = tapRow(plans, 1);
        // The row's device travels to the plan screen as a serialized TZSB_Info under the item
        // key.
        assertEquals(PLANNED, ((TZSB_Info) intent.getSerializableExtra("item")).getSbzcdm());
        MaintenancePlanOldWYActivity plan = MaintenanceWorker.open(MaintenancePlanOldWYActivity.class, intent);
        RecyclerView visits = plan.findViewById(R.id.mRecycler);
        // Waits until both seeded visits are drawn and no dialog is showing.
        await(() -> !loading() && visits.getChildCount() == 2);
        assertEquals(PLANNED, text(plan.getWindow().getDecorView(), R.id.maintenance_time_txt));
        // The period shown is the plan's mainPeriod.
        assertEquals("14", text(plan.getWindow().getDecorView(), R.id.tv_period));
        assertEquals(PAST, text(visits.getChildAt(0), R.id.tv_time));
        assertEquals(NEXT, text(visits.getChildAt(1), R.id.tv_time));
        // Only the second visit carries quarter fields, and its row shows them as this text.
        assertEquals("第1次季度维保", text(visits.getChildAt(1), R.id.tv_quarter));
        // The add controls are hidden, both per visit and for the whole screen, so the plan can
        // only be viewed.
        assertEquals(View.INVISIBLE, visits.getChildAt(1).findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_text_1).getVisibility());
        assertEquals(View.INVISIBLE, plan.findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void aSearchWithoutHitAFailedPlanAndAFailedListAreToldOrShownEmpty() throws Exception {
        TaskActivity task = home(DEVICES);
        // The route is replaced before any screen asks for a plan, so every later plan request in
        // this test fails.
        backend.route("POST /elmt/f/iotapp/main/getMainPlan", r -> null);

        // No device of the code: the list stays, the user is told there is no data.
        MaintenanceWYActivity plans = tile(task, R.string.maintenance_plan);
        // No seeded code contains 999999, so the search finds nothing.
        search(plans, "999999");
        assertEquals(task.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // The list keeps the two rows it had before the search.
        assertEquals(2, rows(plans));

        // The plan request fails (the stand-in answers 404): the user is told, the plan stays empty.
        ShadowToast.reset();
        // Taps row 1, the PLANNED device, so the plan screen requests the route that was replaced.
        MaintenancePlanOldWYActivity plan = MaintenanceWorker.open(MaintenancePlanOldWYActivity.class, tapRow(plans, 1));
        // Both the toast and the end of the dialog are awaited, so the empty list below is read
        // after the failure has been handled.
        await(() -> ShadowToast.getLatestToast() != null && !loading());
        assertEquals(task.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) plan.findViewById(R.id.mRecycler)).getChildCount());

        // The device list request fails: no rows, the no-data view shows.
        backend.route("GET /elmt/f/sydwapi/findDeviceParameter", r -> null);
        MaintenanceWYActivity files = tile(task, R.string.home_title_12);
        assertFalse(loading());
        assertEquals(0, rows(files));
        // isShown is true only when the empty view and all its ancestors are visible.
        assertTrue(list(files).getEmptyView().isShown());
    }
}
