/*
 * Plain holder of seven nullable strings, each null until set; nothing here encrypts, so loginName
 * and password must already be ciphertext when they are set.
 */
package tech.elrovik.com.elevatorinspectsz.bean

/**
 * Body of the login (/app/loginencrypt). loginName and password are AES-encrypted with the key the
 * captcha check returned; pointJson, token and captchaType come from that check as well.
 */
class LoginJson {
    //登录类型 2：维保人员 1：使用单位
    var logintype: String? = null
    var loginName: String? = null
    var password: String? = null

    //极光推送注册ID
    var regpushid: String? = null
    var pointJson: String? = null
    var token: String? = null
    var captchaType: String? = null
}
