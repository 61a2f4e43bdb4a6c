/*
 * Drives the record table page of ElevatorBasicActivity against a backend seeded with one device,
 * one staff member, one safety officer of the same use unit and two half-month records that differ
 * only in whether a maintenance type is set. setUp also sets the signed-in person and loads a
 * dictionary of maintenance results. Every test opens the screen through shownIn, which selects
 * the record tab and waits for the staff name to appear. The tests then fill fields, sign on
 * SignPadActivity, save or submit, and check what was sent in the backend's stored record maps or
 * what was kept in LitePal drafts.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.litepal.LitePal;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import standin.OssStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.AddFailureReportParActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivityTest;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * Job 18, the record table: the worker fills in the record SignActivity opened, signs it on the pad, saves and
 * submits it, and shows the use unit the QR that confirms it. Run in Chinese, but for one case in English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTableFragmentTest {
    /**
     * The registration code of the one device; the seed data, the intents and the QR assertion all
     * use it.
     */
    private static final String CODE = "31104403002013000001";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The maintenance staff 7 (wb001) and the use unit's safety officer 9. Record 1 a half-month maintenance by
        // staff 7 with officer 9 picked; record 2 the same with no maintenance type picked yet.
        String record = "\"deviceCode\":\"" + CODE + "\",\"sbzcdm\":\"" + CODE + "\",\"useUnitCode\":\"U001\","
                + "\"internalCode\":\"N01\",\"azdwdm\":\"AZ01\",\"signInTime\":\"2026-12-13 08:00:00\",\"status\":\"0\",\"createdBy\":\"wb001\","
                + "\"maintenanceStaff1\":\"7\",\"maintenanceStaff1Name\":\"张三\",\"safetyOfficerId\":\"9\",\"safetyOfficerName\":\"李四\"";
        // Record 1 carries halfmonthMainType 1 and record 2 carries none; both share the remaining
        // fields built in record above.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sbpz\":\"3110\",\"sydwdm\":\"U001\","
                + "\"sydwmc\":\"福田花园物业\",\"dwnbbh\":\"N01\"}],"
                + "\"staff\":[{\"pkVal\":\"7\",\"loginName\":\"wb001\",\"staffName\":\"张三\"}],"
                + "\"safetyOfficers\":[{\"fid\":\"9\",\"name\":\"李四\",\"sydwdm\":\"U001\"}],"
                + "\"records\":[{\"recordId\":\"1\",\"halfmonthMainType\":\"1\","
                + "\"halfMonthMtnum\":\"1\"," + record + "},{\"recordId\":\"2\"," + record + "}]");
        // The person is set after signIn, so these fields are what the screens see; the parts test
        // replaces them with mainMode 1.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"0\",\"signMode\":\"2\"}", PersonalBean.class));
        // Loads MT_RESULT labels for the values 1 and 0; the result field of record 1 shows the
        // value-1 label, and the submit later stores maintenanceResult "1".
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"MT_RESULT\",\"label\":\"合格\",\"value\":\"1\"},"
                + "{\"type\":\"MT_RESULT\",\"label\":\"不合格\",\"value\":\"0\"}],\"sbzlList\":[],\"xzqyList\":[]}");
    }

    @After
    public void tearDown() {
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /** ElevatorBasicActivity as SignActivity.openRecord starts it, on its record tab once the record is shown. */
    private static ElevatorBasicActivity openRecord(String recordId) throws Exception {
        return openRecord(recordId, new Intent());
    }

    /**
     * The given intent keeps its own extras, such as the operate and WbRecord pair the draft test
     * adds, and gains those that recordIntent puts.
     */
    private static ElevatorBasicActivity openRecord(String recordId, Intent intent) throws Exception {
        return shown(recordIntent(recordId, intent));
    }

    /** The intent SignActivity.openRecord starts the record's screen with, on top of the given one's extras. */
    private static Intent recordIntent(String recordId, Intent intent) {
        // A device object with only its registration code set is passed as the deviceInfo extra.
        TZSB_Info device = new TZSB_Info();
        device.setSbzcdm(CODE);
        intent.putExtra("device_code", CODE).putExtra("deviceVariety", "3110")
                .putExtra("wb_type", "halfmonth").putExtra("recordId", recordId).putExtra("deviceInfo", device)
                .putExtra("latitudeNew", "22.54").putExtra("longitudeNew", "114.06").putExtra("signAddress", "福田区");
        // setClass retargets whatever intent was passed in, so a caller's extras survive next to
        // those added above.
        return intent.setClass(MyApplication.curApp, ElevatorBasicActivity.class);
    }

    /** The record screen of this intent, on its record tab once the record is shown. */
    private static ElevatorBasicActivity shown(Intent intent) throws Exception {
        return shownIn(intent).get();
    }

    /** The same, kept in its controller so that the test can recreate the screen as a rotation does. */
    private static ActivityController<ElevatorBasicActivity> shownIn(Intent intent) throws Exception {
        // setup() brings the activity to resumed, but the record arrives later, which is why the
        // staff field is polled below.
        ActivityController<ElevatorBasicActivity> screen = Robolectric.buildActivity(ElevatorBasicActivity.class, intent).setup();
        ElevatorBasicActivity activity = screen.get();
        // The record tab is selected first, so that RecordTableFragment has a view for sheet to
        // search.
        activity.findViewById(R.id.rb_record_table).performClick();
        TextView staff = sheet(activity, R.id.maintenanceStaff_edit);
        // await polls until the staff field shows the record's staff name, which happens once the
        // record has loaded; the assert after it fails the test if that never happened.
        MaintenanceWorker.await(() -> "张三".equals(staff.getText().toString()));
        assertEquals("张三", staff.getText().toString());
        return screen;
    }

    /** A view of the record table's page (the other pages have views under the same ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T sheet(ElevatorBasicActivity activity, int id) {
        // Ids repeat across the activity's pages, so the lookup is limited to the first
        // RecordTableFragment's own view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordTableFragment) {
                return (T) fragment.getView().findViewById(id);
            }
        }
        // Reached when no RecordTableFragment is attached, for instance if the record tab was
        // never selected.
        throw new AssertionError("no record table");
    }

    private static void tap(View view) throws InterruptedException {
        // Waiting over a second before each click keeps it from being dropped as a fast click
        // after the previous one.
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the staff's signature box, draws a stroke on the pad it opens and saves it there. */
    private static void sign(ElevatorBasicActivity activity) throws Exception {
        tap(sheet(activity, R.id.cd_maintenanceStaff_1));
        // The signature box starts SignPadActivity. The intent is checked and then used to build
        // the pad by hand, because Robolectric records started activities without launching them.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignPadActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SignPadActivity> pad = Robolectric.buildActivity(SignPadActivity.class, started).setup();
        View signaturePad = pad.get().findViewById(R.id.signaturePad);
        // All events share downTime t and step one millisecond apart. There is a down at (20,20),
        // then ten moves of 15 right and 5 down each, ending at (20+150, 20+50) = (170,70), and an
        // up there.
        long t = SystemClock.uptimeMillis();
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 5 * i, 0));
        }
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 170, 70, 0));
        // Saving on the pad is expected to put the drawing into the record table, which the caller
        // checks through the signature ImageView.
        tap(pad.get().findViewById(R.id.save_bt));
    }

    private static String b64(String text) {
        // NO_WRAP keeps each value on one line for the link query; for example, b64("1") gives
        // MQ==.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void savesSignsAndSubmitsTheRecordThenShowsTheUseUnitItsQr() throws Exception {
        // The record the sign-in at the elevator makes, opened as SignActivity opens it.
        Gson gson = new Gson();
        // Round-tripping the stored device map through Gson turns it into the TZSB_Info that
        // SignActivity receives as its item extra.
        TZSB_Info device = gson.fromJson(gson.toJson(backend.find("devices", "sbzcdm", CODE)), TZSB_Info.class);
        // The returned intent carries the recordId of the record the sign-in created, which the
        // next line reads.
        Intent signedIn = SignActivityTest.signedIn(new Intent(MyApplication.curApp, SignActivity.class)
                .putExtra("number", CODE).putExtra("wb_type", "halfmonth").putExtra("item", device));
        String id = signedIn.getStringExtra("recordId");
        ElevatorBasicActivity activity = shown(signedIn);
        // The use unit's safety officer, picked from those the record offers.
        tap(sheet(activity, R.id.safetyOfficerId_edit));
        // The officer picker is a DialogFragment tagged MSDialogFragment, and its AlertDialog
        // holds the list of officers.
        AlertDialog officers = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MSDialogFragment")).getDialog();
        ListView names = officers.findViewById(R.id.lv_name);
        // Checks the box of the first row built by the adapter and confirms; the one officer
        // offered belongs to the record's use unit U001.
        names.getAdapter().getView(0, null, names).findViewById(R.id.check).performClick();
        officers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李四", ((EditText) sheet(activity, R.id.safetyOfficerId_edit)).getText().toString());
        // The maintenance type and result are already filled in from the record and the
        // dictionary, without being picked here.
        assertEquals("半月保养", ((EditText) sheet(activity, R.id.cet_maintenance_type)).getText().toString());
        assertEquals("合格", ((TextView) sheet(activity, R.id.maintenanceResult_edit)).getText().toString());
        ((EditText) sheet(activity, R.id.maintenanceFormId_edit)).setText("WB-001");
        ((EditText) sheet(activity, R.id.otherRemark_edit)).setText("更换了门锁");

        sign(activity);
        ImageView signature = sheet(activity, R.id.iv_maintenanceStaff_1);
        Bitmap drawn = ((BitmapDrawable) signature.getDrawable()).getBitmap();
        assertTrue(drawn.getWidth() > 0);

        // The map is read once before saving, and the asserts below rely on the save updating this
        // same map.
        Map<String, Object> row = backend.find("records", "recordId", id);
        tap(sheet(activity, R.id.btn_save));
        MaintenanceWorker.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("更换了门锁", row.get("otherRemark"));
        // A save keeps status 0; only the submit below moves it to 1.
        assertEquals("0", row.get("status"));
        assertEquals("WB-001", row.get("recordNo"));
        // The field shows the officer's name, while the record stores the officer's id 9.
        assertEquals("9", row.get("safetyOfficerId"));
        // Only the ending of the stored signature path is checked, and a failure prints the whole
        // row.
        assertTrue(row.toString(), String.valueOf(row.get("maintenanceStaff1Photo")).endsWith("/maintenance_staff1_photo.jpg"));

        tap(sheet(activity, R.id.btn_submit));
        // Submit first asks for confirmation in a SweetAlert dialog, and its confirm button sends
        // the record.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Button submit = sheet(activity, R.id.btn_submit);
        // Once the server accepts it, the submit button's text turns into the share link label,
        // which is what the wait looks for.
        MaintenanceWorker.await(() -> activity.getString(R.string.share_link).equals(submit.getText().toString()));
        assertEquals(activity.getString(R.string.share_link), submit.getText().toString());
        assertEquals("1", row.get("status"));
        assertEquals("1", row.get("maintenanceResult"));

        // The share link: the use unit's confirmation page for this record, as a QR.
        tap(submit);
        DialogFragment qr = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CreateQRDialogFragment");
        String link = MaintenanceWorker.qrLink(qr);
        // Each query value is the Base64 of its text: the recordId, status 1, fromId 1, isActive 3
        // and unit code U001, appended to the h5 base address.
        assertEquals(MyApplication.curApp.getIp_h5_local() + "/h5/#/pages/maintainDetails/index?recordId=" + b64(id)
                + "&status=" + b64("1") + "&fromId=" + b64("1") + "&isActive=" + b64("3") + "&unitCode=" + b64("U001"), link);
        assertEquals(CODE, ((TextView) qr.getView().findViewById(R.id.tv_registration_code)).getText().toString());

        // Opened again, the record shows what was saved, the signature from the one file server (the OSS stand-in's).
        OssStandIn oss = OssStandIn.start(backend, "wb-photos");
        // The file server setting points image loads at the OSS server started above, so the
        // reopened record fetches its signature from there.
        SharedUtil.newInstance().setString("fileserver", "https://" + oss.fileServer());
        BackendStandIn.trustInUrlConnections();
        ElevatorBasicActivity again = openRecord(id);
        assertEquals("WB-001", ((EditText) sheet(again, R.id.maintenanceFormId_edit)).getText().toString());
        assertEquals("更换了门锁", ((EditText) sheet(again, R.id.otherRemark_edit)).getText().toString());
        ImageView reloaded = sheet(again, R.id.iv_maintenanceStaff_1);
        // The image loads asynchronously, and the wait ends once the ImageView holds a bitmap.
        MaintenanceWorker.await(() -> reloaded.getDrawable() instanceof BitmapDrawable);
        oss.close();
        assertTrue(reloaded.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theOfficerPickerKeepsItsNamesWhenTheScreenIsRecreated() throws Exception {
        // Record 1 already has its officer; the picker is opened and the screen recreated while
        // the picker is showing.
        ActivityController<ElevatorBasicActivity> screen = shownIn(recordIntent("1", new Intent()));
        tap(sheet(screen.get(), R.id.safetyOfficerId_edit));
        screen.recreate(); // as a rotation does
        // After recreate the dialog is looked up again from the new activity's fragment manager,
        // and its list must still hold exactly one officer.
        AlertDialog officers = (AlertDialog) ((DialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("MSDialogFragment")).getDialog();
        ListView names = officers.findViewById(R.id.lv_name);
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("李四", ((TextView) names.getAdapter().getView(0, null, names).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aTypeAndASignatureAreNeededAndASubmittedRecordIsRefused() throws Exception {
        // Record 2 has no maintenance type, so the first submit stops with the type check's toast.
        ElevatorBasicActivity activity = openRecord("2");
        Button submit = sheet(activity, R.id.btn_submit);
        tap(submit);
        assertEquals(activity.getString(R.string.maintenance_type_is_not_null), ShadowToast.getTextOfLatestToast());

        // The type picked in its dialog.
        tap(sheet(activity, R.id.cet_maintenance_type));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // check1 is the box that yields the half-month type, as the field text asserted below
        // shows.
        types.findViewById(R.id.check1).performClick();
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("半月保养", ((EditText) sheet(activity, R.id.cet_maintenance_type)).getText().toString());

        tap(submit);
        // The next check is the staff signature, and its toast is the staff name followed by the
        // signature_not_null text.
        assertEquals("张三" + activity.getString(R.string.signature_not_null), ShadowToast.getTextOfLatestToast());

        // Submitted meanwhile (on another phone): the server refuses, and the form stays as it was.
        backend.find("records", "recordId", "2").put("status", "1");
        // The backend copy was changed directly, so this submit reaches a record that the server
        // already sees as submitted.
        sign(activity);
        tap(submit);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        MaintenanceWorker.await(() -> "记录已提交，不能修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录已提交，不能修改", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.submit), submit.getText().toString());
        // The refused submit changes nothing: the button keeps its submit text and the stored
        // record still has no halfmonthMainType.
        assertEquals(null, backend.find("records", "recordId", "2").get("halfmonthMainType"));
    }

    @Test
    public void anUnqualifiedResultTakesTheFailureFromItsListAndOpensTheParts() throws Exception {
        // Main mode 1: the record table is the screen's one page, and its parts button stays in view.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"mainMode\":\"1\"}",
                PersonalBean.class));
        // Loads a single FAILURE_STATUS entry, which becomes the one row that ChooseListActivity
        // offers below.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"FAILURE_STATUS\",\"label\":\"门锁故障\","
                + "\"value\":\"01\"}],\"sbzlList\":[],\"xzqyList\":[]}");
        ElevatorBasicActivity activity = openRecord("1");
        tap(sheet(activity, R.id.maintenanceResult_edit));
        ListView results = ShadowDialog.getLatestDialog().findViewById(R.id.choose_item_list);
        // Position 1 in the result list gives the unqualified label, and choosing it makes
        // cv_safe_1 visible.
        results.performItemClick(results.getChildAt(1), 1, 1);
        assertEquals("不合格", ((TextView) sheet(activity, R.id.maintenanceResult_edit)).getText().toString());
        assertEquals(View.VISIBLE, sheet(activity, R.id.cv_safe_1).getVisibility());

        tap(sheet(activity, R.id.failurePhenomenon_edit));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // ChooseListActivity is built from the started intent, its first row is picked and
        // submitted, and its result intent is fed back to the record screen as RESULT_OK.
        ChooseListActivity list = Robolectric.buildActivity(ChooseListActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.getChildAt(0).performClick();
        list.findViewById(R.id.btn_submit).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("门锁故障", ((EditText) sheet(activity, R.id.failurePhenomenon_edit)).getText().toString());

        tap(sheet(activity, R.id.btn_add_accessories));
        Intent parts = shadowOf(activity).getNextStartedActivity();
        // The parts screen receives the record id under recordInfo and the registration code under
        // deviceCode.
        assertEquals("1", parts.getStringExtra("recordInfo"));
        assertEquals(CODE, parts.getStringExtra("deviceCode"));
        // Only its own part: the parts list it hosts (FailureReportPartFragment) is a later step's.
        AddFailureReportParActivity partsScreen = Robolectric.buildActivity(AddFailureReportParActivity.class, parts).create().get();
        assertEquals(partsScreen.getString(R.string.add_part), ((TextView) partsScreen.findViewById(R.id.mTitle)).getText().toString());
    }

    @Test
    public void offlineTheRecordIsSavedAsADraftThatComesBackWhenOpenedAgain() throws Exception {
        // Opened from the record list (view mode keeps the server copy in LitePal), then the network drops.
        Intent fromList = new Intent().putExtra("operate", "notMofify").putExtra("WbRecord",
                new Gson().fromJson("{\"recordId\":\"1\",\"status\":\"0\"}", WbRecordSz.class));
        ElevatorBasicActivity activity = openRecord("1", fromList);
        // Its basic situation shows the record's installation unit code, not its internal number.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ElevatorBasicSituationFragment) {
                assertEquals("AZ01", ((TextView) fragment.getView().findViewById(R.id.azdwdm_txt)).getText().toString());
            }
        }
        ConnectivityManager network = (ConnectivityManager) MyApplication.curApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, so the save below is
        // expected to be kept locally, as the LitePal check confirms.
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) sheet(activity, R.id.otherRemark_edit)).setText("门机异响，下次复查");
        tap(sheet(activity, R.id.btn_save));
        MaintenanceWorker.await(() -> activity.getString(R.string.save_location_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.save_location_success), ShadowToast.getTextOfLatestToast());
        // Drafts are matched by wbRecordId and loaded eagerly, so tzsb_info2 is filled in; the
        // last row is taken as the one this save wrote.
        List<RepairRecordBean> drafts = LitePal.where("wbRecordId = ?", "1").find(RepairRecordBean.class, true);
        RepairRecordBean draft = drafts.get(drafts.size() - 1);
        assertEquals("门机异响，下次复查", draft.getTzsb_info2().getOtherRemark());
        assertEquals("0", draft.getTzsb_info2().getStatus());
        // The backend never received the remark, so the save stayed on the device.
        assertEquals(null, backend.find("records", "recordId", "1").get("otherRemark"));

        // Reopened with the same intent, the screen shows the local draft's remark instead of the
        // server's empty one.
        ElevatorBasicActivity again = openRecord("1", fromList);
        assertEquals("门机异响，下次复查", ((EditText) sheet(again, R.id.otherRemark_edit)).getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void inEnglishAReplacedPartKeepsThePartsInView() throws Exception {
        // Found unqualified at an earlier visit, so the record offers its parts; the handling results with their English label.
        backend.find("records", "recordId", "1").put("maintenanceResult", "0");
        // One entry with both a Chinese label and an English labelEn for value 01; loadDictionary
        // then brings the stored dict into the app.
        backend.store.put("dict", List.of(Map.<String, Object>of("type", "FAILURE_PROCESS_STATUS", "label", "更换配件",
                "labelEn", "Replace parts", "value", "01")));
        FailureReportContentFragmentTest.loadDictionary();
        ElevatorBasicActivity activity = openRecord("1");
        // This wait keeps the tap inside pickFirst from being taken as a fast click after the
        // record tab tap.
        Thread.sleep(1100);
        MaintenanceWorker.pickFirst(activity, R.id.cet_result_of_handling);
        // In English the picked entry shows the replacement_part text, and picking it leaves the
        // parts button shown.
        assertTrue(sheet(activity, R.id.btn_add_accessories).isShown());
        assertEquals(activity.getString(R.string.replacement_part), ((EditText) sheet(activity, R.id.cet_result_of_handling)).getText().toString());
    }
}
