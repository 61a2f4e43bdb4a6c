/*
 * Drives the Me tab's about, privacy, manual and update rows end to end against BackendStandIn.
 * meTab signs in with the given table data and stores the role and the H5 base. When it is given a
 * route, it also loads the dictionary, which stores the manual URLs, and then it opens
 * TaskActivity on the Me tab. tap, pdf and loadedUrl follow each row into the screen it starts and
 * wait for that screen's content. The three tests cover the maintenance role's full path, the
 * safety manager's manual and privacy page with the offline refusal, and empty or missing manuals
 * with an offline update check.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** About us, the privacy policy, the user manual and the update check, from the Me tab (jobs 51 and 4). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * The URL that both the about screen and the Me tab row must load. It is the H5 base that
     * meTab stores, plus the privacy page for the name wb, whose content comes from TABLES.
     */
    private static final String PRIVACY = BackendStandIn.BASE + "/h5/elmt/privacy_sise.html?name=wb";
    /** The stand-in's manuals, the privacy page and a newer version in update.json. */
    private static final String TABLES = "\"manuals\":[{\"file\":\"user.pdf\",\"title\":\"User manual\",\"pages\":3},"
            + "{\"file\":\"safety.pdf\",\"title\":\"Safety manager manual\",\"pages\":2}],"
            + "\"privacyPolicies\":[{\"name\":\"wb\",\"title\":\"隐私政策\",\"content\":\"我们如何使用您的信息\"}],"
            + "\"update\":[{\"verName\":\"9.9.9\",\"apkUrl\":\"" + BackendStandIn.BASE + "/app.apk\",\"updateContent\":\"修复已知问题\"}],"
            + "\"dict\":[" + manual("user_manual_pdf", "user.pdf") + "," + manual("safetymanager_manual_pdf", "safety.pdf") + "]";

    /**
     * Handed to signIn. JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Only meTab assigns this field, so every test must call meTab first, or the close in tearDown
     * throws a NullPointerException.
     */
    private BackendStandIn backend;

    /**
     * Builds one dictionary entry whose value is the key the URL is stored under and whose label
     * is the manual's URL. For example, manual("user_manual_pdf", "user.pdf") labels BASE +
     * /elmt/manual/user.pdf, the URL the first test expects in the manual intent.
     */
    private static String manual(String key, String file) {
        return "{\"type\":\"sz_paperless_manual\",\"value\":\"" + key + "\",\"label\":\"" + BackendStandIn.BASE + "/elmt/manual/" + file + "\"}";
    }

    @Before
    public void setUp() {
        // MyConstant.UPDATE is static and survives from one test to the next. Clearing it means
        // the assertions on it see only the current test's update check.
        MyConstant.UPDATE = null;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Signs in in this role, takes the dictionary from this route as the login does, and opens the Me tab. */
    private TaskActivity meTab(int role, String tables, String dictionaryRoute) throws Exception {
        backend = signIn(tmp, tables);
        // Fetches made without the app's certificate (the test's own, the manual's) trust the stand-in.
        BackendStandIn.trustInUrlConnections();
        MyApplication app = MyApplication.curApp;
        // commit writes the role synchronously, so it is stored before the tab below is opened.
        app.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit().putString("role", app.getString(role)).commit();
        // The start stored app.conf's H5 base.
        SharedUtil.newInstance().setString("appUrl_1", BackendStandIn.BASE + "/h5");
        // A null route skips the dictionary and leaves no manual URL stored, which the third test
        // depends on.
        if (dictionaryRoute != null) {
            JsonUtil.Companion.dealDictInfo(fetch(BackendStandIn.BASE + dictionaryRoute));
        }
        TaskActivity task = openMainScreen("1");
        task.findViewById(R.id.task_me_btn).performClick();
        // Runs the tab switch that the click posted, before any rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    /** Taps the row (past the fast-click guard) and returns the intent it starts. */
    private static Intent tap(Activity screen, int row, Class<?> next) throws InterruptedException {
        // Consecutive taps must not fall inside the guard's window. A dropped click leaves
        // getNextStartedActivity returning null, and the assertion below then throws.
        Thread.sleep(1100);
        screen.findViewById(row).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8 so that Chinese text compares correctly.
        // try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The PDF screen of this intent, once its pages are counted (or after about 5 s). */
    private static OnlinePdfActivity pdf(Intent intent, String pages) throws InterruptedException {
        OnlinePdfActivity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, intent).setup().get();
        // await polls the page count. An empty expected count matches at once, so the call then
        // only builds the screen.
        await(() -> pages.equals(text(pdf.getWindow().getDecorView(), R.id.tv_totally)));
        return pdf;
    }

    private static String loadedUrl(WebActivity web) {
        // The WebView's load is posted to the main looper, so the looper must be idled before the
        // shadow's last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void aboutShowsTheAgreementAndPrivacyTheManualOpensAndTheUpdateIsOffered() throws Exception {
        // The maintenance role takes its dictionary from the maintenanceRecordSz route, so the
        // manual URLs are stored before the tab opens.
        TaskActivity task = meTab(R.string.maintenance_role, TABLES, "/elmt/a/elmt/maintenanceRecordSz/findSysDictList");

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, tap(task, R.id.about_us, AboutUsActivity.class))
                .setup().get();
        assertEquals(about.getString(R.string.about_as), text(about.getWindow().getDecorView(), R.id.mTitle));
        // The label is the version string resource followed by 1.0.0, the version name that the
        // test app reports.
        assertEquals(about.getString(R.string.elevator_master_version) + "1.0.0",
                text(about.getWindow().getDecorView(), R.id.tv_version_number));
        // The service agreement is the PDF the app carries.
        OnlinePdfActivity agreement = pdf(tap(about, R.id.ll_service_agreement, OnlinePdfActivity.class), "1");
        assertEquals("1", text(agreement.getWindow().getDecorView(), R.id.tv_totally));
        assertEquals(about.getString(R.string.service_agreement), text(agreement.getWindow().getDecorView(), R.id.head_title_name));
        // The privacy policy: the H5 page, which the stand-in serves.
        WebActivity privacy = Robolectric.buildActivity(WebActivity.class, tap(about, R.id.ll_privacy_policy, WebActivity.class))
                .setup().get();
        assertEquals(PRIVACY, loadedUrl(privacy));
        assertEquals(about.getString(R.string.privacy_policy), text(privacy.getWindow().getDecorView(), R.id.title));
        // Fetches the page directly to prove that BackendStandIn serves the privacy content given
        // in TABLES.
        assertTrue(fetch(PRIVACY).contains("我们如何使用您的信息"));
        // The Me tab's own privacy row opens the same page.
        assertEquals(PRIVACY, tap(task, R.id.privacy_policy, WebActivity.class).getStringExtra("url"));

        // The user manual: the dictionary's PDF, downloaded from the stand-in.
        Intent manual = tap(task, R.id.user_manual, OnlinePdfActivity.class);
        // The intent carries the label URL of the user_manual_pdf entry that manual() built.
        assertEquals(BackendStandIn.BASE + "/elmt/manual/user.pdf", manual.getStringExtra("url"));
        OnlinePdfActivity shown = pdf(manual, "3");
        assertEquals("3", text(shown.getWindow().getDecorView(), R.id.tv_totally));
        assertEquals(task.getString(R.string.user_manual), text(shown.getWindow().getDecorView(), R.id.head_title_name));

        // Check update answers as the login screen does: update.json names a newer version, which is offered.
        Thread.sleep(1100);
        task.findViewById(R.id.me_checkUpdate_Layout).performClick();
        // The dialog appears only after the network answer arrives, so the test polls for it
        // instead of idling once.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        // setUp cleared UPDATE, so 9.9.9 can only have come from this check reading the update
        // entry in TABLES.
        assertEquals("9.9.9", MyConstant.UPDATE.getVerName());
    }

    @Test
    public void theSafetyManagersManualAndPrivacyPageOpenAndOfflineThePrivacyIsRefused() throws Exception {
        // The safety manager reads its dictionary from the sydwapi route. Its manual row therefore
        // resolves to safety.pdf, which has two pages.
        TaskActivity task = meTab(R.string.safety_namager, TABLES, "/elmt/f/sydwapi/findSysDictList");
        Intent manual = tap(task, R.id.user_manual, OnlinePdfActivity.class);
        assertEquals(BackendStandIn.BASE + "/elmt/manual/safety.pdf", manual.getStringExtra("url"));
        assertEquals("2", text(pdf(manual, "2").getWindow().getDecorView(), R.id.tv_totally));

        LoadWebActivity privacy = Robolectric.buildActivity(LoadWebActivity.class,
                tap(task, R.id.tv_privacy_policy_mywy, LoadWebActivity.class)).setup().get();
        assertEquals(PRIVACY, loadedUrl(privacy));

        // With no active network, the row starts nothing and shows only a toast.
        shadowOf((ConnectivityManager) task.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        task.findViewById(R.id.tv_privacy_policy_mywy).performClick();
        assertNull(shadowOf(task).getNextStartedActivity());
        assertEquals("请打开网络查看政策隐私", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noStoredManualShowsNoPagesAMissingOneIsToldOfAndOfflineTheCheckIsRefused() throws Exception {
        // Empty table data and no dictionary route leave no manual URL stored for the manual row.
        TaskActivity task = meTab(R.string.maintenance_role, "", null);
        // No manual URL was stored: the screen opens on its title and loads nothing.
        OnlinePdfActivity empty = pdf(tap(task, R.id.user_manual, OnlinePdfActivity.class), "");
        assertEquals(task.getString(R.string.user_manual), text(empty.getWindow().getDecorView(), R.id.head_title_name));
        assertEquals("", text(empty.getWindow().getDecorView(), R.id.tv_totally));

        // A stored manual the server doesn't have: the failed download is told.
        SharedUtil.newInstance().setString("user_manual_pdf", BackendStandIn.BASE + "/elmt/manual/gone.pdf");
        // Clears earlier toasts so that the await below waits for the download failure alone.
        ShadowToast.reset();
        Activity failed = Robolectric.buildActivity(OnlinePdfActivity.class, tap(task, R.id.user_manual, OnlinePdfActivity.class))
                .setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        // Only the prefix is compared, because the rest of the toast's text follows from the
        // failure. The full text serves as the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(failed.getString(R.string.toast_tips_133)));
        assertEquals("", text(failed.getWindow().getDecorView(), R.id.tv_totally));

        // No network: check update asks nothing and says so.
        shadowOf((ConnectivityManager) task.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Thread.sleep(1100);
        task.findViewById(R.id.me_checkUpdate_Layout).performClick();
        assertEquals(task.getString(R.string.notNet), ShadowToast.getTextOfLatestToast());
        // UPDATE still being null shows that no update request was made.
        assertNull(MyConstant.UPDATE);
    }
}
