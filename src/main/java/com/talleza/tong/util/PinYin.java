/*
 * Derives keys from names: a single uppercase ASCII initial, and a lowercase string assembled from
 * HanziToPinyin3 tokens.
 */
package com.talleza.tong.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class PinYin {
    public static String getFirstLetter(String pinyinName) {
        // Null or empty input gives an empty string. Otherwise only an ASCII letter as the first
        // character yields a result, e.g. "zhang" gives "Z" and "3d" gives an empty string.
        if (TextUtils.isEmpty(pinyinName)) return "";
        String substring = pinyinName.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(substring).matches()) {
            return substring.toUpperCase();
        }
        return "";
    }

    public static String getPinYin(String headString) {
        ArrayList<HanziToPinyin3.Token> tokens = HanziToPinyin3.getInstance().get(headString);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin3.Token token : tokens) {
                // Tokens of type 2 contribute their target text; every other token contributes its
                // source text unchanged.
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        // Locale.US keeps lowercasing independent of the device locale.
        return sb.toString().toLowerCase(Locale.US);
    }
}
