/*
 * Checks the plan's 15-day statistics screen against the backend and data that
 * MaintenanceActivityTest sets up. Its static helpers start the backend, open the home and plan
 * screens, and format days and device codes. The test opens the statistics from the plan screen
 * and waits for all fifteen day rows. It checks the counts for days 0, 2 and 10, then taps day 10
 * and expects the plan list narrowed to that day's nine devices.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;

/** The maintenance plan's 15-day statistics: devices due each day, and a day's devices. */
@RunWith(RobolectricTestRunner.class)
public class AllElevator15ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Reuses MaintenanceActivityTest's backend and data, so every count below depends on its
        // twelve devices.
        backend = MaintenanceActivityTest.startBackend(tmp);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void thePlansStatisticsCountTheDevicesDueEachDayAndADayListsThem() throws Exception {
        TaskActivity task = MaintenanceActivityTest.home();
        MaintenanceActivity plan = MaintenanceActivityTest.open(
                MaintenanceActivityTest.tapHomeTile(task, R.string.maintenance_plan));
        plan.findViewById(R.id.btn_1).performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(AllElevator15Activity.class.getName(), next.getComponent().getClassName());
        AllElevator15Activity stats = Robolectric.buildActivity(AllElevator15Activity.class, next).setup().get();
        RecyclerView days = stats.findViewById(R.id.my_list);
        // getChildAt below indexes the rows that have been laid out, so all fifteen must be
        // present before any of them is read.
        MaintenanceActivityTest.await(() -> days.getChildCount() == 15);
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());

        // Devices 2 and 3 are due today and tomorrow, the nine others of the twelve in ten days.
        assertEquals(MaintenanceActivityTest.day(0), text(days, 0, R.id.tv_time));
        assertEquals("1" + stats.getString(R.string.unit_unit), text(days, 0, R.id.tv_number));
        assertEquals("0" + stats.getString(R.string.unit_unit), text(days, 2, R.id.tv_number));
        assertEquals(MaintenanceActivityTest.day(10), text(days, 10, R.id.tv_time));
        assertEquals("9" + stats.getString(R.string.unit_unit), text(days, 10, R.id.tv_number));

        days.getChildAt(10).performClick();
        MaintenanceActivity day = MaintenanceActivityTest.open(shadowOf(stats).getNextStartedActivity());
        // The day's list holds the nine devices due on day 10. It starts with device 4, whose
        // next-maintenance label ends with that day's date.
        assertEquals(9, MaintenanceActivityTest.rows(day));
        assertEquals(MaintenanceActivityTest.code(4),
                MaintenanceActivityTest.text(MaintenanceActivityTest.row(day, 0), R.id.maintenance_number_txt));
        assertEquals(day.getString(R.string.nextMaintenanceDate) + MaintenanceActivityTest.day(10),
                MaintenanceActivityTest.text(MaintenanceActivityTest.row(day, 0), R.id.maintenance_lastTime_txt));
    }

    /**
     * Reads a row by its child index. This matches the adapter position here because all fifteen
     * rows are on screen and the list is never scrolled.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
