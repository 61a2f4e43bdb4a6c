/*
 * Follows a worker from the home's overdue tile through SignActivity to the record screen, under
 * each sign mode the personal settings allow. SEED gives one overdue device and its work items,
 * and setUp signs in with it before every test. The static helpers chain: overdueList opens the
 * device list, located builds SignActivity from an intent and feeds it a location fix, sign taps
 * submit and confirms, and signedIn joins these and returns the record screen's intent. Other
 * tests can reuse signedIn and SEED because they are not private. Each test sets the sign mode
 * before tapping a row, since the mode decides which screen the tap starts.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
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
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

/** Sign-in at an elevator (job 17): from the home's overdue list, in each sign mode, to the record screen. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    /**
     * Shared by SEED and the assertions, so the stored record and the scanned code can be matched
     * against the seeded device.
     */
    static final String CODE = "31101101012021000001";
    /** One overdue passenger lift with its parameters, and two half-month work items for its variety. */
    static final String SEED = "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpz\":\"3110\",\"sbpzmc\":\"曳引驱动乘客电梯\","
            + "\"sydwmc\":\"幸福花园物业\",\"sbsydd\":\"幸福路1号\",\"dwnbbh\":\"1#\",\"tzsbbh\":\"TZ-0001\",\"ccbh\":\"CC-778\","
            + "\"sbxh\":\"GeN2\",\"latitude\":\"22.5400\",\"longitude\":\"114.0500\",\"halfmonthMainDate\":\""
            + MaintenanceActivityTest.day(-20) + "\"}],"
            + "\"maintenanceItems\":[{\"mt_item_id\":\"i1\",\"mt_item_no\":\"1\",\"mt_type\":\"1\",\"mt_device_type\":\"3110\","
            + "\"mt_item_name\":\"机房、滑轮间环境\"},{\"mt_item_id\":\"i2\",\"mt_item_no\":\"2\",\"mt_type\":\"1\","
            + "\"mt_device_type\":\"3110\",\"mt_item_name\":\"手动紧急操作装置\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in against a backend seeded only with
        // SEED.
        backend = MaintenanceWorker.signIn(tmp, SEED);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Reads the current PersonalBean, changes its sign mode and writes it back with setPersonal.
     * In these tests mode "2" makes a row tap start SignActivity directly, "1" starts the scanner,
     * and "0" opens a choice dialog.
     */
    static void signMode(String mode) {
        PersonalBean personal = MyApplication.curApp.getPersonal();
        personal.setSignMode(mode);
        MyApplication.curApp.setPersonal(personal);
    }

    /** The home's overdue tile, as the worker opens the device list. */
    static MaintenanceActivity overdueList() throws InterruptedException {
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        // The overdue tile opens the device list; the device is overdue because its half-month
        // date is 20 days in the past.
        task.findViewById(R.id.ll_limit_time).performClick();
        MaintenanceActivity list = MaintenanceActivityTest.open(shadowOf(task).getNextStartedActivity());
        // Exactly one row is expected, the one seeded device.
        MaintenanceWorker.await(() -> MaintenanceActivityTest.rows(list) == 1);
        return list;
    }

    /** SignActivity from its caller's intent, handed a fix at the given address. */
    static SignActivity located(Intent intent) {
        // Fails early if the caller's intent leads somewhere other than SignActivity.
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        // The fix is 0.0001 degrees north and 0.0002 east of the seeded 22.5400, 114.0500, so the
        // tests can tell the fix's coordinates from the device's own.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5401);
        fix.setLongitude(114.0502);
        fix.setAddress("深圳市幸福路1号");
        // Error code 0 marks the fix as successful, so the screen accepts it as the current
        // position.
        fix.setErrorCode(0);
        // Calls the location callback directly instead of waiting for a real location service.
        sign.onLocationChanged(fix);
        return sign;
    }

    /** Taps sign and confirms the dialog. */
    static void sign(Activity sign) {
        sign.findViewById(R.id.btn_submit).performClick();
        // Confirms the SweetAlert dialog that the submit button opens; without this click nothing
        // is sent.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Signs in from SignActivity's intent and gives the intent of the record screen it starts. */
    public static Intent signedIn(Intent signIntent) throws InterruptedException {
        SignActivity sign = located(signIntent);
        sign(sign);
        // peekNextStartedActivity waits without consuming the intent, so the line below can still
        // take it.
        MaintenanceWorker.await(() -> shadowOf(sign).peekNextStartedActivity() != null);
        return shadowOf(sign).getNextStartedActivity();
    }

    @Test
    public void aRowTapSignsInWithTheFixAndOpensTheRecord() throws Exception {
        // Mode "2" makes the row tap start SignActivity without a scan.
        signMode("2");
        MaintenanceActivity list = overdueList();
        SignActivity sign = located(MaintenanceActivityTest.tapRow(list, 0));
        assertEquals("曳引驱动乘客电梯", MaintenanceActivityTest.text(sign.getWindow().getDecorView(), R.id.sign_deviceName_txt));
        // The address shown is the fix's address, not the seeded use address.
        assertEquals("深圳市幸福路1号", MaintenanceActivityTest.text(sign.getWindow().getDecorView(), R.id.sign_currentPosition_txt));
        sign(sign);
        MaintenanceWorker.await(() -> shadowOf(sign).peekNextStartedActivity() != null);

        // The record is looked up by device code because its id is assigned at save time.
        Map<String, Object> record = backend.find("records", "deviceCode", CODE);
        assertEquals("wb001", record.get("loginName"));
        assertEquals("深圳市幸福路1号", record.get("deviceAddrNew"));
        // Stored coordinates are strings; parsed with a 1e-4 tolerance they must equal the fix's
        // 22.5401 and 114.0502, not the device's 22.5400 and 114.0500.
        assertEquals(22.5401, Double.parseDouble((String) record.get("latitudeNew")), 1e-4);
        assertEquals(114.0502, Double.parseDouble((String) record.get("longitudeNew")), 1e-4);
        // An overdue half-month job is saved as maintenanceType "halfmonth" with halfmonthMainType
        // "1" and yearMainType "0".
        assertEquals("halfmonth", record.get("maintenanceType"));
        assertEquals("1", record.get("halfmonthMainType"));
        assertEquals("0", record.get("yearMainType"));
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(ElevatorBasicActivity.class.getName(), next.getComponent().getClassName());
        // The record screen receives the saved recordId, which ties the backend row to that
        // screen.
        assertEquals(record.get("recordId"), next.getStringExtra("recordId"));
        assertEquals(CODE, next.getStringExtra("device_code"));
        // SignActivity finishes after opening the record, so back does not return to the sign
        // screen.
        assertTrue(sign.isFinishing());
    }

    @Test
    public void aMatchingScanOrTheChoiceOpensTheSignIn() throws Exception {
        signMode("1");
        MaintenanceActivity list = overdueList();
        Intent scan = MaintenanceActivityTest.tapRow(list, 0);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Sends the scanner's result to the list as if the camera had read a code; its "DT:"
        // prefix plus CODE matches the tapped device, so the list goes on to SignActivity.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "DT:" + CODE));
        Intent next = signedIn(shadowOf(list).getNextStartedActivity());
        assertEquals(ElevatorBasicActivity.class.getName(), next.getComponent().getClassName());
        // The recordId in the intent resolves to a backend record for the scanned device.
        assertEquals(CODE, backend.find("records", "recordId", next.getStringExtra("recordId")).get("deviceCode"));

        signMode("0");
        // In mode "0" the tap starts no screen and returns null, and opens a choice dialog
        // instead; the line after this clicks that dialog's first item.
        assertNull(MaintenanceActivityTest.tapRow(list, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent sign = shadowOf(list).getNextStartedActivity();
        // The chosen option starts SignActivity with the device bean in the "item" extra.
        assertEquals(CODE, ((TZSB_Info) sign.getSerializableExtra("item")).getSbzcdm());
        assertEquals(ElevatorBasicActivity.class.getName(), signedIn(sign).getComponent().getClassName());
    }

    @Test
    public void withoutAFixOrWhenTheServerRefusesNoRecordIsOpened() throws Exception {
        signMode("2");
        MaintenanceActivity list = overdueList();
        Intent intent = MaintenanceActivityTest.tapRow(list, 0);
        // Built without calling onLocationChanged, so the screen has no fix when submit is tapped.
        SignActivity unlocated = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        // Clears earlier toasts so the toast read below is the one this tap raised.
        ShadowToast.reset();
        unlocated.findViewById(R.id.btn_submit).performClick();
        assertEquals(unlocated.getString(R.string.toast_tips_15), ShadowToast.getTextOfLatestToast());
        // Without a fix no record screen is started.
        assertNull(shadowOf(unlocated).getNextStartedActivity());

        // Replaces the save endpoint with a failed result carrying the server's message, so this
        // sign-in is refused.
        backend.route("POST /elmt/a/elmt/maintenanceRecordSz/saveMaintenanceRecordInfo",
                r -> BackendStandIn.result(false, "该设备今日已签到"));
        SignActivity refused = located(intent);
        sign(refused);
        // The refusal's message reaches the worker as a toast, read once it has appeared.
        MaintenanceWorker.await(() -> "该设备今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该设备今日已签到", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
        // With the save route replaced, no record for the device is stored and no record screen
        // opens.
        assertNull(backend.find("records", "deviceCode", CODE));
    }
}
