/*
 * Offers two static helpers on the Java crypto API. decrypt3DES decodes Base64 text and deciphers
 * it with a DES key made from the secretKey bytes, using ECB mode with PKCS5 padding. generateKey
 * builds an AES key of the requested size from a SecureRandom seeded with those same bytes. The
 * two share only constants and keep no state between calls.
 */
package com.callelix.verificationcode.utils;

import android.os.Build;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptionInterceptor {
    // 加密密钥
    private static final String ENCRYPTION_KEY = "";
    // 加密算法
    private static final String ENCRYPTION_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final String encoding = "UTF-8";

    private static final String secretKey = "";

    private static final byte[] fixedIV = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };


    public static String decrypt3DES(String encryptText) throws Exception {

        byte[] byteMi = new byte[0];
        SecureRandom sr = new SecureRandom();
        // DESKeySpec takes the first eight bytes of the array as the DES key material.
        DESKeySpec dks = new DESKeySpec(secretKey.getBytes());
        SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // java.util.Base64 is present only from API 26 (O); older devices take the
        // android.util.Base64 branch, which decodes the same standard alphabet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byteMi = cipher.doFinal(Base64.getDecoder().decode(encryptText));
        } else {
            byteMi = cipher.doFinal(android.util.Base64.decode(encryptText, android.util.Base64.DEFAULT));
        }
        // The decrypted bytes are read as UTF-8 text.
        return new String(byteMi,encoding);
    }

    public static SecretKey generateKey(int length) throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        SecureRandom random;
        random = SecureRandom.getInstance("");
        random.setSeed(secretKey.getBytes());
        // length is the key size in bits, for example 128, and the seeded random is the source of
        // its bytes.
        keyGen.init(length,random);
        return keyGen.generateKey();
    }
}
