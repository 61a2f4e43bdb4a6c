/*
 * Starts LoginActivity with no backend running and polls until the toast for a failed server
 * configuration appears. It first clears the shared SharedUtil preferences and stores isAgree true
 * in "app_use". Only then does it run MyApplication.init, so init reads the new values.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** With no server answering, the login screen says it couldn't get the server configuration. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {

    @Test
    public void theLoginScreenReportsThatTheConfigurationFailed() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        // Runs after the preferences are written, so init sees isAgree and no stale settings.
        MyApplication.curApp.init();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String failed = login.getString(R.string.toast_tips_123);
        // The failing request runs off the main thread and posts its toast to the main looper.
        // Each round idles the looper and waits 10 ms, up to 500 rounds (about 5 s).
        for (int i = 0; i < 500 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The loop ends either way; this assertion turns a timeout into a failure.
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
