/*
 * Runs the safety manager's confirm list for load tests against a backend seeded per test, then
 * opens a test's H5 page. confirmList signs in as safety manager, stores the H5 base URL and opens
 * the list; loadTestTab taps the tab by its label, finds the pager child with mainType "a3" and
 * waits until the loading dialog is gone. The first test checks the filtering, the row, the page
 * URL with the session token and the page's back bridge; the second covers a row with no id, an
 * empty table and a closed server.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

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
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyViewPage;
import tech.elrovik.com.elevatorinspectsz.ui.LoadWebActivity;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * Job 55, the load tests (a3) the use unit confirms: the safety manager's confirm list, its load test tab, and a
 * test's page (the use unit's H5 page, where the test is viewed and signed: nothing in the app opens the sign
 * screen on a load test).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmLoadTestTest {
    /** A test of SY01 done by wb001, one of another unit, and one SY01 confirmed already. */
    private static final String TESTS = "\"loadTests\":[" + test("LT1", "SY01", "1") + "," + test("LT2", "SY02", "1") + ","
            + test("LT3", "SY01", "2") + "]";

    /**
     * Holds the seed that signIn writes for each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * The device code is a fixed prefix plus the id's third character: "LT1" gives
     * "31104403002013000001", and dwnbbh becomes "1#".
     */
    private static String test(String id, String unit, String status) {
        return "{\"id\":\"" + id + "\",\"sydwdm\":\"" + unit + "\",\"status\":\"" + status + "\",\"loginName\":\"wb001\","
                + "\"sbzcdm\":\"3110440300201300000" + id.charAt(2) + "\",\"wbdwmc\":\"安达电梯维保\",\"dwnbbh\":\"" + id.charAt(2)
                + "#\",\"sbsydd\":\"幸福路1号\",\"testDate\":\"2026-12-10\"}";
    }

    @After
    public void tearDown() {
        // backend is only set inside confirmList, so every test must go through it before tearDown
        // runs.
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** The safety manager, signed in with the server config's H5 base, taps the home's confirm tile. */
    private FragmentInActivity confirmList(String tables) throws Exception {
        backend = MaintenanceWorker.signIn(tmp, tables);
        MaintenanceWorker.asSafetyManager(backend);
        // The H5 page URL is built on this base: BASE/h5 plus /wuye/#/?id=LT1&token=session-sy001
        // in the first test.
        SharedUtil.newInstance().setString("appUrl_1", BackendStandIn.BASE + "/h5");
        return MaintenanceWorker.confirmList();
    }

    /** The list's load test tab, tapped, once its first load has ended. */
    private static ListView loadTestTab(FragmentInActivity screen) throws InterruptedException {
        MaintenanceWorker.viewWithText(screen.getWindow().getDecorView(), screen.getString(R.string.load_test_2)).performClick();
        // Stays null if no pager child has mainType "a3", and the next line then fails with a
        // NullPointerException.
        RepairRecordsWyFragment tab = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof RepairRecordsWyViewPage) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if ("a3".equals(child.getArguments().getString("mainType"))) {
                        tab = (RepairRecordsWyFragment) child;
                    }
                }
            }
        }
        ListView rows = ((PullToRefreshListView) tab.getView().findViewById(R.id.repair_list)).getRefreshableView();
        // Waits until no loading dialog is showing, so the first load has ended, whether it filled
        // rows or not.
        await(() -> !loading());
        return rows;
    }

    private static boolean loading() {
        // Each poll runs 600 ms of main-looper time first; when no dialog was ever shown, that
        // counts as not loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static int count(ListView rows) {
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole page as UTF-8 over a plain URL connection, outside the app.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aLoadTestToConfirmOpensItsPageForTheUseUnit() throws Exception {
        FragmentInActivity screen = confirmList(TESTS);
        ListView rows = loadTestTab(screen);
        // Only SY01's test still to confirm: its device, maintenance unit and test date, marked submitted.
        await(() -> count(rows) == 1);
        assertEquals(1, count(rows));
        View first = row(rows, 0);
        assertEquals("31104403002013000001", text(first, R.id.elevator_number_txt));
        assertEquals("安达电梯维保", text(first, R.id.elevator_item_company_name_txt));
        assertEquals("2026-12-10", text(first, R.id.elevator_item_start_time_txt));

        // The position includes the header count, as a real tap on the first row would pass.
        rows.performItemClick(first, rows.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadWYWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LT1", opened.getStringExtra("id"));

        // The page: the use unit's H5 page on the test, with the session's token, under the tab's title.
        LoadWYWebActivity page = MaintenanceWorker.open(LoadWYWebActivity.class, opened);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.webview);
        // The URL carries the test's id and the signed-in session's token as query parameters
        // after the hash.
        String url = BackendStandIn.BASE + "/h5/wuye/#/?id=LT1&token=session-sy001";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.load_test_2), text(page.getWindow().getDecorView(), R.id.title));
        // JavaScript must be on, since the page's back button calls into the app's bridge.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The stand-in serves the page; its back button calls the app's bridge, which closes the screen.
        BackendStandIn.trustInUrlConnections();
        // Checks the served page really calls the bridge, then calls the bridge registered as
        // "android" directly, as the page would.
        assertTrue(fetch(url).contains("window.android.gobackiOSorAndroid()"));
        ((LoadWebActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("android")).gobackiOSorAndroid();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTestWithoutItsIdIsRefusedAndNoTestsOrNoAnswerLeaveTheTabEmpty() throws Exception {
        // The only row has no id, so tapping it shows a toast and starts nothing.
        FragmentInActivity screen = confirmList("\"loadTests\":[{\"sydwdm\":\"SY01\",\"status\":\"1\",\"sbzcdm\":\"31101\"}]");
        ListView rows = loadTestTab(screen);
        await(() -> count(rows) == 1);
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        assertEquals("维保记录ID不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // None to confirm: the empty view.
        backend.store.get("loadTests").clear();
        FragmentInActivity none = MaintenanceWorker.open(FragmentInActivity.class, screen.getIntent());
        ListView empty = loadTestTab(none);
        assertEquals(0, count(empty));
        assertEquals(View.VISIBLE, empty.getEmptyView().getVisibility());

        // The server gone: the loading closes over the empty tab.
        backend.close();
        FragmentInActivity unanswered = MaintenanceWorker.open(FragmentInActivity.class, screen.getIntent());
        ListView nothing = loadTestTab(unanswered);
        assertFalse(loading());
        assertEquals(0, count(nothing));
    }
}
