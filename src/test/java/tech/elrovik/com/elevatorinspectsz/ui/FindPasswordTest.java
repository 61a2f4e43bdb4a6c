/*
 * Tests the SMS password reset reached from the login screen's link. setUp clears the shared
 * preferences singleton, seeds BackendStandIn with one user and a mobile number, and points the
 * app at it. requestCode opens the screen, asks for a code and waits until the backend has
 * recorded one and the app has answered; submit then sends login name, code and new password. The
 * tests check a correct code, a wrong code and an empty login name, judging answers by toasts and
 * by the stored password.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** Find (reset) password by SMS, from the login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    /**
     * Ties the seeded user to the number whose code the backend records in smsCodes.
     */
    private static final String MOBILE = "13800000000";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"users\":[{\"loginName\":\"wb001\",\"password\":\"old123\",\"mobile\":\""
                + MOBILE + "\"}]}").getBytes(StandardCharsets.UTF_8));
        // Started before the app is initialised, so the backend is up before setUp points the app
        // at its URL.
        backend = BackendStandIn.start(seed);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        // Every request from the app goes to BackendStandIn.BASE.
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds. It
     * returns quietly on timeout, so the caller's own assertions report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private FindPassWordActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_find_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassWordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FindPassWordActivity.class, next).setup().get();
    }

    private FindPassWordActivity requestCode() throws InterruptedException {
        FindPassWordActivity screen = openFromLogin();
        type(screen, R.id.tv_phone_number, MOBILE);
        // Reset so answered() counts only toasts shown from here on.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_get_verification_code).performClick();
        // The first wait ends when the backend holds a code for the number; the second waits for
        // the app's reply toast.
        await(() -> backend.smsCodes.containsKey(MOBILE));
        // The app's answer to the code request is shown before the form is sent.
        await(FindPasswordTest::answered);
        return screen;
    }

    private void submit(FindPassWordActivity screen, String code) throws InterruptedException {
        type(screen, R.id.tv_login_name, "wb001");
        type(screen, R.id.et_verification_code, code);
        type(screen, R.id.et_password, "new456");
        ShadowToast.reset();
        screen.findViewById(R.id.btn_find_password).performClick();
        await(FindPasswordTest::answered);
    }

    /** Whether a toast other than the login screen's certificate update was shown since the last reset. */
    private static boolean answered() {
        String certificate = RuntimeEnvironment.getApplication().getString(R.string.toast_tips_124);
        // The login screen's certificate toast may also appear, so it is discounted. That toast
        // plus one answer gives 2 > 1, true; that toast alone gives 1 > 1, false.
        return ShadowToast.shownToastCount() > (ShadowToast.showedToast(certificate) ? 1 : 0);
    }

    @Test
    public void theCodeThatWasSentSetsTheNewPassword() throws Exception {
        FindPassWordActivity screen = requestCode();
        submit(screen, backend.smsCodes.get(MOBILE));
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertTrue(screen.isFinishing());
        assertEquals("new456", backend.find("users", "loginName", "wb001").get("password"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndChangesNothing() throws Exception {
        FindPassWordActivity screen = requestCode();
        // Chooses a code that surely differs from the one sent: "111111" if the backend happened
        // to send "000000".
        submit(screen, "000000".equals(backend.smsCodes.get(MOBILE)) ? "111111" : "000000");
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertFalse(screen.isFinishing());
        assertEquals("old123", backend.find("users", "loginName", "wb001").get("password"));
    }

    @Test
    public void anEmptyLoginNameIsRefusedBeforeAnyRequest() throws Exception {
        FindPassWordActivity screen = openFromLogin();
        type(screen, R.id.tv_phone_number, MOBILE);
        // No code was requested and no login name typed, so the check runs before any request; the
        // toast is already there when the click returns.
        screen.findViewById(R.id.btn_find_password).performClick();
        assertEquals(screen.getString(R.string.please_enter_your_login_name), ShadowToast.getTextOfLatestToast());
    }
}
