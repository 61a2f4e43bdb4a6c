/*
 * Tests the scan tile in the zh-rCN configuration. setUp seeds the backend with one device, points
 * the app at the backend, authorizes it as wb001 and loads a one-entry maintenance dictionary.
 * Each test opens the home with a mainMode, and scan() drives the whole flow. It taps the tile,
 * optionally picks a dialog row, has CaptureActivity decode a QR code of the payload and delivers
 * that result to TaskActivity. It then waits until something is started or a toast appears. With
 * mainMode "0" the tests expect the choice dialog; with "1" the scan goes straight to the camera.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * The home tab's scan tile: the camera reads an elevator's QR code and the app opens that elevator's screen.
 * Run in Chinese, the app's first language: the scan looks the maintenance type up by its shown name among
 * the dictionary's labels, which the server gives in the language asked (here Chinese).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeScanTest {
    /**
     * The registration code of the only seeded device; every successful device scan resolves to
     * it.
     */
    private static final String CODE = "31104403002013000001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private TaskActivity task;

    @Before
    public void setUp() throws Exception {
        // Clears the preferences so values left by an earlier test cannot reach this one before
        // setUp writes its own.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        File seed = tmp.newFile("seed.json");
        // The device's sbpzmc and sydwmc are the values later checked as the name and company
        // extras.
        Files.write(seed.toPath(), ("{\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpzmc\":\"曳引驱动乘客电梯\","
                + "\"sydwmc\":\"福田花园物业\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        // Sends the app's requests to BackendStandIn.BASE.
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        // The backend maps session-1 to wb001, and the app sends session-1 as its authorization.
        // Requests therefore act as wb001, the loginName that openHome stores.
        backend.sessions.put("session-1", "wb001");
        MyApplication.curApp.setAuthorization("session-1");
        // The maintenance types of the dictionary the login loaded.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"MT_TYPE\",\"label\":\"半月保养\",\"value\":\"halfmonth\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
        // With the camera permission already granted, the tap starts CaptureActivity without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Polls up to 500 times, running queued main-looper work and sleeping 10 ms each round, for a
     * limit of about five seconds. On timeout it returns silently and leaves the failure to the
     * caller's asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Opens the main screen of a maintenance worker whose personal record has this mainMode. */
    private void openHome(String mainMode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("personal_info", Context.MODE_PRIVATE).edit()
                .putString("personal", "{\"loginName\":\"wb001\",\"mainMode\":\"" + mainMode + "\"}").commit();
        // setup() takes the activity through creation to resumed, and idle() runs the work that
        // posted afterwards.
        task = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("loginStatus", "1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid item whose text is the scan tile's. */
    private static View tile(View view, String text) {
        // Searches depth first for a TextView with exactly this text, then climbs to the ancestor
        // whose parent is a RecyclerView, which is the clickable grid cell. It returns null when
        // no TextView matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View item = view;
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            return item;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the scan tile, picks the dialog's choice (or none when mainMode skips it), shows the
     * camera a QR code of the payload and hands the scanner's result back; returns what opens next.
     */
    private Intent scan(int choice, String payload) throws Exception {
        // Takes the last HomePageFragment1 in the list; with none, the next line fails on a null
        // fragment.
        HomePageFragment1 home = null;
        for (Fragment f : task.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment1) {
                home = (HomePageFragment1) f;
            }
        }
        View scanTile = tile(home.getView(), task.getString(R.string.home_title_6));
        Thread.sleep(1100);
        scanTile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A negative choice means no dialog is expected. In these tests row 0 leads to
        // SignActivity and row 1 leads to FailureReportBasicActivity.
        if (choice >= 0) {
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            items.performItemClick(items.getChildAt(choice), choice, choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Consuming the CaptureActivity intent here means the later peek only sees what the scan
        // result opens.
        Intent captureIntent = shadowOf(task).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), captureIntent.getComponent().getClassName());
        CaptureActivity capture = MaintenanceWorker.showQr(captureIntent, payload);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        ShadowToast.reset(); // the home's own requests may have toasted meanwhile
        // Passing the original capture intent lets the result reach TaskActivity under the request
        // it was started for.
        shadowOf(task).receiveResult(captureIntent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // Failed scans show a toast instead of starting an activity. In that case
        // getNextStartedActivity returns null, which the last test asserts.
        await(() -> shadowOf(task).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(task).getNextStartedActivity();
    }

    @Test
    public void scanForMaintenanceOpensSignInWithTheDevice() throws Exception {
        openHome("0");
        // Row 0 is the maintenance path. Its wb_type is the dictionary value found for the label
        // "半月保养".
        Intent next = scan(0, CODE);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("曳引驱动乘客电梯", next.getStringExtra("name"));
        assertEquals("福田花园物业", next.getStringExtra("company"));
        assertEquals(CODE, next.getStringExtra("number"));
        assertEquals("halfmonth", next.getStringExtra("wb_type"));
        assertEquals(CODE, ((TZSB_Info) next.getSerializableExtra("item")).getSbzcdm());
    }

    @Test
    public void scanForRepairOpensTheFailureReportOfTheDevice() throws Exception {
        openHome("0");
        // The payload puts a prefix and a colon before the code, and the device is still resolved
        // from it.
        Intent next = scan(1, "设备注册代码:" + CODE);
        assertEquals(FailureReportBasicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("福田花园物业", ((TZSB_Info) next.getSerializableExtra("item")).getSydwmc());
    }

    @Test
    public void anOperationCodeOpensMaintenanceWithoutTheChoice() throws Exception {
        openHome("1");
        // With mainMode "1" no dialog appears. The payload "CA" is not a registration code, and it
        // reaches MaintenanceActivity unchanged as the operation extra.
        Intent next = scan(-1, "CA");
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CA", next.getStringExtra("operation"));
    }

    @Test
    public void aCodeOutOfTheRuleOrAnUnknownDeviceIsToldToTheUser() throws Exception {
        openHome("1");
        // A web address does not match the code rule, so the standard-code toast appears and
        // nothing opens. The second payload has the same shape as CODE but is not seeded, so the
        // device lookup fails. Each scan resets the toasts first, so the latest toast belongs to
        // that scan.
        assertNull(scan(-1, "https://example.com/elevator?id=12345"));
        assertEquals(task.getString(R.string.qr_code_no_standard), ShadowToast.getTextOfLatestToast());
        assertNull(scan(-1, "31104403002099999999"));
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
    }
}
