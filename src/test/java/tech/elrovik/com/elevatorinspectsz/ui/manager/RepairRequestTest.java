/*
 * Follows a use unit's fault repair request in Robolectric, against a local backend seeded with
 * two devices. openRequests signs in as the safety manager, loads a FAILURE_STATUS dictionary and
 * opens the request list from the home tile, keeping its controller in requests. newRequest, which
 * needs openRequests first, goes from the list's add button through the device list to an editor
 * filled from the chosen device. The first test saves and submits a request, checks the stored
 * faultComplaints row, views it read-only, lets the worker of the device's maintenance unit see
 * it, and deletes it by long press. The second covers the empty list, a missing fault state and
 * saves the backend refuses.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.FaultEarlyWarningActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/**
 * The use unit's fault repair requests (job 56): from the safety manager's home tile, a request made for one of the
 * unit's elevators, listed, viewed, seen by the elevator's maintenance worker (job 27) and deleted; and the errors
 * the editor and the list handle.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairRequestTest {
    /**
     * Device code of the SY01 device. The second device belongs to SY09 under the same WB01 unit,
     * and newRequest's count of 1 shows it is left out of this unit's device list.
     */
    private static final String CODE = "31101101012021000001";
    private static final String SEED = "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sydwdm\":\"SY01\",\"sydwmc\":\"幸福花园物业\","
            + "\"wbdwdm\":\"WB01\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福花园1栋\",\"aqglry\":\"王安\"},"
            + "{\"sbzcdm\":\"31101101012021000009\",\"sydwdm\":\"SY09\",\"wbdwdm\":\"WB01\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * Kept as a controller so the first test can pause and resume the list to reload it. It is set
     * only by openRequests.
     */
    private ActivityController<FragmentInActivity> requests;

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** The safety manager's home, its fault repair tile tapped: the list it opens, once loaded. */
    private ListView openRequests() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, SEED);
        MaintenanceWorker.asSafetyManager(backend);
        // Giving wb001 the devices' maintenance unit WB01 is what lets that worker see the request
        // among his fault early warnings later.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
        // Two FAILURE_STATUS entries are loaded before any editor opens. pickFirst then takes the
        // first, value "01", which the saved row's failureStatus must match.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_STATUS\",\"label\":\"门锁故障\","
                + "\"value\":\"01\"},{\"type\":\"FAILURE_STATUS\",\"label\":\"异响\",\"value\":\"02\"}],\"sbzlList\":[],\"xzqyList\":[]}");
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        // The tile is found by its label text. The click comes after the same 1.1-second wait that
        // the other test's tap uses.
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_11));
        Thread.sleep(1100);
        tile.performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(FragmentInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(task.getString(R.string.home_title_11), intent.getStringExtra("title"));
        // Built with Robolectric directly instead of MaintenanceWorker.open so the controller can
        // be kept. The wait below also passes when no dialog has been shown at all, since
        // getLatestDialog is then null.
        requests = Robolectric.buildActivity(FragmentInActivity.class, intent).setup();
        ListView rows = ((PullToRefreshListView) requests.get().findViewById(R.id.equipment_list)).getRefreshableView();
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return rows;
    }

    /** Add → the unit's device list → its elevator: the editor that the device's row opens. */
    private FragmentInActivity newRequest() throws Exception {
        FragmentInActivity list = requests.get();
        View add = list.findViewById(R.id.equipment_add_btn);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(list.getString(R.string.decive_list), intent.getStringExtra("title"));
        FragmentInActivity devices = MaintenanceWorker.open(FragmentInActivity.class, intent);
        ListView deviceRows = ((PullToRefreshListView) devices.findViewById(R.id.equipment_list)).getRefreshableView();
        // Exactly one device row must appear, the SY01 one. Clicking it finishes the device list
        // and starts the editor titled home_title_13.
        await(() -> requestsIn(deviceRows) == 1);
        assertEquals(1, requestsIn(deviceRows));
        assertEquals(CODE, text(row(deviceRows, 0), R.id.maintenance_number_txt));
        deviceRows.performItemClick(row(deviceRows, 0), deviceRows.getHeaderViewsCount(), 0);
        assertTrue(devices.isFinishing());
        Intent editor = shadowOf(devices).getNextStartedActivity();
        assertEquals(devices.getString(R.string.home_title_13), editor.getStringExtra("title"));
        return MaintenanceWorker.open(FragmentInActivity.class, editor);
    }

    private static int requestsIn(ListView rows) {
        // Data rows without headers or footers; for example, a getCount of 2 with one header gives
        // 1.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    @Test
    public void aRequestIsMadeListedViewedSeenByTheWorkerAndDeleted() throws Exception {
        ListView rows = openRequests();
        FragmentInActivity editor = newRequest();
        // The device's fields, filled in.
        assertEquals(CODE, text(editor.getWindow().getDecorView(), R.id.breakdown_equipmentCode_edit));
        assertEquals("幸福花园物业", text(editor.getWindow().getDecorView(), R.id.breakdown_useUnit_edit));
        assertEquals("WB01", text(editor.getWindow().getDecorView(), R.id.breakdown_unit_edit));
        // The device code, use-unit name and maintenance unit code are copied from the seeded
        // device. The fault state is the first dictionary label.
        MaintenanceWorker.pickFirst(editor, R.id.breakdown_failure_edit);
        assertEquals("门锁故障", text(editor.getWindow().getDecorView(), R.id.breakdown_failure_edit));
        ((EditText) editor.findViewById(R.id.et_equipment_failure_description)).setText("门关不上");
        editor.findViewById(R.id.breakdown_cancel_btn).performClick();

        // Submitted after the confirmation: the stand-in keeps it for the device's maintenance unit; the editor locks.
        ShadowToast.reset();
        editor.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The backend's faultComplaints rows. The deletion check at the end reads the same saved
        // reference. trappedPeople must be "0" and the unit codes must come from the device.
        List<Map<String, Object>> saved = backend.store.get("faultComplaints");
        assertEquals(1, saved.size());
        Map<String, Object> request = saved.get(0);
        assertEquals(CODE, request.get("deviceCode"));
        assertEquals("01", request.get("failureStatus"));
        assertEquals("门关不上", request.get("failureStatusRemark"));
        assertEquals("0", request.get("trappedPeople"));
        assertEquals("SY01", request.get("useUnitCode"));
        assertEquals("WB01", request.get("maintenUnitCode"));
        // After a successful submit the footer is hidden, so the editor can no longer send.
        assertEquals(View.GONE, editor.findViewById(R.id.footer_layout).getVisibility());

        // Back on the list, it shows the request; its row opens the editor in view mode.
        editor.finish();
        // Pausing and resuming the list screen is what makes it load the new request here.
        requests.pause().resume();
        await(() -> requestsIn(rows) == 1);
        assertEquals(CODE, text(row(rows, 0), R.id.elevator_number_txt));
        assertEquals("已提交", text(row(rows, 0), R.id.elevator_is_qualified));
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        Intent view = shadowOf(requests.get()).getNextStartedActivity();
        FragmentInActivity viewer = MaintenanceWorker.open(FragmentInActivity.class, view);
        assertEquals("故障报修", text(viewer.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("门关不上", text(viewer.getWindow().getDecorView(), R.id.et_equipment_failure_description));
        // Opened from the row, the editor shows the request read-only: the description is disabled
        // and the footer hidden.
        assertFalse(viewer.findViewById(R.id.et_equipment_failure_description).isEnabled());
        assertEquals(View.GONE, viewer.findViewById(R.id.footer_layout).getVisibility());

        // The elevator's maintenance worker sees it among his fault early warnings.
        MyApplication.curApp.setAuthorization("session-wb001");
        FaultEarlyWarningActivity warnings = MaintenanceWorker.open(FaultEarlyWarningActivity.class, new Intent());
        ListView warned = ((PullToRefreshListView) warnings.findViewById(R.id.equipment_list)).getRefreshableView();
        await(() -> requestsIn(warned) == 1);
        assertEquals(CODE, text(row(warned, 0), R.id.elevator_number_txt));

        // Long press and confirm: the request goes from the stand-in and the list.
        MyApplication.curApp.setAuthorization("session-sy001");
        ShadowToast.reset();
        // The long-click listener is called directly, with the position offset by the header count
        // as for item clicks.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 0), rows.getHeaderViewsCount(), 0);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> requestsIn(rows) == 0);
        assertEquals(0, requestsIn(rows));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());
    }

    @Test
    public void anEmptyListAnEmptyFaultStateAndAFailedSaveAreHandled() throws Exception {
        ListView rows = openRequests();
        // A fresh backend has no requests, so the list has no data rows and its empty view is
        // shown.
        assertEquals(0, requestsIn(rows));
        assertTrue(rows.getEmptyView().isShown());

        // No fault state: the editor says so and sends nothing.
        FragmentInActivity editor = newRequest();
        ShadowToast.reset();
        // Saving without a fault state shows the toast at once and sends nothing.
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("设备故障状态不能为空", ShadowToast.getTextOfLatestToast());

        // The session has expired: the stand-in refuses the save, its message is shown and nothing is kept.
        MaintenanceWorker.pickFirst(editor, R.id.breakdown_failure_edit);
        // With the expired session the backend refuses the save and its message is shown. The
        // faultComplaints key is never created, and the footer stays visible.
        MyApplication.curApp.setAuthorization("expired");
        ShadowToast.reset();
        editor.findViewById(R.id.btn_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.get("faultComplaints"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.footer_layout).getVisibility());

        // A refused submit shows the message too, and the editor stays open to submit again.
        ShadowToast.reset();
        // The refused submit keeps the description enabled and the footer visible, so the request
        // can be submitted again.
        editor.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.footer_layout).getVisibility());
        assertTrue(editor.findViewById(R.id.et_equipment_failure_description).isEnabled());
    }
}
