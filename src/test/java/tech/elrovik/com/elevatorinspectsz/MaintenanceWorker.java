package tech.elrovik.com.elevatorinspectsz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.camera.FrameSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;

/** The maintenance worker wb001, signed in against the backend stand-in, as the main screen's tests start. */
public final class MaintenanceWorker {
    private MaintenanceWorker() {
    }

    /** Starts the stand-in with the user wb001 and the given seed tables ("name": [rows], …) and signs in. */
    public static BackendStandIn signIn(TemporaryFolder tmp, String tables) throws Exception {
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"users\":[{\"loginName\":\"wb001\",\"logintype\":\"2\"}]"
                + (tables.isEmpty() ? "" : "," + tables) + "}").getBytes(StandardCharsets.UTF_8));
        BackendStandIn backend = BackendStandIn.start(seed);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true)
                .putString("role", app.getString(R.string.maintenance_role)).commit();
        app.getSharedPreferences("personal_info", Context.MODE_PRIVATE).edit()
                .putString("personal", "{\"loginName\":\"wb001\",\"name\":\"张三\",\"mainMode\":\"0\"}").commit();
        MyApplication.curApp.init();
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        backend.sessions.put("session-wb001", "wb001");
        MyApplication.curApp.setAuthorization("session-wb001");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return backend;
    }

    /**
     * The same start signed in as the use unit's safety manager sy001 (logintype 1, use unit SY01, the sydwdm of
     * that unit's devices) instead of the worker, whose user row stays for the records he made.
     */
    public static void asSafetyManager(BackendStandIn backend) {
        Map<String, Object> manager = new LinkedHashMap<>();
        manager.put("loginName", "sy001");
        manager.put("logintype", "1");
        manager.put("sydwdm", "SY01");
        manager.put("name", "王安");
        backend.store.get("users").add(manager);
        backend.sessions.put("session-sy001", "sy001");
        MyApplication.curApp.setAuthorization("session-sy001");
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit()
                .putString("role", app.getString(R.string.safety_namager)).commit();
        app.getSharedPreferences("personal_info", Context.MODE_PRIVATE).edit()
                .putString("personal", "{\"loginName\":\"sy001\",\"name\":\"王安\",\"loginStatus\":\"1\"}").commit();
        MyApplication.curApp.personal = null;
    }

    /** The screens a test opened with open(), kept to be closed after it. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** A screen built from its intent, as the system starts it, to be closed by closeAll(). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Closes the screens the test opened, last first, so that none answers the next test's EventBus events. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The safety manager's home and its confirm tile (home_title_10) tapped: the list screen it starts. */
    public static FragmentInActivity confirmList() throws InterruptedException {
        TaskActivity task = open(TaskActivity.class, new Intent().putExtra("loginStatus", "1"));
        View tile = homeItem(task.getWindow().getDecorView(), task.getString(R.string.home_title_10));
        Thread.sleep(1100);
        tile.performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(FragmentInActivity.class.getName(), intent.getComponent().getClassName());
        return open(FragmentInActivity.class, intent);
    }

    /**
     * The signature pad that this intent starts, a stroke drawn on it and saved, as the user signs. The saved picture
     * is the stroke (170 x 15 px, 3 px wide) with an 8 px margin all round, so that it fills the box that shows it.
     */
    public static SignPadActivity signOnPad(Intent started) {
        assertEquals(SignPadActivity.class.getName(), started.getComponent().getClassName());
        SignPadActivity pad = Robolectric.buildActivity(SignPadActivity.class, started).setup().get();
        View signaturePad = pad.findViewById(R.id.signaturePad);
        long t = SystemClock.uptimeMillis();
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 30, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 120, 60, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 200, 40, 0));
        pad.findViewById(R.id.save_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignPadBean signed = pad.getIntent().getParcelableExtra(pad.getString(R.string.sign_pad));
        Bitmap saved = BitmapFactory.decodeFile(signed.getSignBitmapPath());
        assertEquals(170 + 3 + 2 * 8, saved.getWidth(), 3);
        assertEquals(15 + 3 + 2 * 8, saved.getHeight(), 3);
        return pad;
    }

    /** The first view under this one, depth first, that shows this text. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main screen as the login opens it. */
    public static TaskActivity openMainScreen(String loginStatus) {
        return Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("loginStatus", loginStatus))
                .setup().get();
    }

    /** The network gone, then a pull-down as the layout makes one: the indicator shows, then the screen's listener is called. */
    public static void pullWithoutNetwork(SwipeRefreshView swipe) {
        shadowOf((ConnectivityManager) swipe.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Runs the main looper, its clock moving on so that layout passes run, until done holds, for up to
     * about 5 s (xUtils answers on its own threads).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * The Me tab of this main screen, then a tap on its row past ButtonUtil.isFastClick: the intent the tap starts,
     * checked to be for that screen.
     */
    public static Intent meRow(TaskActivity task, int row, Class<?> screen) throws InterruptedException {
        task.findViewById(R.id.task_me_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        task.findViewById(row).performClick();
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The home grid's item that shows this text. */
    public static View homeItem(View view, String text) {
        View found = viewWithText(view, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The row that a list draws for its entry at this index, scrolled to it. */
    public static View row(ListView rows, int index) throws InterruptedException {
        int position = rows.getHeaderViewsCount() + index;
        rows.setSelection(position);
        await(() -> rows.getChildAt(position - rows.getFirstVisiblePosition()) != null);
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The scan screen of this intent, shown a QR code of the payload by the stand-in camera. */
    public static CaptureActivity showQr(Intent captureIntent, String payload) throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, captureIntent).setup().get();
        FrameSource.offer(qrPicture(payload));
        shadowOf(Looper.getMainLooper()).idle();
        return capture;
    }

    /** A picture of a QR code of the payload, as a camera frame shows it. */
    public static Bitmap qrPicture(String payload) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** The link in the QR code that a CreateQRDialogFragment shows. */
    public static String qrLink(DialogFragment qr) throws Exception {
        assertNotNull(qr);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.im_QR)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** The choice list (ChooseListActivity) that a tap on this field of the screen starts: its first entry picked. */
    public static void pickFirst(Activity screen, int field) {
        screen.findViewById(field).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseListActivity.class.getName(), intent.getComponent().getClassName());
        ChooseListActivity choose = open(ChooseListActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) choose.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        choose.findViewById(R.id.btn_submit).performClick();
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }
}
