/*
 * Walks the failure report's repair-photo screen end to end against the backend. Setup signs in
 * with one failure report and opens the main screen. It then opens the report screen with that
 * report as its modify extra and captures the intent its photo button starts, and each test builds
 * the photo screen from that intent. Photos enter through a group's add tile: the camera path
 * writes a JPEG to the output Uri the intent names, and the album path hands back a file Uri. They
 * wait as PictureBean rows under the report's formId until the upload button sends them. The test
 * then decodes what the server received and reopens the screen to see the photos served back.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportContentFragmentTest;

/**
 * Job 26, a failure report's repair photos: one for each group from the camera or the album, uploaded in one
 * multipart form, kept meanwhile as PictureBean rows by formId, listed again from the server and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = UpPictureActivityTest.PlatformGetBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpMaintenancePhotoTest {
    /**
     * Holds the sign-in's storage and the album pictures that choosePhoto writes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * The intent the report's photo button started. open() rebuilds the screen from it, so a
     * second open acts as a fresh visit.
     */
    private Intent photos;

    @Before
    public void setUp() throws Exception {
        // The file server that basticinfo names is the backend itself, which serves the uploaded photos.
        backend = MaintenanceWorker.signIn(tmp, "\"basticinfo\":[{\"fileserver\":\"" + BackendStandIn.HOST + "\"}],"
                + "\"failureReports\":[" + FailureReportContentFragmentTest.REPORT + "]");
        BackendStandIn.trustInUrlConnections();
        // Set before any screen opens, so the screens see external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it resolved in a static cache, and each test's storage is a new folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The main screen, then the report as its list row opens it; its photo button.
        MaintenanceWorker.openMainScreen("1");
        // The file server arrives from the sign-in's background work; the reopened photo screen
        // loads its pictures from it, so it must be set first.
        MaintenanceWorker.await(() -> MyApplication.curApp.fileserver != null);
        // The same report JSON the backend was seeded with, so the screen's formId, 5, matches the
        // backend's report.
        BreakDownReportItem item = new Gson().fromJson(FailureReportContentFragmentTest.REPORT, BreakDownReportItem.class);
        FailureReportBasicActivity report = Robolectric.buildActivity(FailureReportBasicActivity.class,
                new Intent(MyApplication.curApp, FailureReportBasicActivity.class).putExtra("modify", item)).setup().get();
        // The click starts the photo screen as a new activity, so the intent is taken from the
        // shadow and its target checked.
        report.findViewById(R.id.btn_1).performClick();
        photos = shadowOf(report).getNextStartedActivity();
        assertEquals(UpMaintenancePhoto.class.getName(), photos.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private UpMaintenancePhoto open() throws InterruptedException {
        UpMaintenancePhoto screen = Robolectric.buildActivity(UpMaintenancePhoto.class, photos).setup().get();
        // The screen loads the report's photos in the background. The first child appearing in
        // group 3's grid, with the loading indicator gone, marks the screen ready.
        MaintenanceWorker.await(() -> !MaintenanceActivityTest.loading() && grid(screen, 3).getChildCount() > 0);
        return screen;
    }

    private static RecyclerView grid(Activity screen, int group) {
        // Groups are numbered from 1; group n uses array index n - 1.
        return screen.findViewById(new int[] {R.id.recycler_view_1, R.id.recycler_view_2, R.id.recycler_view_3}[group - 1]);
    }

    private static String count(Activity screen, int group) {
        // Count label of each group, whose text reads like 1/3.
        int id = new int[] {R.id.tv_up_picture_1_3, R.id.tv_up_picture_2_2, R.id.tv_up_picture_3_2}[group - 1];
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Bitmap scene(int color) {
        // A 320 x 240 frame of one color, so the centre pixel of whatever the server stores can
        // still be compared after JPEG compression.
        Bitmap scene = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        scene.eraseColor(color);
        return scene;
    }

    /** Taps the group's add tile and picks the source on the sheet it opens; answers the intent that starts. */
    private static Intent addTile(UpMaintenancePhoto screen, int group, int source) {
        // Child 0 is the add tile only while the group is empty, because a photo takes position 0
        // once added. Each group is therefore filled once per screen.
        grid(screen, group).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void takePhoto(UpMaintenancePhoto screen, int group, int color) throws Exception {
        Intent camera = addTile(screen, group, R.id.tv_take_picture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera: it writes a JPEG through the content resolver to the output
        // Uri the intent carries, then answers RESULT_OK.
        try (OutputStream out = screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            scene(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, so the screen has to read the picture from the EXTRA_OUTPUT
        // Uri it gave.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private void choosePhoto(UpMaintenancePhoto screen, int group, int color) throws Exception {
        Intent album = addTile(screen, group, R.id.tv_photo_album);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Named by group, because TemporaryFolder.newFile throws if the file already exists.
        File picture = tmp.newFile("album" + group + ".jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            scene(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album's answer is the picture's file Uri in the result data.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static boolean near(int pixel, int color) {
        // A tolerance of 40 on each channel absorbs JPEG and scaling shifts. For example, green
        // stored as (12, 250, 8) against (0, 255, 0) differs by 12, 5 and 8, so it passes.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @Test
    public void aPhotoInEachGroupIsUploadedAndListedAgain() throws Exception {
        UpMaintenancePhoto screen = open();
        assertEquals(screen.getString(R.string.maintenance_picture_upload),
                ((TextView) screen.findViewById(R.id.head_title_name)).getText().toString());
        takePhoto(screen, 1, Color.RED);
        choosePhoto(screen, 2, Color.GREEN);
        takePhoto(screen, 3, Color.BLUE);
        // Each group's label counts against three slots, so one photo shows 1/3.
        assertEquals("1/3", count(screen, 1));
        assertEquals("1/3", count(screen, 2));
        assertEquals("1/3", count(screen, 3));
        // Kept until uploaded, by the report's formId: before the repair 1, after it 4, the parts 7.
        List<Integer> kept = new ArrayList<>();
        for (PictureBean bean : LitePal.where("formId = ?", "5").find(PictureBean.class, true)) {
            kept.add(bean.getPhotoType());
        }
        // Sorted so the check does not depend on the order in which the rows are found.
        Collections.sort(kept);
        assertEquals(List.of(1, 4, 7), kept);

        // One click sends all three kept rows. Success toasts the text awaited below.
        screen.findViewById(R.id.btn_up).performClick();
        MaintenanceWorker.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            // photoType 1 + 3 * i gives 1, 4 and 7 for i = 0, 1, 2, matching groups 1 to 3. Each
            // stored thumbnail's centre must keep that group's color.
            Map<String, Object> photo = backend.find("failurePhotos", "formId", "5", "photoType", String.valueOf(1 + 3 * i));
            // uploadFileThumb names the stored thumbnail, whose bytes are looked up in the
            // backend's uploads map and decoded.
            byte[] bytes = backend.uploads.get((String) photo.get("uploadFileThumb"));
            Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            assertTrue(near(stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2), colors[i]));
        }
        // Lets the screen's refresh after the upload run before the status text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.uploaded),
                ((TextView) grid(screen, 1).getChildAt(0).findViewById(R.id.tv_up_status)).getText().toString());
        // Uploaded rows are removed locally, so none remain under formId 5.
        assertEquals(0, LitePal.where("formId = ?", "5").find(PictureBean.class, true).size());

        // Opened again: each group shows its photo from the file server.
        UpMaintenancePhoto again = open();
        assertEquals("1/3", count(again, 2));
        // The picture loads asynchronously from the backend acting as file server, so the test
        // waits for a BitmapDrawable before reading pixels.
        ImageView shown = grid(again, 2).getChildAt(0).findViewById(R.id.im_picture_1);
        MaintenanceWorker.await(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertTrue(near(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), Color.GREEN));
        // Two items: the photo, and the add tile after it while slots remain.
        assertEquals(2, grid(again, 2).getAdapter().getItemCount());

        // Its delete mark removes it from the server and the group.
        grid(again, 2).getChildAt(0).findViewById(R.id.im_picture_cross_1).performClick();
        // The delete goes to the server, and the toast marks its answer.
        MaintenanceWorker.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count drops to 0/3 and only the add tile is left.
        assertEquals("0/3", count(again, 2));
        assertEquals(1, grid(again, 2).getAdapter().getItemCount());
        // The group-2 photo, photoType 4, is gone from the backend's failurePhotos.
        assertEquals(null, backend.find("failurePhotos", "formId", "5", "photoType", "4"));
    }

    @Test
    public void nothingToUploadAndAFailedUploadStaysUnsent() throws Exception {
        UpMaintenancePhoto screen = open();
        // With no photos, a group's adapter holds only the add tile.
        assertEquals(1, grid(screen, 1).getAdapter().getItemCount());
        screen.findViewById(R.id.btn_up).performClick();
        // With no kept rows, the upload click only toasts and sends nothing.
        assertEquals(screen.getString(R.string.toast_tips_139), ShadowToast.getTextOfLatestToast());

        // Deleted meanwhile (on another phone): the server refuses the photos, which stay here unsent.
        choosePhoto(screen, 1, Color.RED);
        // Clearing the backend's reports makes it refuse the upload; the toast awaited is the
        // server's message for a missing report.
        backend.store.get("failureReports").clear();
        screen.findViewById(R.id.btn_up).performClick();
        MaintenanceWorker.await(() -> "报修单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报修单不存在", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.not_uploaded),
                ((TextView) grid(screen, 1).getChildAt(0).findViewById(R.id.tv_up_status)).getText().toString());
        // The refused photo keeps its PictureBean row under formId 5 and its not-uploaded status.
        assertEquals(1, LitePal.where("formId = ?", "5").find(PictureBean.class, true).size());
        // No photo for the report reached the backend.
        assertEquals(null, backend.find("failurePhotos", "formId", "5"));
    }
}
