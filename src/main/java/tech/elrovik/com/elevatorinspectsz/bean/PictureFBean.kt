/*
 * Describes one photo record with identifiers, type, title, file reference and a nullable integer
 * degree.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class PictureFBean {
    var id: String? = null
    var formId: String? = null
    var maintenUnitCode: String? = null
    var photoType: String? = null
    var title: String? = null
    var uploadFile: String? = null
    var degree: Int? = null
}
