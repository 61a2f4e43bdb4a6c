/*
 * Nullable string fields for a device add request; each stays null unless assigned.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class AddDeviceJson {
    var deviceCode: String? = null

    //梯醒设备SN号
    var agentElevatorSn: String? = null

    //梯醒摄像头SN号
    var cameraSn: String? = null

    //梯醒屏幕SN号
    var screenSn: String? = null


    //梯醒是否安装烟感
    var installFireSensor: String? = null


}
