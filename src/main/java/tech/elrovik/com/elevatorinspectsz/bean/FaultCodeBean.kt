/*
 * Links an elevator brand and model's fault code to its content text.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class FaultCodeBean {
    var elevatorBrand: String? = null
    var elevatorModel: String? = null
    var faultCode: String? = null
    var faultContent: String? = null
}
