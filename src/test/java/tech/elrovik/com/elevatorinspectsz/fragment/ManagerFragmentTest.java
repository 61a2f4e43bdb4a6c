/*
 * Drives a safety manager's confirmation of an already submitted maintenance record through
 * ElevatorBasicActivity under Robolectric. setUp signs in with the backend holding record 3 in
 * status "1". It also stores the safety manager role in the app_use preferences before any screen
 * opens. The test launches the record screen and checks that an opinion cannot be confirmed
 * without a signature. It then signs through the pad screen and confirms in the dialog. Afterwards
 * it checks the backend row and the tab's own views: status goes from "1" to "2", the opinion and
 * photo path are stored, and the footer is hidden.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.Map;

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
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;

/**
 * Job 18, the safety officer's tab of a submitted record: the use unit's safety manager gives the opinion,
 * signs on the pad and confirms the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagerFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The backend row here and the record passed in the test's intent share recordId "3",
        // status "1" and safety officer "9"; the submit is checked against this row.
        backend = MaintenanceWorker.signIn(tmp, "\"records\":[{\"recordId\":\"3\",\"status\":\"1\",\"useUnitCode\":\"U001\","
                + "\"safetyOfficerId\":\"9\",\"safetyOfficerName\":\"李四\",\"businessId\":\"1700000000000\"}]");
        // commit() writes synchronously, so the role is stored before the activity built in the
        // test reads the preferences.
        MyApplication.curApp.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit()
                .putString("role", MyApplication.curApp.getString(R.string.safety_namager)).commit();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Looks the id up inside ManagerFragment's view only, because the screen's other tabs reuse
     * the same ids; an AssertionError means no manager tab was added to the activity.
     */
    private static <T extends View> T tab(ElevatorBasicActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManagerFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no manager tab");
    }

    private static void tap(View view) throws InterruptedException {
        // Sleeps just over a second so consecutive taps are not dropped by the
        // ButtonUtil.isFastClick guard, then idles the main looper so the toasts, dialogs and
        // started activities from the click exist before the next assertion.
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSafetyOfficerSignsAndConfirmsASubmittedRecord() throws Exception {
        // The record as the record list opens it; a safety manager starts on the safety officer's tab.
        WbRecordSz record = new Gson().fromJson("{\"recordId\":\"3\",\"status\":\"1\",\"useUnitCode\":\"U001\","
                + "\"safetyOfficerId\":\"9\",\"safetyOfficer\":\"李四\"}", WbRecordSz.class);
        ElevatorBasicActivity activity = Robolectric.buildActivity(ElevatorBasicActivity.class,
                new Intent(MyApplication.curApp, ElevatorBasicActivity.class).putExtra("recordId", "3")
                        .putExtra("WbRecord", record)).setup().get();
        View footer = tab(activity, R.id.footer_layout);
        // The footer holding the submit button becoming visible is the sign that the record has
        // been loaded into the tab.
        MaintenanceWorker.await(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals("李四", ((TextView) tab(activity, R.id.safetyOfficerId_edit)).getText().toString());

        ((EditText) tab(activity, R.id.cet_use_unit_option)).setText("同意");
        tap(tab(activity, R.id.btn_submit));
        // With an opinion typed but no signature, the submit stops at the signature check and
        // shows this toast.
        assertEquals(activity.getString(R.string.safetyofficer_signature_is_not_null), ShadowToast.getTextOfLatestToast());

        tap(tab(activity, R.id.iv_safetyOfficer));
        // Tapping the signature box starts the pad screen; its intent is taken as the next started
        // activity and handed to signOnPad.
        MaintenanceWorker.signOnPad(shadowOf(activity).getNextStartedActivity());
        assertNotNull(((BitmapDrawable) ((ImageView) tab(activity, R.id.iv_safetyOfficer)).getDrawable()).getBitmap());

        tap(tab(activity, R.id.btn_submit));
        // Submit asks for confirmation in a SweetAlert dialog; the record is sent once its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The row is taken before the wait, but the assertions read it after the submit finished,
        // so they rely on it showing the backend's later changes.
        Map<String, Object> row = backend.find("records", "recordId", "3");
        TextView confirmed = tab(activity, R.id.tv_ok_date);
        // The confirmation date filling in marks the end of the submit round trip, and the row is
        // checked only after it.
        MaintenanceWorker.await(() -> !confirmed.getText().toString().isEmpty());
        assertEquals("2", row.get("status"));
        assertEquals("同意", row.get("useUnitOption"));
        assertTrue(String.valueOf(row.get("safetyOfficerPhoto")).endsWith("/safety_officer_photo.jpg"));
        // LocalDate.toString gives the zero-padded ISO year-month-day form, which is the form the
        // date view is expected to show.
        assertEquals(LocalDate.now().toString(), confirmed.getText().toString());
        // Once the record is confirmed, the footer with its buttons is hidden.
        assertEquals(View.GONE, footer.getVisibility());
    }
}
