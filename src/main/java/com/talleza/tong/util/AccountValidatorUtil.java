/*
 * Checks whether an amount string ends in a decimal point with only digits before it.
 */
package com.talleza.tong.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class AccountValidatorUtil {

    /**
     * 金额刚输入小数点（如 "12."），其后最多再输两位小数
     */
    private static final String REGEX_LAST_TWO = "^\\d*\\.$";

    public static boolean isLastTwo(CharSequence amount) {
        // Matches "12." and a lone ".", but not "12.3", "1.2." or "-1."; null gives false.
        return amount != null && Pattern.matches(REGEX_LAST_TWO, amount);
    }
}
