/*
 * Encrypts text with AES in ECB mode with PKCS7 padding and Base64-encodes the result, and
 * reverses both steps. The public encode and decode check their inputs and catch failures, while
 * the private encrypt and decrypt build a new cipher from the key string's bytes on every call.
 */
package com.callelix.verificationcode.utils

import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密和解密
 */
object AESUtil {
    private val ALGORITHMSTR = "AES/ECB/PKCS7Padding"
    private val ALGORITHM = "AES"

    /**
     * AES加密
     */
    fun encode(content: String, key: String): String? {
        // If the content or the key is empty, encode returns the input unchanged without
        // encrypting it.
        if (TextUtils.isEmpty(content)) {
            return content
        }
        if (key.length == 0) {
            return content
        }
        try {
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are removed to give
            // one line. Any failure, such as a key that is not 16, 24 or 32 bytes long, returns an
            // empty string.
            return String(Base64.encode(encrypt(key, content), Base64.DEFAULT)).replace("\n", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @Throws(Exception::class)
    private fun encrypt(encryptKey: String, content: String): ByteArray {
        // The key string's bytes are used directly as the AES key, so their count selects AES-128,
        // 192 or 256.
        val raw = encryptKey.toByteArray()
        val secretKeySpec = SecretKeySpec(raw, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHMSTR)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        val byteContent = content.toByteArray(charset("UTF-8"))
        return cipher.doFinal(byteContent)
    }

    /**
     * aes解密
     */
    fun decode(encryptedContent: String, key: String): String? {
        if (!TextUtils.isEmpty(encryptedContent) && key.length != 0) {
            var result: String? = null
            try {
                // Malformed Base64 or a wrong key throws here, so decode returns null.
                result = String(decrypt(key, Base64.decode(encryptedContent, Base64.DEFAULT)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        } else {
            return null
        }
    }

    @Throws(Exception::class)
    private fun decrypt(decryptKey: String, content: ByteArray): ByteArray {
        val raw = decryptKey.toByteArray()
        val keySpec = SecretKeySpec(raw, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHMSTR)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        return cipher.doFinal(content)
    }
}
