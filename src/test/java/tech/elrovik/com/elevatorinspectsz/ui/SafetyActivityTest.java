/*
 * Opens SafetyActivity and StatYearRemindActivity one after the other from empty intents. For each
 * it checks the title, a list with no items and that back finishes the screen. The two layouts use
 * different ids for the title and back views: head_title_name and head_back_btn, then
 * page_title_txt and page_back_img.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The two list screens that nothing in the app starts and whose code loads nothing yet, run from their intents:
 * safety education (SafetyActivity) and the annual inspection reminders (StatYearRemindActivity) open with their
 * title, an empty list, and a back that closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyActivityTest {
    @After
    public void tearDown() {
        // Closes both screens so they don't stay open into the next test.
        MaintenanceWorker.closeAll();
    }

    @Test
    public void theSafetyListAndTheAnnualInspectionRemindersOpenEmpty() {
        SafetyActivity safety = MaintenanceWorker.open(SafetyActivity.class, new Intent());
        assertEquals(safety.getString(R.string.home_title_1), text(safety.getWindow().getDecorView(), R.id.head_title_name));
        RecyclerView notices = safety.findViewById(R.id.rv_safety);
        // The adapter has no items, and the RecyclerView has no child views laid out.
        assertEquals(0, notices.getAdapter().getItemCount());
        assertEquals(0, notices.getChildCount());
        safety.findViewById(R.id.head_back_btn).performClick();
        assertTrue(safety.isFinishing());

        // Opened after the first screen has finished; it is checked with its own layout's ids.
        StatYearRemindActivity reminders = MaintenanceWorker.open(StatYearRemindActivity.class, new Intent());
        View page = reminders.getWindow().getDecorView();
        assertEquals(reminders.getString(R.string.annual_inspection_notice), text(page, R.id.page_title_txt));
        assertEquals(0, ((RecyclerView) reminders.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        reminders.findViewById(R.id.page_back_img).performClick();
        assertTrue(reminders.isFinishing());
    }
}
