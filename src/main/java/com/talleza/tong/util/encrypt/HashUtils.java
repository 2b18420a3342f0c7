/*
 * Encodes bytes as Base64 on one line, with no line breaks.
 */
package com.talleza.tong.util.encrypt;

import android.util.Base64;

public class HashUtils {

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
