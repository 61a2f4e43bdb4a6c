/*
 * Describes a picture upload with a record id, a remark and a list of file entries. Each entry
 * holds a title, photo type, file, unit code and source.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class UpPictureBean {
    var recordId: String? = null
    var remark1: String? = null
    /**
     * Starts as an empty mutable list and is never null.
     */
    var elevatorFileList: MutableList<ElevatorFile> = mutableListOf()

    class ElevatorFile {
        /**
         * 标题
         */
        var title: String? = null
        // Defaults to -1 until it is set.
        var photoType: Int = -1

        var uploadFile: String? = null
        var maintenUnitCode: String? = null
        var mainId: String? = null
        var remark1: String? = null
        var photoSource: String? = null
    }
}
