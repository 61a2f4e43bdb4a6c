/*
 * Drives the home screen's reminder counters into ShowListActivity and checks what the list shows.
 * openReminder signs nothing in itself: each test first calls signIn with seed JSON, which fills
 * the backend field, and only then opens the main screen. openReminder finds the home fragment's
 * counters, taps one, and checks the started intent and the new screen's title. It then builds
 * that screen from the same intent and hands it back for the test to inspect its rows or empty
 * view. tearDown closes the backend after every test, so each test must have assigned it.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.HomePageFragment1;

/** A reminder counter of the home opens its list of devices. */
@RunWith(RobolectricTestRunner.class)
public class ShowListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /** Taps the reminder counter at this position on the home and opens the list it starts. */
    private static ShowListActivity openReminder(int position, int title) throws Exception {
        TaskActivity task = openMainScreen("1");
        View home = null;
        // Keeps the view of the last HomePageFragment1 found; if none is attached, home stays null
        // and the findViewById below throws.
        for (Fragment fragment : task.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment1) {
                home = fragment.requireView();
            }
        }
        RecyclerView reminders = home.findViewById(R.id.rv_remind);
        // Four counters must be laid out before a position can be tapped; the tests use position 0
        // for contract expiry and 3 for load test.
        await(() -> reminders.getChildCount() == 4);
        Thread.sleep(1100);
        reminders.getChildAt(position).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once here.
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(ShowListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task.getString(title), next.getStringExtra("title"));
        // setup() runs the full create, start and resume sequence with the tapped intent, so the
        // screen reads the same extras the real launch would.
        ShowListActivity list = Robolectric.buildActivity(ShowListActivity.class, next).setup().get();
        assertEquals(task.getString(title), ((TextView) list.findViewById(R.id.head_title_name)).getText().toString());
        return list;
    }

    @Test
    public void theContractCounterListsTheDevicesWhoseContractsExpire() throws Exception {
        backend = signIn(tmp, "\"contractRemind\":[{\"sbzcdm\":\"31104403002015000001\",\"sbpzmc\":\"1号梯\",\"sydwmc\":\"东园小区\","
                + "\"wbhtjsrq\":\"2026-12-31\"},{\"sbzcdm\":\"31104403002015000002\",\"sbpzmc\":\"2号梯\",\"sydwmc\":\"东园小区\","
                + "\"wbhtjsrq\":\"2027-01-15\"}]");
        ShowListActivity list = openReminder(0, R.string.contract_expires);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.repair_list)).getRefreshableView();
        // getCount includes the pull-to-refresh header and footer views, so they are subtracted to
        // count data rows only; two seeded contractRemind entries must give exactly 2.
        await(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        // Each row as the list draws it.
        List<String> numbers = new ArrayList<>();
        // Walks from the first index after the headers to the last before the footers; with one
        // header and two rows that is indices 1 and 2.
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            // Passing null as convertView makes the adapter inflate a fresh row, so the text read
            // is what the adapter binds for that position.
            View row = rows.getAdapter().getView(i, null, rows);
            numbers.add(((TextView) row.findViewById(R.id.maintenance_number_txt)).getText().toString());
        }
        // The order must match the seed, so the list neither sorts nor drops entries.
        assertEquals(List.of("31104403002015000001", "31104403002015000002"), numbers);
    }

    @Test
    public void anEmptyListShowsTheNoDataView() throws Exception {
        backend = signIn(tmp, "\"loadTestRemind\":[]");
        ShowListActivity list = openReminder(3, R.string.load_test);
        // The empty view is checked only after the latest dialog exists and is no longer showing,
        // so the check runs once that dialog has closed.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.repair_list)).getRefreshableView();
        View blank = rows.getEmptyView();
        // A non-null parent shows the empty view is attached to the layout, not just assigned to
        // the list.
        assertNotNull(blank.getParent());
        assertEquals(View.VISIBLE, blank.getVisibility());
        // With no rows, the list itself is hidden and only the empty view is visible.
        assertEquals(View.GONE, rows.getVisibility());
    }
}
