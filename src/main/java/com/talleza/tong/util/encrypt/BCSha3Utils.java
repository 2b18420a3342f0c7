/*
 * Static helpers for MD5, HmacMD5 and SHA-256 digests, byte concatenation, and conversion between
 * bytes and lowercase hex. Text inputs are encoded as UTF-8 before hashing. Checked algorithm
 * exceptions become IllegalStateException, so callers need no try blocks.
 */
package com.talleza.tong.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要与十六进制转换
 */
public class BCSha3Utils {

    /**
     * MD5，32 位小写十六进制
     */
    public static String md5(String text) {
        // The 16-byte digest becomes 32 hex characters through toHexString1.
        return toHexString1(digest("MD5", text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 带密钥的 MD5（HmacMD5），32 位小写十六进制
     */
    public static String md5(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return toHexString1(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    /**
     * 两段字节拼接
     */
    public static byte[] add(byte[] first, byte[] second) {
        // Neither input is changed; result has first's bytes followed by second's.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * 字节转小写十六进制
     */
    public static String toHexString1(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The high nibble comes first. For byte -1, b >> 4 sign-extends to -1, and & 0xF gives
            // 15, so the byte prints as "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * 十六进制转字节（忽略大小写）
     */
    public static byte[] hexStringToByte(String hex) {
        // With an odd length, the final character is dropped, e.g. "abc" gives one byte, 0xab.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // A pair that is not hex makes parseInt throw NumberFormatException; values up to 255
            // wrap into signed bytes, e.g. "ff" becomes -1.
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * 十六进制转 UTF-8 字符串
     */
    public static String hexStr2Str(String hex) {
        return new String(hexStringToByte(hex), StandardCharsets.UTF_8);
    }

    /**
     * Used by md5 and sha256.
     */
    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
