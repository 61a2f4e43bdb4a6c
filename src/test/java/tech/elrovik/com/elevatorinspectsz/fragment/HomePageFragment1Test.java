/*
 * Tests the maintenance worker's home tab. Each test passes extra JSON to signIn, which seeds the
 * backend, then builds the main screen with openMainScreen and finds the tab's view with home().
 * Because the tab fills its counters, reminder list, entrance grid and banner asynchronously, each
 * test first polls with await until the last of those values appears, then asserts on everything
 * synchronously. The badge and bannerPicture helpers return -1 or null until their views exist, so
 * they can be used inside await conditions.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.ui.FaultEarlyWarningActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;
import tech.elrovik.com.elevatorinspectsz.view.BottomBarView;

/** The maintenance worker's home tab: banner, reminder counters, statistics tiles and the entrance grid. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragment1Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned by every test through signIn. tearDown closes it unconditionally, so a test that
     * never assigns it fails in tearDown with a NullPointerException.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Returns the view of the first HomePageFragment1 the activity holds. requireView throws if
     * that fragment has no view yet, and an AssertionError reports that no such fragment exists.
     */
    private static View home(TaskActivity task) {
        for (Fragment fragment : task.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment1) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void theHomeShowsTheStandInsCountsBadgesAndSlides() throws Exception {
        // The homeStat list has halfmonth entries for statType 1 to 5, with counts 3, 1, 2, 4 and
        // 5, plus one quarter entry with count 9 that none of the asserted counters show. The
        // reminder lists hold 2, 1 and 3 devices, and superscript supplies the badge counts.
        backend = signIn(tmp, "\"slides\":[{\"label\":\"/banner/one.png\"},{\"label\":\"/banner/two.png\"}],"
                + "\"homeStat\":[{\"mainType\":\"halfmonth\",\"statType\":\"1\",\"sbcount\":\"3\"},"
                + "{\"mainType\":\"halfmonth\",\"statType\":\"2\",\"sbcount\":\"1\"},{\"mainType\":\"halfmonth\",\"statType\":\"3\",\"sbcount\":\"2\"},"
                + "{\"mainType\":\"halfmonth\",\"statType\":\"4\",\"sbcount\":\"4\"},{\"mainType\":\"halfmonth\",\"statType\":\"5\",\"sbcount\":\"5\"},"
                + "{\"mainType\":\"quarter\",\"statType\":\"1\",\"sbcount\":\"9\"}],"
                + "\"contractRemind\":[{\"sbzcdm\":\"C1\"},{\"sbzcdm\":\"C2\"}],\"inspectRemind\":[{\"sbzcdm\":\"I1\"}],"
                + "\"loadTestRemind\":[{\"sbzcdm\":\"L1\"},{\"sbzcdm\":\"L2\"},{\"sbzcdm\":\"L3\"}],"
                + "\"superscript\":[{\"type\":\"a5\",\"count\":\"2\"},{\"type\":\"a6\",\"count\":\"1\"},{\"type\":\"a7\",\"count\":\"6\"},"
                + "{\"type\":\"a10\",\"count\":\"3\"},{\"type\":\"a11\",\"count\":\"4\"}]");
        BackendStandIn.trustInUrlConnections();
        TaskActivity task = openMainScreen("1");
        View home = home(task);
        RecyclerView reminders = home.findViewById(R.id.rv_remind);
        ViewPager entrances = home.findViewById(R.id.vp);
        ConvenientBanner<?> banner = home.findViewById(R.id.banner);
        // The condition names the values that arrive last: the fifth counter, the fourth reminder
        // row, the badge of tile 4 and both downloaded banner pictures. Once they are present,
        // every assert below can read the views directly.
        await(() -> text(home, R.id.tv_no_signature).equals("5") && reminders.getChildCount() == 4
                && text(reminders.getChildAt(3), R.id.tv_number).equals("3")
                && badge(entrances, 4) == 6 && bannerPicture(banner, 0) != null && bannerPicture(banner, 1) != null);

        // Each counter shows the halfmonth sbcount of its statType: 1 gives 3, 2 gives 1, 3 gives
        // 2 and 4 gives 4.
        assertEquals("3", text(home, R.id.tv_limit_time));
        assertEquals("1", text(home, R.id.tv_today));
        assertEquals("2", text(home, R.id.tv_tomorrow));
        assertEquals("4", text(home, R.id.tv_maintenance));
        String[] names = {task.getString(R.string.contract_expires), task.getString(R.string.annual_inspection),
                task.getString(R.string.speed_limiter), task.getString(R.string.load_test)};
        // The rows come in a fixed order. The speed-limiter row shows 0 because the JSON has no
        // list for it; the others show the sizes of contractRemind (2), inspectRemind (1) and
        // loadTestRemind (3).
        String[] counts = {"2", "1", "0", "3"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(reminders.getChildAt(i), R.id.tv_content));
            assertEquals(counts[i], text(reminders.getChildAt(i), R.id.tv_number));
        }
        // Each ViewPager child is a RecyclerView grid. Only laid-out children are counted, so the
        // twelve titles span a full first page of eight tiles and four tiles on the second page.
        List<String> titles = new ArrayList<>();
        for (int page = 0; page < entrances.getChildCount(); page++) {
            RecyclerView grid = (RecyclerView) entrances.getChildAt(page);
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.add(text(grid.getChildAt(i), R.id.tv_item_home_page));
            }
        }
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.string.maintenance, R.string.maintenance_plan, R.string.home_title_1, R.string.home_title_6,
                R.string.elevator_file, R.string.maintenance_gai, R.string.load_test_2, R.string.safety_namager,
                R.string.home_title_8, R.string.home_title_7, R.string.home_title_5, R.string.home_title_14}) {
            expected.add(task.getString(id));
        }
        assertEquals(expected, titles);
        // Covers the eight tiles of the first page. Position 3 is the scan tile (home_title_6),
        // which shows no badge.
        int[] badges = {3, 2, 1, 0, 6, 4, 0, 0};
        for (int i = 0; i < badges.length; i++) {
            assertEquals(badges[i], badge(entrances, i));
        }
        // Both slides show the stand-in's 64 x 32 picture.
        for (int page = 0; page < 2; page++) {
            assertEquals(64, bannerPicture(banner, page).getBitmap().getWidth());
            assertEquals(32, bannerPicture(banner, page).getBitmap().getHeight());
        }
        // The fault-warning tile opens the fault warnings (the due tiles are MaintenanceActivityTest's).
        home.findViewById(R.id.ll_maintenance).performClick();
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // checked only once.
        assertEquals(FaultEarlyWarningActivity.class.getName(),
                shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSlidesTheBannerShowsTheLocalPictures() throws Exception {
        // An empty extra means the backend has no slides, so the banner falls back to the local
        // drawables.
        backend = signIn(tmp, "");
        TaskActivity task = openMainScreen("1");
        ConvenientBanner<?> banner = home(task).findViewById(R.id.banner);
        // Pages are instantiated only after the adapter is set, so the wait checks both conditions
        // before the children are read.
        await(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getChildCount() == 2);
        ViewPager pages = banner.getViewPager();
        assertEquals(2, pages.getAdapter().getCount());
        // getCreatedFromResId reports which drawable resource the page's ImageView was given.
        assertEquals(R.drawable.banner1, shadowOf(((ImageView) pages.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.banner2, shadowOf(((ImageView) pages.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }

    /** The badge count that the entrance at this position draws. */
    private static int badge(ViewPager entrances, int position) {
        // The grid holds eight tiles per page. For example, position 4 is page 0, cell 4, and
        // position 9 would be page 1, cell 1. A page or cell that is not laid out yet yields -1,
        // which keeps an await condition false.
        RecyclerView grid = (RecyclerView) entrances.getChildAt(position / 8);
        View item = grid == null ? null : grid.getChildAt(position % 8);
        if (item == null) {
            return -1;
        }
        try {
            // The value is read from the field messageCount declared on BottomBarView, so every
            // grid item must be a BottomBarView. setAccessible lets the field be read whatever its
            // access modifier.
            Field count = BottomBarView.class.getDeclaredField("messageCount");
            count.setAccessible(true);
            return count.getInt(item);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The picture that a page of the banner shows once it came from the media host, else null. */
    private static BitmapDrawable bannerPicture(ConvenientBanner<?> banner, int page) {
        ViewGroup pages = banner.getViewPager();
        if (pages.getChildCount() <= page) {
            return null;
        }
        Drawable drawable = ((ImageView) pages.getChildAt(page)).getDrawable();
        // A page still showing the drawable created from banner1 counts as not yet downloaded, so
        // the method returns null until the fetched bitmap replaces it.
        return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != R.drawable.banner1
                ? (BitmapDrawable) drawable : null;
    }
}
