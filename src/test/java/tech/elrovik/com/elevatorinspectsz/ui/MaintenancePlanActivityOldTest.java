/*
 * Drives the maintenance plan screen end to end on Robolectric. planList signs a worker in with
 * three devices and opens the plan list. openPlan starts the plan screen from a row's or the batch
 * button's intent and waits for its visits, and pickDate, pickType and save then act on that
 * screen the way a finger would. visit scrolls a row into view before any of those reach into it,
 * and collect and turn find the picker's wheels and set them by touch. Each test checks what the
 * backend stored, through storedVisits, and what a reopened screen shows; planList sets the
 * backend field, every test calls it first, and tearDown closes it.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

/** The maintenance plan (job 22): a device's plan from the plan list's row, and the batch plan of the devices picked. */
@RunWith(RobolectricTestRunner.class)
public class MaintenancePlanActivityOldTest {
    /**
     * A fresh folder for each test, handed to signIn for the signed-in worker's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /** The first visit picked: 1 January of next year, so the plan runs the whole year (27 visits, 14 days apart). */
    private static final LocalDate FIRST = LocalDate.of(LocalDate.now().getYear() + 1, 1, 1);

    /**
     * Device codes come from MaintenanceActivityTest, so the devices built here match the codes
     * that class's row helpers look for.
     */
    private static String code(int i) {
        return MaintenanceActivityTest.code(i);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs in wb001 with three devices, and opens the home's maintenance plan tile: the device list in mode MP. */
    private MaintenanceActivity planList() throws Exception {
        // Builds the JSON array of three devices: codes 1 to 3, tzsbbh T1 to T3, and intervalDay
        // "3" for all but device 2, whose interval day is empty; the third test opens that
        // device's plan.
        StringBuilder devices = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            devices.append(i > 1 ? "," : "").append("{\"sbzcdm\":\"").append(code(i)).append("\",\"tzsbbh\":\"T").append(i)
                    .append("\",\"sbpzmc\":\"曳引驱动乘客电梯\",\"sydwmc\":\"使用单位").append(i).append("\",\"intervalDay\":\"").append(i == 2 ? "" : "3").append("\"}");
        }
        // The array goes into the backend's seed, so the plan list loads exactly these three
        // devices.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[" + devices + "]");
        // Opens the main screen with loginStatus "1" and taps its maintenance plan tile; the
        // intent that tap starts becomes the plan list screen.
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        return MaintenanceActivityTest.open(MaintenanceActivityTest.tapHomeTile(task, R.string.maintenance_plan));
    }

    private static MaintenancePlanActivityOld openPlan(Intent intent) throws InterruptedException {
        // Fails at once if the intent leads to any screen other than the plan screen.
        assertEquals(MaintenancePlanActivityOld.class.getName(), intent.getComponent().getClassName());
        MaintenancePlanActivityOld plan = Robolectric.buildActivity(MaintenancePlanActivityOld.class, intent).setup().get();
        // The visits load in the background, so the caller goes on only once the adapter has at
        // least one row and the loading indicator is gone.
        await(() -> visits(plan) > 0 && !MaintenanceActivityTest.loading());
        return plan;
    }

    private static int visits(MaintenancePlanActivityOld plan) {
        // Counts adapter items rather than views on screen, so it gives all 27 visits however few
        // of them are laid out.
        return ((RecyclerView) plan.findViewById(R.id.mRecycler)).getAdapter().getItemCount();
    }

    /** The plan's row as the list shows it, scrolled into view. */
    private static View visit(MaintenancePlanActivityOld plan, int i) throws InterruptedException {
        RecyclerView list = plan.findViewById(R.id.mRecycler);
        // A RecyclerView binds only the rows near the screen; scrolling first and waiting for the
        // holder lets any of the 27 positions be reached.
        list.scrollToPosition(i);
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the visit's date and sets the day in the date picker that opens. */
    private static void pickDate(MaintenancePlanActivityOld plan, int i, LocalDate day) throws InterruptedException {
        // The latest dialog after the tap is taken as the date picker; DatePicker counts months
        // from 0, hence getMonthValue() - 1.
        visit(plan, i).findViewById(R.id.tv_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close lets the screen apply the date to its list before the
        // caller reads it.
        await(() -> !picker.isShowing());
    }

    /** Taps the visit's add button and, in the picker, the type (0 quarter, 1 half-year, 2 year) and its number. */
    private static void pickType(MaintenancePlanActivityOld plan, int i, int type, int number) throws InterruptedException {
        visit(plan, i).findViewById(R.id.iv_add).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels need a laid-out height before turn can work out where to tap; at height 0
        // every row would map to y = 0.
        await(() -> picker.getWindow().getDecorView().getHeight() > 0);
        List<View> wheels = new ArrayList<>();
        // One walk gathers both wheels in layout order (index 0 is used as the type wheel, index 1
        // as the number wheel) and finds the OK button by the platform's own OK text.
        View ok = collect(picker.getWindow().getDecorView(), wheels, plan.getString(android.R.string.ok));
        turn((WheelPicker) wheels.get(0), type);
        turn((WheelPicker) wheels.get(1), number);
        ok.performClick();
    }

    /** Collects the wheels under the view, and returns the view that shows the text. */
    private static View collect(View view, List<View> wheels, String text) {
        if (view instanceof WheelPicker) {
            wheels.add(view);
        }
        // The view itself is tested before its children, and an earlier child before a later one,
        // so the first match in pre-order is returned and later matches are ignored.
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = collect(((ViewGroup) view).getChildAt(i), wheels, text);
                // The walk goes on into later children after a match, so every wheel is still
                // collected.
                found = found != null ? found : inner;
            }
        }
        return found;
    }

    /** Taps the wheel's row that shows the item (the wheel shows five rows, the selected one in the middle). */
    private static void turn(WheelPicker wheel, int item) {
        // Treats the wheel as five equal rows with the selected one centred: a 250 px wheel has 50
        // px rows, so going from item 0 to item 2 taps at y = 125 + 2 * 50 = 225.
        float row = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f + (item - wheel.getCurrentItemPosition()) * row;
        // A down and an up at one point, 50 ms apart, make a tap with no movement.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Checks that the tap landed on the intended row before the caller presses OK.
        assertEquals(item, wheel.getCurrentItemPosition());
    }

    /** Taps save and confirms the question that follows. */
    private static void save(MaintenancePlanActivityOld plan) throws InterruptedException {
        Thread.sleep(1100);
        plan.findViewById(R.id.tv_text_1).performClick();
        // The confirm button of the SweetAlert question that the save tap opens; any refusal toast
        // comes from the screen after this tap.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> storedVisits(int device) {
        // Null until the device has a saved plan, which is how the tests both wait for a save and
        // check that none was made.
        Map<String, Object> plan = backend.find("plans", "sbzcdm", code(device));
        return plan == null ? null : (List<Map<String, Object>>) plan.get("mainPlanList");
    }

    @Test
    public void aPlanSavedFromTheListsRowComesBackWhenReopened() throws Exception {
        MaintenanceActivity list = planList();
        // Row 0 is device 1; the same intent is reused below to open the plan a second time.
        Intent toPlan = MaintenanceActivityTest.tapRow(list, 0);
        MaintenancePlanActivityOld plan = openPlan(toPlan);
        assertEquals(code(1), text(plan.getWindow().getDecorView(), R.id.maintenance_time_txt));
        // A fresh plan has 27 visits, and the first still shows the null string because no date is
        // set yet.
        assertEquals(27, visits(plan));
        assertEquals(plan.getString(R.string.null_string), text(visit(plan, 0), R.id.tv_time));

        // The first date dates the year's visits; the last one in March carries the first quarter's maintenance.
        pickDate(plan, 0, FIRST);
        // Picking visit 0 dates the rest 14 days apart: visit 5 is FIRST + 70 days, 12 March (11
        // March in a leap year).
        assertEquals(FIRST.plusDays(14 * 5).toString(), text(visit(plan, 5), R.id.tv_time));
        // Visit 6, FIRST + 84 days (26 March, or 25 March in a leap year), is the last visit in
        // March, so its quarter block is shown.
        assertEquals(View.VISIBLE, visit(plan, 6).findViewById(R.id.ll_quarter).getVisibility());
        // The worker moves it to the visit before.
        visit(plan, 6).findViewById(R.id.iv_subtract_1).performClick();
        // Removing the quarter from visit 6, then adding one to visit 5 with both wheels at
        // position 0 (quarter, first), moves it; the store below records both positions as "1".
        pickType(plan, 5, 0, 0);
        save(plan);
        // The save goes out in the background, and the wait ends once device 1's plan exists.
        await(() -> storedVisits(1) != null);

        List<Map<String, Object>> stored = storedVisits(1);
        assertEquals(27, stored.size());
        // The stored period, 14, matches the days between visits on screen.
        assertEquals("14", backend.find("plans", "sbzcdm", code(1)).get("mainPeriod"));
        assertEquals(FIRST.toString(), stored.get(0).get("halfmonthMainDate"));
        assertEquals("1", stored.get(5).get("quarterMainType"));
        assertEquals("1", stored.get(5).get("quarterMainTime"));
        // After the move, visit 6 is stored with an empty quarter type.
        assertEquals("", stored.get(6).get("quarterMainType"));

        // A new screen from the same intent must read the saved plan back from the backend instead
        // of showing a blank year.
        MaintenancePlanActivityOld again = openPlan(toPlan);
        assertEquals(27, visits(again));
        assertEquals(FIRST.toString(), text(visit(again, 0), R.id.tv_time));
        assertEquals(View.VISIBLE, visit(again, 5).findViewById(R.id.ll_quarter).getVisibility());
        assertEquals(again.getString(R.string.the) + "1" + again.getString(R.string.quarterMtnum_2),
                text(visit(again, 5), R.id.tv_quarter));
        assertEquals(View.GONE, visit(again, 6).findViewById(R.id.ll_quarter).getVisibility());
        // The plan list, opened again, gives the device its next visit.
        assertEquals(list.getString(R.string.nextMaintenanceDate) + FIRST, text(MaintenanceActivityTest.row(
                MaintenanceActivityTest.open(list.getIntent()), 0), R.id.maintenance_lastTime_txt));
    }

    @Test
    public void aBatchPlanIsSavedForEachDevicePicked() throws Exception {
        MaintenanceActivity list = planList();
        // btn_2 is pressed first, then btn_plan with no device ticked yet: that gives
        // toast_tips_77 and starts nothing.
        list.findViewById(R.id.btn_2).performClick();
        list.findViewById(R.id.btn_plan).performClick();
        assertEquals(list.getString(R.string.toast_tips_77), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        View first = MaintenanceActivityTest.row(list, 0);
        first.findViewById(R.id.cb_check).performClick();
        // Scrolled on, the list shows the second device (no interval day) in the first one's row: the pick stays.
        ListView rows = MaintenanceActivityTest.list(list);
        // Handing row 0's view to getView as the recycled view for position 1 rebinds it to device
        // 2; the checks below show that only devices 1 and 3 get plans.
        rows.getAdapter().getView(1 + rows.getHeaderViewsCount(), first, rows);
        MaintenanceActivityTest.row(list, 2).findViewById(R.id.cb_check).performClick();
        list.findViewById(R.id.btn_plan).performClick();
        // The batch screen is started by btn_plan, not by a row tap, and its header lists both
        // ticked codes, one per line.
        MaintenancePlanActivityOld batch = openPlan(shadowOf(list).getNextStartedActivity());
        assertEquals(code(1) + "\n" + code(3), text(batch.getWindow().getDecorView(), R.id.maintenance_time_txt));

        // One date on the batch screen serves every ticked device; each gets its own 27-visit plan
        // with the same first date and its own tzsbbh.
        pickDate(batch, 0, FIRST);
        save(batch);
        // The wait is on device 3's plan; device 1's is then read without waiting.
        await(() -> storedVisits(3) != null);
        for (int device : new int[] {1, 3}) {
            assertEquals(27, storedVisits(device).size());
            assertEquals(FIRST.toString(), storedVisits(device).get(0).get("halfmonthMainDate"));
            assertEquals("T" + device, backend.find("plans", "sbzcdm", code(device)).get("tzsbbh"));
        }
        // Device 2, whose row reused the ticked view, gets no plan.
        assertNull(storedVisits(2));

        // Opening device 3 from its own row shows the batch dates, with visit 1 at FIRST + 14
        // days.
        MaintenancePlanActivityOld third = openPlan(MaintenanceActivityTest.tapRow(list, 2));
        assertEquals(FIRST.plusDays(14).toString(), text(visit(third, 1), R.id.tv_time));
    }

    @Test
    public void wrongPicksAndRefusedSavesKeepNothingAndAFailedLoadSaysSo() throws Exception {
        MaintenanceActivity list = planList();
        // Row 1 is device 2, the one with the empty interval day.
        Intent toPlan = MaintenanceActivityTest.tapRow(list, 1);
        MaintenancePlanActivityOld plan = openPlan(toPlan);
        // Saving before any date is picked is refused with toast_tips_68.
        save(plan);
        assertEquals(plan.getString(R.string.toast_tips_68), ShadowToast.getTextOfLatestToast());

        pickDate(plan, 0, FIRST);
        // Giving visit 1 the same date as visit 0 is refused with toast_tips_74, and visit 1 keeps
        // the FIRST + 14 days that visit 0's date gave it.
        pickDate(plan, 1, FIRST);
        assertEquals(plan.getString(R.string.toast_tips_74), ShadowToast.getTextOfLatestToast());
        assertEquals(FIRST.plusDays(14).toString(), text(visit(plan, 1), R.id.tv_time));
        // The year's maintenance already falls on the last visit.
        pickType(plan, 1, 2, 0);
        // Wheel position 2 is the year type; adding it to visit 1 is refused with toast_tips_73,
        // and the year block stays hidden.
        assertEquals(plan.getString(R.string.toast_tips_73), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visit(plan, 1).findViewById(R.id.ll_year).getVisibility());

        // The device is gone from the platform: the save is refused with the platform's message.
        backend.store.get("devices").remove(backend.find("devices", "sbzcdm", code(2)));
        // With device 2's entry gone from the backend's devices, the save fails on the backend's
        // side, and the screen shows the backend's message as its toast.
        save(plan);
        await(() -> "未找到该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
        // None of the refused saves left a plan for device 2.
        assertNull(storedVisits(2));

        // The plan's load request is routed to a handler that returns null, so the load fails: the
        // screen toasts R.string.abnormal and lists no visits.
        backend.route("POST /elmt/a/elmt/wbMainPlan/mobileget", r -> null);
        // Built directly rather than through openPlan, whose wait needs at least one visit.
        MaintenancePlanActivityOld failed = Robolectric.buildActivity(MaintenancePlanActivityOld.class, toPlan).setup().get();
        await(() -> failed.getString(R.string.abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
        assertEquals(0, visits(failed));
    }
}
