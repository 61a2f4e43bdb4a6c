/*
 * Checks the H5 report tiles and LoadWebActivity. tapTile captures the intent a home tile starts
 * and confirms it targets LoadWebActivity. Most tiles build their address from BackendStandIn.BASE
 * and TOKEN, while the speed limiter's address can come from the "apph5" dictionary entry that
 * dealDictInfo reads. open() builds the screen and runs the main looper so the WebView has loaded
 * its address. The tests then drive that WebView's client, JavaScript bridge, back key and error
 * view through Robolectric's shadow.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/** The H5 report pages (job 32): the home's 检验报告, 限速器 and 125+ tiles open LoadWebActivity on their page. */
@RunWith(RobolectricTestRunner.class)
public class LoadWebActivityTest {
    /**
     * The session token wb001 receives on sign-in, as appended to the default report addresses.
     */
    private static final String TOKEN = "?token=session-wb001";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        // backend is set by signIn at the start of each test; tearDown assumes it is not null.
        backend.close();
    }

    /** Taps the home tile that shows this text and returns the intent it starts. */
    private static Intent tapTile(TaskActivity task, int text) throws InterruptedException {
        View tile = MaintenanceWorker.homeItem(task.getWindow().getDecorView(), task.getString(text));
        // Waits just over a second before the tap, as the other tests do before home tile taps.
        Thread.sleep(1100);
        tile.performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body over a plain URL connection and decodes it as UTF-8; it serves both
        // the dictionary request and the page check.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static LoadWebActivity open(Intent intent) {
        LoadWebActivity screen = Robolectric.buildActivity(LoadWebActivity.class, intent).setup().get();
        // Runs posted work so the WebView has loaded its address before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WebView webView(LoadWebActivity screen) {
        return screen.findViewById(R.id.webview);
    }

    @Test
    public void theReportTilesOpenTheirPagesWithTheTokenAndBackLeavesThem() throws Exception {
        // The stand-in's dictionary gives the speed limiter's page another address; the app takes it as the login does.
        String speedLimiter = BackendStandIn.BASE + "/h5/#/pages/speedLimiter/v2?from=app&token=";
        backend = signIn(tmp, "\"dict\":[{\"type\":\"apph5\",\"label\":\"" + speedLimiter + "\",\"value\":\"speedlimiter\"}]");
        // Lets this test's URL connections reach BackendStandIn, which fetch below relies on.
        BackendStandIn.trustInUrlConnections();
        // Feeds the dictionary answer to the same parser the login uses, so the speed limiter tile
        // picks up the address above.
        JsonUtil.Companion.dealDictInfo(fetch(BackendStandIn.BASE + "/elmt/a/elmt/maintenanceRecordSz/findSysDictList"));
        TaskActivity task = openMainScreen("1");
        Intent report = tapTile(task, R.string.load_test_2);
        // The default addresses get "?token=" plus the session token appended.
        assertEquals(BackendStandIn.BASE + "/h5/#/pages/loadReport/index" + TOKEN, report.getStringExtra("url"));
        Intent limiter = tapTile(task, R.string.home_title_8);
        // The dictionary address already ends in "token=", so only the token itself is added.
        assertEquals(speedLimiter + "session-wb001", limiter.getStringExtra("url"));
        assertEquals(task.getString(R.string.speed_limiter_report), limiter.getStringExtra("title"));
        Intent loadTest = tapTile(task, R.string.home_title_7);
        assertEquals(BackendStandIn.BASE + "/h5/#/packageCommon/loadTestFor125List/index" + TOKEN,
                loadTest.getStringExtra("url"));

        // The report page: the title bar shows the tile's title, the WebView loads the address, uncached, with
        // scripts and the "android" bridge.
        LoadWebActivity screen = open(report);
        WebView web = webView(screen);
        assertEquals(screen.getString(R.string.load_test_2), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // shadowOf(web) records the last address loaded, which must be the intent's "url".
        assertEquals(report.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
        // The stand-in serves that address a page whose back button calls the bridge.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("window.android.gobackiOSorAndroid()"));
        // The page's back button, at its first page, closes the screen.
        ((LoadWebActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("android")).gobackiOSorAndroid();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // The 125+ page: a link opens inside it; the back key walks back in the page, the title bar's back leaves.
        screen = open(loadTest);
        web = webView(screen);
        String detail = BackendStandIn.BASE + "/h5/#/packageCommon/loadTestFor125Detail/index?id=1";
        // Returning true means the WebView does not hand the link elsewhere; the client loads it
        // in this WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, detail));
        assertEquals(detail, shadowOf(web).getLastLoadedUrl());
        // With history to go back to, the back key goes back in the page instead of closing the
        // screen.
        shadowOf(web).setCanGoBack(true);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.head_back_img).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPageThatCannotLoadShowsTheErrorViewWhoseTapReloads() throws Exception {
        // No extra tables are needed: the speed limiter tile opens its page from its default
        // address.
        backend = signIn(tmp, "");
        TaskActivity task = openMainScreen("1");
        LoadWebActivity screen = open(tapTile(task, R.string.home_title_8));
        WebView web = webView(screen);
        FrameLayout container = screen.findViewById(R.id.webViewContainer);
        // The error view is only added to the container after a load fails.
        assertNull(container.findViewById(R.id.errorView));

        // The server is gone: the WebView reports the page's load as failed.
        backend.close();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The error is reported for the page's own address, as the WebView would report it for the
        // main frame.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", shadowOf(web).getLastLoadedUrl());
        View error = container.findViewById(R.id.errorView);
        assertNotNull(error);
        // The loading overlay hides once the error view replaces the page.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading).getVisibility());

        // A tap on the error picture hides it and loads the page again.
        error.findViewById(R.id.errorImageView).performClick();
        assertNull(container.findViewById(R.id.errorView));
        // The tap removes the error view and calls reload exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
