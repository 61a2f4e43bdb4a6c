/*
 * Checks the first-run consent path from SplashActivity: the privacy dialog, the notice dialog,
 * the delayed hand-off to GuiderActivity, and the guide's step to login. All state sits in the
 * app_use SharedPreferences, where consent is kept as isAgree and the push choice as push_info.
 * Dialogs are found by fragment tag after idling the main looper. The splash delay is measured by
 * advancing the paused looper's clock, not by sleeping.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.elrovik.com.elevatorinspectsz.R;

/** The consent job, from the launcher as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * The same named preferences the app writes consent to, so a test can preset them or read them
     * back.
     */
    private static SharedPreferences appUse() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE);
    }

    /**
     * Idles first so the fragment transaction has run and the dialog's view exists. An unknown tag
     * yields null here, and requireView then throws a NullPointerException.
     */
    private static View dialogView(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.requireView();
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogView(splash, "PrivacyPolicyDialogFragment").findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining writes no consent, so the default false comes back.
        assertEquals(false, appUse().getBoolean("isAgree", false));
    }

    @Test
    public void agreeingStoresConsentAndPushChoiceThenOpensTheGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View privacy = dialogView(splash, "PrivacyPolicyDialogFragment");
        // The box is ticked before confirm is pressed, in that order.
        privacy.findViewById(R.id.cb_agree).performClick();
        privacy.findViewById(R.id.btn_confirm).performClick();
        assertTrue(appUse().getBoolean("isAgree", false));

        dialogView(splash, "NoticeDialogFragment").findViewById(R.id.btn_confirm).performClick();
        // Confirming the notice stores the push choice as "1".
        assertEquals("1", appUse().getString("push_info", null));

        // 1.5 s after the notice, nothing has started. Another 0.6 s (2.1 s in all) starts the
        // guide, so the delay lies between those marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStartWithConsentStoredGoesStraightToTheGuide() {
        // With consent preset, no dialog appears, and 2 s of looper time is enough for the
        // hand-off.
        appUse().edit().putBoolean("isAgree", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theGuideLeadsToLogin() {
        appUse().edit().putBoolean("isAgree", true).commit();
        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
        // The guide's tvInNew button starts LoginActivity.
        guide.findViewById(R.id.tvInNew).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
