/*
 * Runs a safety manager's confirmation of one finished failure report in Robolectric, against a
 * local backend seeded with that report, one spare part and one photo. setUp signs in, switches
 * the session to the safety manager and stores a green JPEG under the photo's path, so the file
 * server named in basticinfo can answer the photo request. The helpers find fragments, read
 * fields, click and then drain the main looper, and walk from the confirm list to the sign screen.
 * The first test follows the report from the confirm list through signing into the history. The
 * second checks a report that fails to load and a submit the backend refuses.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportContentFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportPartFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyViewPage;
import tech.elrovik.com.elevatorinspectsz.ui.ManagerActivity;

/**
 * Job 55 (a2): the use unit's safety manager opens a failure report a worker finished from the confirm list, reads
 * its tabs and photos, signs it with an opinion, and it leaves the list for the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfirmFailureReportTest {
    /**
     * The one report row that the seed and the assertions share. formId F1 is the confirmId the
     * list passes on and the key the backend row is found by. status "1" is the state the first
     * test sees turn into "2" after signing. maintenanceStaff1 "7" and safetyOfficerId "9" point
     * at the staff and safetyOfficers rows seeded in setUp, so the content tab shows their names
     * instead of the ids.
     */
    private static final String REPORT = "{\"formId\":\"F1\",\"failureNo\":\"GZ1\",\"loginName\":\"wb001\",\"useUnitCode\":\"SY01\","
            + "\"useUnitName\":\"福田花园物业\",\"status\":\"1\",\"deviceCode\":\"31101\",\"maintenUnitCode\":\"WB01\","
            + "\"maintenUnitName\":\"维保一公司\",\"internalCode\":\"N01\",\"deviceAddr\":\"1栋\",\"reportTime\":\"2026-01-05 08:00\","
            + "\"failureStatus\":\"1\",\"trappedPeople\":\"0\",\"failureStatusRemark\":\"门关不上\",\"arrivalTime\":\"2026-01-05 08:30\","
            + "\"completionTime\":\"2026-01-05 10:00\",\"processStatus\":\"1\",\"failureDeal\":\"更换门锁\","
            + "\"maintenanceStaff1\":\"7\",\"safetyOfficerId\":\"9\"}";

    /**
     * A fresh folder per test, handed to MaintenanceWorker.signIn; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in setUp and closed in tearDown. The tests read its rows directly to check what the app
     * sent.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The file server that basticinfo names is the backend itself, which serves the report's photo.
        backend = MaintenanceWorker.signIn(tmp, "\"basticinfo\":[{\"fileserver\":\"" + BackendStandIn.HOST + "\"}],"
                + "\"staff\":[{\"pkVal\":\"7\",\"staffName\":\"张三\"}],"
                + "\"safetyOfficers\":[{\"fid\":\"9\",\"name\":\"王安\",\"sydwdm\":\"SY01\"}],"
                + "\"failureReports\":[" + REPORT + "],"
                + "\"failureReplacementParts\":[{\"failureNo\":\"GZ1\",\"mainId\":\"F1\",\"spareName\":\"门锁\",\"quantity\":\"1\"}],"
                + "\"failurePhotos\":[{\"formId\":\"F1\",\"photoType\":\"4\",\"uploadFileThumb\":\"/upload/failureReport/f1.jpg\"}]");
        // The role switch comes after signIn and before any screen opens, so every screen below
        // runs with the safety manager's session.
        MaintenanceWorker.asSafetyManager(backend);
        BackendStandIn.trustInUrlConnections();
        // A 64×48 bitmap filled with pure green and compressed to JPEG at quality 90. The first
        // test samples its centre pixel at (32, 24) and only asks for a green channel above 200,
        // which leaves room for JPEG's lossy rounding.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The key equals the seeded photo's uploadFileThumb, so a request for that thumbnail path
        // is answered with these bytes.
        backend.uploads.put("/upload/failureReport/f1.jpg", jpeg.toByteArray());
    }

    @After
    public void tearDown() {
        // Screens opened through MaintenanceWorker are closed before the backend they talk to.
        MaintenanceWorker.closeAll();
        backend.close();
    }

    /**
     * Returns the first fragment attached to the activity's support fragment manager that is an
     * instance of type, subclasses included. If none is attached it fails the test with an
     * AssertionError naming the type. It does not search child fragment managers, which is why
     * failureTab reads the pager's child fragments itself.
     */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the text of the view with that id inside the tab's view. A missing id fails with a
     * NullPointerException and a view that is not a TextView with a ClassCastException, so the
     * tab's view must already exist.
     */
    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /**
     * Waits 1.1 seconds of real time, clicks, then idles the main looper. Work the click posts,
     * such as starting an activity, showing a dialog or committing a fragment, has run by the time
     * tap returns.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm list's failure report tab (its second page) of this FragmentInActivity. */
    private static ListView failureTab(FragmentInActivity screen) throws InterruptedException {
        // The pager is moved to item 1 and the looper idled so that page's fragment gets attached.
        // The tab is then picked by its mainType argument "a2" rather than by position. If no page
        // carries that argument, findFirst().get() throws and the test fails.
        RepairRecordsWyViewPage pages = fragment(screen, RepairRecordsWyViewPage.class);
        ((ViewPager) pages.getView().findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = pages.getChildFragmentManager().getFragments().stream()
                .filter(f -> "a2".equals(f.getArguments().getString("mainType"))).findFirst().get();
        return ((PullToRefreshListView) tab.getView().findViewById(R.id.repair_list)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // Counts data rows only. For example, a getCount of 3 with one header and one footer gives
        // 1.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The confirm-signature button of the report screen: the manager's sign screen with the report's name loaded. */
    private static ManagerActivity signScreen(FailureReportBasicWYActivity report) throws InterruptedException {
        // The screen's own footer, the last of its rows (the manager tab in the pager has a footer of its own).
        ViewGroup screen = report.findViewById(R.id.main_layout);
        tap(screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.btn_save));
        // The button must start ManagerActivity with type "a2". The sign screen is built from that
        // intent, and the wait ends when its safety officer field shows the name seeded for fid 9,
        // which means the report's data has arrived.
        Intent started = shadowOf(report).getNextStartedActivity();
        assertEquals(ManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a2", started.getStringExtra("type"));
        ManagerActivity sign = MaintenanceWorker.open(ManagerActivity.class, started);
        TextView name = sign.findViewById(R.id.safetyOfficerId_edit);
        MaintenanceWorker.await(() -> "王安".equals(name.getText().toString()));
        return sign;
    }

    /** A signature drawn on the pad that the signature card opens. */
    private static void draw(ManagerActivity sign) throws InterruptedException {
        // Tapping the signature card starts the pad activity, and signOnPad completes it. The
        // assertion needs the image view to hold a BitmapDrawable afterwards, otherwise the cast
        // fails.
        tap(sign.findViewById(R.id.cd_safetyOfficer));
        MaintenanceWorker.signOnPad(shadowOf(sign).getNextStartedActivity());
        assertNotNull(((BitmapDrawable) ((ImageView) sign.findViewById(R.id.iv_safetyOfficer)).getDrawable()).getBitmap());
    }

    private static void submit(ManagerActivity sign) throws InterruptedException {
        // The tap's looper idle lets the confirmation dialog appear, so getLatestDialog returns
        // it. Nothing here waits for the result; callers await it themselves.
        tap(sign.findViewById(R.id.btn_submit));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void aFailureReportIsReadSignedAndLeavesTheList() throws Exception {
        FragmentInActivity confirm = MaintenanceWorker.confirmList();
        // The photo step later fetches from the file server, so the test first waits until
        // fileserver has been set from basticinfo.
        MaintenanceWorker.await(() -> MyApplication.curApp.fileserver != null);
        ListView list = failureTab(confirm);
        MaintenanceWorker.await(() -> rows(list) == 1);
        // The position is offset by the header count so that it lands on data row 0. The started
        // intent carries that row's formId as confirmId.
        list.performItemClick(MaintenanceWorker.row(list, 0), list.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(confirm).getNextStartedActivity();
        assertEquals("F1", opened.getStringExtra("confirmId"));

        // The report: its basic information, repair details and replaced parts, as the worker left them.
        FailureReportBasicWYActivity report = MaintenanceWorker.open(FailureReportBasicWYActivity.class, opened);
        FailureReportFragment basic = fragment(report, FailureReportFragment.class);
        // The fields fill in asynchronously, so the device code is awaited first. The use-unit
        // field holds maintenUnitName, not useUnitName, as the assertion below pins.
        MaintenanceWorker.await(() -> "31101".equals(text(basic, R.id.breakdown_equipmentCode_edit)));
        assertEquals(report.getString(R.string.manager_tab), ((TextView) report.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("维保一公司", text(basic, R.id.breakdown_useUnit_edit));
        assertEquals("门关不上", text(basic, R.id.et_equipment_failure_description));
        // Each radio button attaches its tab's fragment, which is then found by type. The staff
        // and officer fields show names resolved from ids "7" and "9".
        tap(report.findViewById(R.id.rb_failure_report_content));
        FailureReportContentFragment content = fragment(report, FailureReportContentFragment.class);
        assertEquals("2026-01-05 08:30", text(content, R.id.breakdown_arriveTime_edit));
        assertEquals("张三", text(content, R.id.maintenanceStaff_edit));
        assertEquals("更换门锁", text(content, R.id.et_fault_handling_process));
        assertEquals("王安", text(content, R.id.safetyOfficerId_edit));
        tap(report.findViewById(R.id.rb_failure_report_part));
        ListView parts = fragment(report, FailureReportPartFragment.class).getView().findViewById(R.id.lv_basic);
        // This parts list is compared through getCount directly, so any header or footer would
        // count toward the 1.
        MaintenanceWorker.await(() -> parts.getCount() == 1);
        assertEquals("门锁", MaintenanceWorker.text(MaintenanceWorker.row(parts, 0), R.id.tv_accessories_name));

        // Its photos, from the file server: the one taken after the repair.
        View pictures = report.findViewById(R.id.btn_1);
        // The photo button is visible once the report has loaded; the second test expects it
        // hidden for a report that does not exist.
        assertEquals(View.VISIBLE, pictures.getVisibility());
        tap(pictures);
        Intent photoIntent = shadowOf(report).getNextStartedActivity();
        assertEquals("F1", photoIntent.getStringExtra("formId"));
        UpMaintenancePhotoActivity photos = MaintenanceWorker.open(UpMaintenancePhotoActivity.class, photoIntent);
        TextView after = photos.findViewById(R.id.tv_up_picture_2_2);
        // The one seeded photo has photoType "4" and lands in the second grid, whose counter reads
        // "1/3". The first section's counter stays at "0/3".
        MaintenanceWorker.await(() -> "1/3".equals(after.getText().toString()));
        RecyclerView afterGrid = photos.findViewById(R.id.recycler_view_2);
        ImageView shown = afterGrid.getChildAt(0).findViewById(R.id.im_picture_1);
        MaintenanceWorker.await(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre pixel of the decoded image must be mostly green, which shows the bytes stored
        // in setUp were the ones displayed.
        assertTrue(Color.green(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) > 200);
        assertEquals("0/3", ((TextView) photos.findViewById(R.id.tv_up_picture_1_3)).getText().toString());

        // Signed: the opinion, no signature yet, then the signature drawn on the pad.
        ManagerActivity sign = signScreen(report);
        ((EditText) sign.findViewById(R.id.cet_use_unit_option)).setText("同意");
        // Submitting before drawing shows the empty-signature toast instead of sending. The
        // signature is drawn only after that check has been seen.
        tap(sign.findViewById(R.id.btn_submit));
        assertEquals(sign.getString(R.string.safetyofficer_signature_is_not_null), ShadowToast.getTextOfLatestToast());
        draw(sign);
        submit(sign);
        TextView confirmed = sign.findViewById(R.id.tv_ok_date);
        // tv_ok_date fills in once the confirmation returns. After that the backend row holds
        // status "2", the opinion and the signature photo path. The date shown equals
        // LocalDate.now() in ISO yyyy-MM-dd form, and the footer is hidden so the form cannot be
        // sent twice.
        MaintenanceWorker.await(() -> !confirmed.getText().toString().isEmpty());
        Map<String, Object> row = backend.find("failureReports", "formId", "F1");
        assertEquals("2", row.get("status"));
        assertEquals("同意", row.get("useUnitOption"));
        assertTrue(String.valueOf(row.get("safetyOfficerPhoto")).endsWith("/safety_officer_photo.jpg"));
        assertEquals(LocalDate.now().toString(), confirmed.getText().toString());
        assertEquals(View.GONE, sign.findViewById(R.id.footer_layout).getVisibility());
        // The signature, reloaded from the file server.
        ImageView signature = sign.findViewById(R.id.iv_safetyOfficer);
        MaintenanceWorker.await(() -> signature.getDrawable() instanceof BitmapDrawable);
        assertTrue(signature.getDrawable() instanceof BitmapDrawable);

        // It leaves the list to confirm, and the history's failure report tab shows it.
        MaintenanceWorker.await(() -> rows(list) == 0);
        assertEquals(0, rows(list));
        tap(confirm.findViewById(R.id.tv_right));
        // The history screen holds the same kind of pager, so failureTab finds its a2 tab as well.
        FragmentInActivity history = MaintenanceWorker.open(FragmentInActivity.class, shadowOf(confirm).getNextStartedActivity());
        ListView signed = failureTab(history);
        MaintenanceWorker.await(() -> rows(signed) == 1);
        assertEquals(1, rows(signed));
        // A search there reloads the tab shown: no signed report's device code has "99999".
        ((EditText) history.findViewById(R.id.materialListTa_xet_name)).setText("99999");
        tap(history.findViewById(R.id.materialList_searchbtn));
        MaintenanceWorker.await(() -> rows(signed) == 0);
        assertEquals(0, rows(signed));
    }

    @Test
    public void aFailedLoadShowsNothingAndARefusedSubmitKeepsTheForm() throws Exception {
        // A report no longer there (the worker deleted it meanwhile): the report screen shows no fields nor photos.
        FailureReportBasicWYActivity gone = MaintenanceWorker.open(FailureReportBasicWYActivity.class, new Intent().putExtra("confirmId", "F9"));
        MaintenanceWorker.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(fragment(gone, FailureReportFragment.class), R.id.breakdown_equipmentCode_edit));
        assertEquals(View.GONE, gone.findViewById(R.id.btn_1).getVisibility());

        // Confirmed elsewhere while this manager signed: the stand-in refuses, the form stays to submit.
        FailureReportBasicWYActivity report = MaintenanceWorker.open(FailureReportBasicWYActivity.class, new Intent().putExtra("confirmId", "F1"));
        ManagerActivity sign = signScreen(report);
        draw(sign);
        // The status is changed after the signature is drawn but before the submit, so the
        // backend's check at submit time refuses it. The footer stays visible and ll_ok_date stays
        // hidden, leaving the form ready to submit again.
        backend.find("failureReports", "formId", "F1").put("status", "2");
        submit(sign);
        MaintenanceWorker.await(() -> "报修单不在待确认状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报修单不在待确认状态", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.footer_layout).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.ll_ok_date).getVisibility());
    }
}
