package tech.elrovik.com.elevatorinspectsz.bean

class ConfigurationToFlutter {


    /**
     * token : xxx
     * loginName : 用户登录名
     * ossAccessKeyId : xxx
     * ossAccessKeySecret : xxx
     * bucket : xxx
     * mainUnitCode : 当前登录人所属主单位内码
     */
    var token: String? = ""
    var loginName: String? = ""
    var ossAccessKeyId: String? = ""
    var ossAccessKeySecret: String? = ""
    var bucket: String? = ""
    var url: String? = ""
    var appUrl: String? = ""
    var mainUnitCode: String? = ""
    var name: String? = "" //登录人

}
