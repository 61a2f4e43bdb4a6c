/*
 * Runs the main screen after signIn against a seeded backend and checks three things: the reminder
 * dialog, tagged TypeOneDialogFragment, that counts the worker's unsigned records; the file server
 * read from basticinfo; and the double back press that exits. The reminder and the file server
 * both arrive from background requests, so each test waits with await before asserting. The
 * recreate test closes the backend first, so the only dialog that can appear is the restored one.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.service.NetworkStateService;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** The main screen after a login: the unsigned-records reminder, the file server, and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    private static final String BASIC_INFO = "\"basticinfo\":[{\"id\":\"1\",\"fileserver\":\"files.example\"}]";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theReminderCountsTheWorkersUnsignedRecordsAndBackTwiceExits() throws Exception {
        // Three unsigned records, two for wb001 and one for wb002: the reminder should say 2, so
        // another worker's records are not counted.
        backend = signIn(tmp, BASIC_INFO + ",\"unsigned\":[{\"loginName\":\"wb001\",\"recordId\":\"R1\"},"
                + "{\"loginName\":\"wb001\",\"recordId\":\"R2\"},{\"loginName\":\"wb002\",\"recordId\":\"R3\"}]");
        TaskActivity task = openMainScreen("0");
        // Opening the main screen starts NetworkStateService.
        assertEquals(NetworkStateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The dialog and the file server come from separate background replies; waiting for both
        // keeps the asserts below from racing either one.
        await(() -> task.getSupportFragmentManager().findFragmentByTag("TypeOneDialogFragment") != null
                && "https://files.example".equals(MyApplication.curApp.getFileserver()));
        DialogFragment reminder = (DialogFragment) task.getSupportFragmentManager().findFragmentByTag("TypeOneDialogFragment");
        // Idling lets the dialog fragment build its view before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(task.getString(R.string.reminder_content_1) + "2" + task.getString(R.string.reminder_content_2),
                ((TextView) reminder.requireView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("https://files.example", SharedUtil.newInstance().getString("fileserver"));
        assertEquals("https://files.example", MyApplication.curApp.getFileserver());

        reminder.requireView().findViewById(R.id.btn_confirm).performClick();
        // Idling again lets the dismissal finish before the back key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen counts its two seconds from its creation, by the wall clock.
        Thread.sleep(2000);
        // The first back press only toasts Press_exit_one_more_time; a second one straight after
        // finishes the screen.
        task.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(task.getString(R.string.Press_exit_one_more_time), ShadowToast.getTextOfLatestToast());
        assertFalse(task.isFinishing());
        task.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(task.isFinishing());
    }

    @Test
    public void theReminderKeepsItsCountWhenTheScreenIsRecreated() throws Exception {
        backend = signIn(tmp, BASIC_INFO + ",\"unsigned\":[{\"loginName\":\"wb001\",\"recordId\":\"R1\"}]");
        // Built through a controller rather than openMainScreen, so the same activity can be
        // recreated below.
        ActivityController<TaskActivity> screen =
                Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("loginStatus", "0")).setup();
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("TypeOneDialogFragment") != null);
        backend.close(); // the new screen's own query fails, so the dialog below can only be the one restored
        screen.recreate(); // as a rotation does
        // The count is still 1 after recreation, which shows the restored fragment kept its text.
        DialogFragment reminder = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("TypeOneDialogFragment");
        assertEquals(screen.get().getString(R.string.reminder_content_1) + "1" + screen.get().getString(R.string.reminder_content_2),
                ((TextView) reminder.requireView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noReminderWhenTheWorkerHasNoUnsignedRecords() throws Exception {
        // Only another worker's record is seeded, so the count is zero and no dialog should
        // appear.
        backend = signIn(tmp, BASIC_INFO + ",\"unsigned\":[{\"loginName\":\"wb002\",\"recordId\":\"R3\"}]");
        TaskActivity task = openMainScreen("0");
        await(() -> "https://files.example".equals(MyApplication.curApp.getFileserver()));
        // A set file server shows that the replies have arrived; a further 300 ms and an idle give
        // a late dialog time to show before its absence is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(task.getSupportFragmentManager().findFragmentByTag("TypeOneDialogFragment"));
    }
}
