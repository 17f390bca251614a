/*
 * Turns a Base64 reply body back into UTF-8 text: the text is Base64-decoded and AES-decrypted in
 * ECB mode with PKCS5 padding under a fixed key.
 */
package com.tortelin.bodong.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content of a secure reply: Base64 of AES/ECB/PKCS5Padding under the app's key.
 */
public class AESUtils {
    private static final String KEY = "tortelin.bodong!";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String decode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and broken padding all end here, so callers get one
            // unchecked exception instead of checked crypto ones.
            throw new IllegalStateException("cannot decrypt the reply", e);
        }
    }
}
