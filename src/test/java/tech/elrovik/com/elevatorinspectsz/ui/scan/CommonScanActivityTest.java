package tech.elrovik.com.elevatorinspectsz.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.dync.zxinglibrary.camera.FrameSource;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;

/** The scanner nothing in the app starts (an orphan), started as the system would: a device's code → its elevator file list. */
@RunWith(RobolectricTestRunner.class)
public class CommonScanActivityTest {
    private static final String CODE = "31101101012021000001";
    private static final String SEED = "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"tzsbbh\":\"T-0001\",\"sbpzmc\":\"曳引驱动乘客电梯\","
            + "\"sydwmc\":\"幸福花园物业\",\"sbsydd\":\"幸福路1号\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** The scanner with the extras its code reads: type 2, the elevator file. */
    private static CommonScanActivity scanner() {
        return MaintenanceWorker.open(CommonScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonScanActivity.class)
                .putExtra(CommonScanActivity.REQUEST_SCAN_MODE, 3).putExtra("type", 2));
    }

    /** The camera shows the scanner a QR code of the device link with this code; the screen it starts, built. */
    private static MaintenanceActivity scan(CommonScanActivity scanner, String code) throws Exception {
        FrameSource.offer(MaintenanceWorker.qrPicture("https://wx.example.com/elevator/info?bgbh=" + code));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EF", next.getStringExtra("operation"));
        assertEquals(scanner.getString(R.string.elevator_file), next.getStringExtra("title"));
        assertEquals(code, next.getStringExtra("searchID"));
        MaintenanceActivity devices = MaintenanceWorker.open(MaintenanceActivity.class, next);
        await(() -> !loading());
        return devices;
    }

    private static boolean loading() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static ListView list(MaintenanceActivity devices) {
        return ((PullToRefreshListView) devices.findViewById(R.id.maintenance_list)).getRefreshableView();
    }

    private static int rows(MaintenanceActivity devices) {
        ListView list = list(devices);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aScannedCodeOpensTheElevatorFileListWithItsDevice() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, SEED);
        MaintenanceActivity devices = scan(scanner(), CODE);

        assertEquals(devices.getString(R.string.elevator_file), text(devices.getWindow().getDecorView(), R.id.actionbar_title_txt));
        assertEquals(CODE, text(devices.getWindow().getDecorView(), R.id.edittext));
        await(() -> rows(devices) == 1);
        ListView list = list(devices);
        assertEquals(CODE, text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.maintenance_number_txt));
        assertEquals("幸福花园物业", text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.maintenance_item_company_name_txt));
    }

    @Test
    public void aBareDeviceCodeOpensTheElevatorFileListWithThatDevice() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, SEED);
        // A QR code holding just the device code (no "bgbh=" link): the whole code is searched and its device listed.
        CommonScanActivity scanner = scanner();
        FrameSource.offer(MaintenanceWorker.qrPicture(CODE));
        shadowOf(Looper.getMainLooper()).idle();
        MaintenanceActivity devices = MaintenanceWorker.open(MaintenanceActivity.class, shadowOf(scanner).getNextStartedActivity());
        await(() -> !loading());

        assertEquals(CODE, text(devices.getWindow().getDecorView(), R.id.edittext));
        await(() -> rows(devices) == 1);
        ListView list = list(devices);
        assertEquals(CODE, text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.maintenance_number_txt));
    }

    @Test
    public void aCodeWithoutDeviceAFailedLookupAndAPictureWithoutCode() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, SEED);

        // No device for the code: the stand-in's message, and no row.
        ShadowToast.reset();
        MaintenanceActivity unknown = scan(scanner(), "31101101019999999999");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(unknown));

        // A picture from the album without a code: the scanner says so and stays open.
        CommonScanActivity scanner = scanner();
        scanner.findViewById(R.id.img_gallery).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = tmp.newFile("blank.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowToast.reset();
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("No code found in the image"));
        assertFalse(scanner.isFinishing());

        // The server gone: the search ends without rows.
        backend.close();
        MaintenanceActivity failed = scan(scanner(), CODE);
        assertFalse(loading());
        assertEquals(0, rows(failed));
    }
}
