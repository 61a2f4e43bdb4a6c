/*
 * Exercises the maintenance photo screen, from the record screen's photo button to OSS and back.
 * setUp seeds a signed-in worker with two photo items and starts an OSS server; the app learns its
 * file server through basticinfo and its endpoint and bucket through the dictionary. setUp also
 * sets the unit code W001 that ends up in object keys, and tapPhotoButton captures the intent that
 * open reuses to build each photo screen. takePhoto plays the camera: a location fix, the sheet's
 * take-picture tap, a JPEG written to the Uri the app asked for, and a RESULT_OK. The tests check
 * the stored object, the local PictureBean row and file, the list rebuilt from the server,
 * deletion, an empty item list, a failed upload, and an unsent local custom photo kept beside the
 * server's ones.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import standin.OssStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/** Maintenance photos (job 19): taken on the record screen, watermarked, uploaded to OSS, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = UpPictureActivityTest.PlatformGetBitmap.class)
public class UpPictureActivityTest {
    /** The record's two maintenance photo items. */
    private static final String ITEMS = "\"photoItems\":[{\"photoType\":\"1\",\"title\":\"轿厢\",\"remark1\":\"1\"},"
            + "{\"photoType\":\"2\",\"title\":\"机房\",\"remark1\":\"1\"}]";

    /**
     * MediaStore's getBitmap as the platform does it: the picture read from the Uri. Robolectric's own gives a blank
     * 100 x 100 bitmap whatever the Uri holds.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformGetBitmap {
        /**
         * Opens the Uri through the resolver and decodes whatever image it holds, so the app sees
         * the JPEG the test camera wrote; an undecodable stream gives null, and the stream is
         * closed either way.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private OssStandIn oss;
    private Intent photos;

    @Before
    public void setUp() throws Exception {
        // The record screen's seed from SignActivityTest, plus the two photo items of types 1 and
        // 2, both with remark1 1.
        backend = MaintenanceWorker.signIn(tmp, SignActivityTest.SEED + "," + ITEMS);
        // An OSS server tied to the backend with bucket wb-photos; its objects are keyed as
        // wb-photos/ followed by the object key.
        oss = OssStandIn.start(backend, "wb-photos");
        // basticinfo's file server points at the OSS server, which is where a screen with no local
        // copy fetches pictures from.
        backend.store.put("basticinfo", List.of(Map.of("fileserver", oss.fileServer())));
        BackendStandIn.trustInUrlConnections();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it resolved in a static cache, and each test's storage is a new folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Feeds the dictionary the OSS endpoint and bucket as dtwb entries: each label holds the
        // value, and value names the setting.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"dtwb\",\"label\":\"" + oss.endpoint()
                + "\",\"value\":\"endpoint\"},{\"type\":\"dtwb\",\"label\":\"" + oss.bucket + "\",\"value\":\"bucketName\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
        SignActivityTest.signMode("2");
        PersonalBean personal = MyApplication.curApp.getPersonal();
        // The unit code reappears in every uploaded key as /W001/wb001/.
        personal.setMainUnitCode("W001");
        MyApplication.curApp.setPersonal(personal);
    }

    /** Signs in at the elevator from the home's overdue list and taps the record screen's photo button. */
    private void tapPhotoButton() throws Exception {
        // The overdue list's first row, turned into a signed-in intent, opens the record screen
        // whose photo button is tapped.
        ElevatorBasicActivity record = Robolectric.buildActivity(ElevatorBasicActivity.class,
                SignActivityTest.signedIn(MaintenanceActivityTest.tapRow(SignActivityTest.overdueList(), 0))).setup().get();
        record.findViewById(R.id.btn_1).performClick();
        // Kept in a field so open can build any number of photo screens from it and the tests can
        // read its recordId.
        photos = shadowOf(record).getNextStartedActivity();
        assertEquals(UpPictureActivity.class.getName(), photos.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        oss.close();
        backend.close();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static View row(Activity screen, int i) {
        // getChildAt counts laid-out children, so i works as a position only while no row is
        // scrolled away; the lists here hold two or three rows.
        return list(screen).getChildAt(i);
    }

    /** The photo screen from the record screen's intent, once its items are listed. */
    private UpPictureActivity open(int items) throws InterruptedException {
        UpPictureActivity screen = Robolectric.buildActivity(UpPictureActivity.class, photos).setup().get();
        // Waits until exactly the given number of rows is laid out and loading is over, so open(0)
        // waits for an empty list.
        MaintenanceWorker.await(() -> list(screen).getChildCount() == items && !MaintenanceActivityTest.loading());
        return screen;
    }

    /** Taps the item, takes a photo of a blue 640 x 480 scene with the camera the sheet opens, at the fix. */
    private static void takePhoto(UpPictureActivity screen, int i) throws Exception {
        // The fix is handed to the screen before the shot, with error code 0.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5401);
        fix.setLongitude(114.0502);
        fix.setAddress("深圳市幸福路1号");
        fix.setErrorCode(0);
        screen.onLocationChanged(fix);
        row(screen, i).findViewById(R.id.cv_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_picture).performClick();
        // The sheet's take-picture tap starts an image capture intent, whose EXTRA_OUTPUT carries
        // the Uri the app will read.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.BLUE);
        // Writes the blue scene as a quality-90 JPEG to that Uri, as a camera app would, before
        // the result comes back.
        try (OutputStream out = screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static boolean blue(int pixel) {
        // Thresholds rather than exact blue, so JPEG artefacts still count: blue above 200, red
        // and green below 60.
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
    }

    @Test
    public void aPhotoIsWatermarkedUploadedListedAndDeleted() throws Exception {
        tapPhotoButton();
        UpPictureActivity screen = open(2);
        assertEquals(screen.getString(R.string.maintenance_of_pictures), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("轿厢", text(row(screen, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.im_camera_top).getVisibility());

        takePhoto(screen, 0);
        String recordId = photos.getStringExtra("recordId");
        // Upload and listing are asynchronous: the wait covers both the backend's photo row and
        // the row's uploaded status.
        MaintenanceWorker.await(() -> backend.find("photos", "recordId", recordId) != null
                && screen.getString(R.string.uploaded).equals(text(row(screen, 0), R.id.tv_up_status)));
        Map<String, Object> photo = backend.find("photos", "recordId", recordId);
        assertEquals("1", photo.get("photoType"));
        assertEquals("轿厢", photo.get("title"));
        assertEquals("0", photo.get("photoSource"));
        // The object stored is the photo with the watermark: a JPEG of the scene with a light band at the bottom left.
        String key = ((String) photo.get("uploadFile")).substring(1);
        assertTrue(key, key.startsWith("userfiles/") && key.contains("/W001/wb001/") && key.endsWith(".jpg"));
        byte[] object = oss.objects.get("wb-photos/" + key);
        Bitmap stored = BitmapFactory.decodeByteArray(object, 0, object.length);
        assertEquals(640, stored.getWidth());
        // The top right (600, 40) stays scene blue while the bottom left (4, 476) does not,
        // because the watermark band sits at the bottom left.
        assertTrue(blue(stored.getPixel(600, 40)));
        assertFalse(blue(stored.getPixel(4, 476)));
        // One photo produces exactly one uploaded object.
        assertEquals(1, oss.objects.size());
        // The watermarked photo is kept under the record's folder, and its row in PictureBean.
        PictureBean kept = LitePal.where("recordId = ? and photoType = ?", recordId, "1").find(PictureBean.class, true).get(0);
        assertTrue(kept.getWatermarkPicAddress(), kept.getWatermarkPicAddress().contains("/wakerparkPic/")
                && kept.getWatermarkPicAddress().contains("/" + recordId + "/"));
        // The local watermarked file matches the OSS object byte for byte, so the upload sends
        // that file unchanged.
        assertArrayEquals(object, Files.readAllBytes(Paths.get(kept.getWatermarkPicAddress())));

        // Opened on another phone (no local copy): the item shows the picture from the OSS file server.
        LitePal.deleteAll(PictureBean.class);
        UpPictureActivity again = open(2);
        ImageView picture = row(again, 0).findViewById(R.id.im_camera);
        MaintenanceWorker.await(() -> !oss.served.isEmpty() && picture.getDrawable() instanceof BitmapDrawable);
        // The first object the OSS server served is the key uploaded above.
        assertEquals(key, oss.served.get(0));
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The shown picture's top-right pixel is still blue, whatever size the picture was scaled
        // to.
        assertTrue(blue(shown.getPixel(shown.getWidth() - 1, 0)));
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(again.getString(R.string.uploaded), text(row(again, 0), R.id.tv_up_status));
        // Item 2 has no photo, so its camera prompt stays visible.
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.im_camera_top).getVisibility());

        // Deleted, after the user confirms.
        row(again, 0).findViewById(R.id.im_camera_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Deletion is asynchronous; once the picture hides, the backend row is gone and the
        // success toast has been shown.
        MaintenanceWorker.await(() -> row(again, 0).findViewById(R.id.im_camera).getVisibility() == View.GONE);
        assertNull(backend.find("photos", "recordId", recordId));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.im_camera_top).getVisibility());
    }

    @Test
    public void noItemsAreListedAndAFailedUploadStaysUnsent() throws Exception {
        // Keeps the removed items so they can be put back for the second half of the test.
        List<Map<String, Object>> items = backend.store.remove("photoItems");
        tapPhotoButton();
        UpPictureActivity empty = open(0);
        MaintenanceWorker.await(() -> empty.getString(R.string.toast_tips_34).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(empty.getString(R.string.toast_tips_34), ShadowToast.getTextOfLatestToast());
        // With no items, the screen toasts toast_tips_34 and its adapter is empty.
        assertEquals(0, list(empty).getAdapter().getItemCount());

        // The OSS endpoint is down: the photo is kept, marked unsent, and nothing reaches the record.
        backend.store.put("photoItems", items);
        // Closing OSS before the screen opens makes the upload fail.
        oss.close();
        UpPictureActivity screen = open(2);
        takePhoto(screen, 1);
        // The failure toast begins with the item's title followed by toast_tips_37, and more may
        // follow, hence the startsWith checks.
        String failed = "机房" + screen.getString(R.string.toast_tips_37);
        // String.valueOf turns a missing toast into "null", so the wait can poll before any toast
        // exists.
        MaintenanceWorker.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failed));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(failed));
        // The loading indicator is closed after the failure.
        assertFalse(MaintenanceActivityTest.loading());
        assertEquals(screen.getString(R.string.not_uploaded), text(row(screen, 1), R.id.tv_up_status));
        assertNull(backend.find("photos", "recordId", photos.getStringExtra("recordId")));
        // The watermarked photo for type 2 is still recorded locally.
        assertNotNull(LitePal.where("photoType = ?", "2").find(PictureBean.class, true).get(0).getWatermarkPicAddress());
    }

    @Test
    public void aCustomPhotoNotYetSentStaysWhenTheServerListsOthers() throws Exception {
        tapPhotoButton();
        String recordId = photos.getStringExtra("recordId");
        // The server lists one custom photo for this record, type 50 with remark1 2, already
        // uploaded.
        backend.store.put("photos", new ArrayList<>(List.of(new LinkedHashMap<>(Map.of("recordId", recordId,
                "photoType", "50", "remark1", "2", "title", "其它1", "uploadFile", "/userfiles/sent.jpg")))));
        // A local-only row for type 51 with upStatue 1 and its own file, which the server does not
        // list.
        PictureBean pending = new PictureBean();
        pending.setRecordId(recordId);
        pending.setRemark1(2);
        pending.setPhotoType(51);
        pending.setTitle("其它2");
        pending.setUpStatue(1);
        pending.setWatermarkPicAddress(tmp.newFile("pending.jpg").getAbsolutePath());
        pending.save();

        // remark1 2 is added to the same intent before the screen opens, matching the custom
        // photos' remark1.
        photos.putExtra("remark1", 2);
        // Three rows are listed, the server's type 50 first and then the local type 51.
        UpPictureActivity screen = open(3);
        assertEquals("其它1", text(row(screen, 0), R.id.tv_title));
        assertEquals("其它2", text(row(screen, 1), R.id.tv_title));
        // The local row's file address is unchanged after the screen merged in the server's list.
        assertEquals(pending.getWatermarkPicAddress(), LitePal.where("recordId = ? and remark1 = ? and photoType = ?",
                recordId, "2", "51").find(PictureBean.class, true).get(0).getWatermarkPicAddress());
    }
}
