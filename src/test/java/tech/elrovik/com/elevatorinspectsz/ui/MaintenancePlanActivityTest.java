/*
 * Drives MaintenancePlanActivity, started directly with an Intent that carries the device under
 * "item", against a backend signed in with one device, code 31101. The tests set the cycle with
 * plus and minus, pick dates through the popup's year wheel and save through the confirmation
 * dialog. They then read the plans record the backend stored for 31101 and reopen the screen with
 * the same intent to see the values loaded back. The first test covers a full save; the second
 * covers a missing date, a refusal by the backend and a failed load.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

/**
 * The newer maintenance plan screen (started by nothing in the app; the system starts it with the device as "item"):
 * the cycle and the next maintenance dates, saved with saveMainPlan and shown again from mobileget.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenancePlanActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * Set by open, so reopen starts a second screen with the very same intent and device.
     */
    private Intent start;

    @After
    public void tearDown() {
        // Activities opened through MaintenanceWorker are closed before the backend.
        MaintenanceWorker.closeAll();
        backend.close();
    }

    private MaintenancePlanActivity open() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"31101\",\"tzsbbh\":\"T1\",\"sydwmc\":\"使用单位1\"}]");
        Gson gson = new Gson();
        // The extra is built from the backend's own record for 31101, turned into JSON and read
        // back as TZSB_Info.
        TZSB_Info device = gson.fromJson(gson.toJson(backend.find("devices", "sbzcdm", "31101")), TZSB_Info.class);
        start = new Intent(RuntimeEnvironment.getApplication(), MaintenancePlanActivity.class).putExtra("item", device);
        return reopen();
    }

    private MaintenancePlanActivity reopen() throws InterruptedException {
        MaintenancePlanActivity plan = MaintenanceWorker.open(MaintenancePlanActivity.class, start);
        // Waits only for the loading indicator; fields filled by the load may still be empty at
        // this point, which is why the first test also waits for a date.
        await(() -> !MaintenanceActivityTest.loading());
        return plan;
    }

    /** Taps the date field and confirms the wheels' date, the year turned on by this many. */
    private static void pickDate(MaintenancePlanActivity plan, int field, int years) throws InterruptedException {
        plan.findViewById(field).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first child of dp_f is taken as the year wheel; the wait for its height is needed
        // because the row size below is a fifth of it.
        View year = ((ViewGroup) popup.getContentView().findViewById(R.id.dp_f)).getChildAt(0);
        await(() -> year.getHeight() > 0);
        float row = year.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down on the middle of five rows, at 2 × row, and moves to (2 − years) ×
        // row: on a wheel 500 high, years 1 drags from 200 up to 100, one row, moving the year on
        // by one, while years 0 leaves the finger where it went down, so the shown year stays.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, (2 - years) * row, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, (2 - years) * row, 0));
        // tv_ok takes whatever the wheels show, so the month and day stay today's.
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
    }

    private static String date(LocalDate day) {
        // Joins the parts without zero padding, the form the screen shows and the backend stores:
        // month 3 and day 7 give year-3-7, not year-03-07.
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    private static void confirm() {
        // Taps the confirm button of the dialog shown last.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private static void save(MaintenancePlanActivity plan) throws InterruptedException {
        Thread.sleep(1100);
        plan.findViewById(R.id.tv_text_1).performClick();
        confirm();
    }

    @Test
    public void aPlanSavedWithSaveMainPlanComesBackWhenReopened() throws Exception {
        MaintenancePlanActivity plan = open();
        View screen = plan.getWindow().getDecorView();
        assertEquals(plan.getString(R.string.maintenance_plan), text(screen, R.id.top_toolbar_title));
        assertEquals("31101", text(screen, R.id.maintenance_time_txt));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_text_1).getVisibility());

        // The first change of the cycle asks first; after that, plus and minus act at once.
        plan.findViewById(R.id.ll_add).performClick();
        assertEquals("14", text(screen, R.id.tv_period));
        confirm();
        assertEquals("15", text(screen, R.id.tv_period));
        plan.findViewById(R.id.ll_subtract).performClick();
        plan.findViewById(R.id.ll_subtract).performClick();
        assertEquals("13", text(screen, R.id.tv_period));

        LocalDate today = LocalDate.now();
        // Years 0 keeps today, years 1 gives the same month and day a year on, and the quarter
        // date is never picked.
        pickDate(plan, R.id.tv_next_maintenance_time, 0);
        pickDate(plan, R.id.tv_next_year_time, 1);
        assertEquals(date(today), text(screen, R.id.tv_next_maintenance_time));
        String nextYear = today.getYear() + 1 + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        assertEquals(nextYear, text(screen, R.id.tv_next_year_time));
        save(plan);
        // The backend's success message is awaited before the stored record is read.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("13", backend.find("plans", "sbzcdm", "31101").get("mainPeriod"));
        assertEquals(date(today), backend.find("plans", "sbzcdm", "31101").get("halfmonthMainDate"));
        assertEquals(nextYear, backend.find("plans", "sbzcdm", "31101").get("yearMainDate"));
        // The unpicked quarter date is stored as absent, and it shows as an empty field after
        // reopening.
        assertNull(backend.find("plans", "sbzcdm", "31101").get("quarterMainDate"));
        MaintenancePlanActivity again = reopen();
        View shown = again.getWindow().getDecorView();
        // The reopened screen fills its dates after the load, so the test waits until the next
        // maintenance date shows before comparing.
        await(() -> !text(shown, R.id.tv_next_maintenance_time).isEmpty());
        assertEquals(date(today), text(shown, R.id.tv_next_maintenance_time));
        assertEquals(nextYear, text(shown, R.id.tv_next_year_time));
        assertEquals("", text(shown, R.id.tv_next_quarter_time));
    }

    @Test
    public void anEmptyDateARefusedSaveAndAFailedLoadSaySo() throws Exception {
        MaintenancePlanActivity plan = open();
        save(plan);
        // Saving with no next maintenance date is refused with the screen's own message.
        assertEquals("请选择下次维保日期", ShadowToast.getTextOfLatestToast());

        // The device is gone from the platform: the save is refused with the platform's message.
        backend.store.get("devices").clear();
        // A date is picked after the devices are cleared, so the save passes the screen's own
        // check and reaches the backend, whose refusal leaves no plan for 31101.
        pickDate(plan, R.id.tv_next_maintenance_time, 0);
        save(plan);
        await(() -> "未找到该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("plans", "sbzcdm", "31101"));

        // With the plan load answering nothing, the reopened screen shows the abnormal toast.
        backend.route("POST /elmt/a/elmt/wbMainPlan/mobileget", r -> null);
        MaintenancePlanActivity failed = reopen();
        await(() -> failed.getString(R.string.abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
    }
}
