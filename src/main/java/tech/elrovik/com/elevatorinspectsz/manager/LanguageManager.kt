/*
 * Reads the stored "language" preference and turns it into an app locale. "zh-CN" maps to
 * simplified Chinese, "en-US" to the UK English locale, and any other value, including a missing
 * one, falls back to the system or default locale. chooseLanguage applies the choice through
 * LanguageUtils, while updateLocale writes it straight into the given context's resource
 * configuration, so both follow the same preference key.
 */
package tech.elrovik.com.elevatorinspectsz.manager

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil

/**
 * desc   : 语言管理类
 */
object LanguageManager {
    /**
     * 选择语言
     */
    fun chooseLanguage(){
        val language = SharedUtil.newInstance().getString("language")
        when (language) {
            "zh-CN" -> LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
            "en-US" -> LanguageUtils.applyLanguage(Locale.UK)
            else -> LanguageUtils.applySystemLanguage()
        }
    }

    fun updateLocale(context: Context) {
        val language = SharedUtil.newInstance().getString("language")
        // The starting value is always overwritten, because the when below has an else branch.
        var locale: Locale = Locale.SIMPLIFIED_CHINESE
        when (language) {
            "zh-CN" -> locale = Locale.SIMPLIFIED_CHINESE
            "en-US" -> locale = Locale.UK
            else -> locale = Locale.getDefault()
        }
        val resources = context.resources
        val configuration = resources.configuration
        // API 17 and later use setLocale; older releases only offer the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        // Writing the changed configuration back is what makes later lookups through these
        // resources resolve strings for the new locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * The locale argument is never applied; this only reapplies the current configuration with
     * the current display metrics.
     */
    fun updateLocale(context: Context,locale:Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
