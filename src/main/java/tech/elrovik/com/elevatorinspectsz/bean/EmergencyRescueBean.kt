/*
 * Holds one emergency rescue record as a flat set of mutable, nullable String properties, each
 * null until a caller or deserializer sets it. No method reads, checks or converts any value, so
 * dates, phone numbers, statuses and coordinates are kept exactly as given. Every consumer must
 * therefore handle null and any text format itself, including parsing latitude and longitude
 * before using them as numbers. Since the class is Serializable and every property is a String,
 * the whole object goes through Java serialization as is.
 */
package tech.elrovik.com.elevatorinspectsz.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or renaming a property makes instances serialized before the change fail to
 * deserialize.
 */
class EmergencyRescueBean : Serializable {
    /** 求助人  */
    var helpMan: String? = null

    /** 联系电话  */
    var helpPhone: String? = null

    /** 维保单位代码  */
    var maintenUnitCode: String? = null

    /** 维保单位名称  */
    var maintenUnitName: String? = null

    /** 创建时间  */
    var createOrderDate: String? = null

    /** 返回告知使用单位时间  */
    var helpReturnDate: String? = null

    /** 接收到物业时间  */
    var responseDate: String? = null

    /** 电梯注册系统ID  */
    var internalCode: String? = null

    /** 调用人员  */
    var tiringNumber: String? = null

    /** 电梯注册代码  */
    var deviceId: String? = null

    /** 电梯设备代码  */
    var deviceCode: String? = null

    /** 使用单位业主电话  */
    var useUnitPhone: String? = null

    /** 区域名称  */
    var areaName: String? = null

    /** 地址  */
    var deviceAddr: String? = null

    /** 使用单位名称  */
    var useUnitName: String? = null

    /** 救援代码 */
    var rescueCode: String? = null

    /** 互助人员  */
    var rescueMan: String? = null

    /** 救援人员ID  */
    var id: String? = null

    /** 报警接收日期  */
    var alarmReceptionDate: String? = null

    /** 使用单位代码  */
    var useUnitCode: String? = null

    /** 到场日期  */
    var arriveDate: String? = null

    /** 使用单位业主级联码  */
    var workorder: String? = null

    /** 安抚助人人员时间  */
    var comfortHelpmanDate: String? = null

    /** 首次通知主管领导日期  */
    var firstNoticeMainleaderDate: String? = null

    /** 更新时间  */
    var updateDate: String? = null

    /** 故障现象描述  */
    var faultDescription: String? = null

    /** 状态  */
    var failureStatus: String? = null

    /** 审核失败原因  */
    var reviewFailedReason: String? = null

    /** 事件描述  */
    var eventDescription: String? = null

    /** 见证材料上传  */
    var witnessMaterialsUpload: String? = null

    /** 救援联系电话  */
    var rescuePhone: String? = null

    /** 事故原因  */
    var accidentReason: String? = null

    /** 运行状态  */
    var runStatus: String? = null
    /**
     * Stored apart from runStatus; nothing here keeps the two in step, so whoever sets one must
     * also set the other.
     */
    var runStatusName: String? = null
    /** 脱困方式  */
    var exitDeviceWay: String? = null

    /** 故障原因  */
    var rescueReason: String? = null

    /**
     * rescueStatus and rescueStatusName are likewise two independent strings with no link kept
     * between them.
     */
    var rescueStatus: String? = null
    var rescueStatusName: String? = null
    /**
     * orderEndDate
     */
    var orderEndDate: String? = null

    /**
     * mainContacts
     */
    var mainContacts: String? = null

    /**
     * mainContactsPhone
     */
    var mainContactsPhone: String? = null

    var reviewStatus: String? = null

    /**
     * 困梯纬度
     */
    var latitude: String? = null

    /**
     * 困梯经度
     */
    var longitude: String? = null

    /**
     * 救援纬度
     */
    var rescueLatitude: String? = null

    /**
     * 救援经度
     */
    var rescueLongitude: String? = null

    /**
     * 物业联系电话
     */
    var propertyPhone: String? = null


    /**
     * 工单类型
     */
    var orderType: String? = null
    /**
     * 告知使用单位时间
     */
    var noticeUseunitDate: String? = null
}
