/*
 * Response holder with code, message and result code, plus one record that carries stream fields
 * and a set of play addresses in several formats.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class QiNiuAdressBean {
    var code: String? = null
    var message: String? = null
    var resultCode: String? = null
    var record: ItemHistory? = null

    /**
     * As inner classes, PlayUrls and ItemHistory instances are each tied to an enclosing
     * QiNiuAdressBean instance.
     */
    inner class PlayUrls {
        var webrtc: String? = null
        var flv: String? = null
        var hls: String? =null
        var rtmpUrl: String? = null
    }

    inner class ItemHistory {
        var playUrls: PlayUrls? = null
        var start: String? = null
        var end: String? = null
        var streamId: String? = null
        var type: String? = null
        var titleName: String? = null
        var onlineState: String? = null

    }
}
