/*
 * Runs the coordinate-collection flow under Robolectric with the zh-rCN locale and native
 * graphics. Each test signs in with one seeded device, then scan drives the home tile and a
 * CaptureActivity fed the code by showQr, returning the intent that starts the coordinate screen.
 * Location and geocoding results are injected directly: fix calls the screen's location listener,
 * and the GeocodeSearch listener is reached by reflection. Saves are checked against the backend's
 * stored device, and the share button's visibility shows whether a change awaits review. tearDown
 * closes the backend that signIn opened, so every test signs in before using it.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.homeItem;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/**
 * Coordinate collection (job 43): the home's coordinate tile scans an elevator's QR code, the screen takes the
 * device's fix and the address at the map's centre, stores the point and shares the review QR.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoordinateAcquisitionActivityTest {
    /**
     * The device's sbzcdm: the scan returns it, the screen shows it, and find looks the device up
     * by it.
     */
    private static final String CODE = "31104403002013000001";
    /**
     * The screen shows sbsydd and dwnbbh from this record, and a successful save overwrites sbsydd
     * with the collected address.
     */
    private static final String DEVICE = "{\"tzsbbh\":\"T0001\",\"sbzcdm\":\"" + CODE + "\",\"sbpzmc\":\"曳引驱动乘客电梯\","
            + "\"sydwmc\":\"福田花园物业\",\"sbsyqymc\":\"福田区\",\"sbsydd\":\"福田花园3栋\",\"dwnbbh\":\"3栋1号梯\"}";
    /**
     * Serves as both the fix's address and the reverse-geocoded one, so either source leads to the
     * same expected text.
     */
    private static final String ADDRESS = "广东省深圳市福田区福华路福田花园3栋";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /** Taps the home's coordinate tile and shows the camera the elevator's QR code; gives the intent the scan starts. */
    private static Intent scan() throws Exception {
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        shadowOf(Looper.getMainLooper()).idle();
        View tile = homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_1));
        // Waiting just over a second keeps this tap more than a second apart from any earlier one.
        Thread.sleep(1100);
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent captureIntent = shadowOf(task).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), captureIntent.getComponent().getClassName());
        CaptureActivity capture = MaintenanceWorker.showQr(captureIntent, CODE);
        // The capture's result intent goes back to the task as if the scanner returned, and that
        // starts the coordinate screen.
        shadowOf(task).receiveResult(captureIntent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // The start may not happen at once, so peek, which leaves the intent queued, is polled
        // until it appears; only then is it taken.
        await(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(CoordinateAcquisitionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * No controller is kept here, so a screen opened this way cannot be recreated.
     */
    private static CoordinateAcquisitionActivity open(Intent intent) {
        return Robolectric.buildActivity(CoordinateAcquisitionActivity.class, intent).setup().get();
    }

    /** The device's part: a GPS fix handed to the screen's own location listener. */
    private static void fix(CoordinateAcquisitionActivity screen) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5401);
        fix.setLongitude(114.0502);
        fix.setAddress(ADDRESS);
        // Error code 0 marks a usable fix; the idle afterwards runs whatever the listener posted
        // to the main thread.
        fix.setErrorCode(0);
        screen.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The listener that the screen gave its GeocodeSearch (AMap's search client holds it). */
    private static GeocodeSearch.OnGeocodeSearchListener geocodeListener(CoordinateAcquisitionActivity screen) throws Exception {
        // Reads the screen's geocoderSearch field, then that object's field a, and scans the
        // second object's declared fields for the first one typed as the geocode listener.
        Object client = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "geocoderSearch"), "a");
        for (Field field : client.getClass().getDeclaredFields()) {
            if (field.getType() == GeocodeSearch.OnGeocodeSearchListener.class) {
                field.setAccessible(true);
                return (GeocodeSearch.OnGeocodeSearchListener) field.get(client);
            }
        }
        // With no such field this returns null, and the caller's listener call then throws a
        // NullPointerException.
        return null;
    }

    private static String text(Activity screen, int id) {
        // Assumes the view with this id is a TextView; any other view type throws a
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCollectedPointIsStoredAndSharedForReview() throws Exception {
        backend = signIn(tmp, "\"devices\":[" + DEVICE + "]");
        ActivityController<CoordinateAcquisitionActivity> controller =
                Robolectric.buildActivity(CoordinateAcquisitionActivity.class, scan()).setup();
        CoordinateAcquisitionActivity screen = controller.get();
        assertEquals(screen.getString(R.string.coordinate_acquisition), text(screen, R.id.tv_title));
        assertEquals(CODE, text(screen, R.id.maintenance_number_txt));
        assertEquals("福田花园3栋", text(screen, R.id.maintenance_item_address_txt));
        assertEquals("3栋1号梯", text(screen, R.id.maintenance_dwnbbh_txt));
        View share = screen.findViewById(R.id.btn_1);

        // The map moves to the fix and asks AMap for the address at its centre; AMap's server can't be
        // reached here (the screen says so), so the device's part hands the listener the address.
        fix(screen);
        String failed = screen.getString(R.string.toast_tips_16);
        await(() -> ShadowToast.showedToast(failed));
        assertTrue(ShadowToast.showedToast(failed));
        assertEquals(View.GONE, share.getVisibility()); // the status: no change awaits review yet
        // A failed geocode leaves the share button GONE, so an address is injected: the query's
        // 200 is the search radius in metres, and 1000 is passed as the result code.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress(ADDRESS);
        geocodeListener(screen).onRegeocodeSearched(new RegeocodeResult(
                new RegeocodeQuery(new LatLonPoint(22.5401, 114.0502), 200, GeocodeSearch.AMAP), address), 1000);
        assertEquals(ADDRESS, text(screen, R.id.tv_address));

        // By now the screen has both a fix and an address, so the save is allowed to go to the
        // backend.
        screen.findViewById(R.id.btn_save).performClick();
        await(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(ShadowToast.showedToast("坐标采集成功"));
        Map<String, Object> device = backend.find("devices", "sbzcdm", CODE);
        // The stored coordinates go through String.valueOf and parseDouble, so either a number or
        // a string passes, compared within 1e-4 degrees.
        assertEquals(114.0502, Double.parseDouble(String.valueOf(device.get("longitude"))), 1e-4);
        assertEquals(22.5401, Double.parseDouble(String.valueOf(device.get("latitude"))), 1e-4);
        assertEquals(ADDRESS, device.get("sbsydd"));

        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment qr = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment");
        String link = MaintenanceWorker.qrLink(qr);
        // The saved device holds coordinateChangeId; the QR link is the h5 base plus
        // /coordinatecheck/?id= and that id, UTF-8 encoded to Base64 without line wrapping.
        String id = String.valueOf(device.get("coordinateChangeId"));
        assertEquals(MyApplication.curApp.getIp_h5_local() + "/coordinatecheck/?id="
                + Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), link);
        assertEquals(CODE, ((TextView) qr.getView().findViewById(R.id.tv_registration_code)).getText().toString());

        // Rotated, the screen is made anew and shows the same QR dialog.
        controller.recreate();
        // The fragment is looked up through controller.get(), since recreate builds a new activity
        // and its fragment manager restores the dialog under the same tag.
        DialogFragment again = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment");
        assertEquals(link, MaintenanceWorker.qrLink(again));
        assertEquals(CODE, ((TextView) again.getView().findViewById(R.id.tv_registration_code)).getText().toString());
    }

    @Test
    public void withGpsOffAndNoFixNothingIsCollectedAndWithoutPermissionTheScreenOnlyAsksForIt() throws Exception {
        backend = signIn(tmp, "\"devices\":[" + DEVICE + "]");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false); // the device's location (GPS) switched off
        Intent intent = scan();
        CoordinateAcquisitionActivity screen = open(intent);
        // The open_gps toast is shown when the screen opens with location switched off.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.open_gps)));
        // No fix has come: collecting is refused.
        screen.findViewById(R.id.btn_save).performClick();
        // With no fix, the save is refused with toast_tips_15, and no longitude is stored on the
        // device.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.toast_tips_15)));
        assertNull(backend.find("devices", "sbzcdm", CODE).get("longitude"));

        // Without the location permission the screen only explains why it needs it, and locates nothing.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The same scan intent opens a second screen, now with the fine-location permission
        // denied.
        CoordinateAcquisitionActivity denied = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) denied.getSupportFragmentManager().findFragmentByTag("PremissonReminderDialogFragment");
        assertNotNull(ask);
        assertEquals(denied.getString(R.string.permission_tips_6), ((TextView) ask.getView().findViewById(R.id.tv_content)).getText().toString());
        // The location client field stays null, so no location client is created.
        assertNull(denied.mLocationClient);
    }

    @Test
    public void aFarPointIsConfirmedAndARefusedOrFailedUpdateLeavesNothingToShare() throws Exception {
        backend = signIn(tmp, "\"devices\":[" + DEVICE + "]");
        CoordinateAcquisitionActivity screen = open(scan());
        fix(screen);
        // AMap places the device's own address about 17 km away: collecting asks first.
        GeocodeAddress place = new GeocodeAddress();
        // The geocoded place lies 0.14° north and 0.14° east of the fix at 22.5401, 114.0502, far
        // enough for the save to ask first.
        place.setLatLonPoint(new LatLonPoint(22.6801, 114.1902));
        geocodeListener(screen).onGeocodeSearched(new GeocodeResult(new GeocodeQuery("福田区福田花园3栋", "福田区"), List.of(place)), 1000);

        // The session has expired: the stand-in refuses the point and says why.
        MyApplication.curApp.setAuthorization("expired");
        screen.findViewById(R.id.btn_save).performClick();
        // Because the point is far, the save first shows a SweetAlertDialog, and only its confirm
        // button sends the request.
        SweetAlertDialog far = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(far.isShowing());
        far.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> ShadowToast.showedToast("登录已失效，请重新登录"));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertNull(backend.find("devices", "sbzcdm", CODE).get("longitude"));

        // The server is gone: the loading closes and there is still nothing to share.
        backend.close();
        // The far-point question appears again, and after confirm the latest dialog is the loading
        // one, not the question.
        screen.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog must close even though the request to the closed backend fails.
        await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // btn_1 stays GONE because neither save succeeded.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_1).getVisibility());
    }
}
