/*
 * Starts the login screen against a backend seeded with one update.json entry and checks whether
 * an update dialog appears. setUp clears the shared preferences, sets the agreement flag, runs the
 * application's init, stores the server URL and resets the static MyConstant.UPDATE to null;
 * startLoginWithVersion then seeds the backend, starts LoginActivity and pumps the main looper
 * until UPDATE is filled. The tests differ only in the version offered: one newer than the app,
 * one the same.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** The update check that the login screen runs against update.json. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        // Written straight into the "app_use" preferences before init runs and before the login
        // screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        // A previous start stored the server that app.conf named.
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        // UPDATE is a static that outlives a test; the wait loop in startLoginWithVersion treats
        // null as "no answer yet", so it must start null.
        MyConstant.UPDATE = null;
    }

    @After
    public void tearDown() {
        // backend is only set inside startLoginWithVersion, which both tests call.
        backend.close();
    }

    private void startLoginWithVersion(String verName) throws Exception {
        File seed = tmp.newFile("seed.json");
        // One update entry: the version under test, an apk URL on the backend, and an update note.
        Files.write(seed.toPath(), ("{\"update\":[{\"verName\":\"" + verName + "\",\"apkUrl\":\""
                + BackendStandIn.BASE + "/app.apk\",\"updateContent\":\"修复已知问题\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Up to 500 rounds of idling the main looper plus a 10 ms sleep, about five seconds of
        // real time; the loop stops as soon as the check's answer sets UPDATE.
        for (int i = 0; i < 500 && MyConstant.UPDATE == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so the dialog, if shown after UPDATE is set, is already up when the test
        // looks; the assertion also fails with a NullPointerException if UPDATE never arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(verName, MyConstant.UPDATE.getVerName());
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        startLoginWithVersion("9.9.9");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSameVersionSaysNothing() throws Exception {
        // With a version no newer than the app's, no AlertDialog has been created at all, so the
        // latest one is null.
        startLoginWithVersion("1.0.0");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
