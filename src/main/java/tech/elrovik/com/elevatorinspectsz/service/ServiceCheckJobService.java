/*
 * Runs as a scheduled job whose every run calls LocationForegroundService.restartIfStopped
 * synchronously on the main thread and then reports the work as already finished.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Description: 周期任务（LocationManager.scheduleJob），定位服务不在运行时重新启动
 */
public class ServiceCheckJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        LocationForegroundService.restartIfStopped();
        // The check runs here synchronously, so no work is left for the job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The job is periodic, so the next period runs it again anyway.
        return false;
    }
}
