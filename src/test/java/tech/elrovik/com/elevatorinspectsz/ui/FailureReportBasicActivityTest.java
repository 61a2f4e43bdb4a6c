/*
 * Follows a failure report through FailureReportBasicActivity under Robolectric with the zh-rCN
 * qualifier. setUp signs in with one device and two reports (formId 5 with status 1, and formId 6
 * with status 2 and a use-unit sign-off) and loads the dictionary that the pickers read. A screen
 * is opened in one of three ways: from the home repair list's add button and device list; by
 * openFromList, which round-trips a stored report into the BreakDownReportItem the list passes; or
 * with a device put straight into the intent. pick drives ChooseListActivity and hands its result
 * back. Every screen opened goes into opened, and tearDown destroys those still there before
 * closing the backend.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportPartBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportContentFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FailureReportPartFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;

/**
 * Job 25, a failure report's basic information and the use unit's sign-off: from the repair list's add button the
 * worker picks the elevator, fills the basic tab (failure state and part picked in ChooseListActivity, the repair
 * time on the wheel), saves it to the stand-in, reopens it as the list passes it and updates it. A completed report
 * shares its link; one the use unit signed shows the sign-off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FailureReportBasicActivityTest {
    private static final String CODE = "31101101012021000001";
    /**
     * An unclosed JSON object. setUp appends formId, status and the closing brace to make two
     * reports that share these fields.
     */
    private static final String REPORT = "{\"failureNo\":\"GZ5\",\"loginName\":\"wb001\",\"deviceCode\":\"" + CODE
            + "\",\"useUnitCode\":\"U001\",\"useUnitName\":\"幸福花园物业\",\"internalCode\":\"1#\",\"failureStatus\":\"01\","
            + "\"safetyOfficerName\":\"李四\",\"safetyOfficerId\":\"9\"";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /** The report screens opened; destroyed after each test, as leaving them does (their manager tab is shared). */
    private final List<ActivityController<FailureReportBasicActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The device's sydwdm U001 and sydwmc become the report's use unit, and its aqglry is the
        // safety officer the details tab shows.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpzmc\":\"曳引驱动乘客电梯\","
                + "\"sydwdm\":\"U001\",\"sydwmc\":\"幸福花园物业\",\"wbdwdm\":\"W001\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福路1号\","
                + "\"aqglry\":\"李四\"}],\"failureReports\":[" + REPORT + ",\"formId\":\"5\",\"status\":\"1\"}," + REPORT
                + ",\"formId\":\"6\",\"status\":\"2\",\"useUnitOption\":\"同意维修\",\"confirmTime\":\"2025-06-02\"}]");
        // The failure states, parts and deal status (a part replaced) of the dictionary the login loaded.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_STATUS\",\"label\":\"门锁故障\",\"value\":\"01\"},"
                + "{\"type\":\"FAILURE_STATUS\",\"label\":\"异响\",\"value\":\"02\"},{\"type\":\"FAULTPART\",\"label\":\"层门\",\"value\":\"11\"},"
                + "{\"type\":\"FAILURE_PROCESS_STATUS\",\"label\":\"更换配件\",\"value\":\"01\"}],"
                + "\"sbzlList\":[],\"xzqyList\":[]}");
    }

    @After
    public void tearDown() {
        // Tests that destroy a screen themselves first remove it from opened, so no screen is
        // destroyed twice here.
        for (ActivityController<FailureReportBasicActivity> screen : opened) {
            screen.pause().stop().destroy();
        }
        backend.close();
    }

    private FailureReportBasicActivity open(Intent intent) {
        assertEquals(FailureReportBasicActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the screen to resumed. The controller is kept so the screen can be paused,
        // stopped and destroyed later.
        ActivityController<FailureReportBasicActivity> screen = Robolectric.buildActivity(FailureReportBasicActivity.class, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** A report of the stand-in as the repair list passes it. */
    private FailureReportBasicActivity openFromList(String formId) {
        Gson gson = new Gson();
        // Turning the stored map into JSON and back yields a BreakDownReportItem with the fields
        // the list would pass. Fields the map lacks stay at their defaults.
        BreakDownReportItem item = gson.fromJson(gson.toJson(backend.find("failureReports", "formId", formId)), BreakDownReportItem.class);
        return open(new Intent(RuntimeEnvironment.getApplication(), FailureReportBasicActivity.class).putExtra("modify", item));
    }

    static View tab(FailureReportBasicActivity screen, Class<? extends Fragment> page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing with the class name makes a missing page obvious, instead of a null view later.
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static int page(FailureReportBasicActivity screen) {
        return ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Taps the field, checks the rows of the list it opens, confirms, and hands the choice back. */
    private static void pick(FailureReportBasicActivity screen, View basic, int field, int... rows) {
        // Each pick must start ChooseListActivity; the chooser is built from that exact intent.
        basic.findViewById(field).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseListActivity.class.getName(), list.getComponent().getClassName());
        ChooseListActivity choose = Robolectric.buildActivity(ChooseListActivity.class, list).setup().get();
        // Idling lets the chooser's list fill before its rows are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are child positions in drawn order, and clicking several checks each one. For
        // example, rows 0 and 1 select the first two failure states, shown as "门锁故障,异响".
        for (int row : rows) {
            ((RecyclerView) choose.findViewById(R.id.rv_list)).getChildAt(row).performClick();
        }
        choose.findViewById(R.id.btn_submit).performClick();
        // Submitting must finish the chooser, so a chooser that stays open fails here.
        assertTrue(choose.isFinishing());
        // The result goes back with the same intent the field started, which is how receiveResult
        // matches it to the pending request.
        shadowOf(screen).receiveResult(list, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    /** Taps the repair time and takes the wheel's time (now). */
    private static String pickTime(View basic) {
        basic.findViewById(R.id.breakdown_repairsTime_edit).performClick();
        // The popup is the latest one the application shadow recorded. tv_ok accepts the wheel's
        // initial time, and the field's text is returned so that tests can compare it with the
        // saved reportTime.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        return text(basic, R.id.breakdown_repairsTime_edit);
    }

    /** 维改保 on the home, its add button, and the elevator tapped in the device list that opens. */
    private static Intent newReportFromTheHome() throws Exception {
        TaskActivity task = MaintenanceWorker.openMainScreen("1");
        // The tile is found by its label text and then climbed up to the RecyclerView's direct
        // child, the item view that takes the click.
        View tile = MaintenanceWorker.viewWithText(task.getWindow().getDecorView(), task.getString(R.string.maintenance_gai));
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        Thread.sleep(1100);
        tile.performClick();
        // The repair list is built from the intent that the tile started.
        FragmentInActivity repairs = Robolectric.buildActivity(FragmentInActivity.class, shadowOf(task).getNextStartedActivity())
                .setup().get();
        Thread.sleep(1100);
        repairs.findViewById(R.id.equipment_add_btn).performClick();
        Intent pickDevice = shadowOf(repairs).getNextStartedActivity();
        // The add button must open the device list with operation "back"; tapping a row there then
        // starts the report screen, whose intent is returned.
        assertEquals("back", pickDevice.getStringExtra("operation"));
        MaintenanceActivity devices = Robolectric.buildActivity(MaintenanceActivity.class, pickDevice).setup().get();
        ListView rows = ((PullToRefreshListView) devices.findViewById(R.id.maintenance_list)).getRefreshableView();
        int first = rows.getHeaderViewsCount();
        // The first data position comes after the headers. The wait needs the adapter count to
        // exceed headers plus footers, that is, at least one device.
        await(() -> rows.getAdapter().getCount() > first + rows.getFooterViewsCount());
        // performItemClick gets a freshly built row view for that position, so the click works
        // even if the row has not been laid out.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        return shadowOf(devices).getNextStartedActivity();
    }

    @Test
    public void aNewReportIsSavedThenReopenedFromTheStandInAndUpdated() throws Exception {
        // Empties the seeded reports, so the new one is the only report and find by deviceCode
        // returns it.
        backend.store.get("failureReports").clear();
        FailureReportBasicActivity report = open(newReportFromTheHome());
        View basic = tab(report, FailureReportFragment.class);
        assertEquals(report.getString(R.string.increase_breakdown), text(report.getWindow().getDecorView(), R.id.head_title_txt));
        assertEquals("幸福花园物业", text(basic, R.id.breakdown_useUnit_edit));
        assertEquals(CODE, text(basic, R.id.breakdown_equipmentCode_edit));
        // Before the first save, the pictures button is gone and the sign-off tab is disabled.
        assertEquals(View.GONE, report.findViewById(R.id.btn_1).getVisibility());
        assertFalse(report.findViewById(R.id.rb_manager_table).isEnabled());

        pick(report, basic, R.id.breakdown_failure_edit, 0, 1);
        assertEquals("门锁故障,异响", text(basic, R.id.breakdown_failure_edit));
        pick(report, basic, R.id.failureparts_edit, 0);
        assertEquals("层门", text(basic, R.id.failureparts_edit));
        String time = pickTime(basic);
        ((EditText) basic.findViewById(R.id.et_equipment_failure_description)).setText("三楼层门关不上");
        basic.findViewById(R.id.btn_save).performClick();
        // A successful save moves the pager from page 0 to page 1.
        await(() -> page(report) == 1);
        // The assertions after the update read this same map, so they rely on the backend changing
        // the stored row in place.
        Map<String, Object> saved = backend.find("failureReports", "deviceCode", CODE);
        assertEquals("wb001", saved.get("loginName"));
        assertEquals("U001", saved.get("useUnitCode"));
        assertEquals("01,02", saved.get("failureStatus"));
        assertEquals("11", saved.get("faultpart"));
        // The saved reportTime must equal the text the wheel put into the field.
        assertEquals(time, saved.get("reportTime"));
        assertEquals("三楼层门关不上", saved.get("failureStatusRemark"));
        assertEquals("0", saved.get("status"));
        // Saved: on to the repair details, and the pictures button now has a report to take them for.
        assertEquals(R.id.rb_failure_report_content, ((RadioGroup) report.findViewById(R.id.top_group)).getCheckedRadioButtonId());
        assertEquals(report.getString(R.string.toolbar_failure_report_content), text(report.getWindow().getDecorView(), R.id.head_title_txt));
        assertEquals(View.VISIBLE, report.findViewById(R.id.btn_1).getVisibility());
        opened.remove(0).pause().stop().destroy();

        FailureReportBasicActivity again = openFromList(String.valueOf(saved.get("formId")));
        View form = tab(again, FailureReportFragment.class);
        // The reopened form fills asynchronously; waiting on the description avoids reading empty
        // fields.
        await(() -> text(form, R.id.et_equipment_failure_description).length() > 0);
        assertEquals("三楼层门关不上", text(form, R.id.et_equipment_failure_description));
        assertEquals("门锁故障,异响", text(form, R.id.breakdown_failure_edit));
        assertEquals("层门", text(form, R.id.failureparts_edit));
        ((EditText) form.findViewById(R.id.et_equipment_failure_description)).setText("三楼层门关不上，门锁已更换");
        form.findViewById(R.id.btn_save).performClick();
        await(() -> page(again) == 1);
        // Still one report: the update changed the existing row instead of adding a second one.
        assertEquals(1, backend.store.get("failureReports").size());
        assertEquals("三楼层门关不上，门锁已更换", saved.get("failureStatusRemark"));
        // The failure states survive the update unchanged, as codes 01 and 02.
        assertEquals("01,02", saved.get("failureStatus"));
    }

    @Test
    public void aCompletedReportSharesItsLinkAndASignedOneShowsTheUseUnitsSignOff() throws Exception {
        FailureReportBasicActivity completed = openFromList("5");
        // Report 5 labels the pictures button with check_pic.
        assertEquals(completed.getString(R.string.check_pic), text(completed.getWindow().getDecorView(), R.id.btn_1));
        // The basic tab loads the report and hands it on before the user turns to the details.
        View basic = tab(completed, FailureReportFragment.class);
        // The basic tab must finish loading before the details tab is clicked; otherwise the
        // officer below is never handed on.
        await(() -> "GZ5".equals(text(basic, R.id.breakdown_no_edit)));
        completed.findViewById(R.id.rb_failure_report_content).performClick();
        View details = tab(completed, FailureReportContentFragment.class);
        TextView share = details.findViewById(R.id.btn_submit);
        // The report's safety officer, as the basic tab's load hands it on, is the one the link is shared with.
        await(() -> "李四".equals(text(details, R.id.safetyOfficerId_edit)));
        assertEquals(completed.getString(R.string.share_link), share.getText().toString());
        // Lets just over a second of wall-clock time pass before the share tap, as other taps in
        // these tests do.
        Thread.sleep(1100);
        share.performClick();
        // Idling lets the QR dialog fragment attach, so its view exists when it is found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment qr = (DialogFragment) completed.getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment");
        qr.getView().findViewById(R.id.btn_copy).performClick();
        // Reads back the text the copy button put on the clipboard.
        String link = ((ClipboardManager) completed.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // fromId 5 and unitCode U001, Base64.
        assertTrue(link, link.endsWith("/h5/#/pages/faultWarningDetails/index?fromId=NQ==&status=MQ==&create_id=MQ==&isActive=Mw==&unitCode=VTAwMQ=="));
        opened.remove(0).pause().stop().destroy();

        FailureReportBasicActivity signed = openFromList("6");
        signed.findViewById(R.id.rb_manager_table).performClick();
        View signOff = tab(signed, ManagerFragment.class);
        // The sign-off fills asynchronously; the confirm date is the last field waited on.
        await(() -> text(signOff, R.id.tv_ok_date).length() > 0);
        assertEquals(signed.getString(R.string.manager_tab), text(signed.getWindow().getDecorView(), R.id.head_title_txt));
        assertEquals("李四", text(signOff, R.id.safetyOfficerId_edit));
        assertEquals("同意维修", text(signOff, R.id.cet_use_unit_option));
        assertEquals("2025-06-02", text(signOff, R.id.tv_ok_date));
        // The worker reads the use unit's part; only the use unit signs it.
        assertEquals(View.GONE, signOff.findViewById(R.id.footer_layout).getVisibility());
    }

    @Test
    public void aMissingFieldOrAFailedSaveKeepsTheFormAndOfflineItIsKeptAsADraft() throws Exception {
        backend.store.get("failureReports").clear();
        Gson gson = new Gson();
        // A device in the item extra opens a new report without going through the home.
        TZSB_Info device = gson.fromJson(gson.toJson(backend.find("devices", "sbzcdm", CODE)), TZSB_Info.class);
        FailureReportBasicActivity report = open(new Intent(RuntimeEnvironment.getApplication(), FailureReportBasicActivity.class)
                .putExtra("item", device));
        View basic = tab(report, FailureReportFragment.class);
        // Saving with nothing picked shows toast_tips_50. With a failure state but no repair time
        // it shows toast_tips_51, so the state is checked before the time.
        basic.findViewById(R.id.btn_save).performClick();
        assertEquals(report.getString(R.string.toast_tips_50), ShadowToast.getTextOfLatestToast());
        pick(report, basic, R.id.breakdown_failure_edit, 0);
        basic.findViewById(R.id.btn_save).performClick();
        assertEquals(report.getString(R.string.toast_tips_51), ShadowToast.getTextOfLatestToast());
        pickTime(basic);

        // The server fails the save (404): nothing is kept, the form stays on the basic tab.
        backend.route("POST /elmt/a/elmt/failureReport/saveFailureReportInfo", r -> null);
        basic.findViewById(R.id.btn_save).performClick();
        // The progress dialog closes when the failed request ends; only then are the store, page
        // and button checked.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.store.get("failureReports").isEmpty());
        assertEquals(0, page(report));
        assertEquals(View.GONE, report.findViewById(R.id.btn_1).getVisibility());

        // Without a network the draft goes to the local database, for NetworkStateService to send later.
        shadowOf((ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        basic.findViewById(R.id.btn_save).performClick();
        await(() -> page(report) == 1);
        // false means no associated rows are loaded; only the draft table is read.
        List<FailureReportInfoBean> drafts = LitePal.findAll(FailureReportInfoBean.class, false);
        assertEquals(1, drafts.size());
        // The draft carries flag 1, the code of its device and use unit, and status 0, the same
        // status that the online save sends.
        assertEquals(1, drafts.get(0).getFlag());
        assertEquals(CODE, drafts.get(0).getDeviceCode());
        assertEquals("U001", drafts.get(0).getUseUnitCode());
        assertEquals("01", drafts.get(0).getFailureStatus());
        assertEquals("0", drafts.get(0).getStatus());
        // Nothing reached the backend: find returns null for the device code.
        assertNull(backend.find("failureReports", "deviceCode", CODE));

        // A part replaced: the parts tab's draft, kept offline too, is the elevator's.
        pick(report, tab(report, FailureReportContentFragment.class), R.id.breakdown_process_edit, 0);
        View parts = tab(report, FailureReportPartFragment.class);
        Thread.sleep(1100);
        // The add row and the save each come after a 1.1 s wall-clock pause, as the other taps in
        // these tests do.
        parts.findViewById(R.id.ll_add).performClick();
        Thread.sleep(1100);
        parts.findViewById(R.id.btn_save).performClick();
        // The part draft is written asynchronously, so the test waits for exactly one row and then
        // checks that it carries the elevator's code.
        await(() -> LitePal.findAll(FailureReportPartBean.class, false).size() == 1);
        assertEquals(CODE, LitePal.findAll(FailureReportPartBean.class, false).get(0).getDeviceCode());
    }
}
