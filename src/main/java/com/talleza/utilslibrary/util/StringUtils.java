package com.talleza.utilslibrary.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return FormatUtils.isEmpty(str);
    }

    public static String formatAmount(String amount, int maxLength, boolean stripZeros) {
        return FormatUtils.formatAmount(amount, maxLength, stripZeros);
    }
}
