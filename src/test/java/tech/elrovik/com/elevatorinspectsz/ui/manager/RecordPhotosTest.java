/*
 * Walks the safety manager from the confirm list to UpPictureActivity for record R1 and checks its
 * read-only photo view against an OssStandIn file server. tapPictures seeds the backend, starts
 * the file server and records its address in the platform's basic info. It then drives the UI to
 * the intent the picture button starts. open builds the photo screen from that intent and waits
 * for its loading dialog to close. Photo items come from the seeded "photoItems", taken photos
 * from the optional "photos" fragment, and image bytes from oss.objects. NATIVE graphics mode lets
 * the decoded bitmap be read pixel by pixel.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import standin.BackendStandIn;
import standin.OssStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/**
 * Job 55, a maintenance record's photos as the use unit sees them: the confirm list's record, its record tab's
 * picture button, and the photos wb001 took on it, shown read-only from the file server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordPhotosTest {
    /**
     * Key of the one taken photo. The seed gives it with a leading slash as uploadFile, the file
     * server stores it under the "wb-photos/" prefix, and the preview URL joins it to the file
     * server address.
     */
    private static final String KEY = "userfiles/sz/W001/wb001/R1/1.jpg";
    /** wb001's record R1 at SY01, done, with pictures; the record's two photo items, one of them taken. */
    private static final String SEED = "\"records\":[{\"recordId\":\"R1\",\"status\":\"1\",\"sydwdm\":\"SY01\",\"loginName\":\"wb001\","
            + "\"deviceCode\":\"31101\",\"sbzcdm\":\"31101\",\"useUnitName\":\"福田花园物业\",\"isImages\":\"0\"}],"
            + "\"photoItems\":[{\"photoType\":\"1\",\"title\":\"轿厢\",\"remark1\":\"1\"},{\"photoType\":\"2\",\"title\":\"机房\",\"remark1\":\"1\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Both backend and oss are set only in tapPictures. tearDown closes oss before backend and
     * needs both set.
     */
    private BackendStandIn backend;
    private OssStandIn oss;

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        oss.close();
        backend.close();
    }

    /**
     * The safety manager's home (its file server from the platform's basic info), the confirm tile, the list's
     * record, its record tab and the picture button: the intent that button starts.
     */
    private Intent tapPictures(String photos) throws Exception {
        // SEED has no trailing comma, so photos must be empty or start with a comma to keep the
        // seed valid JSON.
        backend = MaintenanceWorker.signIn(tmp, SEED + photos);
        MaintenanceWorker.asSafetyManager(backend);
        oss = OssStandIn.start(backend, "wb-photos");
        // Stores the file server address as "fileserver" of the basticinfo record. The await below
        // waits until MyApplication.curApp.getFileserver() shows it.
        backend.store.put("basticinfo", List.of(Map.of("fileserver", oss.fileServer())));
        BackendStandIn.trustInUrlConnections();
        FragmentInActivity list = MaintenanceWorker.confirmList();
        await(() -> !MyApplication.curApp.getFileserver().isEmpty());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.repair_list)).getRefreshableView();
        // Waits until the list holds at least one data row beyond the pull-to-refresh header and
        // footer views.
        await(() -> rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The first data row follows the header views, so its list position is the header count.
        // Its view is built from the adapter for performItemClick.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, 0);
        ElevatorBasicWYActivity record = MaintenanceWorker.open(ElevatorBasicWYActivity.class, shadowOf(list).getNextStartedActivity());
        // The record screen's loading dialog must be closed before its tab is tapped.
        await(() -> !loading());
        // The record has pictures: its record tab shows the picture button.
        record.findViewById(R.id.rb_record_table).performClick();
        View pictures = record.findViewById(R.id.btn_1);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        pictures.performClick();
        Intent intent = shadowOf(record).getNextStartedActivity();
        // The tests open the photo screen from this same intent more than once, so it must target
        // UpPictureActivity and carry recordId R1.
        assertEquals(UpPictureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("R1", intent.getStringExtra("recordId"));
        return intent;
    }

    /** The photo screen from the intent, once its loading has closed. */
    private static UpPictureActivity open(Intent intent) throws InterruptedException {
        UpPictureActivity screen = MaintenanceWorker.open(UpPictureActivity.class, intent);
        await(() -> !loading());
        assertFalse(loading());
        // The upload button must be hidden, since the use unit only views these photos.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_up).getVisibility());
        return screen;
    }

    /**
     * True only while the newest dialog is showing. Before any dialog exists it returns false, so
     * an await on !loading() passes at once.
     */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static RecyclerView photos(UpPictureActivity screen) {
        return screen.findViewById(R.id.rv_picture);
    }

    @Test
    public void theRecordsPhotosShowFromTheFileServer() throws Exception {
        // One photo is taken, for item type "1". Item "2" has none, which is the contrast checked
        // below.
        Intent intent = tapPictures(",\"photos\":[{\"recordId\":\"R1\",\"photoType\":\"1\",\"title\":\"轿厢\",\"uploadFile\":\"/" + KEY + "\"}]");
        // A 64×48 solid blue image, JPEG-compressed at quality 90 and stored under the bucket
        // prefix the file server reads.
        Bitmap taken = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        taken.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        oss.objects.put("wb-photos/" + KEY, jpeg.toByteArray());

        UpPictureActivity screen = open(intent);
        RecyclerView list = photos(screen);
        // Two rows, one per seeded photo item, taken or not.
        await(() -> list.getChildCount() == 2);
        assertEquals("维保图片", text(screen.getWindow().getDecorView(), R.id.tv_title));
        // The item taken shows its picture from the file server; the other only its title.
        View car = list.getChildAt(0);
        assertEquals("轿厢", text(car, R.id.tv_item_title));
        ImageView picture = car.findViewById(R.id.im_camera);
        await(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The file server's first request was for KEY, without the bucket prefix or the leading
        // slash.
        assertEquals(KEY, oss.served.get(0));
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Samples the centre pixel. JPEG loss can lower blue below 255, so the check accepts
        // anything above 200.
        assertTrue(Color.blue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200);
        View room = list.getChildAt(1);
        assertEquals("机房", text(room, R.id.tv_item_title));
        // An untaken item shows its title with both camera images hidden.
        assertEquals(View.GONE, room.findViewById(R.id.im_camera).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.im_camera_right).getVisibility());

        // The picture tapped: the preview opens at it.
        car.findViewById(R.id.cv_camera).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview path is the file server address, a slash and KEY. The position is 0 because
        // the only photo comes first.
        assertEquals(MyApplication.curApp.getFileserver() + "/" + KEY, preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0));
        assertEquals(0, preview.getIntExtra("EXTRA_CURRENT_POSITION", -1));
    }

    @Test
    public void aRecordWithoutPhotosOrWithoutAnAnswerShowsNone() throws Exception {
        // No taken photos, and photoItems is removed after tapPictures but before open, so the
        // screen receives no items at all.
        Intent intent = tapPictures("");
        backend.store.remove("photoItems");
        UpPictureActivity none = open(intent);
        assertEquals(0, photos(none).getAdapter().getItemCount());

        // With the backend closed the screen's request fails. Idling a second runs delayed
        // main-thread work before the list is checked to be still empty.
        backend.close();
        UpPictureActivity unanswered = open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, photos(unanswered).getAdapter().getItemCount());
    }
}
