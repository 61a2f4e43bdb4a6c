/*
 * Exercises SpeedLimiterActivity and its four tabs: basic data, work items, record table and
 * manager. setUp seeds one device and record 1 in the backend, sets the signed-in worker's
 * PersonalBean to staff 7, and loads one dictionary entry. open builds the screen from the same
 * extras a caller would pass, either as a new form or with a WbRecordSz for an existing record.
 * tab looks up a view inside a given fragment, and tap clicks a view and then runs the main
 * looper's queued work. The tests check that the manager tab stays locked until the record is
 * submitted, that submission updates the backend row, and what happens offline.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorBasicSituationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/**
 * Job 35, the speed-limiter form: the record screen's four tabs under SpeedLimiterActivity. Nothing in the app
 * starts it, so the test starts it from the extras its code and its tabs read, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SpeedLimiterActivityTest {
    /**
     * Used both in the seeded device and record and in the device_code extra, so the screen's
     * loads find the seeded rows.
     */
    private static final String CODE = "31104403002013000001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Record 1 as the sign-in made it: a half-month maintenance by staff 7 (wb001), officer 9 of the use unit.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpz\":\"3110\",\"tzsbbh\":\"TZ-0001\"}],"
                + "\"records\":[{\"recordId\":\"1\",\"deviceCode\":\"" + CODE + "\","
                + "\"useUnitCode\":\"U001\",\"status\":\"0\",\"halfmonthMainType\":\"1\",\"halfMonthMtnum\":\"1\","
                + "\"maintenanceStaff1\":\"7\",\"maintenanceStaff1Name\":\"张三\","
                + "\"staffList\":[{\"pkVal\":\"7\",\"loginName\":\"wb001\",\"staffName\":\"张三\"}],"
                + "\"safetyOfficerId\":\"9\",\"safetyOfficerName\":\"李四\",\"safetyList\":[{\"fid\":\"9\",\"name\":\"李四\"}]}]");
        // Id "7" matches the seeded record's maintenanceStaff1 and staffList pkVal, so the worker
        // is the record's own staff; signMode "2" and mainMode "0" fix the modes this screen sees.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"0\",\"signMode\":\"2\"}", PersonalBean.class));
        // Loads one MT_RESULT dictionary entry with empty sbzlList and xzqyList before any tab
        // reads the dictionaries.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"MT_RESULT\",\"label\":\"合格\",\"value\":\"1\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * The form on record 1 of the device, as the system starts it; record is the WbRecord a list would pass, or
     * null (a new form).
     */
    private static SpeedLimiterActivity open(String record) {
        // Only sbzcdm and sbpz are set on the device bean; other fields come from the backend.
        TZSB_Info device = new Gson().fromJson("{\"sbzcdm\":\"" + CODE + "\",\"sbpz\":\"3110\"}", TZSB_Info.class);
        Intent intent = new Intent(MyApplication.curApp, SpeedLimiterActivity.class).putExtra("device_code", CODE)
                .putExtra("deviceVariety", "3110").putExtra("wb_type", "halfmonth").putExtra("recordId", "1")
                .putExtra("deviceInfo", device);
        // With a record, the intent also carries operate "notMofify" and the parsed WbRecordSz, as
        // it would when opening an existing record; with null neither extra is added.
        if (record != null) {
            intent.putExtra("operate", "notMofify").putExtra("WbRecord", new Gson().fromJson(record, WbRecordSz.class));
        }
        // setup() runs create through resume, so the tab fragments are attached before a test
        // looks them up.
        return Robolectric.buildActivity(SpeedLimiterActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T tab(SpeedLimiterActivity screen, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (T) fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static String text(View view) {
        // Works for any TextView subclass, including EditText; other views throw
        // ClassCastException.
        return ((TextView) view).getText().toString();
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        // Idling the main looper runs the work the click posted, so the test sees its effects as
        // soon as tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFormShowsTheDeviceAndTheRecordAndItsSubmitReachesTheBackend() throws Exception {
        SpeedLimiterActivity screen = open(null);
        assertEquals(screen.getString(R.string.elevator_basic_parameter), text(screen.findViewById(R.id.page_title_txt)));
        // The manager tab stays disabled while the record is unsubmitted.
        assertFalse(screen.findViewById(R.id.rb_manager_table).isEnabled());
        // The locked tab looks locked: its words in another colour than an open tab's.
        assertNotEquals(((TextView) screen.findViewById(R.id.rb_record_table)).getCurrentTextColor(),
                ((TextView) screen.findViewById(R.id.rb_manager_table)).getCurrentTextColor());
        TextView tzsbbh = tab(screen, ElevatorBasicSituationFragment.class, R.id.tzsbbh_txt);
        // The device's tzsbbh comes from the seeded device, so the wait ends once the tab's load
        // has filled it.
        MaintenanceWorker.await(() -> "TZ-0001".equals(text(tzsbbh)));
        assertEquals("TZ-0001", text(tzsbbh));
        assertEquals(CODE, text(tab(screen, ElevatorBasicSituationFragment.class, R.id.sbzcdm_txt)));
        // "Next" turns to the work items under this screen's one title.
        tap(tab(screen, ElevatorBasicSituationFragment.class, R.id.btn_submit));
        // After "Next", the title changes to the work-item page's title while tv_name stays empty.
        assertEquals(screen.getString(R.string.project_table), text(screen.findViewById(R.id.page_title_txt)));
        assertEquals("", text(screen.findViewById(R.id.tv_name)));

        screen.findViewById(R.id.rb_record_table).performClick();
        // Each tab sets its own page title; the record tab's is inspection_basis.
        assertEquals(screen.getString(R.string.inspection_basis), text(screen.findViewById(R.id.page_title_txt)));
        TextView staff = tab(screen, RecordTableFragment.class, R.id.maintenanceStaff_edit);
        // The staff field is filled from the record's maintenanceStaff1Name once the record loads.
        MaintenanceWorker.await(() -> "张三".equals(text(staff)));
        // halfmonthMainType "1" on the seeded record shows as the half-month maintenance type.
        assertEquals("半月保养", text(tab(screen, RecordTableFragment.class, R.id.cet_maintenance_type)));
        ((EditText) tab(screen, RecordTableFragment.class, R.id.otherRemark_edit)).setText("限速器动作正常");

        // The staff's signature, drawn on the pad its box opens.
        tap(tab(screen, RecordTableFragment.class, R.id.cd_maintenanceStaff_1));
        // The signature box starts SignPadActivity, which is built from that intent so the drawing
        // goes to the screen that asked for it.
        ActivityController<SignPadActivity> pad = Robolectric.buildActivity(SignPadActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        View signaturePad = pad.get().findViewById(R.id.signaturePad);
        // One stroke is drawn as down at (20,20), move to (120,60) and up at (170,70), at times t,
        // t+5 and t+10 ms.
        long t = SystemClock.uptimeMillis();
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 120, 60, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 170, 70, 0));
        // Saving the pad gives the staff signature the record needs before submit.
        tap(pad.get().findViewById(R.id.save_bt));

        tap(tab(screen, RecordTableFragment.class, R.id.btn_submit));
        // Submit opens a confirmation dialog; only its confirm button sends the record.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Map<String, Object> row = backend.find("records", "recordId", "1");
        // Status "1" marks the record as submitted; the seed starts it at "0".
        MaintenanceWorker.await(() -> "1".equals(row.get("status")));
        assertEquals("1", row.get("status"));
        assertEquals("限速器动作正常", row.get("otherRemark"));
        // Submitted: the manager's tab opens and the back key leaves.
        MaintenanceWorker.await(() -> screen.findViewById(R.id.rb_manager_table).isEnabled());
        assertTrue(screen.findViewById(R.id.rb_manager_table).isEnabled());
        screen.onBackPressed();
        // With the record submitted, the back key finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSubmittedRecordOpensOnAllTabsWithTheSafetyOfficersPart() throws Exception {
        // The backend row is marked submitted first, so its status agrees with the WbRecord passed
        // in.
        backend.find("records", "recordId", "1").put("status", "1");
        SpeedLimiterActivity screen = open("{\"recordId\":\"1\",\"status\":\"1\",\"useUnitCode\":\"U001\"}");
        // Because the passed record has status "1", the manager tab is enabled as soon as the
        // screen opens.
        assertTrue(screen.findViewById(R.id.rb_manager_table).isEnabled());
        screen.findViewById(R.id.rb_manager_table).performClick();
        assertEquals(screen.getString(R.string.inspection_conclusion), text(screen.findViewById(R.id.page_title_txt)));
        TextView officer = tab(screen, ManagerFragment.class, R.id.safetyOfficerId_edit);
        // The officer field is filled from the record's safetyOfficerName.
        MaintenanceWorker.await(() -> "李四".equals(text(officer)));
        assertEquals("李四", text(officer));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineANewFormHasNothingStoredAndTheBackKeyStays() throws Exception {
        ConnectivityManager network = (ConnectivityManager) MyApplication.curApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline before the screen opens.
        shadowOf(network).setActiveNetworkInfo(null);
        // Cleared so only toasts raised while opening this screen are seen.
        ShadowToast.reset();
        SpeedLimiterActivity screen = open(null);
        MaintenanceWorker.await(() -> ShadowToast.getLatestToast() != null);
        // Offline, the screen shows the no_data toast instead of loading.
        assertEquals(screen.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // Nothing was loaded, so the device's tzsbbh stays empty.
        assertEquals("", text(tab(screen, ElevatorBasicSituationFragment.class, R.id.tzsbbh_txt)));
        screen.onBackPressed();
        // On a new, unsubmitted form the back key does not finish the screen.
        assertFalse(screen.isFinishing());
    }
}
