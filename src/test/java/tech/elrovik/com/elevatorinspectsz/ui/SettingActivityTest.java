/*
 * Covers the profile on the settings screen: the avatar, the nickname and the certificate number.
 * Each test signs in through MaintenanceWorker.signIn, opens the main screen and reaches settings
 * through the Me tab's row. pickAndCrop taps the avatar, answers the gallery pick with a red JPEG
 * and runs UCropActivity on the intent the app started. It then hands the crop's result back,
 * which starts the upload. Native graphics mode gives Bitmaps real pixels, so JPEG encoding, the
 * 480 px size check and red()'s pixel test work. setUp and tearDown manage the static FileProvider
 * cache and the backend.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.meRow;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;

/** The profile in the settings (job 9): the avatar, the nickname and the certificate number, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each test assigns this itself, because some pass extra data to signIn. tearDown expects
     * every test to have assigned it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // FileProvider keeps the roots it resolved in a static cache, and each test's storage is a new folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The Me tab of the main screen, then its settings row. */
    private static SettingActivity openSettings(TaskActivity task) throws InterruptedException {
        // meRow gives the intent the Me tab's settings row started; the screen is built from that
        // intent.
        Intent next = meRow(task, R.id.me_setting_Layout, SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Taps the avatar, picks a red picture in the gallery, and lets the crop screen that the app starts crop it
     * (a centred square of 480 px) and answer. Returns the cropped file's bytes.
     */
    private byte[] pickAndCrop(SettingActivity screen) throws Exception {
        screen.findViewById(R.id.head_portrait).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = tmp.newFile("picked.jpg");
        // The picture is wider than it is tall (960 × 640), so a square result can only come from
        // the crop.
        Bitmap picture = Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picked)) {
            // JPEG at quality 90 changes the colour slightly, which is why red() checks ranges
            // instead of exact values.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery's answer carries a file URI, as a picker app would return.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName(screen, UCropActivity.class), crop.getComponent());
        // Setting up UCropActivity with the app's own intent runs the crop, and the shadow then
        // holds its result code and intent.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        // Clears earlier toasts, so a toast the caller waits for can only come from the upload
        // that this result starts.
        ShadowToast.reset();
        // Handing the crop's result back to the settings screen starts the upload.
        shadowOf(screen).receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
        // The cropped file is read back through the output URI that UCrop puts in the result
        // intent.
        try (InputStream in = screen.getContentResolver().openInputStream(UCrop.getOutput(cropper.getResultIntent()))) {
            byte[] cut = in.readAllBytes();
            Bitmap square = BitmapFactory.decodeByteArray(cut, 0, cut.length);
            assertEquals(480, square.getWidth());
            assertEquals(480, square.getHeight());
            return cut;
        }
    }

    /** Types into the dialog that the row opens and confirms it. */
    private static void enter(SettingActivity screen, int row, int field, String value) {
        screen.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nickname and certificate dialogs are androidx AlertDialogs, unlike the platform one
        // the permission test waits for.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(field)).setText(value);
        // Clears earlier toasts, so the caller's await sees only toasts from this confirm.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Whether the view shows the cropped red square (its middle pixel). */
    private static boolean red(ImageView view) {
        // Until the avatar has loaded, the view holds some other drawable or none, which counts as
        // not red.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Pure red is (255, 0, 0); the limits above 200 and below 60 leave room for JPEG drift and
        // scaling.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @Test
    public void theCroppedAvatarIsUploadedShownAndAfterTheNextSignInLoadedFromTheFileServer() throws Exception {
        // The file server that basticinfo names is the backend itself, which serves the uploaded avatar.
        backend = MaintenanceWorker.signIn(tmp, "\"basticinfo\":[{\"fileserver\":\"" + BackendStandIn.HOST + "\"}]");
        BackendStandIn.trustInUrlConnections();
        SettingActivity screen = openSettings(MaintenanceWorker.openMainScreen("1"));
        byte[] cropped = pickAndCrop(screen);

        // await polls until the upload's success toast has shown.
        await(() -> ShadowToast.showedToast("上传成功"));
        // The upload stores a key in the user's photo column, and backend.uploads maps that key to
        // the bytes received.
        String photo = (String) backend.find("users", "loginName", "wb001").get("photo");
        // The server received exactly the cropped bytes, not the original picture.
        assertArrayEquals(cropped, backend.uploads.get(photo));
        assertTrue(red((ImageView) screen.findViewById(R.id.head_portrait)));

        // The next sign-in brings the user's row, with its photo; the Me tab loads it from the file server.
        MyApplication.curApp.setPersonal(new Gson().fromJson(new Gson().toJson(backend.find("users", "loginName", "wb001")),
                PersonalBean.class));
        // A new main screen, so the Me tab loads the photo from the personal data just set rather
        // than from the settings screen.
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        task.findViewById(R.id.task_me_btn).performClick();
        ImageView head = task.findViewById(R.id.iv_my_head);
        // The image is fetched from the file server asynchronously; await polls until the red
        // square shows.
        await(() -> red(head));
        assertTrue(red(head));
    }

    @Test
    public void aSafetyManagersAvatarGoesToTheBasePath() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        Application app = RuntimeEnvironment.getApplication();
        // Written before the main screen opens, so the screens read the safety-manager role.
        app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit()
                .putString("role", app.getString(R.string.safety_namager)).commit();
        // The maintenance worker's path is not the one taken.
        backend.route("POST /elmt/a/elmt/userext/upload", r -> null);
        SettingActivity screen = openSettings(MaintenanceWorker.openMainScreen("1"));
        byte[] cropped = pickAndCrop(screen);

        await(() -> ShadowToast.showedToast("上传成功"));
        // The bytes under the photo key match the crop, just as on the maintenance worker's path.
        assertArrayEquals(cropped, backend.uploads.get((String) backend.find("users", "loginName", "wb001").get("photo")));
    }

    @Test
    public void theNicknameReachesTheMeTabAndTheCertificateNumberIsSaved() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        SettingActivity screen = openSettings(task);
        // The signed-in user's name from the backend's data.
        assertEquals("张三", text(screen.getWindow().getDecorView(), R.id.tv_nickname));

        enter(screen, R.id.ll_nickname, R.id.et_nickname, "李四");
        await(() -> ShadowToast.showedToast(screen.getString(R.string.toast_tips_138)));
        // One confirm updates three places: the user's row on the server, this screen's label, and
        // the Me tab of the main screen opened earlier.
        assertEquals("李四", backend.find("users", "loginName", "wb001").get("name"));
        assertEquals("李四", text(screen.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("李四", text(task.getWindow().getDecorView(), R.id.me_username_txt));

        enter(screen, R.id.ll_certificate, R.id.et_certificate, "TS3110-2024");
        // This step shows no toast to wait on, so the test polls the label instead.
        await(() -> "TS3110-2024".equals(text(screen.getWindow().getDecorView(), R.id.tv_certificate)));
        assertEquals("TS3110-2024", backend.find("users", "loginName", "wb001").get("certificateNo"));
        // The application's personal data is updated as well as the server's row.
        assertEquals("TS3110-2024", MyApplication.curApp.getPersonal().getCertificateNo());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndAFailedUploadIsReported() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        SettingActivity screen = openSettings(MaintenanceWorker.openMainScreen("1"));

        // The dialog sends what is typed; the server refuses an empty name and the app shows its message.
        enter(screen, R.id.ll_nickname, R.id.et_nickname, "");
        await(() -> ShadowToast.showedToast("昵称不能为空"));
        assertEquals("张三", text(screen.getWindow().getDecorView(), R.id.tv_nickname));
        // The server row's name column stays null.
        assertNull(backend.find("users", "loginName", "wb001").get("name"));

        // From here on the upload request gets no usable answer, so the crop ends in the failure
        // toast.
        backend.route("POST /elmt/a/elmt/userext/upload", r -> null);
        pickAndCrop(screen);
        await(() -> ShadowToast.showedToast("上传头像失败"));
        assertNull(backend.find("users", "loginName", "wb001").get("photo"));
    }

    @Test
    public void aFailedCertificateLookupIsReportedAndTheSettingsStayOpen() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        // The server fails the lookup, and slowly: it answers only once OK has closed the dialog.
        CompletableFuture<Object> closed = new CompletableFuture<>();
        // The handler blocks until the test completes closed, or for 5 s at most. The answer
        // therefore arrives only after the dialog has closed, and a failed test can't leave the
        // server thread waiting forever.
        backend.route("POST /elmt/a/elmt/userext/info", r -> closed.completeOnTimeout(null, 5, TimeUnit.SECONDS).join());
        SettingActivity screen = openSettings(MaintenanceWorker.openMainScreen("1"));

        enter(screen, R.id.ll_certificate, R.id.et_certificate, "TS3110-2024");
        // Idling runs the dismissal the confirm posted, so the dialog is gone before the server
        // answers.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog closes
        // Releases the blocked handler, which then answers with the failure.
        closed.complete(null);
        await(() -> ShadowToast.showedToast(screen.getString(R.string.toast_tips_88)));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.toast_tips_88)));
        // The failure toast leaves the screen open; it doesn't finish.
        assertFalse(screen.isFinishing());
        // The label stays empty, and the server row keeps no certificate number.
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.tv_certificate));
        assertNull(backend.find("users", "loginName", "wb001").get("certificateNo"));
    }

    @Test
    public void withoutTheCameraPermissionTheGalleryDoesNotOpenAndTheUserIsToldToAllowIt() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        // Denied before the settings screen opens, so the avatar tap takes the permission path
        // instead of opening the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SettingActivity screen = openSettings(MaintenanceWorker.openMainScreen("1"));
        screen.findViewById(R.id.head_portrait).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The explanation dialog is a fragment tagged "PremissonReminderDialogFragment", spelled
        // as the app spells it.
        DialogFragment reminder = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("PremissonReminderDialogFragment");
        assertEquals(screen.getString(R.string.permission_tips_10), text(reminder.requireView(), R.id.tv_content));

        // The user goes on to the system's question and refuses.
        reminder.requireView().findViewById(R.id.btn_confirm).performClick();
        // Confirming goes on to the system's permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The denial is handed straight to the screen's result callback, as the system would
        // deliver it.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        // The message joins permission_tips_7, the camera and write-storage names, and
        // permission_tips_8.
        assertEquals(screen.getString(R.string.permission_tips_7) + screen.getString(R.string.permission_camera)
                + screen.getString(R.string.permission_write_external_storage) + screen.getString(R.string.permission_tips_8),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // After the denial no activity is started, so the gallery never opens.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
