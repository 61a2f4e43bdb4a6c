/*
 * Response holder with code, result code, message and a change count kept as text, plus a single
 * record of id and file server.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class Result3 {
    var code: String? = null

    var resultCode: String? = null

    var message: String? = null

    var record: Record? = null

    var changeCount: String? = null

    class Record {
        var id: String? = null
        var fileserver: String? = null
    }
}
