/*
 * Tests the load test form, LoadTestBasicActivity, in two ways it can be opened. First the device
 * list in "LT" mode hands a TZSB_Info on as "item"; the test checks the parameters shown, the
 * English tab layout at 360dp and the footer's single "next" button. Then openRecord passes a
 * LoadTestTZSB_Info as "loadTest". Its status decides whether the safety manager's tab is enabled,
 * that tab loads LT1's part from BackendStandIn, and a signed submit writes it back. setUp signs
 * in with one device and one record, and tearDown closes the backend after each test.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

/**
 * Job 33, the load test form: opened on a device from the device list in load test mode (LT), and on a load
 * test record (the "loadTest" extra) with its safety manager's part from the stand-in, which the manager signs and
 * submits. No caller in the app passes either, so the test starts them with the extras their code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadTestBasicActivityTest {
    /**
     * One registration code ties together the device row, the LT1 record and every record
     * openRecord builds.
     */
    private static final String CODE = "31104403002013000001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // LT1 names safety officer 9 and lists a single candidate with fid 9 named 李四, so the
        // manager tab resolves that id to 李四.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"tzsbbh\":\"T001\",\"sbpz\":\"3110\","
                + "\"sbpzmc\":\"曳引驱动乘客电梯\",\"sydwmc\":\"福田花园物业\",\"dwnbbh\":\"1#\",\"sbsydd\":\"幸福路1号\","
                + "\"edzh\":\"1000\",\"cs\":\"18\",\"driveMode\":\"曳引驱动\"}],"
                + "\"loadTests\":[{\"id\":\"LT1\",\"sbzcdm\":\"" + CODE + "\",\"sydwdm\":\"U001\",\"safetyOfficerId\":\"9\","
                + "\"useUnitOption\":\"同意\",\"confirmTime\":\"2026-12-13 10:00:00\",\"safetyList\":[{\"fid\":\"9\",\"name\":\"李四\"}]}]");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The form on a load test record, as the record's caller would open it. */
    private static LoadTestBasicActivity openRecord(String id, String status) {
        // Only id, variety, status, number and code are set. In these tests status "1" opens with
        // the manager tab enabled and "0" opens with it disabled.
        LoadTestTZSB_Info record = new Gson().fromJson("{\"id\":\"" + id + "\",\"sbpz\":\"3110\",\"status\":\"" + status
                + "\",\"tzsbbh\":\"T001\",\"sbzcdm\":\"" + CODE + "\"}", LoadTestTZSB_Info.class);
        return Robolectric.buildActivity(LoadTestBasicActivity.class,
                new Intent(MyApplication.curApp, LoadTestBasicActivity.class).putExtra("loadTest", record)).setup().get();
    }

    /**
     * Waits just over a second before clicking, then runs the main looper so any work the click
     * posted has finished before the caller checks.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(LoadTestBasicActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * There may be no dialog yet, so null counts as not loading.
     */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Submit in the footer, confirmed in its dialog. */
    private static void submit(LoadTestBasicActivity form) throws InterruptedException {
        // Submit first shows a SweetAlert confirmation; only its confirm button starts the check
        // and the upload.
        tap(form.findViewById(R.id.btn_submit));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Native graphics and a fixed English 360x640 dp screen give the tabs real measured widths and
     * text line breaks to check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "en-rUS-w360dp-h640dp")
    public void aDeviceOpensTheFormOnItsBasicSituationAndARecordsSafetyManagerSignsAndSubmits() throws Exception {
        // "LT" puts the device list in load test mode, so a tapped row starts
        // LoadTestBasicActivity.
        MaintenanceActivity devices = Robolectric.buildActivity(MaintenanceActivity.class,
                new Intent(MyApplication.curApp, MaintenanceActivity.class).putExtra("operation", "LT")).setup().get();
        ListView rows = ((PullToRefreshListView) devices.findViewById(R.id.maintenance_list)).getRefreshableView();
        // The wait ends once the adapter holds more than its header and footer views, i.e. at
        // least one device row.
        MaintenanceWorker.await(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        int first = rows.getHeaderViewsCount();
        // The row view is built from the adapter at the first data position, the same position
        // passed for the click.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, 0);
        Intent started = shadowOf(devices).getNextStartedActivity();
        assertEquals(LoadTestBasicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(CODE, ((TZSB_Info) started.getSerializableExtra("item")).getSbzcdm());

        // A new test on the device: its title by the device's variety (31), its parameters, and only "next" until
        // the test is made.
        LoadTestBasicActivity form = Robolectric.buildActivity(LoadTestBasicActivity.class, started).setup().get();
        // Lets the form's posted setup finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.load_test_type_31), text(form, R.id.title_txt));
        assertEquals("T001", text(form, R.id.tzsbbh_txt));
        assertEquals("福田花园物业", text(form, R.id.sydwmc_txt));
        assertEquals("幸福路1号", text(form, R.id.sbsydd_txt));
        assertEquals("1000", text(form, R.id.edzh_txt));
        assertEquals("曳引驱动", text(form, R.id.drivetype_txt));
        assertTrue(form.findViewById(R.id.tzsbbh_txt).isShown());
        // A new test has no manager's part yet, so that tab cannot be chosen.
        assertFalse(form.findViewById(R.id.rb_manager_tab).isEnabled());
        // In English at 360dp the five tabs show whole: inside the strip, their words broken only at spaces.
        RadioGroup tabs = form.findViewById(R.id.top_group);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The tab's right edge must lie within the width of the strip that holds the group.
            assertTrue(tab.getRight() <= ((View) tabs.getParent()).getWidth());
            for (int line = 1; line < tab.getLineCount(); line++) {
                // For each wrapped line the character just before its start must be a space, so no
                // word is split across lines.
                assertEquals(' ', tab.getText().charAt(tab.getLayout().getLineStart(line) - 1));
            }
        }
        assertEquals(View.GONE, form.findViewById(R.id.btn_save).getVisibility());
        assertEquals(form.getString(R.string.next), text(form, R.id.btn_submit));

        // A submitted record: its tabs open, and the safety manager's tab shows what the stand-in holds for it.
        LoadTestBasicActivity record = openRecord("LT1", "1");
        // The footer is hidden when the record opens and shows once the manager tab is chosen.
        assertEquals(View.GONE, record.findViewById(R.id.footer_layout).getVisibility());
        tap(record.findViewById(R.id.rb_manager_tab));
        TextView manager = record.findViewById(R.id.ctv_manager);
        // Waits both for the name to arrive and for the loading dialog to close, so the checks
        // below see the finished screen.
        MaintenanceWorker.await(() -> "李四".equals(manager.getText().toString()) && !loading());
        assertTrue(manager.isShown());
        assertEquals("李四", manager.getText().toString());
        assertEquals("同意", text(record, R.id.cet_use_unit_option));
        // Only the date part of the record's confirmTime is shown; the time of day is dropped.
        assertEquals("2026-12-13", text(record, R.id.et_ok_date));
        assertTrue(record.findViewById(R.id.et_ok_date).isShown());
        assertTrue(record.findViewById(R.id.footer_layout).isShown());
        assertEquals(record.getString(R.string.submit), text(record, R.id.btn_submit));

        // The manager must sign before submitting.
        submit(record);
        // A name and an option are filled but no signature is, so submitting stops at this
        // message.
        assertEquals("管理人员签名不能为空", ShadowToast.getTextOfLatestToast());

        // The manager signs on the pad; the signature shows in its box, and submitting sends the manager's part.
        tap(record.findViewById(R.id.iv_manager_img));
        // The tap starts the signing screen; signOnPad completes it from that intent, and the
        // result returns to this form.
        MaintenanceWorker.signOnPad(shadowOf(record).getNextStartedActivity());
        assertNotNull(((ImageView) record.findViewById(R.id.iv_manager_img)).getDrawable());
        submit(record);
        View footer = record.findViewById(R.id.footer_layout);
        MaintenanceWorker.await(() -> footer.getVisibility() == View.GONE && !loading());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, footer.getVisibility());
        // The submit changes LT1's row in the backend: status moves from "1" to "2", and the
        // manager's option, id and signature files are saved on it.
        Map<String, Object> row = backend.find("loadTests", "id", "LT1");
        assertEquals("2", row.get("status"));
        assertEquals("同意", row.get("useUnitOption"));
        assertEquals("9", row.get("safetyOfficerId"));
        assertTrue(String.valueOf(row.get("safetyOfficerPhoto")).endsWith("/safety_officer_photo.jpg"));
        assertTrue(String.valueOf(row.get("safetyOfficerSignTxt")).startsWith("/upload/"));
        assertTrue(String.valueOf(row.get("safetyOfficerSignInfo")).startsWith("Android "));
    }

    @Test
    public void aDraftNeedsItsTesterAndARefusedOrFailedLoadLeavesTheManagersPartEmpty() throws Exception {
        // A draft: no safety manager's tab yet; its conclusion offers no staff to pick, and submitting asks for the tester.
        LoadTestBasicActivity draft = openRecord("LT1", "0");
        assertFalse(draft.findViewById(R.id.rb_manager_tab).isEnabled());
        tap(draft.findViewById(R.id.rb_inspection_conclusion));
        assertTrue(draft.findViewById(R.id.cet_test_people).isShown());
        tap(draft.findViewById(R.id.cet_test_people));
        // The staff picker is a dialog fragment found by its tag.
        DialogFragment staff = (DialogFragment) draft.getSupportFragmentManager().findFragmentByTag("MSDialogFragment");
        assertNotNull(staff);
        AlertDialog picker = (AlertDialog) staff.getDialog();
        // No staff are available to pick, so the list is empty and confirming leaves the tester
        // blank.
        assertEquals(0, ((ListView) picker.findViewById(R.id.lv_name)).getAdapter().getCount());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submit(draft);
        assertEquals("实验人员不能为空", ShadowToast.getTextOfLatestToast());

        // A record the stand-in does not know: its message, an empty form, and submitting asks for the manager.
        LoadTestBasicActivity unknown = openRecord("LT9", "1");
        tap(unknown.findViewById(R.id.rb_manager_tab));
        MaintenanceWorker.await(() -> "试验记录不存在".equals(ShadowToast.getTextOfLatestToast()) && !loading());
        assertEquals("试验记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.ctv_manager));
        submit(unknown);
        // Nothing was loaded, so validation stops at the missing manager before it checks the
        // signature.
        assertEquals("管理人员不能为空", ShadowToast.getTextOfLatestToast());

        // The stand-in answering 404: the loading closes and the part stays empty.
        AtomicReference<String> asked = new AtomicReference<>();
        // Replaces the route for the manager's part; returning null gives the 404, and the id the
        // form sent is kept for the check below.
        backend.route("GET /elmt/a/elmt/wbLoadTest/getSydwInfo", r -> {
            asked.set(r.params().get("id"));
            return null;
        });
        LoadTestBasicActivity failed = openRecord("LT1", "1");
        tap(failed.findViewById(R.id.rb_manager_tab));
        // Waits for the request to arrive and the loading dialog to close.
        MaintenanceWorker.await(() -> asked.get() != null && !loading());
        assertEquals("LT1", asked.get());
        assertFalse(loading());
        assertEquals("", text(failed, R.id.ctv_manager));
        // The date row stays hidden when no manager's part was loaded.
        assertEquals(View.GONE, failed.findViewById(R.id.ll_ok_date).getVisibility());
    }
}
