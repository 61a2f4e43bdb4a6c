/*
 * Tests the safety manager signing maintenance records through the confirm list, the sign form in
 * ManagerActivity, and the history with its PDF. signIn seeds records built by
 * ConfirmRecordTest.record, makes the user the safety manager and opens the confirm list. Each
 * test then follows one order: signScreen opens the form from an intent, sign draws on the pad,
 * and submit sends and confirms. After each submit the test reads the backend's stored record and
 * waits on the list's row count, since the list reloads asynchronously.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.confirmList;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.open;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;
import static tech.elrovik.com.elevatorinspectsz.ui.manager.ConfirmRecordTest.count;
import static tech.elrovik.com.elevatorinspectsz.ui.manager.ConfirmRecordTest.record;
import static tech.elrovik.com.elevatorinspectsz.ui.manager.ConfirmRecordTest.records;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.ui.ManagerActivity;
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity;

/**
 * Job 55 (a1): the safety manager signs a maintenance record (opinion and signature), alone or ticked in a batch;
 * a signed record leaves the list to confirm and shows in the history with its PDF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignRecordTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    private FragmentInActivity signIn(String records) throws Exception {
        // records is a comma-joined run of record objects, or empty for none. It is wrapped into
        // the seed's "records" array.
        backend = MaintenanceWorker.signIn(tmp, "\"records\":[" + records + "]");
        MaintenanceWorker.asSafetyManager(backend);
        BackendStandIn.trustInUrlConnections();
        // Returns the confirm list, whose rows every test reads through records().
        return confirmList();
    }

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    private static void tap(View view) {
        view.performClick();
        // Every tap idles the main looper so work the click posted, such as starting an activity
        // or showing a dialog, has run before the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sign screen of this intent, its form once shown. */
    private static View signScreen(Intent intent) {
        // Only ManagerActivity hosts the sign form. Its title must match the intent's "title"
        // extra.
        assertEquals(ManagerActivity.class.getName(), intent.getComponent().getClassName());
        ManagerActivity screen = open(ManagerActivity.class, intent);
        assertEquals(intent.getStringExtra("title"), text(screen.getWindow().getDecorView(), R.id.tv_title));
        // The form is the view of the fragment in R.id.container. Lookups in it never reach the
        // activity's own views.
        return screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Taps the signature, draws a stroke on the pad it opens and saves it: the form shows the signature. */
    private static void sign(View form) {
        // The signature card starts the signature pad. signOnPad draws and saves there, after
        // which the image view must hold a bitmap.
        tap(form.findViewById(R.id.cd_safetyOfficer));
        MaintenanceWorker.signOnPad(shadowOf((Activity) form.getContext()).getNextStartedActivity());
        assertNotNull(((BitmapDrawable) ((ImageView) form.findViewById(R.id.iv_safetyOfficer)).getDrawable()).getBitmap());
    }

    /** Submit, and confirm in the dialog that asks (a second past the list's guard on quick repeats). */
    private static void submit(View form) throws InterruptedException {
        tap(form.findViewById(R.id.btn_submit));
        Thread.sleep(1100);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void aSignedRecordLeavesTheListAndShowsInTheHistoryWithItsPdf() throws Exception {
        FragmentInActivity screen = signIn(record("R1", "31101101012021000001", "1"));
        ListView rows = records(screen);
        // Row 0's list position is the header count.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        ElevatorBasicWYActivity record = open(ElevatorBasicWYActivity.class, shadowOf(screen).getNextStartedActivity());
        // 确认签名 at the foot (the tabs' own footers hold views of the same id).
        ViewGroup foot = record.findViewById(R.id.main_layout);
        tap(foot.getChildAt(foot.getChildCount() - 1).findViewById(R.id.btn_save));
        Intent signing = shadowOf(record).getNextStartedActivity();
        // A single record travels as "id". The batch test's intent uses "recordIds" instead.
        assertEquals("R1", signing.getStringExtra("id"));
        View form = signScreen(signing);
        TextView officer = form.findViewById(R.id.safetyOfficerId_edit);
        // The officer field fills asynchronously, so the test waits for any text before checking
        // it.
        await(() -> officer.getText().length() > 0);
        assertEquals("王安", officer.getText().toString());

        ((EditText) form.findViewById(R.id.cet_use_unit_option)).setText("同意");
        sign(form);
        submit(form);
        // find returns the backend's own map, read before the await, so later asserts see what the
        // submit changed.
        Map<String, Object> signed = backend.find("records", "recordId", "R1");
        await(() -> count(rows) == 0);
        // Signing moves status from "1" to "2", which takes the record off the confirm list.
        assertEquals("2", signed.get("status"));
        assertEquals("同意", signed.get("useUnitOption"));
        // Only the end of the photo path is checked. The stored value ends in
        // safety_officer_photo.jpg.
        assertTrue(String.valueOf(signed.get("safetyOfficerPhoto")).endsWith("/safety_officer_photo.jpg"));
        // confirmTime is today's date as LocalDate.toString gives it, for example 2024-03-05 style
        // yyyy-MM-dd.
        assertEquals(LocalDate.now().toString(), signed.get("confirmTime"));
        // A successful submit hides the footer, so the form cannot be sent twice.
        assertEquals(View.GONE, form.findViewById(R.id.footer_layout).getVisibility());
        assertEquals(0, count(rows));

        // The history: the signed record, and its PDF.
        tap(screen.findViewById(R.id.tv_right));
        Intent historyIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getString(R.string.historical_record), historyIntent.getStringExtra("title"));
        FragmentInActivity history = open(FragmentInActivity.class, historyIntent);
        ListView past = records(history);
        await(() -> count(past) == 1);
        assertEquals("31101101012021000001", text(row(past, 0), R.id.elevator_number_txt));
        // The history has no multi-select button.
        assertEquals(View.GONE, history.findViewById(R.id.btn_2).getVisibility());
        tap(row(past, 0).findViewById(R.id.btn_PDF));
        Intent pdfIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(OnlinePdfActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // Only the URL's end is checked. It carries the record id and the manager's session as
        // Authorization.
        assertTrue(pdfIntent.getStringExtra("url"),
                pdfIntent.getStringExtra("url").endsWith("/elmt/f/deviceInfo/mainPrint?recordId=R1&Authorization=session-sy001"));
        OnlinePdfActivity pdf = Robolectric.buildActivity(OnlinePdfActivity.class, pdfIntent).setup().get();
        // Once the PDF loads, its page total is shown. The record's PDF has one page.
        await(() -> "1".equals(text(pdf.getWindow().getDecorView(), R.id.tv_totally)));
        assertEquals("1", text(pdf.getWindow().getDecorView(), R.id.tv_totally));
    }

    @Test
    public void aBatchOfTwoTickedRecordsIsSigned() throws Exception {
        FragmentInActivity screen = signIn(record("R1", "31101101012021000001", "1") + ","
                + record("R2", "31101101012021000002", "1") + "," + record("R3", "31101101012021000003", "1"));
        ListView rows = records(screen);
        // Three records, all status "1", so all three are listed.
        assertEquals(3, count(rows));
        TextView multi = screen.findViewById(R.id.btn_2);
        // btn_2 turns on multi-select, which shows the bottom bar holding the batch submit.
        tap(multi);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        // Newest first: R3, R2, R1; R3 and R1 ticked.
        tap(row(rows, 0).findViewById(R.id.cb_check));
        tap(row(rows, 2).findViewById(R.id.cb_check));
        // With R3 and R1 ticked, submit starts the batch form at once, with no dialog first.
        tap(screen.findViewById(R.id.btn_submit));
        Intent batch = shadowOf(screen).getNextStartedActivity();
        // The ticked ids come in list order, comma-joined with no spaces: R3 before R1, since the
        // list shows newest first.
        assertEquals("R3,R1", batch.getStringExtra("recordIds"));
        assertEquals("批量签名", batch.getStringExtra("title"));
        View form = signScreen(batch);
        assertEquals("王安", text(form, R.id.safetyOfficerId_edit));

        sign(form);
        submit(form);
        // Two of three signed leaves one row, R2.
        await(() -> count(rows) == 1);
        assertEquals("2", backend.find("records", "recordId", "R3").get("status"));
        assertEquals("2", backend.find("records", "recordId", "R1").get("status"));
        assertEquals("1", backend.find("records", "recordId", "R2").get("status"));
        assertEquals("31101101012021000002", text(row(rows, 0), R.id.elevator_number_txt));
        // After the batch the list leaves multi-select: the bar hides and the button reads 多选
        // again.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("多选", multi.getText().toString());
    }

    @Test
    public void anEmptyListNothingTickedNoSignatureAndAFailedSubmitSignNothing() throws Exception {
        // An empty string gives an empty records array.
        FragmentInActivity screen = signIn("");
        ListView rows = records(screen);
        // Nothing to tick: the multi-select is refused.
        tap(screen.findViewById(R.id.btn_2));
        // The refusal is immediate, so its toast is checked without waiting.
        assertEquals("列表数据为空，请下拉刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());

        // The worker finishes a record meanwhile; the search loads it.
        backend.store.get("records").add(new Gson().fromJson(record("R1", "31101101012021000001", "1"), Map.class));
        // The search button reloads the list from the backend.
        tap(screen.findViewById(R.id.materialList_searchbtn));
        await(() -> count(rows) == 1);
        tap(screen.findViewById(R.id.btn_2));
        // Nothing ticked: batch signing starts nothing.
        tap(screen.findViewById(R.id.btn_submit));
        // With nothing ticked, submit starts no activity, so getNextStartedActivity returns null.
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(row(rows, 0).findViewById(R.id.cb_check));
        tap(screen.findViewById(R.id.btn_submit));
        View form = signScreen(shadowOf(screen).getNextStartedActivity());
        // No signature: refused, nothing sent.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals(screen.getString(R.string.safetyofficer_signature_is_not_null), ShadowToast.getTextOfLatestToast());
        // safetyOfficerSignInfo is still unset on R1, so nothing reached the backend.
        assertNull(backend.find("records", "recordId", "R1").get("safetyOfficerSignInfo"));

        // The server is gone: the failure is told and the record stays to confirm.
        sign(form);
        ShadowToast.reset();
        // Closed only after the signature is on the form, so the submit passes the check that
        // refused it above and fails at the server.
        backend.close();
        submit(form);
        await(() -> ShadowToast.getLatestToast() != null);
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // R1 keeps status "1", the footer stays for another try, and the confirm list still holds
        // its row.
        assertEquals("1", backend.find("records", "recordId", "R1").get("status"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.footer_layout).getVisibility());
        assertEquals(1, count(rows));
    }
}
