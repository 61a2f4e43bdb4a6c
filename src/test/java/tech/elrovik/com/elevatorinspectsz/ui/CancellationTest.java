/*
 * Drives account cancellation end to end under Robolectric. setUp seeds a BackendStandIn with one
 * user who has a mobile number, points the app at it through the appUrl preference, and leaves a
 * session and a personal record the way a login would. The test opens the cancellation screen from
 * the Me tab, requests an SMS code, reads back the code the backend recorded, and confirms the
 * dialog. It then checks that the app returned to login and that the user is gone from the
 * backend's store. The backend's sessions and smsCodes maps are the state the test thread and the
 * app share.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** Account cancellation, from the Me tab of a signed-in maintenance worker. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    /**
     * Seeded as the user's mobile and typed into the phone field. The SMS code is then looked up
     * in backend.smsCodes under this same key, so the two must match.
     */
    private static final String MOBILE = "13900000000";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        // The seed lives in the JUnit temporary folder, so every test starts the backend from the
        // same one-user JSON.
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"users\":[{\"loginName\":\"wb001\",\"password\":\"wb123456\",\"logintype\":\"2\","
                + "\"mobile\":\"" + MOBILE + "\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        // Consent is stored before init, and the appUrl write follows init. Both come after the
        // preference clear above, so neither is wiped by it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        // What the login left: the session and the personal record.
        backend.sessions.put("session-1", "wb001");
        MyApplication.curApp.setAuthorization("session-1");
        PersonalBean personal = new PersonalBean();
        personal.setLoginName("wb001");
        MyApplication.curApp.setPersonal(personal);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so a condition
     * gets about five seconds. On timeout it returns silently, and the assertions that follow are
     * what fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theCodeAndPasswordCancelTheAccount() throws Exception {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("loginStatus", "1")).setup().get();
        Intent next = meRow(task, R.id.me_cancellation, CancellationActivity.class);
        MyApplication.curApp.personal = null; // only the prefs hold the record (as after a restart): read through the getter
        CancellationActivity screen = Robolectric.buildActivity(CancellationActivity.class, next).setup().get();
        assertEquals("wb001", ((TextView) screen.findViewById(R.id.et_user_name)).getText().toString());

        ((TextView) screen.findViewById(R.id.et_phone_number)).setText(MOBILE);
        screen.findViewById(R.id.btn_verification_code).performClick();
        // The code request completes asynchronously. Waiting until a code exists for MOBILE keeps
        // the read two lines down from getting null.
        await(() -> backend.smsCodes.containsKey(MOBILE));
        ((TextView) screen.findViewById(R.id.et_password)).setText("wb123456");
        ((TextView) screen.findViewById(R.id.et_verification_code)).setText(backend.smsCodes.get(MOBILE));
        screen.findViewById(R.id.btn_cancel).performClick();
        // Cancelling first asks for confirmation in a SweetAlert dialog; only its confirm button
        // goes on.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // find gives null when no user matches, which proves the account was deleted on the server
        // side.
        assertNull(backend.find("users", "loginName", "wb001"));
    }
}
