/*
 * Checks that opening the login screen fetches the server configuration and the certificate it
 * names. The URLs, the certificate name and the version go into SharedUtil's preferences, and the
 * certificate file goes under the app's files folder. setUp clears the shared preferences, starts
 * the backend from the sample seed, marks the agreement accepted and runs the application's init,
 * in that order, before the screen is built.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** Server configuration: the login screen fetches app.conf and the certificate it names. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        // The sample seed supplies the configuration and certificate that the login screen
        // fetches.
        backend = BackendStandIn.start(new File("stubs/backend/sample.json"));
        // The isAgree flag in app_use is set before init runs and before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theLoginScreenStoresTheServerConfigAndDownloadsTheCertificate() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Kept in the app's own files, where no other app can replace it.
        File cer = new File(MyApplication.curApp.getFilesDir() + "/appcer/" + BackendStandIn.CER_NAME);
        SharedUtil prefs = SharedUtil.newInstance();
        // The download runs off the main thread; the loop idles the main looper and sleeps up to
        // 500 times, about five seconds plus idling, until the stored version matches, and the
        // asserts then check every stored value.
        for (int i = 0; i < 500 && !BackendStandIn.CER_VERSION.equals(prefs.getString("cerVersion", "")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(BackendStandIn.BASE, prefs.getString("appUrl"));
        assertEquals(BackendStandIn.BASE + "/h5", prefs.getString("appUrl_1"));
        assertEquals(BackendStandIn.CER_NAME, prefs.getString("cerName"));
        assertEquals(BackendStandIn.CER_VERSION, prefs.getString("cerVersion", ""));
        assertTrue(cer.length() > 0);
        // The API base is the server URL followed by /elmt/a.
        assertEquals(BackendStandIn.BASE + "/elmt/a", MyApplication.curApp.getLOCALHOST_IP());
    }
}
