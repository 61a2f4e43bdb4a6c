/*
 * Drives the elevator-file screen end to end under Robolectric. Each test seeds a BackendStandIn
 * through signIn, reaches ElevatorFileActivity from the home tile and the first device row, then
 * clicks tabs and reads the rows that the fragments draw. The helpers tab, pages, listRow and
 * recyclerRow follow one pattern: click, then await until no dialog is showing and the wanted view
 * exists, because the pages load asynchronously. Losing the network is simulated through the
 * shadow ConnectivityManager, and pull gestures are replayed as raw touch events.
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

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.AnnualInspectionRecordsFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.MaintenancePlanFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.PartsShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RemoteMonitoringFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RepairRecordsShowFragment;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/** The elevator file (job 23): home 电梯档案 → the device list → a device's file and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorFileActivityTest {
    /**
     * The device's code. SEED reuses it as sbzcdm or deviceCode in each of its rows, and the
     * basics tab is checked against this exact string.
     */
    private static final String CODE = "31101101012021000001";
    /**
     * A bare "devices" member with no enclosing braces, so SEED can append more members after a
     * comma. Used alone, it gives the device-with-nothing-on-file test.
     */
    private static final String DEVICE = "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"tzsbbh\":\"T-0001\",\"sbpzmc\":\"曳引驱动乘客电梯\","
            + "\"sydwmc\":\"幸福花园物业\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福路1号\",\"wbhtksrq\":\"2025-01-01\",\"wbhtjsrq\":\"2025-12-31\"}]";
    /** The device with a record, a failure report with a replaced part, an inspection of each kind and a plan. */
    private static final String SEED = DEVICE + ",\"records\":[{\"recordId\":\"1\",\"loginName\":\"wb001\",\"status\":\"2\",\"maintenanceType\":\"halfmonth\",\"deviceCode\":\""
            + CODE + "\",\"halfmonthMainType\":\"1\",\"halfMonthMtnum\":\"3\",\"signInTime\":\"2025-06-01 09:00\","
            + "\"completionTime\":\"2025-06-01 10:00\",\"maintenanceStaff1Name\":\"张三\",\"maintenanceResult\":\"1\"}],"
            + "\"failureReports\":[{\"formId\":\"1\",\"failureNo\":\"GZ1\",\"loginName\":\"wb001\",\"deviceCode\":\"" + CODE + "\","
            + "\"status\":\"2\",\"reportTime\":\"2025-05-01 08:00\",\"trappedPeople\":\"0\",\"maintenanceStaff1Name\":\"李四\"}],"
            + "\"failureReplacementParts\":[{\"failureNo\":\"GZ1\",\"spareName\":\"门锁\",\"spareTypeName\":\"门系统\",\"model\":\"MS-1\","
            + "\"quantity\":\"2\",\"updateDate\":\"2025-05-01 10:00:00\"}],"
            + "\"inspectRecords\":[" + inspection("a1", "年检所") + "," + inspection("a3", "限速器校验所") + "," + inspection("a5", "载荷试验所") + "],"
            + "\"plans\":[{\"sbzcdm\":\"" + CODE + "\",\"tzsbbh\":\"T-0001\",\"mainPlanList\":[{\"halfmonthMainDate\":\"2025-07-01 00:00:00\","
            + "\"halfmonthMainTime\":\"5\"}]}]";

    /**
     * Gives signIn a fresh folder for each test; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each test assigns this through signIn before anything else, because tearDown closes it
     * without a null check.
     */
    private BackendStandIn backend;

    /**
     * Builds one inspectRecords entry for the device. The three calls in SEED (a1, a3, a5) pair in
     * order with the three inspection tabs that the first test clicks, and org is the text each
     * tab must show.
     */
    private static String inspection(String type, String org) {
        return "{\"sbzcdm\":\"" + CODE + "\",\"inspectType\":\"" + type + "\",\"inspectOrg\":\"" + org + "\",\"inspectMan\":\"王五\","
                + "\"inspectDate\":\"2025-03-01 00:00:00\",\"inspectResult\":\"1\"}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Home 电梯档案, the device list's row, and the file it opens. */
    private static ElevatorFileActivity openFile() throws InterruptedException {
        // Opens the home screen. The elevator-file tile then leads to the device list, and that
        // list's row 0 leads to the file.
        TaskActivity task = openMainScreen("1");
        MaintenanceActivity devices = MaintenanceActivityTest.open(MaintenanceActivityTest.tapHomeTile(task, R.string.elevator_file));
        Intent intent = MaintenanceActivityTest.tapRow(devices, 0);
        // Checks the row's target here, so that a wrong screen fails with a readable message
        // rather than as a null view later.
        assertEquals(ElevatorFileActivity.class.getName(), intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so the basics page is already
        // inflated when the caller looks it up.
        return Robolectric.buildActivity(ElevatorFileActivity.class, intent).setup().get();
    }

    private static boolean loading() {
        // The null check covers a test in which no dialog has been shown yet. Otherwise the latest
        // dialog decides, whatever screen opened it.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps the tab and answers its page once its load has finished. */
    private static <T extends Fragment> T tab(ElevatorFileActivity file, int tab, Class<T> type, int index) throws InterruptedException {
        file.findViewById(tab).performClick();
        // The index picks among fragments of the same class, because one class can back several
        // tabs: the three inspection tabs all use AnnualInspectionRecordsFragment and are told
        // apart by the order in which they were created.
        await(() -> !loading() && pages(file, type).length > index && pages(file, type)[index].getView() != null);
        // A second wait: a page can show its loading dialog after its view exists, so the first
        // condition may pass in the gap before the dialog appears.
        await(() -> !loading());
        return type.cast(pages(file, type)[index]);
    }

    private static Fragment[] pages(ElevatorFileActivity file, Class<?> type) {
        // Keeps the manager's own order, which the index passed to tab relies on.
        return file.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).toArray(Fragment[]::new);
    }

    /** The row that a list page draws for its first entry. */
    private static View listRow(Fragment page, int list) throws InterruptedException {
        // getRefreshableView gives the inner ListView. Its header views come before the data rows,
        // so the first entry is at child index getHeaderViewsCount().
        ListView rows = ((PullToRefreshListView) page.getView().findViewById(list)).getRefreshableView();
        // Passes once a child exists beyond the headers, that is, once the adapter has drawn the
        // first entry.
        await(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        return rows.getChildAt(rows.getHeaderViewsCount());
    }

    /** The row that a recycler page draws for its first entry. */
    private static View recyclerRow(Fragment page) throws InterruptedException {
        RecyclerView rows = page.getView().findViewById(R.id.rv_list);
        // This RecyclerView has no headers, so child 0 is the first drawn entry once any entry
        // exists.
        await(() -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    /** Whether a text view under the view shows the text on screen. */
    private static boolean shows(View view, String text) {
        // A matching TextView answers with isShown, which also checks every ancestor's visibility.
        // A hidden match returns false, and the caller's loop goes on to the next sibling.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        // The loop condition doubles as the type test. For a view that is not a group it runs zero
        // times, so a non-matching leaf falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The page of the tab once it has told the user the text. */
    private static <T extends Fragment> T toldOf(ElevatorFileActivity file, int tab, Class<T> type, int text) throws InterruptedException {
        // Clears earlier toasts, so the await below passes only on a toast raised after this tab
        // is clicked.
        ShadowToast.reset();
        T page = tab(file, tab, type, 0);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(file.getString(text), ShadowToast.getTextOfLatestToast());
        return page;
    }

    @Test
    public void theFileShowsTheDevicesBasicsRecordsReportsPartsInspectionsAndPlan() throws Exception {
        backend = signIn(tmp, SEED);
        ElevatorFileActivity file = openFile();
        // Searches the whole window, because tv_title is not inside fl_fragment.
        assertEquals(file.getString(R.string.elevator_file), text(file.getWindow().getDecorView(), R.id.tv_title));
        // fl_fragment holds the basics page that shows on open, before any tab is clicked.
        View basics = file.findViewById(R.id.fl_fragment);
        assertEquals(CODE, text(basics, R.id.sbzcdm_txt));
        assertEquals("幸福花园物业", text(basics, R.id.sydwmc_txt));
        assertEquals("2025-12-31", text(basics, R.id.contract_data_end_txt));

        // The map button: the device goes to the distribution map through the preferences.
        basics.findViewById(R.id.tv_map_location).performClick();
        // getNextStartedActivity consumes the queued intent, so each later check reads the next
        // activity started.
        Intent map = shadowOf(file).getNextStartedActivity();
        assertEquals(EquipmentDistributionActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("archives", map.getStringExtra("from"));
        // The device reaches the map through the overlay_info preferences rather than through the
        // intent. The check only needs the code to appear somewhere in that stored string.
        assertTrue(file.getSharedPreferences("overlay_info", Context.MODE_PRIVATE).getString("deviceInfoList", "").contains(CODE));

        // Maintenance records, with the record's PDF.
        View record = listRow(tab(file, R.id.tv_maintenance_record, RepairRecordsShowFragment.class, 0), R.id.repair_list);
        assertEquals("2025-06-01 09:00", text(record, R.id.tv_sign_time));
        assertEquals("张三", text(record, R.id.tv_maintenance_personnel));
        record.findViewById(R.id.btn_PDF).performClick();
        Intent pdf = shadowOf(file).getNextStartedActivity();
        assertEquals(OnlinePdfActivity.class.getName(), pdf.getComponent().getClassName());
        // Only the suffix is compared, because the base address comes from the backend. The suffix
        // carries the seeded recordId 1 and an Authorization parameter for the signed-in user.
        assertTrue(pdf.getStringExtra("url").endsWith("/elmt/wb/maintenancerecordsz/print?recordId=1&Authorization=session-wb001"));

        View report = listRow(tab(file, R.id.tv_fault, EquipmentManifestShowFragment.class, 0), R.id.equipment_list);
        assertEquals("2025-05-01 08:00", text(report, R.id.tv_warranty_time));
        assertEquals("李四", text(report, R.id.tv_maintenance_personnel));

        View part = listRow(tab(file, R.id.tv_parts, PartsShowFragment.class, 0), R.id.repair_list);
        assertEquals("门锁", text(part, R.id.tv_part_name));
        // The part's updateDate is seeded with a time of day, and the row shows only its date
        // part.
        assertEquals("2025-05-01", text(part, R.id.tv_part_time));

        int[] kinds = {R.id.tv_annual_inspection, R.id.tv_speed_limiter_yearly_check, R.id.tv_load_test};
        String[] orgs = {"年检所", "限速器校验所", "载荷试验所"};
        for (int i = 0; i < kinds.length; i++) {
            // Index i selects the i-th AnnualInspectionRecordsFragment. kinds, orgs and the seeded
            // a1, a3, a5 inspections must therefore stay in the same order.
            View inspection = recyclerRow(tab(file, kinds[i], AnnualInspectionRecordsFragment.class, i));
            assertEquals(orgs[i], text(inspection, R.id.tv_company_name));
            assertEquals("2025-03-01", text(inspection, R.id.tv_annual_date));
        }

        View visit = recyclerRow(tab(file, R.id.tv_maintenance_plan, MaintenancePlanFragment.class, 0));
        // The plan's halfmonthMainDate is seeded with a midnight time, and the row shows only the
        // date.
        assertEquals("2025-07-01", text(visit, R.id.tv_time));

        // Remote monitoring draws an empty list; the manager tab only moves the highlight.
        RemoteMonitoringFragment monitoring = tab(file, R.id.tv_remote_monitoring, RemoteMonitoringFragment.class, 0);
        // getRootView widens the search to the whole window, so the no-data text is found wherever
        // the page draws it.
        assertTrue(shows(monitoring.getView().getRootView(), file.getString(R.string.no_data)));
        // Counting the fragments before and after the manager click shows that the click adds no
        // page. The two visibility checks show which highlight bar moved.
        int pages = file.getSupportFragmentManager().getFragments().size();
        file.findViewById(R.id.tv_manager).performClick();
        assertEquals(View.VISIBLE, file.findViewById(R.id.view_11).getVisibility());
        assertEquals(View.GONE, file.findViewById(R.id.view_13).getVisibility());
        assertEquals(pages, file.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aDeviceWithNothingOnFileShowsNoDataAndFailedRequestsAreToldOf() throws Exception {
        // Only the device is seeded, so every list the file loads comes back empty unless a route
        // below replaces it.
        backend = signIn(tmp, DEVICE);
        // A handler that returns null makes the backend answer 404 (per the comment below), so the
        // report and plan requests fail while the other lists succeed empty.
        backend.route("GET /elmt/a/elmt/failureReport/findFailureReportInfo", r -> null);
        backend.route("POST /elmt/a/elmt/wbMainPlan/mobileget", r -> null);
        ElevatorFileActivity file = openFile();

        // Empty lists: the records and the inspections say there is no data.
        RepairRecordsShowFragment records = toldOf(file, R.id.tv_maintenance_record, RepairRecordsShowFragment.class, R.string.no_data);
        ListView rows = ((PullToRefreshListView) records.getView().findViewById(R.id.repair_list)).getRefreshableView();
        // getCount includes headers and footers. Subtracting both leaves the data rows, which must
        // be 0 here.
        assertEquals(0, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        AnnualInspectionRecordsFragment inspections = toldOf(file, R.id.tv_annual_inspection, AnnualInspectionRecordsFragment.class, R.string.no_data);
        assertTrue(shows(inspections.getView(), file.getString(R.string.no_data)));

        // Failed requests (the stand-in answers 404): the reports say there is no data, the plan that it failed.
        toldOf(file, R.id.tv_fault, EquipmentManifestShowFragment.class, R.string.no_data);
        toldOf(file, R.id.tv_maintenance_plan, MaintenancePlanFragment.class, R.string.abnormal);
    }

    @Test
    public void anEscalatorsFileShowsItsEscalatorRowsWithItsValues() throws Exception {
        // sbpz 3310 matches the value of the escalator dictionary entry loaded below. The extra
        // members (syqycd, qj, tsgd, tjkd, djgl) carry the values that the basics page must show.
        backend = signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"tzsbbh\":\"T-0002\",\"sbpz\":\"3310\",\"sbpzmc\":\"自动扶梯\","
                + "\"syqycd\":\"25.5\",\"qj\":\"35\",\"tsgd\":\"6.2\",\"tjkd\":\"1000\",\"djgl\":\"7.5\"}]");
        // The escalator kind of the dictionary the login loaded.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"escalator\",\"label\":\"自动扶梯\",\"value\":\"3310\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
        // The dictionary is loaded before openFile, so it is in place when the basics page is
        // first drawn.
        ElevatorFileActivity file = openFile();

        // The basic tab shows the escalator's rows (length, angle, rise, step width, motor power) with its values.
        View basics = file.findViewById(R.id.fl_fragment);
        int[] labels = {R.string.basic_syqycd, R.string.basic_qj, R.string.basic_tsgd, R.string.basic_tjkd, R.string.basic_zjgl};
        String[] values = {"25.5", "35", "6.2", "1000", "7.5"};
        for (int i = 0; i < labels.length; i++) {
            // Passes the label, and then the value, as the assertion message, so a failure names
            // the missing text.
            assertTrue(file.getString(labels[i]), shows(basics, file.getString(labels[i])));
            assertTrue(values[i], shows(basics, values[i]));
        }
    }

    /** The network gone, then a finger's pull down the list. */
    private static void pullDownWithoutNetwork(ElevatorFileActivity file, PullToRefreshListView list) {
        // Null active network info makes the app's connectivity checks see no connection, for this
        // screen only through the shadow.
        shadowOf((ConnectivityManager) file.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        // One drag from y 20 down to y 1000 in 25 moves of 40 px. Each event's time is the start
        // plus y milliseconds, so the gesture runs on a consistent timeline and the release comes
        // last at +1000.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 1000; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Runs the main-looper work that the release posts, such as the refresh callback and its
        // toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPullOnTheRecordsWithoutNetworkStopsTheIndicatorAndMovesNoPage() throws Exception {
        backend = signIn(tmp, SEED);
        ElevatorFileActivity file = openFile();
        RepairRecordsShowFragment records = tab(file, R.id.tv_maintenance_record, RepairRecordsShowFragment.class, 0);
        PullToRefreshListView list = records.getView().findViewById(R.id.repair_list);
        // Waits for the first row, so the initial page-1 load has finished before the network goes
        // away.
        listRow(records, R.id.repair_list);
        // The network goes away; a pull-down says so and the indicator stops.
        pullDownWithoutNetwork(file, list);
        assertEquals(file.getString(R.string.network_Error), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isRefreshing());
        // A pull-up (the list's call of the page's listener) fetches nothing, so the next one online still asks for page 2.
        ((PullToRefreshBase.OnRefreshListener2) ReflectionHelpers.getField(records, "onRefreshListener")).onPullUpToRefresh(list);
        // pageNo is a private field, read by name through ReflectionHelpers; renaming it in the
        // fragment breaks this check.
        assertEquals(1, (int) ReflectionHelpers.getField(records, "pageNo"));
    }

    @Test
    public void aPullOnTheFailureReportsWithoutNetworkStopsTheIndicatorAndMovesNoPage() throws Exception {
        backend = signIn(tmp, SEED);
        ElevatorFileActivity file = openFile();
        EquipmentManifestShowFragment reports = tab(file, R.id.tv_fault, EquipmentManifestShowFragment.class, 0);
        PullToRefreshListView list = reports.getView().findViewById(R.id.equipment_list);
        // Same sequence as the records test, on the failure-report list: wait for the first row,
        // pull offline, then check that the indicator stopped and pageNo stayed 1.
        listRow(reports, R.id.equipment_list);
        pullDownWithoutNetwork(file, list);
        assertFalse(list.isRefreshing());
        ((PullToRefreshBase.OnRefreshListener2) ReflectionHelpers.getField(reports, "onRefreshListener")).onPullUpToRefresh(list);
        assertEquals(1, (int) ReflectionHelpers.getField(reports, "pageNo"));
    }
}
