/*
 * Pairs two nullable device code strings, each null until assigned.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class BatchPlanDevice {
    var sbzcdm : String? = null// 设备内码
    var tzsbbh : String? = null // 设备统一编号
}
