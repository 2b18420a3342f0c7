/*
 * Encrypts bytes and decrypts back to UTF-8 text under a password. encrypt and decrypt share the
 * key derivation in key() and the layout of a 16-byte IV followed by ciphertext. Text encrypted
 * here can be read back only through decrypt with the same password.
 */
package com.talleza.tong.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地加密（钱包密钥对、助记词等）：AES/CBC/PKCS5Padding，密钥为密码的 SHA-256，
 * 结果为 Base64(随机 IV 16 字节 + 密文)。解密失败（密码不对、数据损坏）抛出 IllegalStateException。
 */
public class AESCoder {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    public static String encrypt(byte[] data, String password) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call means the same data and password give a different
            // result every time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            // Layout example: 20 bytes of data pad to 32 bytes of ciphertext, so out is 16 + 32 =
            // 48 bytes, which Base64 turns into 64 characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String password) {
        try {
            byte[] all = Base64.decode(data, Base64.NO_WRAP);
            // Output of encrypt is always at least 32 bytes (IV plus one padded block), so 16
            // bytes or fewer cannot hold any ciphertext.
            if (all.length <= IV_LENGTH) {
                throw new IllegalStateException("bad data");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(all, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, so the key is always AES-256, whatever the password's length.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
