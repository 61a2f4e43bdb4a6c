/*
 * Holds two language names, a country and a selection flag.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class SwitchLanguageBean {
    var languageName_1: String? = null
    var languageName_2: String? = null

    var country: String? = null

    var isSelect: Boolean = false

    /**
     * Sets only the two names and the flag; country stays null until it is assigned separately.
     */
    constructor(language1: String?, language2: String?, isSelect: Boolean) {
        this.languageName_1 = language1
        this.languageName_2 = language2
        this.isSelect = isSelect
    }


}
