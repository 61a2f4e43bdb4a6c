/*
 * Drives the change-password screen from the Me tab against a BackendStandIn seeded with one user
 * and a session. openFromMe builds the signed-in main screen and opens the screen its row starts.
 * fill types old, new and confirmation passwords and submits. The backend's user record and
 * session map are then read directly. A correct old password changes the stored password, ends the
 * session and returns to login. A wrong one leaves the password as it was and shows the server's
 * message as a toast.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.meRow;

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

/** Change password, from the Me tab of a signed-in maintenance worker. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        // No mobile is seeded, because this flow reads only the login name and password.
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), "{\"users\":[{\"loginName\":\"wb001\",\"password\":\"wb123456\",\"logintype\":\"2\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        // The session that the login left.
        backend.sessions.put("session-1", "wb001");
        MyApplication.curApp.setAuthorization("session-1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Same polling as elsewhere: 500 rounds of idle plus 10 ms, about five seconds, ending
     * silently on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds the main screen as logged in (loginStatus "1"), taps the Me change-password row
     * through meRow, and builds the activity from the intent that tap started.
     */
    private ChangePasswordActivity openFromMe() throws InterruptedException {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("loginStatus", "1")).setup().get();
        Intent next = meRow(task, R.id.me_change_password_Layout, ChangePasswordActivity.class);
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    /** Types the passwords and submits; the button takes one click a second, by the wall clock. */
    private static void fill(ChangePasswordActivity screen, String old, String fresh) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((TextView) screen.findViewById(R.id.et_confirm_password)).setText(fresh);
        // 1100 ms leaves a 100 ms margin over the one-second click window. Without it, the submit
        // tap could be dropped.
        Thread.sleep(1100);
        screen.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void theNewPasswordIsSetThenTheUserSignsOutToLogin() throws Exception {
        ChangePasswordActivity screen = openFromMe();
        fill(screen, "wb123456", "abc12345");
        // Waits for the navigation the success path starts; peek leaves the intent for the
        // assertion below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The backend's stored password for wb001 is now the new one, read straight from its
        // store.
        assertEquals("abc12345", backend.find("users", "loginName", "wb001").get("password"));
        // The old token is gone from the session map, so the sign-out also reached the server.
        assertFalse(backend.sessions.containsKey("session-1"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        ChangePasswordActivity screen = openFromMe();
        // Clears earlier toasts so the await below sees only what this submit shows.
        ShadowToast.reset();
        fill(screen, "wrong111", "abc12345");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The stored password is unchanged, so the failed attempt wrote nothing.
        assertEquals("wb123456", backend.find("users", "loginName", "wb001").get("password"));
    }
}
