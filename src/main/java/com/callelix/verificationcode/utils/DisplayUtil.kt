/*
 * Converts between dp and pixels using the display density from the context's resources, and
 * rounds each result to the nearest whole number.
 */
package com.callelix.verificationcode.utils

import android.content.Context

/**
 * 像素工具类
 */
object DisplayUtil {
    /**
     * 把dp值转换成像素
     *
     * @param dpValue dp值
     * @return 像素值
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        // 获取当前手机的像素密度（1个dp对应几个像素)
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 将像素转换成dp
     *
     * @param context 上下文
     * @param pxValue 像素值
     * @return dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
