/*
 * Checks that both recovery paths restart the location service once it has stopped: the alarm that
 * startLocationService schedules, and ServiceCheckJobService. The single test runs its steps in
 * order and reads each start request from the application shadow's queue, so every assertion
 * consumes the intent that the step before it produced. At the end it reports the service as
 * running through the ActivityManager shadow and expects the job to start nothing.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.elrovik.com.elevatorinspectsz.manager.LocationManager;

/** The rescue location service (job 37) is started again by its alarm and its job when it is not running. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCheckTest {
    /**
     * Takes the next start request from Robolectric's queue, so each call consumes one intent. It
     * returns null once the queue is empty, which the final assertNull depends on.
     */
    private static String nextStartedService(Application app) {
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theAlarmAndTheJobRestartTheLocationServiceWhenItIsNotRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first start queues one intent and schedules the alarm read below. Consuming that
        // intent leaves the queue empty for the alarm's check.
        LocationManager.INSTANCE.startLocationService(true);
        assertEquals(LocationForegroundService.class.getName(), nextStartedService(app));

        // The service was stopped: the alarm's broadcast reaches ServiceCheckReceiver, which starts it.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        // Sending the PendingIntent only posts the broadcast. Idling the main looper delivers it,
        // so the receiver has run before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocationForegroundService.class.getName(), nextStartedService(app));
        // So does the periodic job.
        ServiceCheckJobService job = Robolectric.buildService(ServiceCheckJobService.class).create().get();
        // The JobParameters are null. The job still starts the service because no running service
        // has been reported yet.
        job.onStartJob(null);
        assertEquals(LocationForegroundService.class.getName(), nextStartedService(app));

        // While it runs, the job leaves it alone.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocationForegroundService.class);
        // The shadow lists only the services set here, so this one entry makes the service appear
        // to be running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        job.onStartJob(null);
        assertNull(nextStartedService(app));
    }
}
