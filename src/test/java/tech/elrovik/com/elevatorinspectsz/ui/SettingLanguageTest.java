/*
 * Settings' language switch, cache clearing and sign-out, run with Chinese resources. The
 * overloaded openSettings signs wb001 in (as a safety manager if asked), or takes the intent a
 * login produced. It then opens the main screen, keeps its controller in main, and follows the Me
 * tab's settings row. logIn drives LoginTest.logIn and returns the intent the login started.
 * choose opens the language dialog, taps a row, confirms and waits until the controller holds a
 * rebuilt activity. tearDown stops the backend and removes the locale saved by the language
 * switch.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.meRow;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** Settings' language, clear cache and sign out, from the Me tab; the phone is set to Chinese. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingLanguageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * Kept so tests can check that the main screen behind settings is rebuilt, or finished on
     * sign-out.
     */
    private ActivityController<TaskActivity> main;

    @After
    public void tearDown() {
        backend.close();
        // LanguageUtils keeps the chosen locale in its own preferences, whose SPUtils instance outlives
        // the test: drop it, or later tests' screens open in this test's language.
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true);
    }

    /** wb001 signed in (as a safety manager if asked) taps Me, then Settings: the settings screen. */
    private ActivityController<SettingActivity> openSettings(boolean safetyManager) throws Exception {
        // Assigns the field tearDown closes.
        backend = signIn(tmp, "");
        // The role goes into "app_use" before the main screen is built, so the screens read it.
        if (safetyManager) {
            MyApplication app = MyApplication.curApp;
            app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit()
                    .putString("role", app.getString(R.string.safety_namager)).commit();
        }
        return openSettings(new Intent().putExtra("loginStatus", "1"));
    }

    /** The main screen this intent starts, then Me and Settings. */
    private ActivityController<SettingActivity> openSettings(Intent mainScreen) throws Exception {
        // setup() runs the full start-up, and the controller is kept so later checks see the
        // screen after any rebuild.
        main = Robolectric.buildActivity(TaskActivity.class, mainScreen).setup();
        Intent next = meRow(main.get(), R.id.me_setting_Layout, SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, next).setup();
    }

    /** wb001 logs in on the login screen this intent starts: the intent of the main screen it opens. */
    private Intent logIn(Intent loginScreen) throws Exception {
        // Built from the given intent: an empty one, or the one sign-out started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        LoginTest.logIn(login, backend, "wb001", "wb123456", 0);
        // peek doesn't consume the started intent; the get below removes and returns it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static String title(SettingActivity screen) {
        return text(screen.getWindow().getDecorView(), R.id.head_title_name);
    }

    /** Opens the language dialog, taps the row and confirms the prompt; the screen is then rebuilt. */
    private static void choose(ActivityController<SettingActivity> settings, int row) throws InterruptedException {
        SettingActivity screen = settings.get();
        screen.findViewById(R.id.ll_switch_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The language dialog is the fragment with this tag.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("切换语言");
        RecyclerView rows = dialog.requireView().findViewById(R.id.rv_language);
        // The rows are laid out asynchronously; both must exist before one can be tapped.
        await(() -> rows.getChildCount() == 2);
        // The check mark is on the language in use, the other row's is hidden.
        assertEquals(View.GONE, rows.getChildAt(row).findViewById(R.id.iv_check).getVisibility());
        rows.getChildAt(row).performClick();
        // Confirms the SweetAlert prompt that follows the tap.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // settings.get() returns the current activity, so it differs from screen once the language
        // change has rebuilt it.
        await(() -> settings.get() != screen);
    }

    @Test
    public void englishThenChineseAgainRebuildsTheScreensInThatLanguage() throws Exception {
        // Pairs of Chinese and English labels for the four MT_TYPE entries.
        String[] types = {"半月保养", "Half-monthly maintenance", "季度保养", "Quarterly maintenance", "半年保养",
                "Semi-annual maintenance", "年度保养", "Annual maintenance"};
        StringBuilder dict = new StringBuilder();
        // Steps by two: i = 0, 2, 4, 6 give values t0, t2, t4 and t6, with a comma before every
        // entry but the first.
        for (int i = 0; i < types.length; i += 2) {
            dict.append(i == 0 ? "" : ",").append("{\"type\":\"MT_TYPE\",\"label\":\"").append(types[i])
                    .append("\",\"labelEn\":\"").append(types[i + 1]).append("\",\"value\":\"t").append(i).append("\"}");
        }
        backend = signIn(tmp, "\"dict\":[" + dict + "]");
        // Gives the first user this password so the logIn step below succeeds.
        backend.store.get("users").get(0).put("password", "wb123456");
        // No language chosen on a Chinese phone: the login holds the Chinese dictionary.
        ActivityController<SettingActivity> settings = openSettings(logIn(new Intent()));
        // Chinese labels are at the even indexes 0, 2, 4 and 6.
        assertEquals(List.of(types[0], types[2], types[4], types[6]), MyApplication.curApp.typeList);
        assertEquals("设置", title(settings.get()));
        // Kept so the test can tell when the main screen has been rebuilt.
        TaskActivity chineseMain = main.get();

        choose(settings, 1);
        // The main screen is rebuilt by the language change, not only the settings screen.
        await(() -> main.get() != chineseMain);
        // The choice is stored under "language" as "en-US"; choosing Chinese later stores "zh-CN".
        assertEquals("en-US", SharedUtil.newInstance().getString("language"));
        assertEquals("Settings", title(settings.get()));
        assertEquals("Sign Out", text(settings.get().getWindow().getDecorView(), R.id.btn_exit));
        // The main screen behind is rebuilt too, still the maintenance worker's (its Message tab).
        View messages = main.get().findViewById(R.id.task_repair_records_btn);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals("Messages", text(main.get().getWindow().getDecorView(), R.id.task_repair_records_btn));

        // Signed out and in again, the dictionary answered in English replaces the Chinese one the app held.
        SettingActivity english = settings.get();
        english.findViewById(R.id.btn_exit).performClick();
        await(() -> shadowOf(english).peekNextStartedActivity() != null);
        // Logs in from the login screen that the sign-out started.
        settings = openSettings(logIn(shadowOf(english).getNextStartedActivity()));
        // English labels are at the odd indexes 1, 3, 5 and 7.
        assertEquals(List.of(types[1], types[3], types[5], types[7]), MyApplication.curApp.typeList);

        // Row 0 is Chinese, which is not in use now, so its check mark is hidden.
        choose(settings, 0);
        assertEquals("zh-CN", SharedUtil.newInstance().getString("language"));
        assertEquals("设置", title(settings.get()));
    }

    @Test
    public void clearingTheCacheEmptiesItsFoldersAndSignsOut() throws Exception {
        SettingActivity screen = openSettings(false).get();
        // Three cache folders: internal, external and the app's MyConstant.CACHE_FOLDER_FILE.
        File[] folders = {screen.getCacheDir(), screen.getExternalCacheDir(), new File(MyConstant.CACHE_FOLDER_FILE)};
        for (File folder : folders) {
            folder.mkdirs();
            // Writes a file into each folder, so emptying them is observable.
            Files.write(new File(folder, "photo.jpg").toPath(), new byte[] {1, 2, 3});
        }
        // The clear runs during the click; the assertions follow without waiting.
        screen.findViewById(R.id.ll_clear_the_cache).performClick();

        for (File folder : folders) {
            // The folders remain but hold nothing.
            assertEquals(0, folder.list().length);
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The main screen finishes too, and the personal data is dropped.
        assertTrue(main.get().isFinishing());
        assertNull(MyApplication.curApp.getPersonal());
    }

    @Test
    public void signingOutEndsTheSessionAndOpensLogin() throws Exception {
        SettingActivity screen = openSettings(false).get();
        screen.findViewById(R.id.btn_exit).performClick();
        // Sign-out is a server request, so the test waits until it has started the login screen.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The backend no longer holds the user's session.
        assertFalse(backend.sessions.containsKey("session-wb001"));
        assertTrue(main.get().isFinishing());
        assertNull(MyApplication.curApp.getPersonal());
    }

    @Test
    public void aSafetyManagerSignsOutThroughTheUseUnitsLogout() throws Exception {
        SettingActivity screen = openSettings(true).get();
        screen.findViewById(R.id.btn_exit).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The safety manager's sign-out also removes the session.
        assertFalse(backend.sessions.containsKey("session-wb001"));
    }

    @Test
    public void aRefusedOrFailedSignOutStaysSignedIn() throws Exception {
        SettingActivity screen = openSettings(false).get();
        // The server no longer knows the session: it refuses.
        backend.sessions.clear();
        // Clears earlier toasts, so the await below waits for the sign-out's own toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_exit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("退出登录失败", ShadowToast.getTextOfLatestToast());

        // The server is gone: the request fails.
        ShadowToast.reset();
        // With the server closed, the request fails to connect; the app shows the same message as
        // for a refusal.
        backend.close();
        screen.findViewById(R.id.btn_exit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("退出登录失败", ShadowToast.getTextOfLatestToast());

        // Neither failure starts the login screen or finishes settings, and the user stays signed
        // in.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("wb001", MyApplication.curApp.getPersonal().getLoginName());
    }
}
