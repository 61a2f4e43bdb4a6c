/*
 * Asks the system to exempt this app from battery optimizations, showing the system request screen
 * only when the power service exists and the app is not already exempt.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

object PermissionUtils {

    fun batteryPermission(context: Context) {
        val intent = Intent()
        val packageName = context.packageName
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?

        if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        }
    }
}
