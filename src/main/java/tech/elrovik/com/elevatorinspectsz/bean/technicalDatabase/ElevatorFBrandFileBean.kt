/*
 * Nullable bean pairing brand, model and data name with a password and a fileData string.
 */
package tech.elrovik.com.elevatorinspectsz.bean.technicalDatabase

class ElevatorFBrandFileBean {
    var password: String? = null
    var elevatorBrand: String? = null
    var dataName: String? = null
    var elevatorModel: String? = null

    /***
     *  串
     */
    var fileData: String? = null
}
