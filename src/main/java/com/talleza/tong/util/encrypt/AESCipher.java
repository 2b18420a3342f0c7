/*
 * Encrypts and decrypts strings with AES. Both methods derive the key from the password through
 * keyBytes and use those same bytes as the IV. Text is UTF-8, and ciphertext travels as
 * single-line Base64.
 */
package com.talleza.tong.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 助记卡二维码内容的加解密：AES/CBC/PKCS5Padding，密钥为密码的 MD5（16 字节），IV 为密钥本身，
 * 密文 Base64。同一密码、同一内容得到同一串，便于二维码重复生成。
 */
public class AESCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String aesEncryptString(String content, String key) throws Exception {
        byte[] keyBytes = keyBytes(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The 16-byte MD5 digest gives AES-128. A 1-byte text pads to one 16-byte block, or 24
        // Base64 characters, and a 16-byte text pads to 32 bytes, or 44 characters.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String aesDecryptString(String content, String key) throws Exception {
        byte[] keyBytes = keyBytes(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // A wrong password usually fails the padding check in doFinal, and the exception reaches
        // the caller.
        return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] keyBytes(String key) throws Exception {
        // A null key throws NullPointerException here.
        return MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
    }
}
