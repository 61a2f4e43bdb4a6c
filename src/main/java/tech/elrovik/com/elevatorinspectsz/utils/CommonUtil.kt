/*
 * Builds a six-character code of distinct digits and uppercase letters.
 */
package tech.elrovik.com.elevatorinspectsz.utils

object CommonUtil {
    /**
     * 得到6个不重复的随机验证码
     */
    fun getRandomCode(): String {
        var code = ""
        val str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        //循环获取6个不重复的随机验证码
        var i = 0
        while (i < 6) {
            val c = str[(Math.random() * str.size).toInt()]
            // Undoing the increment on a repeat draw makes the loop continue until six distinct
            // characters are collected.
            if (code.contains(c)) {
                //此字符已存在，重新获取
                i--
            } else {
                code += c
            }
            i++
        }
        return code
    }
}
