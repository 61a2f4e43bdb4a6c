/*
 * Holds token response fields as nullable properties, each null until something assigns it.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class AccessToken {
    var expires_in: Int? = null
    var refresh_token: String? = null
    var access_token: String? = null
    var session_secret: String? = null
    var session_key: String? = null
    var scope: String? = null
}
