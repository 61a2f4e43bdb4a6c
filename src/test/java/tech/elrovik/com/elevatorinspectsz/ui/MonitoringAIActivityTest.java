package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.viewWithText;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Live elevator video (job 58), MonitoringAIActivity: started as the system would, with a devicebox extra. Its login
 * at the fixed address http://203.0.113.10:8088 reaches the backend stand-in through the JVM's http proxy setting;
 * the player runs on the NetClient stand-in, a video service that is not connected.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoringAIActivityTest {
    private static final String DEVICEBOX = "{\"boxid\":\"BOX01\",\"deviceurl\":\"" + BackendStandIn.BASE + "/h5/box\","
            + "\"deviceid\":\"D01\",\"nvr\":\"NVR01\",\"server\":\"127.0.0.1\",\"devIdno\":\"10001\"}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private final String proxyHost = System.getProperty("http.proxyHost");
    private final String proxyPort = System.getProperty("http.proxyPort");

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        backend.close();
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Plain http:// requests go through this loopback port (https and loopback addresses are not proxied). */
    private static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static MonitoringAIActivity open(String devicebox) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitoringAIActivity.class);
        if (devicebox != null) {
            intent.putExtra("devicebox", devicebox);
        }
        return MaintenanceWorker.open(MonitoringAIActivity.class, intent);
    }

    /** The texts the video view draws: the channel's name, then the state of its stream. */
    private static List<String> videoTexts(MonitoringAIActivity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888));
        screen.findViewById(R.id.videoView1).draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static WebView web(MonitoringAIActivity screen) {
        return screen.findViewById(R.id.wv_monitoring);
    }

    @Test
    public void theScreenLogsInShowsTheBoxPageAndTriesTheLiveVideo() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "\"videoAccounts\":[{\"userAccount\":\"YOUR_ACCOUNT\",\"password\":\"YOUR_PASSWORD\"}]");
        proxy(backend.plain.getAddress().getPort());
        MonitoringAIActivity screen = open(DEVICEBOX);
        String loggedIn = screen.getString(R.string.login_status_login_success);
        await(() -> loggedIn.equals(ShadowToast.getTextOfLatestToast()));

        // The login reached the stand-in and the screen keeps the session it answered.
        assertEquals(loggedIn, ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.get("videoSessions").size());
        assertEquals(backend.store.get("videoSessions").get(0).get("JSESSIONID"), ReflectionHelpers.getField(screen, "mSession"));
        // The title bar, the box's page (deviceurl/boxid) in the WebView, and the player: tried, not connected.
        assertEquals(screen.getString(R.string.real_time_monitoring),
                ((TextView) screen.findViewById(R.id.head_title_name)).getText().toString());
        assertEquals(BackendStandIn.BASE + "/h5/box/BOX01", shadowOf(web(screen)).getLastLoadedUrl());
        assertTrue(web(screen).getSettings().getJavaScriptEnabled());
        assertEquals(List.of("10001 CH1", screen.getString(R.string.video_not_connected)), videoTexts(screen));
        // Back leaves the screen.
        screen.findViewById(R.id.head_back_img).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noDeviceboxARefusedLoginAFailedRequestNoNetworkAndAPageThatFailsToLoad() throws Exception {
        backend = MaintenanceWorker.signIn(tmp, "\"videoAccounts\":[{\"userAccount\":\"YOUR_ACCOUNT\",\"password\":\"another\"}]");
        proxy(backend.plain.getAddress().getPort());

        // No devicebox: no page is loaded; the login is refused (result 2): no session, nothing said; the player,
        // which needs the session, is not started.
        MonitoringAIActivity screen = open(null);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNull(shadowOf(web(screen)).getLastLoadedUrl());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(screen, "mSession"));
        assertFalse(backend.store.containsKey("videoSessions"));
        assertEquals(List.of("", ""), videoTexts(screen));

        // The server answers the login with an error status (no video accounts at all: 404): login failed.
        backend.store.remove("videoAccounts");
        screen = open(DEVICEBOX);
        String failed = screen.getString(R.string.login_Failure);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The box's page fails to load: the error page takes the WebView's place under the title bar and the video;
        // a tap on it retries.
        WebView web = web(screen);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", shadowOf(web).getLastLoadedUrl());
        View retry = screen.findViewById(R.id.online_error_btn_retry);
        assertNotNull(viewWithText(retry, screen.getString(R.string.page_load_failed_retry)));
        assertNotNull(screen.findViewById(R.id.head_title_name));
        assertNotNull(screen.findViewById(R.id.videoView1));
        retry.performClick();
        assertNull(screen.findViewById(R.id.online_error_btn_retry));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // The server can't be reached: the request times out.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            proxy(closed.getLocalPort());
        }
        screen = open(DEVICEBOX);
        String timeout = screen.getString(R.string.request_timeout);
        await(() -> timeout.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(timeout, ShadowToast.getTextOfLatestToast());

        // No network: the login is not sent.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        screen = open(DEVICEBOX);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.network_Error), ShadowToast.getTextOfLatestToast());
    }
}
