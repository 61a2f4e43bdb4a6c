/*
 * Exercises the repair details tab of FailureReportBasicActivity against a BackendStandIn holding
 * report 5 and two FAILURE_PROCESS_STATUS dictionary entries. setUp signs in, sets the worker as
 * staff 7 in main mode 0 and loads the dictionary over HTTP. openReport then builds the activity
 * from a list row, waits for the basic tab to load the report and switches to this tab, whose
 * views are reached through tab because the tabs reuse ids. Each test edits the tab and picks deal
 * statuses in ChooseListActivity, whose result is handed back with receiveResult. It then checks
 * the screen, the backend's failureSurveyContents rows or the local LitePal copy.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.db.FailureReportContentDb;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * Job 25, the failure report's repair details tab: the worker fills in the survey and how the fault was handled,
 * signs on the pad, submits, and shows the use unit's safety manager the QR that confirms the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FailureReportContentFragmentTest {
    /** Report 5 as the basic tab saved it: staff 7 (wb001) and safety officer 9, on site from 08:30 to 10:00. */
    public static final String REPORT = "{\"formId\":\"5\",\"failureNo\":\"GZ202601050005\",\"loginName\":\"wb001\","
            + "\"createdBy\":\"wb001\",\"deviceCode\":\"31104403002013000001\",\"internalCode\":\"N01\",\"useUnitCode\":\"U001\","
            + "\"useUnitName\":\"福田花园物业\",\"status\":\"0\",\"reportTime\":\"2026-01-05 08:00\","
            + "\"arrivalTime\":\"2026-01-05 08:30\",\"completionTime\":\"2026-01-05 10:00\","
            + "\"staffList\":[{\"pkVal\":\"7\",\"loginName\":\"wb001\",\"staffName\":\"张三\"}],"
            + "\"safetyOfficerId\":\"9\",\"safetyList\":[{\"fid\":\"9\",\"name\":\"李四\"}]}";

    /**
     * A folder for each test, given to signIn; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Opened in setUp and closed in tearDown, one backend for each test.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Two deal statuses, each with a Chinese and an English label. List position 0 is value 01
        // (更换配件) and position 1 is value 02 (维修完成), which is how the tests' list clicks map to the
        // stored processStatus.
        backend = MaintenanceWorker.signIn(tmp, "\"failureReports\":[" + REPORT + "],\"dict\":[{\"type\":\"FAILURE_PROCESS_STATUS\","
                + "\"label\":\"更换配件\",\"labelEn\":\"Replace parts\",\"value\":\"01\"},{\"type\":\"FAILURE_PROCESS_STATUS\","
                + "\"label\":\"维修完成\",\"labelEn\":\"Repair completed\",\"value\":\"02\"}]");
        // Id 7 matches REPORT's staffList pkVal, so the tab shows 张三 as staff 1. Main mode 0 makes
        // the staff's signature a condition of submitting, as the first test shows.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"0\"}", PersonalBean.class));
        // Loaded before any activity is built, so the status list has entries to offer.
        loadDictionary();
    }

    /** The stand-in's dictionary as the login takes it, asked in the language chosen (English where the test runs in it). */
    static void loadDictionary() throws Exception {
        // The en-rUS test runs with an English default locale. The stored language is set so that
        // the request below asks for English labels.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            SharedUtil.newInstance().setString("language", "en-US");
        }
        // The dictionary is fetched with a plain URLConnection, which needs the backend's
        // certificate trusted.
        BackendStandIn.trustInUrlConnections();
        // The same dictionary endpoint the login reads.
        URLConnection asked = new URL(BackendStandIn.BASE + "/elmt/a/elmt/maintenanceRecordSz/findSysDictList").openConnection();
        // String.valueOf turns the app's language into header text, whatever type getLanguage
        // returns.
        asked.setRequestProperty("Accept-Language", String.valueOf(MyApplication.curApp.getLanguage()));
        // The whole body is read and handed to dealDictInfo as UTF-8 text. try-with-resources
        // closes the stream even if parsing throws.
        try (InputStream in = asked.getInputStream()) {
            JsonUtil.Companion.dealDictInfo(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void tearDown() {
        // Closes the backend even when the test failed.
        backend.close();
    }

    /**
     * The report as the failure report list opens it (its row as the "modify" extra), on the repair details tab
     * once the basic tab has loaded the report.
     */
    static FailureReportBasicActivity openReport(String row) throws Exception {
        // Gson builds the same BreakDownReportItem the list passes as the modify extra.
        BreakDownReportItem item = new Gson().fromJson(row, BreakDownReportItem.class);
        // setup() takes the activity to resumed; the basic tab then asks the backend for the
        // report.
        FailureReportBasicActivity activity = Robolectric.buildActivity(FailureReportBasicActivity.class,
                new Intent(MyApplication.curApp, FailureReportBasicActivity.class).putExtra("modify", item)).setup().get();
        TextView reportNo = activity.findViewById(R.id.breakdown_no_edit);
        // The failure number appearing on the basic tab marks the report as loaded.
        MaintenanceWorker.await(() -> item.getFailureNo().equals(reportNo.getText().toString()));
        // Clicking the radio button brings up the repair details tab, which must exist before
        // tab() can find it.
        activity.findViewById(R.id.rb_failure_report_content).performClick();
        TextView staff = tab(activity, R.id.maintenanceStaff_edit);
        // Waits for staff 张三, taken from REPORT's staffList, as the sign that this tab has filled
        // in too.
        MaintenanceWorker.await(() -> "张三".equals(staff.getText().toString()));
        assertEquals("张三", staff.getText().toString());
        return activity;
    }

    /** A view of the repair details tab (the other tabs have views under the same ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T tab(FailureReportBasicActivity activity, int id) {
        // findViewById on the activity could return the same id from another tab, so the search
        // runs through this fragment's own view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FailureReportContentFragment) {
                // An unchecked cast to the caller's type. Asking for the wrong type fails with
                // ClassCastException where the result is used.
                return (T) fragment.getView().findViewById(id);
            }
        }
        // Thrown when no FailureReportContentFragment exists yet, for example before the tab was
        // chosen.
        throw new AssertionError("no repair details tab");
    }

    private static void tap(View view) throws InterruptedException {
        // Waits over a second before each click, then idles the main looper so the work the click
        // posted has run before the test looks.
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String b64(String text) {
        // NO_WRAP leaves out the trailing newline, so the text can sit in a query string; for
        // example, b64("5") is NQ==.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void theRepairIsDescribedSignedSubmittedAndSharedWithTheSafetyManager() throws Exception {
        FailureReportBasicActivity activity = openReport(REPORT);
        // The arrival time comes straight from REPORT's arrivalTime.
        assertEquals("2026-01-05 08:30", ((TextView) tab(activity, R.id.breakdown_arriveTime_edit)).getText().toString());
        // 李四 is the safetyList entry whose fid matches safetyOfficerId 9.
        assertEquals("李四", ((TextView) tab(activity, R.id.safetyOfficerId_edit)).getText().toString());

        // A survey item, how the fault was handled, and its status picked from the list.
        tap(tab(activity, R.id.ll_add));
        // lv_basic holds the survey rows; the first row came from tapping the tab's ll_add.
        ListView surveys = tab(activity, R.id.lv_basic);
        // Idles so the new row is laid out and getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) surveys.getChildAt(0).findViewById(R.id.tv_survey_item)).setText("门锁");
        ((EditText) surveys.getChildAt(0).findViewById(R.id.tv_survey_situation)).setText("触点氧化");
        // The row's own ll_add adds a second row below it.
        tap(surveys.getChildAt(0).findViewById(R.id.ll_add));
        // Rows are added through the adapter, so the wait is on the child count.
        MaintenanceWorker.await(() -> surveys.getChildCount() == 2);
        ((EditText) surveys.getChildAt(1).findViewById(R.id.tv_survey_item)).setText("门机");
        ((EditText) surveys.getChildAt(1).findViewById(R.id.tv_survey_situation)).setText("皮带松动");
        ((EditText) tab(activity, R.id.et_fault_handling_process)).setText("清洁触点，试运行正常");
        // Tapping the status field starts ChooseListActivity.
        tap(tab(activity, R.id.breakdown_process_edit));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Built by hand from the captured intent, because Robolectric does not start it.
        ChooseListActivity list = Robolectric.buildActivity(ChooseListActivity.class, pick).setup().get();
        // Idles so the RecyclerView has bound its rows before a child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // Submit sets the result intent that is read just below.
        list.findViewById(R.id.btn_submit).performClick();
        // receiveResult passes back the intent that started the list, so the activity gets its own
        // request code in onActivityResult.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Child 1 is 维修完成, shown by its label.
        assertEquals("维修完成", ((TextView) tab(activity, R.id.breakdown_process_edit)).getText().toString());

        // Submitting asks for the staff's signature first.
        TextView submit = tab(activity, R.id.btn_submit);
        // The first submit is refused because staff 张三 has no signature yet; the toast names the
        // staff.
        tap(submit);
        assertEquals("张三" + activity.getString(R.string.toast_tips_65), ShadowToast.getTextOfLatestToast());
        // The signature card for staff 1 starts SignPadActivity.
        tap(tab(activity, R.id.cd_maintenanceStaff_1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignPadActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SignPadActivity> pad = Robolectric.buildActivity(SignPadActivity.class, started).setup();
        View signaturePad = pad.get().findViewById(R.id.signaturePad);
        // One stroke of down, move and up, 5 ms apart and all from the same down time t, so the
        // pad has ink to save.
        long t = SystemClock.uptimeMillis();
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 120, 60, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 200, 40, 0));
        // save_bt saves the drawing, and the pad finishes.
        tap(pad.get().findViewById(R.id.save_bt));
        assertTrue(pad.get().isFinishing());
        // The tab now holds the signature as a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) tab(activity, R.id.iv_maintenanceStaff_1)).getDrawable()).getBitmap());

        tap(submit);
        // The second submit asks for confirmation in a SweetAlert dialog.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After a successful submit the same button turns into the share link button, so the wait
        // is on its text.
        MaintenanceWorker.await(() -> activity.getString(R.string.share_link).equals(submit.getText().toString()));
        assertEquals(activity.getString(R.string.share_link), submit.getText().toString());
        // The saved content, looked up by REPORT's failureNo.
        Map<String, Object> content = backend.find("failureSurveyContents", "failureNo", "GZ202601050005");
        // Status 1 marks the content as submitted; the parts-tab test sees 0 after a draft save.
        assertEquals("1", content.get("status"));
        assertEquals("清洁触点，试运行正常", content.get("failureDeal"));
        assertEquals(List.of("门锁 触点氧化", "门机 皮带松动"), backend.store.get("failureSurveyContents").stream()
                .map(row -> row.get("surveyItem") + " " + row.get("surveySituation")).collect(Collectors.toList()));
        // The dictionary value 02 is stored, not the label 维修完成.
        assertEquals("02", content.get("processStatus"));
        // Staff and safety officer go to the backend as ids: 7 from staffList pkVal and 9 from
        // safetyOfficerId.
        assertEquals("7", content.get("maintenanceStaff1"));
        assertEquals("9", content.get("safetyOfficerId"));
        // Only the file name is checked; the rest of the path is left open.
        assertTrue(String.valueOf(content.get("maintenanceStaff1Photo")).endsWith("/maintenance_staff1_photo.jpg"));

        // The share link: the safety manager's confirmation page for this report, as a QR.
        tap(submit);
        // The third tap, on the share link, shows the QR dialog under this tag.
        DialogFragment qr = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment");
        // qrLink reads the link that the dialog's QR encodes.
        String link = MaintenanceWorker.qrLink(qr);
        // Every query value is the Base64 of its text. fromId carries formId 5 and unitCode
        // carries U001, while status, create_id and isActive carry 1, 1 and 3.
        assertEquals(MyApplication.curApp.getIp_h5_local() + "/h5/#/pages/faultWarningDetails/index?fromId=" + b64("5")
                + "&status=" + b64("1") + "&create_id=" + b64("1") + "&isActive=" + b64("3") + "&unitCode=" + b64("U001"), link);

        // Opened again, the report shows what was saved, the signature from the file server (the backend, as the login keeps it).
        SharedUtil.newInstance().setString("fileserver", "https://" + BackendStandIn.HOST);
        // Trust is set again before the reopened report downloads the signature from the file
        // server named above.
        BackendStandIn.trustInUrlConnections();
        // The same report, reopened as submitted. String.replace swaps REPORT's single status
        // field from 0 to 1.
        FailureReportBasicActivity again = openReport(REPORT.replace("\"status\":\"0\"", "\"status\":\"1\""));
        // Both fields come back from the saved content, and the status is shown by its label
        // again.
        assertEquals("清洁触点，试运行正常", ((TextView) tab(again, R.id.et_fault_handling_process)).getText().toString());
        assertEquals("维修完成", ((TextView) tab(again, R.id.breakdown_process_edit)).getText().toString());
        ImageView signature = tab(again, R.id.iv_maintenanceStaff_1);
        // The image arrives later, so the wait is on the drawable turning into a BitmapDrawable.
        MaintenanceWorker.await(() -> signature.getDrawable() instanceof BitmapDrawable);
        assertTrue(signature.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void howTheFaultWasHandledIsNeededAndAFailedSaveSaysWhy() throws Exception {
        FailureReportBasicActivity activity = openReport(REPORT);
        // With the handling process still empty, the submit stops at toast_tips_64.
        tap(tab(activity, R.id.btn_submit));
        assertEquals(activity.getString(R.string.toast_tips_64), ShadowToast.getTextOfLatestToast());

        // Deleted meanwhile (on another phone): the server refuses the save, and the user is told.
        backend.store.get("failureReports").clear();
        ((EditText) tab(activity, R.id.breakdown_remark_edit)).setText("下次复查");
        // Saving with only a remark typed still reaches the backend, which refuses because the
        // report is gone.
        tap(tab(activity, R.id.btn_save));
        // The backend's message is shown as the toast.
        MaintenanceWorker.await(() -> "报修单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报修单不存在", ShadowToast.getTextOfLatestToast());
        // Nothing was stored for this failure number.
        assertEquals(null, backend.find("failureSurveyContents", "failureNo", "GZ202601050005"));
    }

    /** In English, with the dictionary's English labels: the replaced part is still known as one. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void aReplacedPartMakesTheNextStepThePartsTab() throws Exception {
        // Main mode 1 signs without the staff's signatures.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"1\"}", PersonalBean.class));
        // Opened after mainMode 1 is set, so the tab reads the new mode.
        FailureReportBasicActivity activity = openReport(REPORT);
        ((EditText) tab(activity, R.id.et_fault_handling_process)).setText("更换门锁");
        // The same status picker, now listing the dictionary's English labels.
        tap(tab(activity, R.id.breakdown_process_edit));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ChooseListActivity list = Robolectric.buildActivity(ChooseListActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        list.findViewById(R.id.btn_submit).performClick();
        // Child 0, labelled Replace parts in English, keeps value 01 like its Chinese form.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        TextView next = tab(activity, R.id.btn_submit);
        // With a replaced part chosen and no signature needed in mode 1, the button reads next.
        assertEquals(activity.getString(R.string.next), next.getText().toString());

        // The draft is saved and the parts tab comes next.
        tap(next);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Index 2 of the pager, the third page, is the parts tab.
        MaintenanceWorker.await(() -> pager.getCurrentItem() == 2);
        assertEquals(2, pager.getCurrentItem());
        // The shared title follows the page.
        assertEquals(activity.getString(R.string.toolbar_failure_report_part),
                ((TextView) activity.findViewById(R.id.head_title_txt)).getText().toString());
        // The content was saved as a draft, status 0, before the tab moved on.
        assertEquals("0", backend.find("failureSurveyContents", "failureNo", "GZ202601050005").get("status"));
    }

    /** Saved offline, the local copy keeps the chosen deal statuses as the server's values, for the sync to send. */
    @Test
    public void theDealStatusesChosenOfflineAreKeptInTheLocalCopy() throws Exception {
        // REPORT opened in Chinese; the network is still up at this point.
        FailureReportBasicActivity activity = openReport(REPORT);
        tap(tab(activity, R.id.breakdown_process_edit));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ChooseListActivity list = Robolectric.buildActivity(ChooseListActivity.class, pick).setup().get();
        // Idles so both rows are bound before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        list.findViewById(R.id.btn_submit).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // With both statuses picked, the field joins their labels with a comma, in list order.
        assertEquals("更换配件,维修完成", ((TextView) tab(activity, R.id.breakdown_process_edit)).getText().toString());

        // With no active network, the save goes to the local database instead of the backend.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(tab(activity, R.id.btn_save));
        // save_location_success is the toast of a local save.
        MaintenanceWorker.await(() -> activity.getString(R.string.save_location_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.save_location_success), ShadowToast.getTextOfLatestToast());
        // What NetworkStateService sends later as processStatus, and what reopening the local copy shows.
        assertEquals(List.of("01,02"), LitePal.findAll(FailureReportContentDb.class, false).stream()
                .map(FailureReportContentDb::getDealStatus).collect(Collectors.toList()));
    }
}
