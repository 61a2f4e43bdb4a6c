/*
 * Wraps one string field, base64_pcm, which is null until assigned.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class SendTalkStringBean {
    var base64_pcm: String? = null
}
