/*
 * Wraps a status response whose optional record holds HTTP and HTTPS audio send addresses.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class GetQiNiuTalkBean {
    var code: String? = null
    var resultCode: String? = null
    var message: String? = null

    var record: Record? = null

    /**
     * As an inner class, Record can only be created through an enclosing bean instance.
     */
    inner class Record {
        var audioSendAddrForHttp: String? = null
        var audioSendAddrForHttps: String? = null
    }
}
