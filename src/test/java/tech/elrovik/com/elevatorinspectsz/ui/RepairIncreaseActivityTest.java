/*
 * Fills RepairIncreaseActivity's three date fields through the date-picker dialog each one opens.
 * It then checks the two radio groups independently and that submit changes nothing visible.
 * pickDate taps a field, finds the DatePicker inside the dialog fragment tagged "lin" with
 * picker's depth-first search, sets the date and confirms. The looper is idled after the tap and
 * after confirming, because the dialog appears and the field updates only when posted work runs.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The new-fault form, started by nothing in the app (the system starts it, with no extras): its three times taken
 * from the date picker each tapped field opens, its two choices, and its submit, which the code leaves without work.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairIncreaseActivityTest {
    @After
    public void tearDown() {
        // Closes the screens this test opened so none stay open into the next test.
        MaintenanceWorker.closeAll();
    }

    /** Taps the field and sets the date in the picker it opens (month from 1). */
    private static void pickDate(RepairIncreaseActivity form, int field, int year, int month, int day) {
        form.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tagged "lin" is the one the tapped field shows; its dialog is a platform
        // AlertDialog with a positive button.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("lin")).getDialog();
        // DatePicker months count from 0, so month 3 becomes 2 (March); the field then shows the
        // month counted from 1 again.
        picker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        // Confirming writes the chosen date into the field that opened the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree; returns the first DatePicker found, or null if there is
     * none.
     */
    private static DatePicker picker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The instanceof check in the condition makes leaf views skip the loop and return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachTimeTakesItsOwnDateTheChoicesAreSeparateAndSubmitDoesNothing() {
        // The intent has no extras, as when the system starts the screen.
        RepairIncreaseActivity form = MaintenanceWorker.open(RepairIncreaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairIncreaseActivity.class));
        View screen = form.getWindow().getDecorView();
        assertEquals(form.getString(R.string.equipmentManifest), text(screen, R.id.head_title_name));

        // Different dates for each field show that each keeps its own value rather than sharing
        // one.
        pickDate(form, R.id.increase_repairTimeEdit, 2024, 3, 5);
        pickDate(form, R.id.increase_arriveTimeEdit, 2024, 3, 6);
        pickDate(form, R.id.increase_accomplishTimeEdit, 2024, 12, 31);
        // Dates are written year-month-day without zero padding: 2024, 3, 5 gives "2024-3-5".
        assertEquals("2024-3-5", text(screen, R.id.increase_repairTimeEdit));
        assertEquals("2024-3-6", text(screen, R.id.increase_arriveTimeEdit));
        // A two-digit month and day stay as they are: "2024-12-31".
        assertEquals("2024-12-31", text(screen, R.id.increase_accomplishTimeEdit));

        // The buttons belong to two radio groups. Elevator replaces escalator within the left-type
        // group, while confirm stays checked in the trapped group.
        form.findViewById(R.id.increase_escalator_btn).performClick();
        form.findViewById(R.id.increase_confirm_btn).performClick();
        form.findViewById(R.id.increase_elevator_btn).performClick();
        assertEquals(R.id.increase_elevator_btn, ((RadioGroup) form.findViewById(R.id.increase_leftType_radioGroup)).getCheckedRadioButtonId());
        assertEquals(R.id.increase_confirm_btn, ((RadioGroup) form.findViewById(R.id.increase_trapped_radioGroup)).getCheckedRadioButtonId());

        form.findViewById(R.id.increase_submitBtn).performClick();
        // Idles so any work the submit posted would have run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        // The back button in the title bar finishes the form.
        form.findViewById(R.id.head_back_btn).performClick();
        assertTrue(form.isFinishing());
    }
}
