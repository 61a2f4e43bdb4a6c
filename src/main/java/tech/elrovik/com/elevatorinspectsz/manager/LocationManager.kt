/*
 * Keeps the last received coordinates in process-wide state and drives background location work.
 * startLocationService starts LocationForegroundService and, when asked, arms two periodic
 * triggers: an AlarmManager broadcast to ServiceCheckReceiver and a JobScheduler job for
 * ServiceCheckJobService. Coordinates arrive as broadcasts on the LOCATION_UPDATE action, and
 * locationReceiver copies them into mLatitude and mLongitude once registerLocationReceiver has
 * been called. stopLocationService reverses all of this: it stops the service, cancels the job and
 * the alarm, and unregisters the receiver.
 */
package tech.elrovik.com.elevatorinspectsz.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant
import tech.elrovik.com.elevatorinspectsz.receiver.ServiceCheckReceiver
import tech.elrovik.com.elevatorinspectsz.service.LocationForegroundService
import tech.elrovik.com.elevatorinspectsz.service.ServiceCheckJobService

/**
 * desc   : 定位管理类
 */
object LocationManager {

    /**
     * Both stay null until the first update broadcast arrives, so readers must handle null before
     * any fix.
     */
    var mLatitude:Double? = null
    var mLongitude:Double? = null

    // BroadcastReceiver to handle location updates
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A broadcast that lacks either extra yields 0.0, which is then stored like any
                // other coordinate.
                val latitude = it.getDoubleExtra("latitude", 0.0)
                val longitude = it.getDoubleExtra("longitude", 0.0)
                Log.d("LocationManager", "Received location - Latitude: $latitude, Longitude: $longitude")
                mLatitude = latitude
                mLongitude = longitude
            }
        }
    }

    // 定时任务
    fun scheduleAlarm(context:Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 5 * 3000 = 15,000 ms, so the first broadcast is due 15 seconds from now, and the same
        // 15,000 ms is used as the repeat interval.
        val triggerTime = System.currentTimeMillis() + 5 * 3000  // 当前时间加上15秒

        // 创建一个指定action的Intent对象
        val intent = Intent(context, ServiceCheckReceiver::class.java)
        // The action, request code 0 and target class must match those built in
        // stopLocationService, or the cancel there would not find this PendingIntent.
        intent.action = ParamConstant.LOCATION_CLOCK

        // 创建一个PendingIntent对象
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // 使用setRepeating方法来设置定时任务
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, 5 * 3000L, pendingIntent)
    }

    // 定时器
    fun scheduleJob(context:Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val componentName = ComponentName(context, ServiceCheckJobService::class.java)

        // Job id 1 is the handle that stopLocationService cancels, and scheduling again with the
        // same id replaces the existing job.
        val jobInfo = JobInfo.Builder(1, componentName).apply {
            // 15 * 60 * 1000 = 900,000 ms, which is the shortest period JobScheduler accepts.
            setPeriodic((15 * 60 * 1000).toLong()) // 设置任务的执行周期为每15分钟执行一次
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            setPersisted(true) // 设置任务在设备重启后依然保持
        }.build()

        jobScheduler.schedule(jobInfo)
    }

     /**
     * 开启服务
     */
    fun startLocationService(isStartTask:Boolean) {
        // Start the location service
        ServiceManager.getInstance().startService(LocationForegroundService::class.java, true)
        // Passing false starts only the service and leaves any existing alarm and job as they are.
        if (isStartTask){
            scheduleAlarm(MyApplication.curApp)
            scheduleJob(MyApplication.curApp)
        }
    }

    /**
     * Guards the unregister step, so a second stop, or a stop without an earlier register, does
     * not make unregisterReceiver throw IllegalArgumentException.
     */
    private var isLocationReceiverRegistered = false
    fun registerLocationReceiver(context: Context) {
        val intentFilter = IntentFilter("tech.elrovik.com.LOCATION_UPDATE")
        context.registerReceiver(locationReceiver, intentFilter)
        isLocationReceiverRegistered = true
    }

    fun unregisterLocationReceiver(context: Context) {
        if (isLocationReceiverRegistered) {
            context.unregisterReceiver(locationReceiver)
            isLocationReceiverRegistered = false
        }
    }

    fun stopLocationService() {
        // Stop the location service
        ServiceManager.getInstance().stopService(LocationForegroundService::class.java,false)
        // Cancel the job that was scheduled using JobScheduler
        val jobScheduler = MyApplication.curApp.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Id 1 matches the job built in scheduleJob.
        jobScheduler.cancel(1)

        // Cancel the alarm that was scheduled using AlarmManager
        val alarmManager = MyApplication.curApp.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(MyApplication.curApp, ServiceCheckReceiver::class.java)
        intent.action = ParamConstant.LOCATION_CLOCK
        // Rebuilds a PendingIntent equal to the one from scheduleAlarm, so AlarmManager.cancel can
        // match and remove that alarm.
        val pendingIntent = PendingIntent.getBroadcast(MyApplication.curApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)

        // Unregister the BroadcastReceiver to stop receiving location updates
        unregisterLocationReceiver(MyApplication.curApp)
    }
    fun upLocationToServer(id: String){

    }
}
