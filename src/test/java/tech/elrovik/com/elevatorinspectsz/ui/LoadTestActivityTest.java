/*
 * Drives the safety-officer screens end to end under Robolectric: a signed-in maintenance worker
 * taps the home's 安全管理员 tile, the recorded intent is built into a LoadTestActivity showing use
 * units, and tapping a unit opens a second LoadTestActivity listing its officers. The JSON tables
 * passed to signIn decide what each list holds. tapSafetyManagers is the only place that sets
 * backend, and every test reaches it before tearDown closes it. open() waits for the loading
 * dialog to close, so assertions run only after each list's first load.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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

/** Use units and their safety officers (job 36): the home's 安全管理员 tile, the use-unit list, a unit's officers. */
@RunWith(RobolectricTestRunner.class)
public class LoadTestActivityTest {
    /** Two use units of wb001's maintenance unit WB01, one of another unit; their safety officers. */
    private static final String UNITS = "\"useUnits\":[" + unit("u1", "幸福花园物业", "WB01") + "," + unit("u2", "阳光小区物业", "WB01")
            + "," + unit("u3", "远方大厦物业", "WB02") + "]";
    /**
     * Unit u1 has one officer (f1), u2 has two (f2, f3), and u3 has none; f3 has no mobile, which
     * the officer list shows as 暂无.
     */
    private static final String OFFICERS = "\"safetyOfficers\":[{\"fid\":\"f1\",\"sydwid\":\"u1\",\"sydwdm\":\"SY-u1\",\"name\":\"李四\","
            + "\"mobile\":\"13800000001\"},{\"fid\":\"f2\",\"sydwid\":\"u2\",\"sydwdm\":\"SY-u2\",\"name\":\"赵六\","
            + "\"mobile\":\"13800000002\"},{\"fid\":\"f3\",\"sydwid\":\"u2\",\"sydwdm\":\"SY-u2\",\"name\":\"孙七\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * Builds one useUnits JSON row whose address is the name's first two characters plus 路1号, so
     * 幸福花园物业 becomes 幸福路1号. Its zzjqdm is SY- plus the id, the code the officers' sydwdm points
     * back to.
     */
    private static String unit(String id, String name, String maintenanceUnit) {
        return "{\"id\":\"" + id + "\",\"dwmc\":\"" + name + "\",\"dwdz\":\"" + name.substring(0, 2) + "路1号\",\"zzjqdm\":\"SY-" + id
                + "\",\"mainUnitCode\":\"" + maintenanceUnit + "\"}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs wb001 of WB01 in and taps the home's 安全管理员 tile: the intent it starts. */
    private Intent tapSafetyManagers(String tables) throws Exception {
        backend = signIn(tmp, tables);
        // Giving the user maintenance unit WB01 leaves u1 and u2 in their list and leaves out u3,
        // which belongs to WB02.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
        TaskActivity task = openMainScreen("1");
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.safety_namager));
        Thread.sleep(1100);
        tile.performClick();
        // Robolectric only records the started intent and does not launch it, so callers build the
        // screen from it with open().
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(LoadTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("UseUnitListFragment", intent.getStringExtra("fragment"));
        assertEquals(task.getString(R.string.use_unit_list), intent.getStringExtra("title"));
        return intent;
    }

    private LoadTestActivity openUseUnits(String tables) throws Exception {
        Intent intent = tapSafetyManagers(tables);
        return open(intent, intent.getStringExtra("title"));
    }

    /** The screen the intent starts, with its title, once its list's first load has ended. */
    private static LoadTestActivity open(Intent intent, String title) throws InterruptedException {
        // setup() runs create, start and resume, which begins the list load. The wait relies on a
        // loading dialog having been shown by then, because getLatestDialog would otherwise return
        // null.
        LoadTestActivity screen = Robolectric.buildActivity(LoadTestActivity.class, intent).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(title, text(screen.getWindow().getDecorView(), R.id.base_title_content));
        return screen;
    }

    private static ListView rows(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.equipment_list)).getRefreshableView();
    }

    private static int count(ListView rows) {
        // PullToRefreshListView adds its own header and footer views, which getCount includes, so
        // these are subtracted to leave data rows only. For example, a getCount of 4 with one
        // header and one footer gives 2.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }


    /** A finger taps the middle of the view: the touch goes to whatever the window finds there. */
    private static void touch(Activity screen, View view) {
        // Unlike performClick, a real down/up pair sent to the decor view is hit-tested, so the
        // tap reaches whatever view actually lies on top at the target's centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers the touch posted to the main looper, so finishing can be checked
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUseUnitsAreListedAndSearchedAndAUnitShowsItsSafetyOfficers() throws Exception {
        LoadTestActivity units = openUseUnits(UNITS + "," + OFFICERS);
        ListView list = rows(units);
        // WB01's two units, name over address; adding is not offered (the fragment hides its add button).
        assertEquals(2, count(list));
        assertEquals("幸福花园物业", text(row(list, 0), R.id.elevator_item_malfunction_txt));
        assertEquals("幸福路1号", text(row(list, 0), R.id.elevator_item_address_txt));
        assertEquals(View.GONE, units.findViewById(R.id.equipment_add_btn).getVisibility());

        // A name searched: only the unit whose name holds it.
        ((TextView) units.findViewById(R.id.equipment_search_edit)).setText("阳光");
        // The search keeps units whose name contains 阳光, so only u2 remains.
        units.findViewById(R.id.equipment_search_btn).performClick();
        await(() -> count(list) == 1);
        assertEquals("阳光小区物业", text(row(list, 0), R.id.elevator_item_malfunction_txt));

        // A unit tapped: its safety officers, name over mobile (none: 暂无), with no add button either.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(units).getNextStartedActivity();
        assertEquals("ManagerListFragment", opened.getStringExtra("fragment"));
        assertEquals("SY-u2", opened.getStringExtra("sydwdm"));
        LoadTestActivity officers = open(opened, units.getString(R.string.list_of_security_managers));
        ListView people = rows(officers);
        // u2's officers are f2 (赵六) and f3 (孙七), in table order.
        await(() -> count(people) == 2);
        assertEquals(2, count(people));
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", text(row(people, 0), R.id.elevator_item_malfunction_txt));
        assertEquals("13800000002", text(row(people, 0), R.id.elevator_item_address_txt));
        assertEquals("孙七", text(row(people, 1), R.id.elevator_item_malfunction_txt));
        assertEquals(officers.getString(R.string.data_none), text(row(people, 1), R.id.elevator_item_address_txt));
        assertEquals(View.GONE, officers.findViewById(R.id.equipment_add_btn).getVisibility());
        // The officer list hides the search bar as well as the add button.
        assertEquals(View.GONE, officers.findViewById(R.id.ll_equipment_search).getVisibility());

        // The bar's back image, tapped where the user sees it, closes each screen.
        touch(officers, officers.findViewById(R.id.base_title_back));
        assertTrue(officers.isFinishing());
        touch(units, units.findViewById(R.id.base_title_back));
        assertTrue(units.isFinishing());
    }

    @Test
    public void aSearchThatFindsNothingIsToldAndAUnitWithoutOfficersShowsNoData() throws Exception {
        LoadTestActivity units = openUseUnits(UNITS);
        ListView list = rows(units);
        // Clearing earlier toasts means the wait below can only end on the toast the search
        // raises.
        ShadowToast.reset();
        ((TextView) units.findViewById(R.id.equipment_search_edit)).setText("远方");
        units.findViewById(R.id.equipment_search_btn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // 远方 matches only u3, which is not WB01's, so the no-data toast appears and the two rows
        // already shown stay in place.
        assertEquals(units.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(list));

        // Header count plus one selects the second data row, u2. With no safetyOfficers table
        // loaded, its list stays empty and the empty view shows.
        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 0);
        LoadTestActivity officers = open(shadowOf(units).getNextStartedActivity(), units.getString(R.string.list_of_security_managers));
        assertEquals(0, count(rows(officers)));
        assertEquals(View.VISIBLE, rows(officers).getEmptyView().getVisibility());
    }

    @Test
    public void anOfficerConfirmedInTheDialogIsShownAtTheTopOfTheList() throws Exception {
        LoadTestActivity units = openUseUnits(UNITS + "," + OFFICERS);
        ListView list = rows(units);
        // Opens u1, whose only officer is 李四.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        LoadTestActivity officers = open(shadowOf(units).getNextStartedActivity(), units.getString(R.string.list_of_security_managers));
        ListView people = rows(officers);
        await(() -> count(people) == 1);

        // The add button's click (the button is hidden on this screen) shows the officer dialog.
        officers.findViewById(R.id.equipment_add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is found through the tag 管理人员 it was added under. Its Dialog exists
        // only after the idle above.
        Dialog dialog = ((DialogFragment) officers.getSupportFragmentManager().findFragmentByTag("管理人员")).getDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("王五");
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The confirmed name 王五 is inserted before the existing 李四 rather than appended.
        assertEquals(2, count(people));
        assertEquals("王五", text(row(people, 0), R.id.elevator_item_malfunction_txt));
        assertEquals("李四", text(row(people, 1), R.id.elevator_item_malfunction_txt));
    }

    @Test
    public void aRefusedAnswerIsToldAndAClosedServerLeavesTheListEmpty() throws Exception {
        Intent intent = tapSafetyManagers(UNITS);
        // Clearing the sessions makes the backend refuse the already signed-in user's next
        // request. The screen reports this with the re-login toast and leaves the list empty.
        backend.sessions.clear();
        LoadTestActivity refused = open(intent, intent.getStringExtra("title"));
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(rows(refused)));
        assertEquals(View.VISIBLE, rows(refused).getEmptyView().getVisibility());

        // No answer at all: the loading closes (open() checks it) over the empty list.
        backend.close();
        LoadTestActivity unanswered = open(intent, intent.getStringExtra("title"));
        assertEquals(0, count(rows(unanswered)));
        assertEquals(View.VISIBLE, rows(unanswered).getEmptyView().getVisibility());
    }
}
