/*
 * Plain holder whose four nullable String properties stay null until the caller sets each one.
 */
package tech.elrovik.com.elevatorinspectsz.bean

/**
 * Body of the account cancellation (/elmt/sms/logout): the account, its password, and the phone
 * number with the SMS code sent to it.
 */
class CancellationBean {
    var loginName: String? = null
    var password: String? = null
    var mobile: String? = null
    var smscode: String? = null
}
