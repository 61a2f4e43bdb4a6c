/*
 * Follows a rescue order from the home 应急救援 tile through the current-order list into
 * EmergencyRescueActivity, where the rescuer signs in and completes the order. Location reaches
 * the screen as the service's broadcast, and each node button posts an update that BackendStandIn
 * stores in emergencyOrders and rescueNodes. The list controller is kept across helpers so the
 * list can be stopped while the detail is open and resumed to show the new status. setUp clears
 * LocationManager's coordinates so each test starts without a location; the second test relies on
 * that, and on expired sessions and a closed backend, to see the messages shown when an update
 * fails.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.manager.LocationManager;
import tech.elrovik.com.elevatorinspectsz.service.LocationForegroundService;

/** The rescue order's detail (job 38): a current order's row opens its three tabs; the rescuer signs in and completes it. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyRescueActivityTest {
    /** Order r1 of maintenance unit WB01, trapped at 22.543, 114.057; the floor reached and the car opened (0401, 1402, 1403). */
    private static final String TABLES = "\"emergencyOrders\":[{\"id\":\"r1\",\"workorder\":\"JY20250601001\",\"deviceCode\":"
            + "\"31104403012019000001\",\"maintenUnitCode\":\"WB01\",\"maintenUnitName\":\"安达电梯维保公司\",\"rescueStatus\":\"1403\","
            + "\"rescueStatusName\":\"轿厢有人解困\",\"orderType\":\"1\",\"deviceAddr\":\"幸福花园1栋\",\"useUnitName\":\"幸福花园物业\","
            + "\"tiringNumber\":\"2\",\"latitude\":\"22.543\",\"longitude\":\"114.057\"}],"
            + "\"rescueNodes\":[{\"orderId\":\"r1\",\"node\":\"0401\",\"pointTime\":\"2025-06-01 08:40:00\"},{\"orderId\":\"r1\","
            + "\"node\":\"1402\",\"pointTime\":\"2025-06-01 08:45:00\"},{\"orderId\":\"r1\",\"node\":\"1403\",\"pointTime\":\"2025-06-01 08:50:00\"}],"
            + "\"rescueDict\":[{\"type\":\"exitWay\",\"label\":\"自行走出\",\"value\":\"1\"},{\"type\":\"exitWay\",\"label\":\"救援人员协助\","
            + "\"value\":\"2\"},{\"type\":\"helpNode\",\"label\":\"到达楼层\",\"value\":\"0401\"},{\"type\":\"helpNode\",\"label\":"
            + "\"轿厢无人解困\",\"value\":\"1402\"},{\"type\":\"helpNode\",\"label\":\"轿厢有人解困\",\"value\":\"1403\"},{\"type\":\"helpNode\","
            + "\"label\":\"签收\",\"value\":\"0700\"},{\"type\":\"helpNode\",\"label\":\"完成救援\",\"value\":\"2000\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * Kept so openOrder can pause and stop the list behind the detail, and the test can later
     * restart and resume it to reload the rows.
     */
    private ActivityController<EmergencyRescueListActivity> list;

    @Before
    public void noFixYet() {
        // Robolectric starts each test's clock anew but keeps the animation clock's last reported time (a thread-local
        // of AnimationUtils) from the test before: read it once now, or the frames keep that later time and the tab's
        // scroll stalls.
        AnimationUtils.currentAnimationTimeMillis();
        // LocationManager.INSTANCE outlives a single test, so both coordinates are cleared;
        // otherwise a location from the previous test would let sign-in skip asking for one.
        LocationManager.INSTANCE.setMLatitude(null);
        LocationManager.INSTANCE.setMLongitude(null);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs wb001 of WB01 in, taps the home's 应急救援 tile and opens the current orders it starts. */
    private RecyclerView openOrders() throws Exception {
        backend = signIn(tmp, TABLES);
        // Gives the signed-in user the unit code WB01 that order r1 carries, before the main
        // screen is opened.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
        TaskActivity task = openMainScreen("1");
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_5));
        Thread.sleep(1100);
        tile.performClick();
        list = Robolectric.buildActivity(EmergencyRescueListActivity.class, shadowOf(task).getNextStartedActivity()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // One row is expected: the single seeded order.
        await(() -> rows.getChildCount() == 1);
        return rows;
    }

    /** Taps the order's row: the detail it starts, over the list. */
    private EmergencyRescueActivity openOrder(RecyclerView rows) {
        rows.getChildAt(0).performClick();
        // Consumes the started intent; the list must be the activity that started it, which is why
        // openOrders kept the controller.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(EmergencyRescueActivity.class.getName(), intent.getComponent().getClassName());
        // Pauses and stops the list as if the detail covered it, so restart().resume() later goes
        // through the list's reload path.
        list.pause().stop();
        return Robolectric.buildActivity(EmergencyRescueActivity.class, intent).setup().get();
    }

    /** The location service's fix, as LocationForegroundService broadcasts it. */
    private static void fix(double latitude, double longitude) {
        // The action and the latitude and longitude extras must match what the screen listens for.
        // Idling the main looper runs the receiver before this returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("tech.elrovik.com.LOCATION_UPDATE")
                .putExtra("latitude", latitude).putExtra("longitude", longitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the node button and confirms. */
    private static void submit(View button) {
        button.performClick();
        // Assumes the latest dialog is the node confirmation; its SweetAlert confirm button sends
        // the update.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private static String label(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theRescuerSignsInAndCompletesTheRescueAndTheOrderShowsItsNodesAndPlace() throws Exception {
        RecyclerView rows = openOrders();
        assertEquals("轿厢有人解困", text(rows.getChildAt(0), R.id.tv_order_status));
        // The location is broadcast before the order opens, so the sign-in uses 22.5431, 114.0579,
        // which differ from the order's own 22.543, 114.057.
        fix(22.5431, 114.0579);
        EmergencyRescueActivity order = openOrder(rows);
        View page = order.getWindow().getDecorView();
        assertEquals("受困电梯信息", text(page, R.id.head_title_name));
        assertEquals("JY20250601001", text(page, R.id.tv_work_order_number));
        assertEquals("31104403012019000001", text(page, R.id.tv_registration_code));
        assertEquals("2个", text(page, R.id.tv_tiring_number));

        // The three nodes before signing are done: the button signs in, where the rescuer is.
        TextView button = order.findViewById(R.id.btn_bottom);
        await(button::isShown);
        assertEquals(order.getString(R.string.sign_1), label(button));
        submit(button);
        // A successful sign-in switches the button's label to complete_rescue; the stored row then
        // holds node 0700 and the broadcast coordinates.
        await(() -> order.getString(R.string.complete_rescue).equals(label(button)));
        Map<String, Object> row = backend.find("emergencyOrders", "id", "r1");
        assertEquals("0700", row.get("rescueStatus"));
        assertEquals("22.5431", row.get("rescueLatitude"));
        assertEquals("114.0579", row.get("rescueLongitude"));
        // Resuming the list reloads it, and the row's status becomes the 0700 label from the
        // dictionary.
        list.restart().resume();
        await(() -> "签收".equals(text(rows.getChildAt(0), R.id.tv_order_status)));
        assertEquals("签收", text(rows.getChildAt(0), R.id.tv_order_status));

        // Completing takes the exit mode, chosen from the dictionary.
        TextView exitMode = order.findViewById(R.id.et_exit_mode);
        assertTrue(exitMode.isShown());
        exitMode.performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.choose_item_list);
        // Position 1 is the second exitWay entry, whose value "2" is what ends up in
        // exitDeviceWay.
        choices.performItemClick(row(choices, 1), 1, 1);
        assertEquals("救援人员协助", label(exitMode));
        submit(button);
        // After completion the button hides and the order is stored at node 2000.
        await(() -> !button.isShown());
        assertFalse(button.isShown());
        assertEquals("2000", row.get("rescueStatus"));
        assertEquals("2", row.get("exitDeviceWay"));

        // The location tab: 报警地址 centres the map on the alarm's marker, where the elevator is trapped.
        TabLayout tabs = order.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The location tab builds its map only once selected, so the test waits for map_view to
        // exist.
        await(() -> order.findViewById(R.id.map_view) != null);
        MapView map = order.findViewById(R.id.map_view);
        order.findViewById(R.id.tv_name_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // The single marker sits at the order's own coordinates, not at the rescuer's.
        assertEquals(new LatLng(22.543, 114.057), markers.get(0).getPosition());

        // The nodes tab: every node of the order done, with its time.
        tabs.getTabAt(2).select();
        // Five nodes: the three seeded ones plus 0700 and 2000 added by this test.
        await(() -> order.findViewById(R.id.recyclerView) != null && ((RecyclerView) order.findViewById(R.id.recyclerView)).getChildCount() == 5);
        RecyclerView nodes = order.findViewById(R.id.recyclerView);
        assertEquals("工单节点信息", text(page, R.id.head_title_name));
        assertEquals("到达楼层", text(nodes.getChildAt(0), R.id.tv_status));
        assertEquals("2025-06-01 08:40:00", text(nodes.getChildAt(0), R.id.tv_time));
        assertEquals("完成救援", text(nodes.getChildAt(4), R.id.tv_status));
        assertTrue(nodes.getChildAt(4).findViewById(R.id.tv_time).isShown());
    }

    @Test
    public void withoutAFixTheLocationIsAskedAgainAndAFailedUpdateLeavesTheNode() throws Exception {
        // No fix yet: the sign-in asks for the rescuer's location again (the location service) instead of confirming.
        EmergencyRescueActivity order = openOrder(openOrders());
        TextView button = order.findViewById(R.id.btn_bottom);
        await(button::isShown);
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so getNextStartedService returns only the service this click
        // starts.
        shadowOf(app).clearStartedServices();
        button.performClick();
        // With no location the click shows this toast and starts LocationForegroundService instead
        // of opening the confirmation.
        assertEquals("正在获取救援人位置信息...", ShadowToast.getTextOfLatestToast());
        assertEquals(LocationForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A fix has come, but the session has expired: the stand-in refuses and the order stays where it was.
        fix(22.5431, 114.0579);
        // Emptying sessions makes the backend refuse the update, so the button label and the
        // stored node 1403 stay unchanged.
        backend.sessions.clear();
        submit(button);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(order.getString(R.string.sign_1), label(button));
        assertEquals("1403", backend.find("emergencyOrders", "id", "r1").get("rescueStatus"));

        // No answer at all: the update failed.
        backend.close();
        submit(button);
        await(() -> "更新节点失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更新节点失败", ShadowToast.getTextOfLatestToast());
        assertEquals(order.getString(R.string.sign_1), label(button));
        // The confirmation is dismissed even on failure, and no 0700 node was recorded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.find("rescueNodes", "node", "0700"));
    }
}
