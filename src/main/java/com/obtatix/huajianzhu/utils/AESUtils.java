/*
 * Encrypts and decrypts backend message text with AES in ECB mode, PKCS5 padding and Base64
 * without line breaks. Each call builds a fresh cipher from the key string resource. In both
 * directions any failure is logged and turned into empty text, so callers get no exception.
 */
package com.obtatix.huajianzhu.utils;

import android.util.Base64;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the request and response bodies (AES/ECB/PKCS5Padding, Base64), with the key of the
 * setting api_aes_key.
 */
public class AESUtils {

    private static Cipher cipher(int mode) throws Exception {
        // The key is the resource text's UTF-8 bytes; AES accepts only 16, 24 or 32 bytes, and
        // init throws otherwise.
        byte[] key = App.getContext().getString(R.string.api_aes_key).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String enAESCode(String plainText) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.i("加密失败 " + e);
            return "";
        }
    }

    public static String desAESCode(String cipherText) {
        // Null or empty input returns empty text without building a cipher.
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.i("解密失败 " + e);
            return "";
        }
    }
}
