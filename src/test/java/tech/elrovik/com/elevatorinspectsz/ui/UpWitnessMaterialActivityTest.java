/*
 * Drives the rescue witness-material form end to end against a local backend and an OSS server,
 * which setUp wires into the app through the basticinfo file server and the dictionary's endpoint
 * and bucket entries. The helpers run in a fixed order: materialOfFirstRow captures the intent
 * that the history row's button starts, open builds the form from it and waits for the order to
 * load, pickCause drives the cause picker and hands its result back by hand, and pickPicture
 * answers the gallery with a generated JPEG. The first test checks the saved row and the stored
 * bytes, then reopens the same intent to see the locked form; the second walks the validation
 * toasts and the two failure paths.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import standin.OssStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/** The rescue witness material (job 39): from a history row, its cause, description and picture, uploaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class UpWitnessMaterialActivityTest {
    /** A finished rescue of wb001's maintenance unit, its material not yet uploaded, and the causes to pick from. */
    private static final String ORDERS = "\"emergencyOrders\":[{\"id\":\"E1\",\"workorder\":\"JY001\",\"deviceCode\":\"44031001\","
            + "\"maintenUnitCode\":\"WB01\",\"rescueStatus\":\"2000\",\"rescueStatusName\":\"完成救援\",\"reviewStatus\":\"\"}],"
            + "\"faultCodes\":[{\"id\":\"C1\",\"value\":\"人为原因\",\"children\":[{\"id\":\"C11\",\"pId\":\"C1\",\"value\":\"乘客扒门\"}]}]";

    /**
     * Holds the backend seed that signIn writes and the generated picture file; JUnit deletes it
     * after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in setUp and closed in tearDown, so every test gets fresh tables; the tests read and
     * edit its store directly to fake server-side changes.
     */
    private BackendStandIn backend;
    private OssStandIn oss;

    @Before
    public void setUp() throws Exception {
        // ORDERS is a table fragment that signIn adds to the seed: one finished rescue with an
        // empty reviewStatus, plus a fault-code tree with one group holding one cause.
        backend = MaintenanceWorker.signIn(tmp, ORDERS);
        // The order's maintenUnitCode is WB01, and the first test expects the upload key to carry
        // /WB01/wb001/, which pairs this unit code with the login name.
        backend.find("users", "loginName", "wb001").put("mainUnitCode", "WB01");
        // The bucket name matters: the first test looks up stored objects as "wb-rescue/" plus the
        // key.
        oss = OssStandIn.start(backend, "wb-rescue");
        // Replaces the basticinfo table so the file server is the OSS server; setUp later waits
        // for MyApplication.curApp.fileserver before any test starts.
        backend.store.put("basticinfo", List.of(Map.of("fileserver", oss.fileServer())));
        // Called before any screen opens, so it is already in effect for the first request the app
        // makes.
        BackendStandIn.trustInUrlConnections();
        // Feeds a dictionary answer by hand: the dtwb entries carry the OSS endpoint and bucket,
        // and the two other lists are empty but present.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"dtwb\",\"label\":\"" + oss.endpoint()
                + "\",\"value\":\"endpoint\"},{\"type\":\"dtwb\",\"label\":\"" + oss.bucket + "\",\"value\":\"bucketName\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
        // PictureSelector's double-click guard keeps its last click in a static across tests.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Waiting for the file server here means the upload URL prefix in the first test's
        // assertions is already known.
        MaintenanceWorker.openMainScreen("1");
        await(() -> MyApplication.curApp.fileserver != null);
    }

    /**
     * OSS is closed before the backend; the second test may already have closed OSS, so close must
     * tolerate a second call.
     */
    @After
    public void tearDown() {
        oss.close();
        backend.close();
    }

    /** The history list (as its current list's history button opens it); the row's material button's intent. */
    private static Intent materialOfFirstRow() throws InterruptedException {
        // Built with type 2, the history list; the await relies on ORDERS holding exactly one
        // order, so there is exactly one row.
        EmergencyRescueListActivity list = Robolectric.buildActivity(EmergencyRescueListActivity.class,
                new Intent(MyApplication.curApp, EmergencyRescueListActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        Button material = rows.getChildAt(0).findViewById(R.id.btn_material);
        // While reviewStatus is empty the row offers the upload label; after a save, reviewStatus
        // becomes "0" and the reopened form is locked.
        assertEquals("上传见证材料", material.getText().toString());
        material.performClick();
        // getNextStartedActivity only records the intent; the first test reuses the same intent to
        // open the form twice.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(UpWitnessMaterialActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static UpWitnessMaterialActivity open(Intent opened) throws InterruptedException {
        // setup runs create, start and resume; the await on the work order number JY001 means the
        // order's details have come back from the backend before the caller asserts anything.
        UpWitnessMaterialActivity screen = Robolectric.buildActivity(UpWitnessMaterialActivity.class, opened).setup().get();
        await(() -> "JY001".equals(text(screen.getWindow().getDecorView(), R.id.tv_work_order_number)));
        return screen;
    }

    /** Taps the cause field and picks the order's first cause in the list it opens. */
    private static void pickCause(UpWitnessMaterialActivity screen) throws InterruptedException {
        screen.findViewById(R.id.et_accident_cause).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The picker is started with the order id, E1, not the work order number.
        assertEquals("E1", started.getStringExtra("id"));
        FragmentInActivity causes = Robolectric.buildActivity(FragmentInActivity.class, started).setup().get();
        RecyclerView groups = causes.findViewById(R.id.recyclerview_one);
        // The picker shows one group because the fault-code tree holds only C1.
        await(() -> groups.isShown() && groups.getChildCount() == 1);
        View group = groups.getChildAt(0);
        // Tapping the group title expands it; the await waits until the single child is laid out
        // with a nonzero height, so the click lands on a real row.
        group.findViewById(R.id.ll_title).performClick();
        RecyclerView entries = group.findViewById(R.id.recyclerview_two);
        await(() -> entries.getChildCount() == 1 && entries.getChildAt(0).isShown() && entries.getChildAt(0).getHeight() > 0);
        entries.getChildAt(0).performClick();
        // Robolectric does not route a result between separately built activities, so the picker's
        // result code and intent are delivered by hand, and the looper is idled so the form shows
        // the cause.
        shadowOf(screen).receiveResult(started, shadowOf(causes).getResultCode(), shadowOf(causes).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's add cell and answers the gallery it opens with a picture file, through the selector's callback. */
    private File pickPicture(UpWitnessMaterialActivity screen) throws Exception {
        RecyclerView pictures = screen.findViewById(R.id.recycler_view);
        // Before any picture is chosen, the grid holds only the add cell.
        await(() -> pictures.getChildCount() == 1);
        // Runs a second of pending main-thread work before the tap that opens the gallery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pictures.getChildAt(0).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        // A 64 by 48 solid blue JPEG at quality 90; its file bytes are later compared byte for
        // byte with the object OSS stored.
        File picture = tmp.newFile("rescue.jpg");
        Bitmap scene = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery activity is never run: the selector's result listener is called directly
        // with a one-item list, as the gallery would call it after a pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(List.of(LocalMedia.generateLocalMedia(screen, picture.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        return picture;
    }

    @Test
    public void theMaterialIsUploadedSavedAndShownAgainUnderReview() throws Exception {
        Intent opened = materialOfFirstRow();
        UpWitnessMaterialActivity screen = open(opened);
        View page = screen.getWindow().getDecorView();
        assertEquals(screen.getString(R.string.up_witness_material_title), text(page, R.id.head_title_name));
        assertEquals("44031001", text(page, R.id.tv_registration_code));
        pickCause(screen);
        assertEquals("乘客扒门", text(page, R.id.et_accident_cause));
        ((EditText) screen.findViewById(R.id.tv_event_description)).setText("电梯困人，已救出");
        File picture = pickPicture(screen);

        // Submitting uploads the picture to OSS and then saves the order on the backend; the test
        // observes both through the backend row and the OSS object map.
        Button submit = screen.findViewById(R.id.btn_bottom);
        submit.performClick();
        Map<String, Object> order = backend.find("emergencyOrders", "id", "E1");
        // The order row is the same map the backend holds, so the await sees the save;
        // reviewStatus "0" together with a disabled button marks the end of the whole submit.
        await(() -> "0".equals(order.get("reviewStatus")) && !submit.isEnabled());
        assertEquals("C11", order.get("accidentReason"));
        assertEquals("乘客扒门", order.get("accidentReasonName"));
        assertEquals("电梯困人，已救出", order.get("eventDescription"));
        // The rescue status stays "2000": saving the material changes the review state only.
        assertEquals("2000", order.get("rescueStatus"));
        String fileServer = "https://" + oss.fileServer() + "/";
        String upload = (String) order.get("witnessMaterialsUpload");
        assertTrue(upload, upload.startsWith(fileServer + "userfiles/"));
        String key = upload.substring(fileServer.length());
        assertTrue(key, key.contains("/WB01/wb001/") && key.contains("/JY001/Android") && key.endsWith(".jpg"));
        // Proves that the exact picked file, not a re-encoded copy, reached the bucket under that
        // key.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), oss.objects.get("wb-rescue/" + key));
        assertEquals(screen.getString(R.string.examineing), submit.getText().toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Opened again: the material as saved, its picture from the file server, locked under review.
        UpWitnessMaterialActivity again = open(opened);
        ImageView shown = again.findViewById(R.id.fiv);
        // The picture is fetched from the file server; the first request OSS served must be the
        // saved key.
        await(() -> !oss.served.isEmpty() && shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(key, oss.served.get(0));
        View reopened = again.getWindow().getDecorView();
        assertEquals("乘客扒门", text(reopened, R.id.et_accident_cause));
        assertEquals("电梯困人，已救出", text(reopened, R.id.tv_event_description));
        // One item in the grid, the saved picture, with no add cell, since the form is locked
        // under review.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(again.findViewById(R.id.et_accident_cause).isEnabled());
        assertEquals(again.getString(R.string.examineing), text(reopened, R.id.btn_bottom));
        assertFalse(again.findViewById(R.id.btn_bottom).isEnabled());
    }

    @Test
    public void aMissingFieldAFailedSaveOrAFailedUploadKeepsTheFormOpen() throws Exception {
        UpWitnessMaterialActivity screen = open(materialOfFirstRow());
        Button submit = screen.findViewById(R.id.btn_bottom);
        submit.performClick();
        assertEquals("请选择事故原因", ShadowToast.getTextOfLatestToast());
        pickCause(screen);
        submit.performClick();
        assertEquals("请填写事件描述", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.tv_event_description)).setText("电梯困人，已救出");
        submit.performClick();
        assertEquals("请上传见证材料", ShadowToast.getTextOfLatestToast());
        pickPicture(screen);

        // The order is gone from the platform: the picture reaches OSS, the save is refused with the server's message.
        Map<String, Object> order = backend.store.get("emergencyOrders").remove(0);
        submit.performClick();
        await(() -> "工单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("工单不存在", ShadowToast.getTextOfLatestToast());
        // One object in OSS confirms the upload happens before the save and is not rolled back
        // when the save is refused.
        assertEquals(1, oss.objects.size());
        assertTrue(submit.isEnabled());

        // OSS is down: the upload fails with its message and nothing is saved.
        backend.store.get("emergencyOrders").add(order);
        oss.close();
        submit.performClick();
        // The toast contains the toast_tips_37 text, possibly followed by the error's own message,
        // hence contains rather than equals.
        String failed = screen.getString(R.string.toast_tips_37);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(failed));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(failed));
        // Nothing from this submit reached the row: no upload URL, and reviewStatus is still the
        // empty string from ORDERS.
        assertNull(order.get("witnessMaterialsUpload"));
        assertEquals("", order.get("reviewStatus"));
        assertTrue(submit.isEnabled());
        // The button is enabled again and shows its upload label, so the user can retry.
        assertEquals(screen.getString(R.string.up_witness_material), submit.getText().toString());
    }
}
