/*
 * Exercises the feedback history and the new-feedback screen under Robolectric with native
 * graphics and Chinese resources. openHistory signs in with a basticinfo file server pointing at
 * the backend, optionally stores the safety-manager role and mutes the maintenance paths, then
 * opens the history from the Me tab. The first test checks the existing reply and the picker flow
 * that adds an album picture. It then submits and checks the saved row and uploaded bytes, and
 * finally reloads the history to see the new row and its downloaded picture. The other tests cover
 * saving by the use unit's paths, a refused empty text and a failed save. Assertions rely on await
 * polling, because loading, saving and image fetching finish asynchronously.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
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

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Job 49, feedback: from the Me tab the history of the user's feedback, "new" → FeedBack1Activity with the text,
 * name, contact and a picture from the album, saved in one multipart form; back in the history the new row shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackHistoryActivityTest {
    /** An earlier feedback of wb001 that the platform replied to, and one of another user. */
    private static final String FEEDBACKS = "\"feedbacks\":["
            + "{\"loginName\":\"wb001\",\"content\":\"签到定位偏差较大\",\"createDate\":\"2024-03-01 09:00:00\","
            + "\"reply\":\"已优化定位\",\"updateDate\":\"2024-03-02 10:00:00\",\"imgUrls\":[]},"
            + "{\"loginName\":\"wb002\",\"content\":\"别人的反馈\",\"createDate\":\"2024-03-05 09:00:00\",\"imgUrls\":[]}]";

    /**
     * Holds the signed-in data and the picture file written in the first test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned by openHistory and closed in tearDown, so every test must open the history first.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs in (as a safety manager if asked), opens the Me tab and its feedback row: the history. */
    private ActivityController<FeedBackHistoryActivity> openHistory(String tables, boolean safetyManager) throws Exception {
        // The file server that basticinfo names is the backend itself, which serves the feedback pictures.
        backend = MaintenanceWorker.signIn(tmp, "\"basticinfo\":[{\"fileserver\":\"" + BackendStandIn.HOST + "\"}]"
                + (tables.isEmpty() ? "" : "," + tables));
        BackendStandIn.trustInUrlConnections();
        if (safetyManager) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit()
                    .putString("role", app.getString(R.string.safety_namager)).commit();
            // The maintenance paths answer nothing here: what shows and saves comes by the use unit's (sydwapi) paths.
            backend.route("GET /elmt/a/elmt/plaFeedback/getPlaFeedbackList", r -> null)
                    .route("POST /elmt/a/elmt/plaFeedback/mobilesave", r -> null);
        }
        // With only the basticinfo table, no feedback rows exist, which the third test relies on.
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        Intent next = MaintenanceWorker.meRow(task, R.id.me_feedBack_Layout, FeedBackHistoryActivity.class);
        // The controller is returned, not just the activity, so a test can later drive the
        // lifecycle to reload the list.
        ActivityController<FeedBackHistoryActivity> history = Robolectric.buildActivity(FeedBackHistoryActivity.class, next).setup();
        assertEquals("反馈记录", MaintenanceWorker.text(history.get().getWindow().getDecorView(), R.id.head_title_name));
        return history;
    }

    private static RecyclerView rows(Activity history) {
        return history.findViewById(R.id.recycler_view);
    }

    /** Waits for the history to show this many rows, as the screen reveals them. */
    private static void awaitRows(Activity history, int count) throws InterruptedException {
        // Polls three conditions together: the adapter count, the list being visible, and that
        // many laid-out children. The list is revealed only after its data arrives, and children
        // exist only after layout.
        MaintenanceWorker.await(() -> rows(history).getAdapter().getItemCount() == count
                && rows(history).getVisibility() == View.VISIBLE && rows(history).getChildCount() == count);
        assertEquals(count, rows(history).getChildCount());
    }

    /** The history's "new" button: the new feedback screen. */
    private static FeedBack1Activity newFeedback(Activity history) {
        history.findViewById(R.id.btn_bottom).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(FeedBack1Activity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, then the main looper is idled so work the screen posts
        // at start has run before a test reads its fields.
        FeedBack1Activity screen = Robolectric.buildActivity(FeedBack1Activity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private static void fill(Activity screen, String text, String name, String contact) {
        ((TextView) screen.findViewById(R.id.et_opinion)).setText(text);
        ((TextView) screen.findViewById(R.id.et_name)).setText(name);
        ((TextView) screen.findViewById(R.id.et_mail)).setText(contact);
    }

    /** Submit, and yes on the question. */
    private static void submit(Activity screen) {
        screen.findViewById(R.id.btn_2).performClick();
        // The submit asks first; clicking the SweetAlert confirm button is what sends the form.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /**
     * A placeholder or any other non-bitmap drawable counts as not loaded.
     */
    private static boolean blue(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre pixel and allows a margin, since the blue picture went through JPEG
        // compression and a download.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
    }

    @Test
    public void theWorkersFeedbackWithAPictureIsSavedAndShowsInTheHistory() throws Exception {
        ActivityController<FeedBackHistoryActivity> controller = openHistory(FEEDBACKS, false);
        FeedBackHistoryActivity history = controller.get();
        awaitRows(history, 1);
        View old = rows(history).getChildAt(0);
        assertEquals("签到定位偏差较大", MaintenanceWorker.text(old, R.id.tv_feed_back_name));
        assertEquals("已回复", MaintenanceWorker.text(old, R.id.tv_result));
        assertEquals("已优化定位", MaintenanceWorker.text(old, R.id.tv_reply_content));

        FeedBack1Activity screen = newFeedback(history);
        assertEquals("张三", MaintenanceWorker.text(screen.getWindow().getDecorView(), R.id.tv_name_2));
        fill(screen, "保养记录页面加载慢", "张三", "wb001@example.com");
        // The counter shows typed characters over the limit; the opinion text is 9 characters
        // long.
        assertEquals("9/500", MaintenanceWorker.text(screen.getWindow().getDecorView(), R.id.tv_number_of_words));
        ((TextView) screen.findViewById(R.id.cb_feedback_3)).performClick();

        // The add tile → the sheet's album → the gallery, answered with a picture.
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        // While no picture is attached, the first grid cell is the add tile; after one is picked,
        // the first cell holds the picture.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = tmp.newFile("picture.jpg");
        // A solid blue 320 by 240 picture, so blue() can tell the downloaded image from the
        // placeholder later on.
        Bitmap scene = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the album pick by hand with a file URI, as the gallery would.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One picture counted against the screen's limit.
        assertEquals("1/4", MaintenanceWorker.text(screen.getWindow().getDecorView(), R.id.tv_up_picture_3));
        // The picture's delete mark lies whole inside its grid cell, however narrow the cells.
        MaintenanceWorker.await(() -> !grid.isLayoutRequested());
        ViewGroup tile = (ViewGroup) grid.getChildAt(0);
        View mark = tile.findViewById(R.id.im_picture_cross_1);
        Rect box = new Rect();
        mark.getDrawingRect(box);
        // Converts the mark's drawing rectangle into tile coordinates, so its right edge can be
        // compared with the tile's width.
        tile.offsetDescendantRectToMyCoords(mark, box);
        assertTrue(mark.isShown() && box.width() > 0 && box.right <= tile.getWidth());

        submit(screen);
        MaintenanceWorker.await(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = backend.find("feedbacks", "content", "保养记录页面加载慢");
        assertEquals("wb001", saved.get("loginName"));
        assertEquals("张三", saved.get("name"));
        assertEquals("wb001@example.com", saved.get("email"));
        // The third category checkbox was ticked above, and it is stored as contentType "3".
        assertEquals("3", saved.get("contentType"));
        List<?> pictures = (List<?>) saved.get("imgUrls");
        assertEquals(1, pictures.size());
        // The saved row lists the uploaded file's key, and the bytes the backend received under it
        // equal the file on disk.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), backend.uploads.get((String) pictures.get(0)));

        // Back in the history: the new feedback on top, not replied yet, with its picture from the file server.
        controller.pause().stop().restart().start().resume();
        awaitRows(history, 2);
        View added = rows(history).getChildAt(0);
        assertEquals("保养记录页面加载慢", MaintenanceWorker.text(added, R.id.tv_feed_back_name));
        assertEquals("未回复", MaintenanceWorker.text(added, R.id.tv_result));
        assertEquals("暂无回复", MaintenanceWorker.text(added, R.id.tv_reply_content));
        RecyclerView strip = added.findViewById(R.id.recycler_view_me);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Shown once Glide has it (until then the placeholder).
        MaintenanceWorker.await(() -> strip.getChildCount() == 1 && blue(strip.getChildAt(0).findViewById(R.id.im_picture)));
        assertTrue(blue(strip.getChildAt(0).findViewById(R.id.im_picture)));
    }

    @Test
    public void theSafetyManagerSavesThroughTheUseUnitPaths() throws Exception {
        // Because the maintenance paths answer nothing in this mode, a saved row proves the use
        // unit's paths carried it.
        FeedBackHistoryActivity history = openHistory(FEEDBACKS, true).get();
        awaitRows(history, 1);
        FeedBack1Activity screen = newFeedback(history);
        fill(screen, "希望增加维保提醒", "李四", "13800000000");
        submit(screen);
        MaintenanceWorker.await(screen::isFinishing);
        Map<String, Object> saved = backend.find("feedbacks", "content", "希望增加维保提醒");
        assertEquals("wb001", saved.get("loginName"));
        // With no picture attached, the row holds an empty list rather than no value.
        assertEquals(List.of(), saved.get("imgUrls"));
    }

    @Test
    public void anEmptyTextIsNotSentAndAFailedSaveKeepsTheScreen() throws Exception {
        ActivityController<FeedBackHistoryActivity> controller = openHistory("", false);
        FeedBackHistoryActivity history = controller.get();
        // Nothing of this user's: the empty view instead of the list.
        assertEquals(0, rows(history).getAdapter().getItemCount());
        // With no rows, the list's container is gone and the empty view shows instead.
        assertEquals(View.GONE, history.findViewById(R.id.swipe_refresh).getVisibility());

        FeedBack1Activity screen = newFeedback(history);
        fill(screen, "", "张三", "wb001@example.com");
        screen.findViewById(R.id.btn_2).performClick();
        assertEquals("请填写反馈意见", ShadowToast.getTextOfLatestToast());
        // No confirm question opened; the null check covers a test in which no dialog was ever
        // shown.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The server can't save it (404): the code's message, and the screen stays with what was typed.
        backend.route("POST /elmt/a/elmt/plaFeedback/mobilesave", r -> null);
        fill(screen, "无法保存的反馈", "张三", "wb001@example.com");
        submit(screen);
        // The failure toast comes only after the request is answered, so the test polls for it.
        MaintenanceWorker.await(() -> "反馈提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("无法保存的反馈", MaintenanceWorker.text(screen.getWindow().getDecorView(), R.id.et_opinion));
        assertNull(backend.find("feedbacks", "content", "无法保存的反馈"));
        // The feedback table stays empty or absent, so nothing at all was saved.
        assertTrue(backend.store.getOrDefault("feedbacks", List.of()).isEmpty());
    }
}
