/*
 * Reads the user role saved under "role" in the "app_use" preferences, and compares it with the
 * role strings in the resources.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context

import tech.elrovik.com.elevatorinspectsz.R

object PersonUtil {
    fun getRole(context: Context?): String? {
        var role: String? = null
        val sp = context?.getSharedPreferences("app_use", Context.MODE_PRIVATE)

        if (sp != null) {
            role = context?.getString(R.string.maintenance_role)
            // When no role has been saved, the maintenance role string is the default, so a fresh
            // install is treated as maintenance. A null context returns null.
            return sp.getString("role", role)
        }

        return null
    }

    fun isMaintenanceRole(context: Context?): Boolean {
        val role = context?.getString(R.string.maintenance_role)

        if (role == getRole(context)) return true

        return false
    }

    fun isSafetyManager(context: Context): Boolean {
        val role = context.getString(R.string.safety_namager)

        if (role == getRole(context)) return true

        return false
    }
}
