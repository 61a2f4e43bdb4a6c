/*
 * Reads internal framework resources by name. getIdentifier returns 0 when a name is missing, and
 * both methods then fall back to false or 0 instead of throwing.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * 底部虚拟导航栏
 */
object NavigationUtils {

    /**
     * Whether the device shows an on-screen navigation bar, as the system configuration says.
     */
    @SuppressLint("DiscouragedApi")
    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        // Looked up by name at runtime because these framework resources have no public R
        // constant.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && resources.getBoolean(id)
    }

    /**
     * Height of the navigation bar in px, 0 when the system does not say.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getDimensionPixelSize converts the dimen to whole pixels for this device's density.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
