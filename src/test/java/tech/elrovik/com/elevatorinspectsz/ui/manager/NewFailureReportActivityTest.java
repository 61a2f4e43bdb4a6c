/*
 * Drives NewFailureReportActivity under Robolectric against a BackendStandIn backend. The backend
 * is seeded with one device, the user acts as the safety manager, and the dictionary holds one
 * fault state. Each test calls signIn first and then opens the screen from an intent: a
 * "deviceInfo" extra starts a new request, and an "item" extra loads a saved one. The first test
 * reopens the screen twice on the same stored request map. The submit's change shows up in that
 * map, so later assertions read it directly. The second test closes the backend before saving.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/**
 * The use unit's new fault repair request screen (NewFailureReportActivity, which nothing in the app starts), run
 * from its intent: with "deviceInfo" a new request saved by the screen's own save; with "item" a saved request
 * submitted, and a submitted one only shown; and a save that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFailureReportActivityTest {
    /**
     * Device registration code. It appears in the seeded device and is checked in the screen's
     * code field and in the saved request's deviceCode.
     */
    private static final String CODE = "31101101012021000001";
    /**
     * One device in the JSON the seed takes. Gson maps the same text onto TZSB_Info for the
     * "deviceInfo" extra. Its sydwdm and sydwmc are what the saved useUnitCode and the screen's
     * unit field are checked against.
     */
    private static final String DEVICE = "{\"sbzcdm\":\"" + CODE + "\",\"sydwdm\":\"SY01\",\"sydwmc\":\"幸福花园物业\","
            + "\"wbdwdm\":\"WB01\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福花园1栋\",\"aqglry\":\"王安\"}";

    /**
     * Per-test scratch folder, handed to MaintenanceWorker.signIn.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by signIn. tearDown dereferences it, so every test must call signIn before anything
     * can fail.
     */
    private BackendStandIn backend;

    /**
     * Closes the backend even when a test has already closed it, as the failed-save test does.
     */
    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** Signed in as the safety manager, the fault states in the dictionary: the screen from this intent. */
    private NewFailureReportActivity open(Intent intent) {
        NewFailureReportActivity screen = MaintenanceWorker.open(NewFailureReportActivity.class, intent);
        // Idles the main looper so work the screen posted while starting has run before the caller
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Seeds DEVICE, makes the user the safety manager and loads a dictionary whose only
     * FAILURE_STATUS entry has value "01". pickFirst on the fault field can therefore only pick
     * "01".
     */
    private void signIn() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[" + DEVICE + "]");
        MaintenanceWorker.asSafetyManager(backend);
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_STATUS\",\"label\":\"门锁故障\","
                + "\"value\":\"01\"}],\"sbzlList\":[],\"xzqyList\":[]}");
    }

    /** The screen's own footer (the fragment it hosts has another with the same ids, inside the container). */
    private static View footer(NewFailureReportActivity screen) {
        // The container's parent is the activity's root layout, and its last child is taken as the
        // footer. This holds only while the footer stays the root's last child.
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.container).getParent();
        return root.getChildAt(root.getChildCount() - 1);
    }

    /**
     * A JSON round trip turns a stored map into BreakDownReportItem. Only keys whose names match
     * the bean's fields reach the "item" extra.
     */
    private static BreakDownReportItem asItem(Map<String, Object> row) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(row), BreakDownReportItem.class);
    }

    @Test
    public void aNewRequestIsSavedThenSubmittedAndThenOnlyShown() throws Exception {
        signIn();
        NewFailureReportActivity screen = open(new Intent()
                .putExtra("deviceInfo", new Gson().fromJson(DEVICE, TZSB_Info.class)));
        View page = screen.getWindow().getDecorView();
        assertEquals("新增故障报修", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, footer(screen).getVisibility());
        assertEquals(CODE, text(page, R.id.breakdown_equipmentCode_edit));
        assertEquals("幸福花园物业", text(page, R.id.breakdown_useUnit_edit));
        // The only option is picked, so the saved failureStatus is "01".
        MaintenanceWorker.pickFirst(screen, R.id.breakdown_failure_edit);
        ((EditText) screen.findViewById(R.id.et_equipment_failure_description)).setText("门关不上");
        screen.findViewById(R.id.breakdown_cancel_btn).performClick();

        // The screen's save: the stand-in keeps a draft ("0") for the manager's unit.
        ShadowToast.reset();
        footer(screen).findViewById(R.id.btn_save).performClick();
        // The save answers asynchronously. The reset above makes sure the toast awaited here
        // belongs to this save.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saved requests live under "faultComplaints". Exactly one row means the save created a
        // single request.
        List<Map<String, Object>> saved = backend.store.get("faultComplaints");
        assertEquals(1, saved.size());
        Map<String, Object> request = saved.get(0);
        // A draft has faultState "0". The submit below moves this same map to "1".
        assertEquals("0", request.get("faultState"));
        assertEquals(CODE, request.get("deviceCode"));
        assertEquals("01", request.get("failureStatus"));
        assertEquals("门关不上", request.get("failureStatusRemark"));
        assertEquals("SY01", request.get("useUnitCode"));

        // The draft as "item": shown with its footer; the screen's submit updates the same request.
        screen = open(new Intent().putExtra("item", asItem(request)));
        page = screen.getWindow().getDecorView();
        assertEquals("新增故障报修", text(page, R.id.tv_title));
        assertEquals("门关不上", text(page, R.id.et_equipment_failure_description));
        ShadowToast.reset();
        footer(screen).findViewById(R.id.btn_submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // Still one row, and the same map is now at "1". The submit updated the draft in place
        // instead of adding a request.
        assertEquals(1, saved.size());
        assertEquals("1", request.get("faultState"));
        // After a successful submit the description can no longer be edited.
        assertFalse(screen.findViewById(R.id.et_equipment_failure_description).isEnabled());

        // The submitted request as "item": titled as a repair request, nothing to save or submit.
        screen = open(new Intent().putExtra("item", asItem(request)));
        // With faultState "1" the title changes. Both the screen's footer and the hosted
        // fragment's footer_layout are hidden.
        assertEquals("故障报修", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, footer(screen).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.footer_layout).getVisibility());
        // The back arrow finishes the activity.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSaveThatFailsKeepsNothingAndLeavesTheRequestOpen() throws Exception {
        signIn();
        NewFailureReportActivity screen = open(new Intent()
                .putExtra("deviceInfo", new Gson().fromJson(DEVICE, TZSB_Info.class)));
        MaintenanceWorker.pickFirst(screen, R.id.breakdown_failure_edit);

        // The server is gone: the loading dialog closes, nothing is kept, the request stays editable.
        backend.close();
        footer(screen).findViewById(R.id.btn_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Null, not an empty list: the "faultComplaints" key was never created.
        assertEquals(null, backend.store.get("faultComplaints"));
        // Footer and field stay usable, so the same request can be saved again.
        assertEquals(View.VISIBLE, footer(screen).getVisibility());
        assertTrue(screen.findViewById(R.id.et_equipment_failure_description).isEnabled());
    }
}
