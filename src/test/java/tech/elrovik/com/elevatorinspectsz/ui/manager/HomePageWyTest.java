/*
 * Checks the safety manager's home screen against devices seeded with last-maintenance dates
 * counted back from today. openHome signs in with those devices plus any extra tables, switches to
 * the safety manager role and opens the main screen. home then finds the HomePageFragmentwy view
 * inside it. The tests wait on the counters and the banner, tap tiles and entrances, and check the
 * started intents or the list screens those intents build. codes reads rows through the adapter,
 * and bannerPicture tells a loaded picture from the packaged one. The last test closes the backend
 * partway through to show what the screen shows when the server cannot be reached.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.asSafetyManager;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.homeItem;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.HomePageFragmentwy;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The safety manager's home (job 53): banner, the due counters, the entrances, a counter's device list. */
@RunWith(RobolectricTestRunner.class)
public class HomePageWyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /**
     * backend is assigned only in openHome, which every test calls first.
     */
    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** A device of the use unit whose last half-month maintenance was that many days ago. */
    private static String device(String code, String unit, int daysAgo) {
        // The date is computed from today, so the due counters give the same result on any run
        // day; LocalDate.toString writes it in ISO yyyy-MM-dd form.
        return "{\"sbzcdm\":\"" + code + "\",\"tzsbbh\":\"T" + code + "\",\"sydwdm\":\"" + unit + "\",\"sbpzmc\":\"曳引驱动乘客电梯\","
                + "\"halfmonthMainDate\":\"" + LocalDate.now().minusDays(daysAgo) + "\"}";
    }

    /** Signed in as the safety manager of SY01: two of its devices overdue, one due today, none tomorrow. */
    private TaskActivity openHome(String tables) throws Exception {
        // tables is appended straight after the devices array, so it must be empty or begin with a
        // comma. The SY02 device is as old as the first SY01 one, yet the counters asserted below
        // leave it out.
        backend = signIn(tmp, "\"devices\":[" + device("31101", "SY01", 20) + "," + device("31102", "SY01", 16) + ","
                + device("31103", "SY01", 15) + "," + device("31104", "SY01", 5) + "," + device("31105", "SY02", 20) + "]" + tables);
        asSafetyManager(backend);
        return openMainScreen("1");
    }

    private static View home(TaskActivity task) {
        for (Fragment fragment : task.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragmentwy) {
                // requireView throws if the fragment has no view yet, so the caller gets a view or
                // an exception.
                return fragment.requireView();
            }
        }
        throw new AssertionError("no safety manager home");
    }

    @Test
    public void theHomeShowsSlidesAndDueCountsAndTheOverdueTileListsThoseDevices() throws Exception {
        TaskActivity task = openHome(",\"slides\":[{\"label\":\"/banner/wy1.png\"},{\"label\":\"/banner/wy2.png\"}]");
        BackendStandIn.trustInUrlConnections();
        View home = home(task);
        ConvenientBanner<?> banner = home.findViewById(R.id.banner);
        // All three conditions are awaited together: the overdue count and a non-fallback picture
        // on each of the two banner pages.
        await(() -> text(home, R.id.tv_limit_time).equals("2") && bannerPicture(banner, 0) != null && bannerPicture(banner, 1) != null);
        assertEquals("2", text(home, R.id.tv_limit_time));
        assertEquals("1", text(home, R.id.tv_today));
        assertEquals("0", text(home, R.id.tv_tomorrow));
        // The width shows that a real bitmap was decoded for the second slide.
        assertEquals(64, bannerPicture(banner, 1).getBitmap().getWidth());

        home.findViewById(R.id.ll_limit_time).performClick();
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(MaintenanceWYActivity.class.getName(), next.getComponent().getClassName());
        // The overdue tile hands statType 01 to the list screen.
        assertEquals("01", next.getStringExtra("statType"));
        MaintenanceWYActivity list = MaintenanceWorker.open(MaintenanceWYActivity.class, next);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.maintenance_list)).getRefreshableView();
        // Waits for exactly two codes, the two overdue SY01 devices in seed order.
        await(() -> codes(rows).size() == 2);
        assertEquals(List.of("31101", "31102"), codes(rows));
        assertEquals("逾期设备列表", text(list.getWindow().getDecorView(), R.id.txt_title));
        // The search bar is hidden on this list.
        assertEquals(View.GONE, list.findViewById(R.id.ll_search).getVisibility());
    }

    @Test
    public void theEntrancesStartTheirScreens() throws Exception {
        TaskActivity task = openHome("");
        View home = home(task);
        // The test waits until the last entrance's item exists before it taps any entrance.
        await(() -> homeItem(home, task.getString(R.string.home_title_11)) != null);
        // These four arrays are read in parallel: index i describes one entrance, its screen, its
        // operation extra and its screen title.
        int[] titles = {R.string.home_title_12, R.string.maintenance_plan, R.string.home_title_10, R.string.home_title_11};
        String[] screens = {MaintenanceWYActivity.class.getName(), MaintenanceWYActivity.class.getName(),
                FragmentInActivity.class.getName(), FragmentInActivity.class.getName()};
        String[] operations = {"EF", "MP", null, null};
        int[] screenTitles = {R.string.elevator_file, R.string.maintenance_plan, R.string.home_title_10, R.string.home_title_11};
        for (int i = 0; i < titles.length; i++) {
            // Waits 1100 ms before each tap, as tile does in MaintenanceWYActivityTest.
            Thread.sleep(1100);
            homeItem(home, task.getString(titles[i])).performClick();
            Intent next = shadowOf(task).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            // getStringExtra returns null for an extra that is absent, so a null expectation
            // checks that the entrance sets no operation.
            assertEquals(operations[i], next.getStringExtra("operation"));
            assertEquals(task.getString(screenTitles[i]), next.getStringExtra("title"));
        }
    }

    @Test
    public void anEmptyDueListAndAClosedServer() throws Exception {
        TaskActivity task = openHome("");
        View home = home(task);
        // The test waits for the tomorrow counter to read 0, because the counters stay empty until
        // the counts arrive.
        await(() -> text(home, R.id.tv_tomorrow).equals("0"));
        // Nothing is due tomorrow: the tomorrow list stays empty and shows its blank view.
        home.findViewById(R.id.ll_tomorrow).performClick();
        MaintenanceWYActivity list = MaintenanceWorker.open(MaintenanceWYActivity.class, shadowOf(task).getNextStartedActivity());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.maintenance_list)).getRefreshableView();
        // The empty view becoming visible marks the end of the tomorrow list's load.
        await(() -> rows.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(List.of(), codes(rows));

        // The server is gone: the counters stay blank and the banner shows the app's own pictures.
        backend.close();
        TaskActivity offline = openMainScreen("1");
        View blank = home(offline);
        ViewPager pages = ((ConvenientBanner<?>) blank.findViewById(R.id.banner)).getViewPager();
        // Waits for the banner's adapter and its two pages, then checks that the first page shows
        // the packaged banner1 drawable.
        await(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        assertEquals(R.drawable.banner1, shadowOf(((ImageView) pages.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // When the counts never arrive, the counters hold an empty string, not 0.
        assertEquals("", text(blank, R.id.tv_limit_time));
        assertEquals("", text(blank, R.id.tv_today));
    }

    /** The device codes that the list's rows show. */
    private static List<String> codes(ListView rows) {
        List<String> codes = new ArrayList<>();
        // Headers and footers are subtracted, so only data entries are read.
        int entries = rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
        for (int i = 0; i < entries; i++) {
            // Each row is built from the adapter with a null convertView, so rows that are off
            // screen are read too, unlike getChildAt.
            View row = rows.getAdapter().getView(i + rows.getHeaderViewsCount(), null, rows);
            codes.add(text(row, R.id.maintenance_number_txt));
        }
        return codes;
    }

    /** The picture that a page of the banner shows once it came from the images host, else null. */
    private static BitmapDrawable bannerPicture(ConvenientBanner<?> banner, int page) {
        ViewPager pages = banner.getViewPager();
        // A page that does not exist yet counts as not loaded.
        if (pages.getChildCount() <= page) {
            return null;
        }
        Drawable drawable = ((ImageView) pages.getChildAt(page)).getDrawable();
        // A drawable created from banner1 is the fallback picture and gives null, as does any
        // drawable that is not a BitmapDrawable.
        return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != R.drawable.banner1
                ? (BitmapDrawable) drawable : null;
    }
}
