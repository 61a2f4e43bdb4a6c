package tech.elrovik.com.elevatorinspectsz.bean

import com.google.gson.annotations.Expose

/**
 * Every field is marked @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * (CoordinateAcquisitionActivity's upload) reads it the same as a plain Gson.
 */
class Result3 {
    @Expose
    var code: String? = null

    @Expose
    var resultCode: String? = null

    @Expose
    var message: String? = null

    @Expose
    var record: Record? = null

    @Expose
    var changeCount: String? = null

    /**
     * Nested, not inner, so it can be created without a Result3 instance.
     */
    class Record {
        @Expose
        var id: String? = null
        @Expose
        var fileserver: String? = null
    }
}
