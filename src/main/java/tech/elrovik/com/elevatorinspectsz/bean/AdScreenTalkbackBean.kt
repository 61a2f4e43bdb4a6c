/*
 * Carries device and user fields for an ad screen as nullable strings; every property starts null,
 * so readers must handle missing values.
 */
package tech.elrovik.com.elevatorinspectsz.bean

//广告屏设备对象
class AdScreenTalkbackBean {
    var deviceSn: String? = null
    var deviceMac: String? = null
    var dwnbbh: String? = null
    var wbdwmc: String? = null
    var sbzcdm: String? = null
    var sbsydd: String? = null
    var userId: String? = null
    var userAvatar: String? = null
    var userName:String?=null
    var userSig: String? = null
    var phone: String? = null
}
