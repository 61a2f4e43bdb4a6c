/*
 * Opens the article screen straight from an intent and reads back what it shows. The first test
 * supplies every extra and checks the three text fields. It then plays the WebView's callbacks by
 * hand through Robolectric's shadow: progress events, a page load, and a call into the JavaScript
 * interface registered as "android". The second test passes no extras and checks the empty fields
 * and the header's back image. Screens are opened through MaintenanceWorker, whose closeAll runs
 * after each test.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The article screen (TextActivity, which nothing in the app starts), run from its intent: its title bar and the
 * article's title and time, the article's address in the WebView (its HTML not loaded over it) with the "android" bridge, whose back closes it; and
 * the screen started without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * Body text plus a button whose click calls the bridge's go-back method. It is passed as
     * newsBodyDetails to show that it is not what the WebView loads when an address is also given.
     */
    private static final String HTML = "<p>电梯困人时请按警铃，等待救援。</p>"
            + "<button onclick=\"window.android.gobackiOSorAndroid()\">返回</button>";

    @After
    public void tearDown() {
        // Closes the screens opened through MaintenanceWorker.open so none carries into the next
        // test.
        MaintenanceWorker.closeAll();
    }

    /**
     * Builds the screen through the shared helper, then idles the main looper so work posted
     * during creation has run before any assertion.
     */
    private static TextActivity open(Intent intent) {
        TextActivity screen = MaintenanceWorker.open(TextActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theArticleShowsItsTitlesAndItsPageWhoseBridgeGoesBack() {
        // Every extra the screen reads is supplied here. With imUrl set, the screen loads that
        // address rather than the HTML body.
        TextActivity screen = open(new Intent()
                .putExtra("headTitleName", "安全教育")
                .putExtra("newsBodyTitle", "电梯困人怎么办")
                .putExtra("newsTime", "2024-05-06 09:30")
                .putExtra("newsBodyDetails", HTML)
                .putExtra("imUrl", "https://127.0.0.1/h5/news/1"));
        View page = screen.getWindow().getDecorView();
        assertEquals("安全教育", text(page, R.id.head_title_name));
        assertEquals("电梯困人怎么办", text(page, R.id.news_body_title));
        // The time extra goes to the field with id news_body_ptime_source and shows unchanged.
        assertEquals("2024-05-06 09:30", text(page, R.id.news_body_ptime_source));

        // The WebView loads the address, with scripts on; the article's HTML is not loaded over it.
        WebView web = screen.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://127.0.0.1/h5/news/1", shadow.getLastLoadedUrl());
        assertNull(shadow.getLastLoadDataWithBaseURL());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page loads: the progress bar follows it; at the end it and the loading cover go.
        web.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((ProgressBar) screen.findViewById(R.id.myProgressBar)).getProgress());
        // The client callbacks and then progress 100 are played, in that order, before the cover
        // and the bar are checked.
        shadow.performSuccessfulPageLoadClientCallbacks();
        web.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.myProgressBar).getVisibility());

        // The page's back button calls the bridge: the screen closes.
        ((TextActivity.JavaScriptinterface) shadow.getJavascriptInterface("android")).gobackiOSorAndroid();
        // Runs anything the bridge posted to the main thread before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startedWithoutExtrasItOpensEmptyAndItsBackCloses() {
        TextActivity screen = open(new Intent());
        View page = screen.getWindow().getDecorView();
        // Missing extras show as empty text rather than failing.
        assertEquals("", text(page, R.id.head_title_name));
        assertEquals("", text(page, R.id.news_body_title));
        // Without imUrl the screen goes through loadDataWithBaseURL, and with no newsBodyDetails
        // the data it passes is null.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        // No idle is needed here: the header's back image finishes the screen within its click.
        screen.findViewById(R.id.head_back_img).performClick();
        assertTrue(screen.isFinishing());
    }
}
