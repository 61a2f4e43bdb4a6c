/*
 * Carries a response status and two dictionary lists, each starting empty rather than null.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class EmergencyRescueDicBean {
    var code: String? = null
    var message: String? = null
    var resultCode: String? = null

    var exitWayList: List<DictBean> = ArrayList()
    var helpNodeList: List<DictBean> = ArrayList()

}
