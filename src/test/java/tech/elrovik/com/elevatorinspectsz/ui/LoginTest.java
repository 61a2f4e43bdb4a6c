/*
 * Drives the login screen under Robolectric against a BackendStandIn seeded from a JSON file, and
 * checks where each login attempt ends up. setUp clears SharedUtil, writes the seed, starts the
 * server, initialises MyApplication.curApp and builds a LoginActivity. It then waits until the
 * certificate version is stored, and tearDown closes the server. Every successful or captcha-bound
 * login goes through logIn: it fills the form, clicks submit, waits for the server's puzzle and
 * the dialog, then moves the slider to the stored gap. All waiting goes through await, which
 * advances the main looper's clock and the wall clock together, because the screens depend on
 * both.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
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
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** Login with the slider captcha, as a maintenance worker. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A fresh folder per test holds seed.json, so each test's server starts from the same data.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // SharedUtil is a process-wide singleton: what an earlier test stored would still be there.
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        // The seed has two active accounts: wb001 (logintype 2, with the mobile the SMS reset test
        // uses) and aq001 (logintype 1, used by the safety manager test). It also has one MT_TYPE
        // dictionary entry whose Chinese label the first test looks up in typeMap.
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"users\":[{\"loginName\":\"wb001\",\"password\":\"wb123456\",\"logintype\":\"2\",\"mobile\":\"13800000000\","
                + "\"loginStatus\":\"1\"},"
                + "{\"loginName\":\"aq001\",\"password\":\"aq123456\",\"logintype\":\"1\",\"loginStatus\":\"1\"}],"
                + "\"dict\":[{\"type\":\"MT_TYPE\",\"label\":\"半月保养\",\"labelEn\":\"Half-monthly maintenance\",\"value\":\"halfmonth\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The server must be running before the activity is built, because the screen's
        // configuration request goes out during setup.
        backend = BackendStandIn.start(seed);
        // isAgree is stored in app_use before MyApplication.curApp.init() and the login screen are
        // created.
        appUse().edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        // setup() runs create, start and resume, so the configuration request is already sent when
        // the next line starts waiting.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen fetches the server configuration and its certificate first.
        await(() -> !SharedUtil.newInstance().getString("cerVersion", "").isEmpty());
    }

    @After
    public void tearDown() {
        // Closing the server in @After frees it for the next test's BackendStandIn.start.
        backend.close();
    }

    /**
     * The app_use preferences file, where a successful login leaves useName and role; the tests
     * also use it to plant a remembered role.
     */
    private static SharedPreferences appUse() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE);
    }

    /**
     * Polls up to 1500 times, so at most about 15 seconds of looper time and about 15 seconds of
     * wall time. When the limit runs out it returns without failing, and the caller's next
     * assertion reports the outcome.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            // The clock moves with the wait: the login posts the main screen 500 ms later when the
            // dictionary is still on its way.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            // The real sleep gives the BackendStandIn's own threads time to answer between the
            // looper steps.
            Thread.sleep(10);
        }
    }

    /** The login button takes one click a second, by the wall clock. */
    private static void clickSubmit(LoginActivity login) throws InterruptedException {
        // 1100 ms leaves a 100 ms margin over the one-second limit, so even the first click of a
        // test is accepted.
        Thread.sleep(1100);
        login.findViewById(R.id.login_submit_btn).performClick();
    }

    /** Types the name and password, ticks the privacy box, submits and solves the slider. */
    private void logIn(String password) throws InterruptedException {
        // miss 0 drops the block exactly on the gap, which the server accepts.
        logIn(password, 0);
    }

    /** As above, with the block let go {@code miss} picture pixels right of the gap. */
    private void logIn(String password, int miss) throws InterruptedException {
        logIn("wb001", password, miss);
    }

    private void logIn(String name, String password, int miss) throws InterruptedException {
        // Delegates to the static form so that other tests can log in on their own activity and
        // server.
        logIn(login, backend, name, password, miss);
    }

    /** On this login screen, against this stand-in: the steps above (also SettingLanguageTest's logins). */
    static void logIn(LoginActivity login, BackendStandIn backend, String name, String password, int miss)
            throws InterruptedException {
        ((TextView) login.findViewById(R.id.login_username_Edit)).setText(name);
        ((TextView) login.findViewById(R.id.login_password_Edit)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // With the form valid, submit asks the server for a puzzle instead of logging in directly.
        clickSubmit(login);
        // Exactly one puzzle is expected: the one this submit asked for, since each test starts a
        // new server.
        await(() -> backend.captchas.size() == 1);
        // The server keeps the puzzle before the dialog has it: wait until the dialog's loading ends.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_pb) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_pb).getVisibility() == android.view.View.GONE);
        // This is the dialog whose loading ended, so its views have their laid-out widths.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With size 1, the only stored puzzle is the one the dialog shows; its "x" is the gap's
        // position.
        Map<String, Object> puzzle = backend.captchas.values().iterator().next();
        // A positive miss moves the target right of the gap, for example x 100 with miss 30 aims
        // at 130.
        int gap = (Integer) puzzle.get("x") + miss;
        SeekBar bar = dialog.findViewById(R.id.drag_sb);
        int cover = dialog.findViewById(R.id.drag_iv_cover).getWidth();
        int block = dialog.findViewById(R.id.drag_iv_block).getWidth();
        // The block's left edge, in the picture's pixels, is where the gap is.
        double translation = gap * cover / 310.0;
        // Progress is the translation's share of the travel (cover minus block) times max. For
        // example 310 × 100 / (620 − 60) ≈ 55.4 rounds to 55.
        bar.setProgress((int) Math.round(translation * bar.getMax() / (cover - block)));
        // setProgress alone does not call the touch callbacks, so start then stop tracking is
        // reported as a finished drag would be.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithTheDictionary() throws Exception {
        logIn("wb123456");
        // The main screen is started only after the captcha check and the login request both come
        // back.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Lets work still posted on the main looper run before the stored values and typeMap are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wb001", appUse().getString("useName", null));
        assertEquals(login.getString(R.string.maintenance_role), appUse().getString("role", null));
        // No language chosen: the login asks with the empty one, so the labels are the Chinese.
        assertEquals("halfmonth", MyApplication.curApp.typeMap.get("半月保养"));

        // The main screen shows the maintenance role's tabs: home, messages and me.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, next).setup().get();
        // Runs what the new screen posted while being set up, so its pager adapter is filled.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = task.findViewById(R.id.task_viewpager);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // The maintenance role (logintype 2) gets three tabs; the safety manager test below
        // expects two.
        assertEquals(3, tabs.getCount());
        assertEquals(tech.elrovik.com.elevatorinspectsz.fragment.HomePageFragment1.class, tabs.getItem(0).getClass());
        assertEquals(android.view.View.VISIBLE, task.findViewById(R.id.task_repair_records_btn).getVisibility());
    }

    @Test
    public void afterAnSmsResetTheNewPasswordLogsIn() throws Exception {
        // The find-password link only starts FindPassWordActivity; the test builds that activity
        // from the recorded intent.
        login.findViewById(R.id.tv_find_password).performClick();
        FindPassWordActivity reset = Robolectric.buildActivity(FindPassWordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextView) reset.findViewById(R.id.tv_phone_number)).setText("13800000000");
        reset.findViewById(R.id.tv_get_verification_code).performClick();
        // The BackendStandIn keeps each code it sends in smsCodes, keyed by mobile number, so the
        // test can type the code back.
        await(() -> backend.smsCodes.containsKey("13800000000"));
        ((TextView) reset.findViewById(R.id.tv_login_name)).setText("wb001");
        ((TextView) reset.findViewById(R.id.et_verification_code)).setText(backend.smsCodes.get("13800000000"));
        ((TextView) reset.findViewById(R.id.et_password)).setText("wb654321");
        reset.findViewById(R.id.btn_find_password).performClick();
        // The reset screen finishes once the server accepts the new password, so the next login
        // meets the changed account.
        await(reset::isFinishing);

        // The new password is used with the same account, and the server must accept it.
        logIn("wb001", "wb654321", 0);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TaskActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSafetyManagerGetsTheUseUnitTabs() throws Exception {
        // The role chosen on an earlier start is remembered.
        appUse().edit().putString("role", login.getString(R.string.safety_namager)).commit();
        // The screen from setUp was built before the role was stored, so a new one is built to
        // read it.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn("aq001", "aq123456", 0);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Lets work posted after the start run before the intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());

        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = task.findViewById(R.id.task_viewpager);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // Two tabs and a hidden repair records button set the safety manager's main screen apart
        // from the maintenance worker's.
        assertEquals(2, tabs.getCount());
        assertEquals(tech.elrovik.com.elevatorinspectsz.fragment.manager.HomePageFragmentwy.class, tabs.getItem(0).getClass());
        assertEquals(android.view.View.GONE, task.findViewById(R.id.task_repair_records_btn).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        logIn("nope");
        // The toast text is the server's message, passed through unchanged.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aMissedSliderFailsTheCheckAndSendsNoLogin() throws Exception {
        // 30 picture pixels off the gap is far enough for the check to fail.
        logIn("wb123456", 30);
        // The test waits until the BackendStandIn no longer holds the puzzle, which marks the
        // check as answered.
        await(() -> backend.captchas.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // A failed check sends no login, so no screen is started and no useName is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(appUse().getString("useName", null));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        ((TextView) login.findViewById(R.id.login_username_Edit)).setText("");
        ((TextView) login.findViewById(R.id.login_password_Edit)).setText("wb123456");
        // The empty name is refused before any request, so the toast can be read right after the
        // click without waiting.
        clickSubmit(login);
        assertEquals(login.getString(R.string.username_Input_Empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUntickedPrivacyBoxIsRefused() throws Exception {
        ((TextView) login.findViewById(R.id.login_username_Edit)).setText("wb001");
        ((TextView) login.findViewById(R.id.login_password_Edit)).setText("wb123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        // The privacy box is checked after the fields are filled, and an unticked box alone stops
        // the submit.
        clickSubmit(login);
        assertEquals("请先阅读并同意隐私协议", ShadowToast.getTextOfLatestToast());
    }
}
