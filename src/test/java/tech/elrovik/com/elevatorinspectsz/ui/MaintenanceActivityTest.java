/*
 * Exercises MaintenanceActivity's device lists under Robolectric: the overdue and unsigned tiles
 * on the main screen, the device list's paging, refresh and search, the screen each mode's row
 * opens, and the empty and failed cases. startBackend seeds twelve devices and four unsigned
 * records, then signs in wb001 directly through a planted session, with no login screen. The
 * helpers build screens from recorded intents and wait on the latest dialog as the loading
 * indicator. They read rows through the list adapter, skipping the header and footer views. Other
 * tests can reuse these package-level helpers.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** The maintenance worker's device lists: the home's due lists, the device list with its search and paging, row taps. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * Pads to two digits, so code(7) ends in 000007, which the search test types; numbers above 99
     * would lengthen the code.
     */
    static String code(int i) {
        return String.format("311011010120210000%02d", i);
    }

    /**
     * An ISO date relative to the day the test runs, so due states stay fixed whatever the date.
     */
    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** Twelve devices: 1 overdue, 2 due today, 3 due tomorrow (half-month maintenance), the others in ten days. */
    static BackendStandIn startBackend(TemporaryFolder tmp) throws Exception {
        // SharedUtil is process-wide, so values from earlier tests are cleared first.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        StringBuilder devices = new StringBuilder();
        // Last half-month dates: device 1 at −20, 2 at −15, 3 at −14, the rest at −5. A next date
        // 15 days on gives −5 (overdue), today, tomorrow and +10.
        for (int i = 1; i <= 12; i++) {
            devices.append(i > 1 ? "," : "").append("{\"sbzcdm\":\"").append(code(i)).append("\",\"sbpzmc\":\"曳引驱动乘客电梯\",")
                    .append("\"sydwmc\":\"使用单位").append(i).append("\",\"sbsydd\":\"幸福路").append(i).append("号\",\"dwnbbh\":\"")
                    .append(i).append("#\",\"halfmonthMainDate\":\"").append(day(i == 1 ? -20 : i == 2 ? -15 : i == 3 ? -14 : -5))
                    .append("\"}");
        }
        File seed = tmp.newFile("seed.json");
        // Unsigned records: wb001's code 4 (2 days ago), code 8 (3 days ago) and code 5 (9 days
        // ago), and wb002's code 6. Only codes 4 and 8 fall in wb001's last 7 days.
        Files.write(seed.toPath(), ("{\"users\":[{\"loginName\":\"wb001\",\"password\":\"wb123456\",\"logintype\":\"2\"}],"
                + "\"devices\":[" + devices + "],\"unsigned\":["
                + "{\"loginName\":\"wb001\",\"deviceCode\":\"" + code(4) + "\",\"useUnitName\":\"使用单位4\",\"internalCode\":\"4#\","
                + "\"deviceAddr\":\"幸福路4号\",\"completionTime\":\"" + day(-2) + " 10:40\"},"
                + "{\"loginName\":\"wb002\",\"deviceCode\":\"" + code(6) + "\",\"completionTime\":\"" + day(-1) + " 09:00\"},"
                + "{\"loginName\":\"wb001\",\"deviceCode\":\"" + code(8) + "\",\"useUnitName\":\"使用单位8\",\"internalCode\":\"8#\","
                + "\"completionTime\":\"" + day(-3) + " 09:00\"},"
                + "{\"loginName\":\"wb001\",\"deviceCode\":\"" + code(5) + "\",\"useUnitName\":\"使用单位5\",\"internalCode\":\"5#\","
                + "\"deviceAddr\":\"幸福路5号\",\"completionTime\":\"" + day(-9) + " 10:40\"}]}").getBytes(StandardCharsets.UTF_8));
        BackendStandIn backend = BackendStandIn.start(seed);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        // Points the app's requests at the BackendStandIn instead of a configured server.
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        // The session is planted in the server and set as the app's authorization, so requests
        // pass as wb001 without going through login.
        backend.sessions.put("session-1", "wb001");
        MyApplication.curApp.setAuthorization("session-1");
        PersonalBean personal = new PersonalBean();
        personal.setLoginName("wb001");
        MyApplication.curApp.setPersonal(personal);
        // Granted up front so the screens under test do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return backend;
    }

    @Before
    public void setUp() throws Exception {
        backend = startBackend(tmp);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 seconds. Unlike LoginTest's await it does not advance the
     * clock, so delayed posts stay pending. The final idle runs what the last answer posted, even
     * when the limit ran out.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TaskActivity home() {
        // loginStatus "1" is the extra the main screen is started with after a login.
        return Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("loginStatus", "1")).setup().get();
    }

    /** Taps the home grid's tile that shows the text (the grid's adapter listens on the cell). */
    static Intent tapHomeTile(TaskActivity task, int text) throws InterruptedException {
        // More than a second of wall clock passes before the tap, as before LoginTest's submit
        // click.
        Thread.sleep(1100);
        View label = find(task.getWindow().getDecorView(), task.getString(text));
        View cell = label;
        // Climbs from the label to the RecyclerView's direct child, the cell that holds the click
        // listener. The loop assumes such a parent exists.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        return shadowOf(task).getNextStartedActivity();
    }

    /**
     * Depth-first, in child order, so the first matching view is returned, or null. contentEquals
     * also matches styled text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds the list screen from the intent that started it, and waits for its first load. */
    static MaintenanceActivity open(Intent intent) throws InterruptedException {
        // Fails early when the intent targets some other screen.
        assertEquals(MaintenanceActivity.class.getName(), intent.getComponent().getClassName());
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup().get();
        // Waits until no dialog is showing, so the first page has arrived or failed.
        await(() -> !loading());
        return screen;
    }

    static boolean loading() {
        // The latest dialog is taken as the loader; with none at all the screen counts as loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    static ListView list(Activity screen) {
        // PullToRefreshListView wraps a plain ListView, which holds the adapter and the header and
        // footer views.
        return ((PullToRefreshListView) screen.findViewById(R.id.maintenance_list)).getRefreshableView();
    }

    static int rows(Activity screen) {
        ListView list = list(screen);
        // The adapter counts header and footer views too; for example 12 entries with one header
        // and one footer give 10 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row as the list draws it. */
    static View row(Activity screen, int i) {
        ListView list = list(screen);
        // getView with no view to reuse builds a fresh row from the adapter's current data, offset
        // past the headers.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Intent tapRow(Activity screen, int i) {
        ListView list = list(screen);
        // The position includes the headers, as a real tap would pass it to the screen's item
        // listener.
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(row(screen, i), position, list.getAdapter().getItemId(position));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Pulls the list as the library reports a finished pull to the screen's listener. */
    private static void pull(Activity screen, boolean up) throws Exception {
        PullToRefreshListView view = screen.findViewById(R.id.maintenance_list);
        // The listener sits in a private field of the library, so reflection fetches it and calls
        // it directly.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") PullToRefreshBase.OnRefreshListener2<ListView> listener =
                (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(view);
        if (up) {
            listener.onPullUpToRefresh(view);
        } else {
            listener.onPullDownToRefresh(view);
        }
        // Each pull waits for its request to finish before the caller counts rows.
        await(() -> !loading());
    }

    @Test
    public void theHomesDueTilesListTheDevicesDueAndTheUnsignedRecords() throws Exception {
        TaskActivity task = home();
        // The overdue tile opens the list with only device 1.
        task.findViewById(R.id.ll_limit_time).performClick();
        MaintenanceActivity overdue = open(shadowOf(task).getNextStartedActivity());
        assertEquals(1, rows(overdue));
        View row = row(overdue, 0);
        assertEquals(code(1), text(row, R.id.maintenance_number_txt));
        // The next date is the last one plus 15 days: −20 + 15 = −5.
        assertEquals(task.getString(R.string.nextMaintenanceDate) + day(-5), text(row, R.id.maintenance_lastTime_txt));
        assertTrue(text(row, R.id.tv_last_time_maintenance).contains("20"));

        task.findViewById(R.id.ll_no_signature).performClick();
        MaintenanceActivity unsigned = open(shadowOf(task).getNextStartedActivity());
        assertEquals(task.getString(R.string.unconfirmed_7_days),
                ((TextView) unsigned.findViewById(R.id.actionbar_title_txt)).getText().toString());
        // wb001's records of the last 7 days: not his older one, nor another worker's; searched by the use unit.
        assertEquals(2, rows(unsigned));
        ((TextView) unsigned.findViewById(R.id.edittext)).setText("使用单位4");
        unsigned.findViewById(R.id.btn_search).performClick();
        await(() -> rows(unsigned) == 1);
        assertEquals(1, rows(unsigned));
        row = row(unsigned, 0);
        assertEquals(code(4), text(row, R.id.maintenance_number_txt));
        assertEquals("使用单位4", text(row, R.id.maintenance_item_company_name_txt));
        assertEquals(day(-2) + " 10:40", text(row, R.id.maintenance_item_name_txt));
    }

    @Test
    public void theDeviceListPagesUpRefreshesDownAndSearchesByCode() throws Exception {
        TaskActivity task = home();
        MaintenanceActivity files = open(tapHomeTile(task, R.string.elevator_file));
        // The first page holds 10 of the 12 devices.
        assertEquals(10, rows(files));
        View bottom = files.findViewById(R.id.tv_bottom);
        // Pulling up loads the next page, adding devices 11 and 12 to the end.
        pull(files, true);
        assertEquals(12, rows(files));
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        assertEquals(code(12), text(row(files, 11), R.id.maintenance_number_txt));
        assertEquals(View.GONE, bottom.getVisibility());
        // A second pull up finds no more rows, keeps 12 and shows the bottom marker.
        pull(files, true);
        assertEquals(12, rows(files));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Pulling down reloads from the first page, so the list drops back to 10.
        pull(files, false);
        assertEquals(10, rows(files));

        ((TextView) files.findViewById(R.id.edittext)).setText("000007");
        files.findViewById(R.id.btn_search).performClick();
        await(() -> rows(files) == 1);
        assertEquals(code(7), text(row(files, 0), R.id.maintenance_number_txt));
    }

    @Test
    public void eachModesRowOpensItsScreenWithTheDevice() throws Exception {
        // Each operation extra pairs with the screen its row opens.
        Object[][] modes = {{"MP", MaintenancePlanActivityOld.class}, {"EF", ElevatorFileActivity.class},
                {"CA", CoordinateAcquisitionActivity.class}, {"back", FailureReportBasicActivity.class}};
        for (Object[] mode : modes) {
            MaintenanceActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                    .putExtra("operation", (String) mode[0]));
            // Row 1 is device 2 in every mode, so each target gets code(2) in its item extra.
            Intent next = tapRow(screen, 1);
            assertEquals(((Class<?>) mode[1]).getName(), next.getComponent().getClassName());
            assertEquals(code(2), ((TZSB_Info) next.getSerializableExtra("item")).getSbzcdm());
        }

        // Other lists (here the overdue one) go to the sign-in that the worker's signMode names.
        Intent overdueList = new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                .putExtra("mainType", "halfmonth").putExtra("dateType", "01");
        PersonalBean personal = MyApplication.curApp.getPersonal();
        // Each signMode change is stored back through setPersonal before the next tap.
        personal.setSignMode("2");
        MyApplication.curApp.setPersonal(personal);
        MaintenanceActivity screen = open(overdueList);
        Intent sign = tapRow(screen, 0);
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(code(1), sign.getStringExtra("number"));
        assertEquals("曳引驱动乘客电梯", sign.getStringExtra("name"));
        assertEquals("使用单位1", sign.getStringExtra("company"));
        assertEquals("halfmonth", sign.getStringExtra("wb_type"));
        // The maintenance type and wb_type follow the list's mainType.
        assertEquals(8, sign.getIntExtra("maintenanceType", -1));
        assertEquals(code(1), ((TZSB_Info) sign.getSerializableExtra("item")).getSbzcdm());

        personal.setSignMode("1");
        MyApplication.curApp.setPersonal(personal);
        // signMode 1 opens the code scanner instead of the sign-in screen.
        assertEquals(CaptureActivity.class.getName(), tapRow(screen, 0).getComponent().getClassName());

        personal.setSignMode("0");
        MyApplication.curApp.setPersonal(personal);
        // signMode 0 starts nothing and asks with a two-item choice instead.
        assertEquals(null, tapRow(screen, 0));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        // The first item leads to the same SignActivity as signMode 2.
        choice.getListView().performItemClick(null, 0, 0);
        assertEquals(SignActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyListShowsNoDataAndAFailedRequestLeavesTheListEmpty() throws Exception {
        // Empties the server's device store, so the EF list loads zero rows.
        backend.store.get("devices").clear();
        MaintenanceActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                .putExtra("operation", "EF"));
        assertEquals(0, rows(empty));
        // The no-data view is the list's empty view, shown when there are no rows.
        View noData = list(empty).getEmptyView();
        assertNotNull(noData);
        assertTrue(noData.isShown());

        // The device request now goes to a handler that returns null, and the screen must end with
        // no dialog and no rows.
        backend.route("GET /elmt/a/elmt/deviceParameters/findDeviceParameter", r -> null);
        MaintenanceActivity failed = open(new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                .putExtra("operation", "EF"));
        // The loading dialog must close even though the request failed.
        assertFalse(loading());
        assertEquals(0, rows(failed));
    }
}
