/*
 * Message object carrying one flag, false by default, for language switching.
 */
package tech.elrovik.com.elevatorinspectsz.evenbus

class BaseActivityMsg {
    /**
     * 是否切换语言
     */
    var isChangeLanguage: Boolean = false
}
