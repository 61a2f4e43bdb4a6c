/*
 * Holds a response code, message and a nullable list of history items, each with start and end
 * strings, a stream ID and optional play URLs in RTMP, FLV, HLS and WebRTC form.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class QCyHistoryBean {
    var code: String? = null
    var message: String? = null
    var items: List<ItemHistory>? = null

    /**
     * ItemHistory and PlayUrls are inner classes, so each instance is tied to an enclosing
     * QCyHistoryBean.
     */
    inner class ItemHistory {
        var playUrls: PlayUrls? = null
        var start: String? = null
        var end: String? = null
        var streamId: String? = null
        var type: String? = null
        var titleName: String? = null
    }

    inner class PlayUrls {
        var rtmpUrl: String? = null
        var flv: String? = null
        var hls: String? = null
        var webrtc: String? = null
    }
}
