/*
 * Checks the device distribution map and the navigation from a device marker. devices() seeds
 * eleven devices, and tapDistribution walks from the home through the device list to its
 * distribution button. The map screen is then built one lifecycle step at a time, so a location
 * reading can be injected between create and start. Marker positions are compared as four-decimal
 * strings in sorted order, which ignores marker order and floating-point noise. The second test
 * denies fine location and follows the reminder, the system request and the refusal dialog.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.PremissonReminderDialogFragment;

/** The device map and navigation (job 44): home 电梯档案 → the device list's 设备分布 → a marker per device → a map app. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentDistributionActivityTest {
    /**
     * The injected device position; the camera is also moved here so the markers are on screen.
     */
    private static final double FIX_LAT = 22.5401;
    private static final double FIX_LNG = 114.0502;
    /** Where MapUtil's Baidu → Gaode conversion puts the Baidu point 22.5500, 114.0700 (BD-09 to GCJ-02). */
    private static final LatLng CONVERTED = new LatLng(22.544339, 114.063448);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    /** Eleven devices near the fix, more than a list page: ten in Gaode coordinates, the last in Baidu's (mapType 1). */
    private static String devices() {
        // Devices 1 to 10 take gaode(i), written as jd = longitude and wd = latitude. Device 11
        // takes a fixed pair with mapType 1, the one the map must convert. A comma precedes every
        // row but the first.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            rows.append(i > 1 ? "," : "").append("{\"sbzcdm\":\"").append(MaintenanceActivityTest.code(i))
                    .append("\",\"sydwmc\":\"使用单位").append(i).append("\",\"deviceAddr\":\"幸福路").append(i).append("号\",")
                    .append(i < 11 ? "\"jd\":\"" + gaode(i).longitude + "\",\"wd\":\"" + gaode(i).latitude + "\""
                            : "\"jd\":\"114.0700\",\"wd\":\"22.5500\",\"mapType\":\"1\"").append("}");
        }
        return "\"devices\":[" + rows + "]";
    }

    private static LatLng gaode(int i) {
        // A diagonal line of points, for example i = 1 gives 22.531, 114.042 and i = 10 gives
        // 22.540, 114.060. Sums like these can carry float noise, which at() rounds away.
        return new LatLng(22.530 + i * 0.001, 114.040 + i * 0.002);
    }

    private static String at(LatLng point) {
        // Rounds to four decimals: CONVERTED becomes "22.5443,114.0634".
        return String.format("%.4f,%.4f", point.latitude, point.longitude);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Home 电梯档案 (the device list with the 设备分布 button) and a tap on that button. */
    private static MaintenanceActivity tapDistribution() throws InterruptedException {
        MaintenanceActivity list = MaintenanceActivityTest.open(
                MaintenanceActivityTest.tapHomeTile(openMainScreen("1"), R.string.elevator_file));
        // The label check below makes sure btn_1 is the distribution button before it is tapped.
        Button distribution = list.findViewById(R.id.btn_1);
        assertEquals(list.getString(R.string.equipment_distribution), distribution.getText().toString());
        distribution.performClick();
        return list;
    }

    /** A finger's tap on the marker's icon, which stands just above its point. */
    private static void tap(MapView view, Marker marker) {
        // The projection turns the marker's coordinates into pixels. The touches land 10 pixels
        // above that point, on the icon rather than its tip.
        Point point = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same spot, 50 ms apart, read as a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y - 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y - 10, 0));
    }

    @Test
    public void theMapMarksEachDeviceAndAMarkerNavigatesInTheMapAppOrSaysItIsNotInstalled() throws Exception {
        backend = signIn(tmp, devices());
        MaintenanceActivity list = tapDistribution();
        // The map screen is started asynchronously after the tap. peek waits without consuming,
        // then the intent is taken.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipmentDistributionActivity.class.getName(), intent.getComponent().getClassName());

        // The device's part: a fix for the screen's own location client as soon as the screen has started it
        // (before the markers' thread starts waiting for one). The map's location layer, whose own client gets no
        // fix here, would centre the map on it: the test moves the camera there.
        ActivityController<EquipmentDistributionActivity> controller =
                Robolectric.buildActivity(EquipmentDistributionActivity.class, intent).create();
        EquipmentDistributionActivity screen = controller.get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(FIX_LAT);
        fix.setLongitude(FIX_LNG);
        fix.setAddress("深圳市幸福路1号");
        fix.setErrorCode(0);
        screen.onLocationChanged(fix);
        // The rest of the lifecycle runs after the position has been delivered.
        controller.start().postCreate(null).resume().visible();
        assertEquals(screen.getString(R.string.equipment_distribution), text(screen.getWindow().getDecorView(), R.id.title));
        // The navigation button stays hidden until a marker is chosen.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_navigation).getVisibility());
        MapView mapView = screen.findViewById(R.id.bmapView);
        AMap map = mapView.getMap();
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(FIX_LAT, FIX_LNG)));

        // One marker per device, all eleven (isall), the Baidu one where the conversion puts it.
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            expected.add(at(gaode(i)));
        }
        expected.add(at(CONVERTED));
        // Markers are added off the main thread, so the wait ends at eleven on-screen markers.
        await(() -> map.getMapScreenMarkers().size() == expected.size());
        // The expected list is already ascending: gaode(1) to gaode(10) run 22.5310 to 22.5400,
        // and CONVERTED at 22.5443 comes last, matching the sorted actual list.
        assertEquals(expected, map.getMapScreenMarkers().stream().map(m -> at(m.getPosition())).sorted().collect(Collectors.toList()));

        // A tap on the Baidu device's marker opens the map apps' sheet.
        Marker marker = map.getMapScreenMarkers().stream().filter(m -> at(m.getPosition()).equals(at(CONVERTED))).findFirst().get();
        tap(mapView, marker);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // bottom_sheet_2 is the sheet's Gaode entry.
        assertEquals(screen.getString(R.string.map_gaode), text(sheet.getWindow().getDecorView(), R.id.bottom_sheet_2));

        // No Gaode map installed: the user is told so, and nothing starts.
        sheet.findViewById(R.id.bottom_sheet_2).performClick();
        // With no package installed, the entry shows map_not_installed with the map's name.
        assertEquals(screen.getString(R.string.map_not_installed, screen.getString(R.string.map_gaode)), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With it installed, its route planning gets the device's converted point.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Registering com.autonavi.minimap with the shadow package manager makes the same entry
        // launch the app.
        shadowOf(screen.getPackageManager()).installPackage(gaode);
        sheet.findViewById(R.id.bottom_sheet_2).performClick();
        Intent navigation = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        Uri route = navigation.getData();
        assertEquals("amapuri", route.getScheme());
        // The route's dlat and dlon query parameters are parsed and rounded like the markers, so
        // they must carry the converted point.
        assertEquals(at(CONVERTED), at(new LatLng(Double.parseDouble(route.getQueryParameter("dlat")),
                Double.parseDouble(route.getQueryParameter("dlon")))));
    }

    @Test
    public void withoutTheLocationPermissionTheMapDoesNotOpenAndTheUserIsToldToAllowIt() throws Exception {
        backend = signIn(tmp, devices());
        // The denial is set before the tap, so the list's permission check fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MaintenanceActivity list = tapDistribution();
        // The reminder fragment is shown asynchronously and found by its tag.
        await(() -> list.getSupportFragmentManager().findFragmentByTag("PremissonReminderDialogFragment") != null);
        PremissonReminderDialogFragment reminder = (PremissonReminderDialogFragment)
                list.getSupportFragmentManager().findFragmentByTag("PremissonReminderDialogFragment");
        assertEquals(list.getString(R.string.permission_tips_5), text(reminder.requireView(), R.id.tv_content));

        // The user goes on to the system's question and refuses.
        reminder.requireView().findViewById(R.id.btn_confirm).performClick();
        // Confirming the reminder starts the system's request, recorded by Robolectric as this
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(list).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The refusal is delivered by hand, with the code and permissions of the recorded request.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Other dialogs may be the latest, so the wait is for an AlertDialog in particular.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        // The message is three strings joined: the lead text, the permission's name and the
        // closing text.
        assertEquals(list.getString(R.string.permission_tips_7) + list.getString(R.string.permission_access_fine_location)
                + list.getString(R.string.permission_tips_8), text(told.getWindow().getDecorView(), android.R.id.message));
        // The request intent was taken at the earlier check, so null here means the map screen
        // never started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
