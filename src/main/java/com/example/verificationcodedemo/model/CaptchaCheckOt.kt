package com.example.verificationcodedemo.model

/**
 * What a passed captcha check hands on to the login: the AES key for the account and password, the
 * check's token, the points the user hit (pointJson) and the captcha's type.
 */
data class CaptchaCheckOt(
    var key: String? = null,
    var pointJson: String? = null,
    var token: String? = null,
    var captchaType: String? = null
)
