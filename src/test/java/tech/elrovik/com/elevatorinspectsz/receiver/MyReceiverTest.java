/*
 * Sends the push service's notification-opened broadcast to the application and reads which
 * activity the receiver started. appRunning makes ActivityManager report the app's task, and
 * setPersonal(null) removes the signed-in worker. Only with both a running task and a worker does
 * the push lead to TaskActivity; otherwise LoginActivity opens. A push extra that is not valid
 * JSON still reaches TaskActivity, with no bean.
 */
package tech.elrovik.com.elevatorinspectsz.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyhelpMobileBean;
import tech.elrovik.com.elevatorinspectsz.ui.LoginActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/**
 * Push routing (job 46): the push service's broadcast of an opened notification reaches MyReceiver through its manifest
 * registration, which opens the screen for the push (rescue pushes: EmergencyRescueListActivityTest) or the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned by each test through signIn and closed in tearDown.
     */
    private BackendStandIn backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.close();
    }

    /** The app's own task, as ActivityManager lists it while the app runs. */
    private void appRunning() {
        ActivityManager.RunningTaskInfo running = new ActivityManager.RunningTaskInfo();
        running.topActivity = running.baseActivity = new ComponentName(app, TaskActivity.class);
        // A single task with TaskActivity as both top and base activity is the only running task
        // ActivityManager reports.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(running));
    }

    /** The push service's broadcast when the user opens a notification with this extra; the screen it starts. */
    private Intent opened(String extra) {
        // The broadcast is delivered through the main looper, so idling runs the receiver before
        // the started intent is read.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anotherPushOpensTheMainScreen() throws Exception {
        backend = signIn(tmp, "");
        appRunning();
        // The outer JSON's "extra" field is itself a JSON string, escaped, holding the id and a
        // pushType of "3".
        Intent intent = opened("{\"extra\":\"{\\\"id\\\":\\\"M1\\\",\\\"pushType\\\":\\\"3\\\"}\"}");
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
        // The receiver is reached through the application context rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TOP is the only other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // The nested JSON arrives as an EmergencyhelpMobileBean under "extra", with its id "M1".
        assertEquals("M1", ((EmergencyhelpMobileBean) intent.getSerializableExtra("extra")).getId());
        // The main screen accepts the intent and does not finish straight away.
        assertFalse(Robolectric.buildActivity(TaskActivity.class, intent).setup().get().isFinishing());

        // An extra that isn't the JSON the push carries: no bean, the main screen all the same.
        intent = opened("not json");
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getSerializableExtra("extra"));
    }

    @Test
    public void withTheAppNotRunningOrNoOneSignedInTheLoginOpens() throws Exception {
        backend = signIn(tmp, "");
        String rescue = "{\"extra\":\"{\\\"id\\\":\\\"R1\\\",\\\"pushType\\\":\\\"1\\\"}\"}";
        // Signed in but with no running task reported, the push opens the login.
        assertEquals(LoginActivity.class.getName(), opened(rescue).getComponent().getClassName());

        appRunning();
        // Now the task is running but there is no signed-in worker, and the login opens all the
        // same.
        MyApplication.curApp.setPersonal(null);
        assertEquals(LoginActivity.class.getName(), opened(rescue).getComponent().getClassName());
    }
}
