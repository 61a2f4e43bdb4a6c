/*
 * Exercises CameraXPreviewActivity with a camera described through Robolectric's camera shadows
 * and CameraX configured with StandInCamera. backCamera must run before openCamera so that the
 * provider finds the camera, and StandInCamera.offer sets the bytes that a capture returns. The
 * second test calls neither, so it has no camera at all. openCamera waits for the provider future
 * and idles the main looper, so the bind has run before any tap. tearDown clears the offered
 * picture and shuts the provider down, so the next test configures a new instance.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.standin.StandInCamera;
import androidx.core.content.FileProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/** The CameraX photo screen nothing in the app starts (an orphan), started as the system would, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class CameraXPreviewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        MaintenanceWorker.closeAll();
        // Clearing the offer keeps one test's picture from answering another test's capture.
        StandInCamera.offer(null);
        // The provider is process-wide, and waiting for its shutdown lets the next test's
        // configureInstance apply to a new instance.
        ListenableFuture<Void> shutdown = ProcessCameraProvider.shutdown();
        await(shutdown::isDone);
        backend.close();
    }

    /** A back camera of 640x480 JPEG pictures and a 320x240 preview, the stand-in answering its captures. */
    private static void backCamera() {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // A sensor orientation of 0 applies no rotation, so the saved picture keeps its 640 by 480
        // size, which the first test asserts.
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(camera).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        int[][] streams = {{0x22, 320, 240}, {0x23, 320, 240}, {0x21, 640, 480}}; // private (preview), YUV, JPEG (HAL formats)
        StreamConfiguration[] outputs = new StreamConfiguration[streams.length];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[streams.length];
        // Each format gets a minimum frame duration of 33,333,333 ns, about 1/30 s, so every
        // stream can run at 30 frames a second.
        for (int i = 0; i < streams.length; i++) {
            outputs[i] = new StreamConfiguration(streams[i][0], streams[i][1], streams[i][2], false);
            durations[i] = new StreamConfigurationDuration(streams[i][0], streams[i][1], streams[i][2], 33_333_333L);
        }
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(outputs, durations,
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null, null, null, false));
        // Registered under id 0, this camera is the one CameraX finds through the CameraManager
        // shadow.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        ProcessCameraProvider.configureInstance(StandInCamera.config());
    }

    private static CameraXPreviewActivity openCamera() throws Exception {
        CameraXPreviewActivity screen = MaintenanceWorker.open(CameraXPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraXPreviewActivity.class));
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(screen);
        // getInstance returns a future, and waiting for it ensures the provider's initialisation
        // has finished.
        await(provider::isDone);
        shadowOf(Looper.getMainLooper()).idle(); // the bind that follows on the main thread
        return screen;
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Fills the middle half of the image, for example from 160,120 to 480,360 at 640 by 480.
        picture.getGraphics().fillRect(width / 4, height / 4, width / 2, height / 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void aPictureTakenIsShownThenReturnedAsItsUri() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
        backCamera();
        // The picture is offered at the JPEG stream's 640 by 480 size before the screen opens, so
        // the first capture returns it.
        StandInCamera.offer(jpeg(640, 480));
        CameraXPreviewActivity screen = openCamera();
        View refresh = screen.findViewById(R.id.captureReferesh);
        ImageView captured = screen.findViewById(R.id.capturedImageView);
        // Before a capture, the retake control is hidden.
        assertEquals(View.GONE, refresh.getVisibility());

        // The first tap captures. The same button then confirms the picture, further below.
        screen.findViewById(R.id.captureButton).performClick();
        await(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, captured.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.viewFinder).getVisibility());
        // The drawable is polled on its own because it may be set after the views switch.
        await(() -> captured.getDrawable() != null);
        assertNotNull(captured.getDrawable());

        // Confirm: the picture's file goes back to the caller under "imgUri".
        screen.findViewById(R.id.captureButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Uri uri = Uri.parse(shadowOf(screen).getResultIntent().getStringExtra("imgUri"));
        // The picture is written to take_photo under the SD card path. Exactly one file there
        // shows that the capture was saved once.
        File[] photos = new File(tech.elrovik.com.elevatorinspectsz.utils.FileUtils.getSDCardPath(), "take_photo").listFiles();
        assertEquals(1, photos.length);
        // The returned string is that file's FileProvider URI, under the authority formed from the
        // package name plus .FileProvider.
        assertEquals(FileProvider.getUriForFile(screen, screen.getPackageName() + ".FileProvider", photos[0]), uri);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding only the bounds reads the size without building a bitmap. 640 by 480 shows the
        // offered picture was saved at full size.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos[0].getPath(), size);
        assertEquals(640, size.outWidth);
        assertEquals(480, size.outHeight);
    }

    @Test
    public void withoutACameraTheScreenSaysSoAndATapFailsToTakeAPicture() throws Exception {
        // Without backCamera or an offer, CameraX finds no camera.
        backend = MaintenanceWorker.signIn(tmp, "");
        // Resetting the toasts makes the await below see only the initialisation failure.
        ShadowToast.reset();
        CameraXPreviewActivity screen = openCamera();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("相机初始化失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With no camera bound, the tap reports the failure and the screen stays in preview with
        // its retake control hidden.
        screen.findViewById(R.id.captureButton).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("拍照失败"));
        assertEquals(View.GONE, screen.findViewById(R.id.captureReferesh).getVisibility());
    }
}
