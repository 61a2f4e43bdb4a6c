/*
 * Checks the maintenance-score screen reached from the home's 保养得分 tile: it lists only the
 * signed-in worker's violationScores rows, filters them by decision number, shows a no-data layout
 * when nothing matches, and raises the network-error toast when offline. Each test seeds the table
 * through signIn, which also sets backend for tearDown, before openScores taps the tile and builds
 * the recorded intent into the screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;

/** The maintenance score (job 41): the home's 保养得分 tile lists the worker's score records, searched by number. */
@RunWith(RobolectricTestRunner.class)
public class MaintainScoreListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /** A violationScores row of a worker: type 1 a person's record, 0 its unit's; status 0 recorded, 1 revoked. */
    private static String score(String number, String worker, String type, String status, String review) {
        // Every row scores 3, shown as 3分. A null review omits reviewApplicationNumber, which
        // hides the row's ll_2 review line.
        return "{\"scoreDecisionNumber\":\"" + number + "\",\"loginName\":\"" + worker + "\",\"type\":\"" + type
                + "\",\"scoreStatus\":\"" + status + "\",\"score\":\"3\",\"mainPersonName\":\"张三\",\"mainUnitName\":\"安达电梯维保公司\""
                + ",\"violationDescriptionName\":\"未按周期保养\",\"scoreRegistrationTime\":\"2025-06-01 10:00\""
                + (review == null ? "" : ",\"reviewApplicationNumber\":\"" + review + "\"") + "}";
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Taps 保养得分 on the home and opens the screen it starts. */
    private static MaintainScoreListActivity openScores() throws Exception {
        // Needs signIn to have run first, since the home screen opens as the signed-in worker.
        TaskActivity task = openMainScreen("1");
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_14));
        Thread.sleep(1100);
        tile.performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(MaintainScoreListActivity.class.getName(), intent.getComponent().getClassName());
        MaintainScoreListActivity screen = Robolectric.buildActivity(MaintainScoreListActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.maintain_score_list),
                ((TextView) screen.findViewById(R.id.head_title_name)).getText().toString());
        return screen;
    }

    private static RecyclerView list(MaintainScoreListActivity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes the laid-out row views rather than adapter positions, which matches
        // here only because every row fits on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theWorkersScoresAreListedAndSearchedByNumber() throws Exception {
        backend = signIn(tmp, "\"violationScores\":[" + score("JF2025001", "wb001", "1", "0", "FH2025007") + ","
                + score("JF2025002", "wb001", "0", "1", null) + "," + score("JF2025003", "wb002", "1", "0", null) + "]");
        MaintainScoreListActivity screen = openScores();
        RecyclerView list = list(screen);
        // Two rows are expected because JF2025003 belongs to wb002 and is left out.
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("JF2025001", text(list, 0, R.id.tv_decision_number));
        assertEquals("张三", text(list, 0, R.id.tv_maint_name));
        assertEquals("3分", text(list, 0, R.id.tv_score));
        assertEquals("已记录", text(list, 0, R.id.tv_status));
        assertEquals("未按周期保养", text(list, 0, R.id.tv_score_facts));
        assertEquals("复核申请单编号:FH2025007", text(list, 0, R.id.tv_review_number));
        assertTrue(list.getChildAt(0).findViewById(R.id.ll_2).isShown());
        // The unit's record shows the unit; one without a review request hides that line.
        assertEquals("安达电梯维保公司", text(list, 1, R.id.tv_maint_name));
        assertEquals("已撤销", text(list, 1, R.id.tv_status));
        assertFalse(list.getChildAt(1).findViewById(R.id.ll_2).isShown());

        ((EditText) screen.findViewById(R.id.repair_search_edit)).setText("2025002");
        screen.findViewById(R.id.repair_search_btn).performClick();
        // The adapter count changes before the RecyclerView lays out again, so the two counts are
        // awaited separately.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        await(() -> list.getChildCount() == 1);
        assertEquals("JF2025002", text(list, 0, R.id.tv_decision_number));
    }

    @Test
    public void noScoreShowsNoDataAndOfflineTheSearchSaysSo() throws Exception {
        backend = signIn(tmp, "\"violationScores\":[" + score("JF2025003", "wb002", "1", "0", null) + "]");
        MaintainScoreListActivity screen = openScores();
        // With no rows expected, there is no state to wait for, so the test allows one second of
        // wall time for the load before checking the list is empty.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.swipe_refresh).isShown());
        // The no-data layout is found by its root tag, and it shows in place of the hidden
        // swipe_refresh.
        assertTrue(screen.getWindow().getDecorView().findViewWithTag("layout/no_data_layout_0").isShown());

        // A null active network makes the screen treat itself as offline. The search click then
        // toasts at once, so no wait is needed.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.repair_search_btn).performClick();
        assertEquals(screen.getString(R.string.network_Error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullWithoutNetworkStopsTheIndicator() throws Exception {
        backend = signIn(tmp, "\"violationScores\":[" + score("JF2025001", "wb001", "1", "0", null) + "]");
        MaintainScoreListActivity screen = openScores();
        await(() -> list(screen).getChildCount() == 1);
        SwipeRefreshView swipe = screen.findViewById(R.id.swipe_refresh);
        // The pull must end with the refresh indicator stopped, not spinning, along with the
        // network-error toast.
        MaintenanceWorker.pullWithoutNetwork(swipe);
        assertEquals(screen.getString(R.string.network_Error), ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
    }
}
