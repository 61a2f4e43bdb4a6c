/*
 * Carries an order update: an id, rescue coordinates as strings, the rescue status and the exit
 * device way. Each field is nullable.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class UpdateOrderNodeBean {

    /**
     * id
     */
    var id: String? = null

    /**
     * 纬度
     */
    var rescueLatitude: String? = null

    /**
     * 经度
     */
    var rescueLongitude: String? = null

    /**
     * 救援状态
     */
    var rescueStatus: String? = null

    /**
     * 退出方式
     */
    var exitDeviceWay: String? = null
}
