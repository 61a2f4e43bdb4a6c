/*
 * Identifies the device's vendor ROM and version, mostly from system properties and Build fields.
 * getSystemProperty runs the "getprop" shell command and returns the first line of its output. The
 * EMUI, MIUI and Meizu checks build on it. Manufacturer checks compare Build.MANUFACTURER against
 * fixed substrings. lightStatusBarAvailableRomType combines the MIUI, Flyme and API-level checks
 * into one of the AvailableRomType codes. The two MIUI version checks instead read build.prop from
 * the system root directory directly.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

/**
 * 获取手机rom类型
 */
object RomUtils {
    object AvailableRomType {
        const val MIUI = 1
        const val FLYME = 2
        const val ANDROID_NATIVE = 3
        const val NA = 4
    }

    private val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"

    private val TAG = "RomUtils--->"


    @JvmStatic
    fun getEmuiVersion(): Double {
        try {
            // The text after the first "_" is parsed as a number, so "EmotionUI_4.1" yields 4.1. A
            // missing property throws on the !! operator and falls back to 4.0, as does any
            // unparsable text.
            var emui = getSystemProperty("ro.build.version.emui")
            val start = emui!!.indexOf("_")
            emui = emui.substring(start + 1)
            return java.lang.Double.parseDouble(emui)
        } catch (e: Exception) {
            e.printStackTrace()
            return 4.0
        }

    }

    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var `is`: BufferedReader? = null
        try {
            // Only the first line of output is returned. Any failure to run or read the command is
            // logged and yields null.
            val p = Runtime.getRuntime().exec("getprop $propName")
            `is` = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val line = `is`.readLine()
            `is`.close()

            return line
        } catch (ex: Exception) {
            Log.e(TAG, "Unable to read sysprop $propName", ex)
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Exception while closing InputStream", e)
                }

            }
        }
        return null
    }

    fun checkIsHuaweiRom(): Boolean {
        // This is a case-sensitive substring test on the manufacturer name.
        return Build.MANUFACTURER.contains("HUAWEI")
    }

    fun checkIsMiuiRom(): Boolean {
        // A MIUI device is recognised by a non-empty version-name property, whatever its value.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    fun checkIsMeizuRom(): Boolean {
        val meizuFlymeOSFlag = getSystemProperty("ro.build.display.id")
        return if (TextUtils.isEmpty(meizuFlymeOSFlag)) {
            false
        } else meizuFlymeOSFlag!!.contains("flyme") || meizuFlymeOSFlag.lowercase().contains("flyme")
    }

    fun checkIs360Rom(): Boolean {
        return Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360")
    }

    fun checkIsOppoRom(): Boolean {
        return Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")
    }

    fun checkIsVivoRom(): Boolean {
        return Build.MANUFACTURER.contains("VIVO") || Build.MANUFACTURER.contains("vivo")
    }

    /**
     * @return 1 (AvailableRomType.MIUI)：            MIUIV6
     * 2 (AvailableRomType.FLYME)：           FlymeOS4.0
     * 3 (AvailableRomType.ANDROID_NATIVE)：  MIUIV7 or AndroidOriginalOS
     * 4 (AvailableRomType.NA)：              Other
     */
    val lightStatusBarAvailableRomType: Int
        get() {
            // MIUI 7 is tested before MIUI 6 because a code of 5 or more also passes the ≥ 4 test.
            // Testing it first makes MIUI 7 report ANDROID_NATIVE instead of MIUI.
            return if (isMiUIV7OrAbove)
                AvailableRomType.ANDROID_NATIVE
            else if (isMiUIV6OrAbove)
                AvailableRomType.MIUI
            else if (isFlymeV4OrAbove)
                AvailableRomType.FLYME
            else if (isAndroidMOrAbove)
                AvailableRomType.ANDROID_NATIVE
            else
                AvailableRomType.NA
        }


    /**
     * 判断 Flyme4.0
     */
    private val isFlymeV4OrAbove: Boolean
        get() {
            // This check uses Build.DISPLAY, while checkIsMeizuRom reads ro.build.display.id
            // through getprop.
            val meizuFlymeOSFlag = Build.DISPLAY

            if (!TextUtils.isEmpty(meizuFlymeOSFlag)) {
                if (meizuFlymeOSFlag.contains("Flyme")) {
                    //文本切割
                    val split = meizuFlymeOSFlag.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    //正则
                    val pattern = "^[4-9]\\.(\\d+\\.)+\\S*"
                    for (version in split) {
                        //使用版本正则判断
                        if (version.matches(Regex(pattern))) {
                            return true
                        }
                    }
                }
            }
            return false
        }

    /**
     * 判断 Android M
     */
    private val isAndroidMOrAbove: Boolean
        get() {
            // API level 23 corresponds to Android 6.0 (M).
            return if (Build.VERSION.SDK_INT >= 23) {
                true
            } else {
                false
            }
        }

    private val isMiUIV6OrAbove: Boolean
        get() {
            try {
                val prop = Properties()
                prop.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
                // A missing key, an unparsable value or an unreadable file all end in false,
                // because exceptions are swallowed.
                val miuiVersionCodeTime = prop.getProperty(KEY_MIUI_VERSION_CODE, null)
                if (miuiVersionCodeTime != null) {
                    val code = Integer.parseInt(miuiVersionCodeTime)
                    if (code >= 4) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

    /**
     * MIUI 7
     *
     * @return true：是MIUI7以上版本，false：不是
     */
    val isMiUIV7OrAbove: Boolean
        get() {
            try {
                val prop = Properties()
                prop.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
                val miuiVersionCodeTime = prop.getProperty(KEY_MIUI_VERSION_CODE, null)
                if (miuiVersionCodeTime != null) {
                    val code = Integer.parseInt(miuiVersionCodeTime)
                    // The threshold is 5, one higher than the MIUI 6 check, which reads the same
                    // key.
                    if (code >= 5) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }

            return false
        }

}
