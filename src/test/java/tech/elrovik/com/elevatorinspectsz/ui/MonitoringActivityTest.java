/*
 * Runs MonitoringActivity from a launch intent, with or without a JSON devicebox extra. It checks
 * what the screen loads into its WebView, which login it sends to the camera SDK and which toasts
 * follow. The DeviceLogins shadow sits over FunclibAgent.LoginAgent: each call is recorded in the
 * static TRIED list as user/password@device:port and then passed to the class's own method, whose
 * -1 drives the toasts. setUp signs in against a fresh backend. tearDown closes the screens,
 * empties TRIED and stops the backend, so no test sees another test's logins.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import ipc.android.sdk.impl.FunclibAgent;
import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Live elevator video (job 58, MonitoringActivity): nothing in the app starts it, so it opens from the intent with
 * a devicebox, as the system would. The camera SDK's stand-in answers every device login "not connected" (-1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ipc.android.sdk.impl", shadows = MonitoringActivityTest.DeviceLogins.class)
public class MonitoringActivityTest {
    /**
     * Gives each test its own folder for signIn's storage; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned in setUp and closed in tearDown, so every test runs against its own backend.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "");
    }

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        // TRIED is static, so it outlives each test; without this, the next test's exact-list
        // assertions would also see these logins.
        DeviceLogins.TRIED.clear();
        backend.close();
    }

    /** Notes each login that reaches the camera SDK's stand-in and lets the stand-in answer it. */
    @Implements(FunclibAgent.class)
    public static class DeviceLogins {
        /**
         * Static so the test can read it without reaching the shadow instance; entries are kept in
         * call order, and duplicates are kept.
         */
        static final List<String> TRIED = new ArrayList<>();
        /**
         * Robolectric injects the FunclibAgent this shadow is attached to; calling through to its
         * own method needs it.
         */
        @RealObject
        private FunclibAgent agent;

        @Implementation
        protected int LoginAgent(String user, String password, String devId, short port) {
            // For example, user "guard", password "pw-1", device "D100" and port 80 give
            // "guard/pw-1@D100:80".
            TRIED.add(user + "/" + password + "@" + devId + ":" + port);
            // The reflector's @Direct method runs FunclibAgent's own LoginAgent and skips this
            // shadow. Calling agent.LoginAgent directly would land back in this method and never
            // return.
            return reflector(Agent.class, agent).LoginAgent(user, password, devId, port);
        }

        /**
         * Binds the interface to FunclibAgent so the reflector can find the method with the same
         * signature.
         */
        @ForType(FunclibAgent.class)
        interface Agent {
            @Direct
            int LoginAgent(String user, String password, String devId, short port);
        }
    }

    /**
     * Builds the intent as the system would. The extra is added only when given, so null tests the
     * missing-extra path rather than an empty value.
     */
    private static MonitoringActivity open(String devicebox) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitoringActivity.class);
        if (devicebox != null) {
            intent.putExtra("devicebox", devicebox);
        }
        MonitoringActivity screen = MaintenanceWorker.open(MonitoringActivity.class, intent);
        // Idling the main looper runs the work the screen posted (the page load, the camera login
        // and its toasts) before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theBoxPageOpensAndTheCameraLoginIsAnsweredNotConnected() throws Exception {
        // The page address is deviceurl plus "/" and the boxid: "<BASE>/box" with "B01" loads
        // "<BASE>/box/B01".
        String box = BackendStandIn.BASE + "/box";
        // nvr "3" shows up only in the second toast, as "D100-3"; the login itself uses just the
        // deviceid "D100".
        MonitoringActivity screen = open("{\"boxid\":\"B01\",\"deviceurl\":\"" + box + "\",\"deviceid\":\"D100\","
                + "\"nvr\":\"3\",\"username\":\"guard\",\"password\":\"pw-1\"}");

        assertEquals(screen.getString(R.string.real_time_monitoring),
                MaintenanceWorker.text(screen.getWindow().getDecorView(), R.id.head_title_name));
        WebView web = screen.findViewById(R.id.wv_monitoring);
        assertEquals(box + "/B01", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The camera login: the box's user and password for its device (the NVR channel dropped) on port 80.
        assertEquals(List.of("guard/pw-1@D100:80"), DeviceLogins.TRIED);
        // Not connected: the login's error code, then the device (its NVR channel) that is not logged in.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.toast_tips_128) + "-1"));
        // The toast text is toast_tips_127, then the deviceid, "-" and the nvr value.
        assertEquals(screen.getString(R.string.toast_tips_127) + "D100-3", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts: the one with the error code and the one naming the device.
        assertEquals(2, ShadowToast.shownToastCount());
        // The video view stays visible even though the login failed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.glVideo1).getVisibility());

        // The back image in the title bar finishes the screen.
        screen.findViewById(R.id.head_back_img).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutABoxOrWithPartsOfItTheScreenKeepsItsDefaults() throws Exception {
        // No devicebox: no page, the default camera and login.
        MonitoringActivity screen = open(null);
        // Without a deviceurl the WebView is never given a URL.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.wv_monitoring)).getLastLoadedUrl());
        // The defaults are user admin, password 12345 and device 8229274 on port 80; the toast
        // below shows channel 2 when no nvr is given.
        assertEquals(List.of("admin/12345@8229274:80"), DeviceLogins.TRIED);
        assertEquals(screen.getString(R.string.toast_tips_127) + "8229274-2", ShadowToast.getTextOfLatestToast());
        // Closes the first screen and clears the log between the halves, so the second launch
        // starts on a fresh screen and an empty TRIED.
        MaintenanceWorker.closeAll();
        DeviceLogins.TRIED.clear();

        // A box without its page address or NVR channel: only the parts it has replace the defaults.
        screen = open("{\"boxid\":\"B01\",\"deviceid\":\"D100\",\"username\":\"guard\"}");
        // A boxid alone, with no deviceurl, loads nothing.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.wv_monitoring)).getLastLoadedUrl());
        // Only the username replaces its default here: the password and device keep 12345 and
        // 8229274, even though the box gives deviceid "D100".
        assertEquals(List.of("guard/12345@8229274:80"), DeviceLogins.TRIED);
    }

    @Test
    public void aBoxPageThatCannotLoadShowsTheErrorPageWhoseTapReloads() throws Exception {
        // This box has a page address but no login fields; only the page is under test.
        MonitoringActivity screen = open("{\"boxid\":\"B01\",\"deviceurl\":\"" + BackendStandIn.BASE + "/box\"}");
        WebView web = screen.findViewById(R.id.wv_monitoring);
        // The error page is added next to the WebView in this parent, which is why the child count
        // tells whether it is showing.
        ViewGroup page = (ViewGroup) web.getParent();

        // The box does not answer: the error page takes the page's place under the title bar and the video.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client's callback is called directly to simulate a refused connection; the failing
        // URL passed is the one the screen last loaded.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED",
                shadowOf(web).getLastLoadedUrl());
        View retry = page.findViewById(R.id.online_error_btn_retry);
        assertNotNull(retry);
        // Two children: the WebView and the error page.
        assertEquals(2, page.getChildCount());
        assertNotNull(screen.findViewById(R.id.head_back_img));
        assertNotNull(screen.findViewById(R.id.glVideo1));

        // A tap on it hides it and loads the page again.
        retry.performClick();
        // After the tap the error page is removed from the parent, not just hidden, so it can no
        // longer be found.
        assertNull(page.findViewById(R.id.online_error_btn_retry));
        assertEquals(1, page.getChildCount());
        // The retry reloads the WebView once, rather than loading a new URL.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
