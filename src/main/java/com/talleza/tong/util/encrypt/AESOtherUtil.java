/*
 * Decrypts one Base64 ciphertext with a Base64 key and a raw IV, and returns the plaintext as
 * UTF-8; every failure propagates to the caller as a checked exception.
 */
package com.talleza.tong.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * keystore 解密：AES/CBC/PKCS5Padding，key 为 Base64 的派生密钥（16/24/32 字节），
 * content 为 Base64 密文，iv 为 keystore 中的 cipherparams.iv
 */
public class AESOtherUtil {

    public static String decrypt(String key, String content, byte[] iv) throws Exception {
        // The decoded length picks AES-128, AES-192 or AES-256; any other length fails in
        // cipher.init.
        byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
