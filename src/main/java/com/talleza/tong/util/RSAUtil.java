/*
 * Encrypts a string with an embedded RSA public key and returns Base64 text; any failure yields an
 * empty string instead.
 */
package com.talleza.tong.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    /**
     * 公钥加密
     */
    public static String encryptByPublicBase64(String data) {
        try {
            RSAPublicKey pubKey = getRsaPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // PKCS#1 v1.5 padding is randomized, so the same input gives different ciphertext on
            // each call. Input longer than the key's modulus length in bytes minus 11 makes
            // doFinal throw, which lands in the catch.
            byte[] encryptData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT inserts line breaks and a trailing newline into the result.
            return new String(Base64.encode(encryptData,Base64.DEFAULT));
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }


    private static RSAPublicKey getRsaPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        String publickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpEaSldx8YN5fHz3/lTksbtlq+QvLHSOVHV6g+uAh3moTczKiDizJ64sccaesjDNQo03KJ04a7GpEhvll0CPQB6iKmaG0+bh+/0m3ZPeamXUNP6iA5X2/SdmcnfzU/QGdsP/59dQCPPDqCZFiOHvMiHJ17ZROawwXrk8rTH9sJVwIDAQAB";
        //通过X509编码的Key指令获得公钥对象
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // X509EncodedKeySpec parses the Base64-decoded bytes as a SubjectPublicKeyInfo structure;
        // a malformed string throws InvalidKeySpecException, which the caller's catch turns into
        // an empty string.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publickey,Base64.DEFAULT));
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        return key;
    }

}
