/*
 * Holds an integer type that starts at zero, plus a point name and a point time.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class WorkOrderBean {
    var type = 0
    var pointName: String? = null
    var pointTime: String? = null
}
