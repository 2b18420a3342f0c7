/*
 * Turns loosely typed values into display strings for numbers, amounts, counts, timestamps, dates
 * and free text, with helpers for bitmaps, asset files and emoji filtering on an EditText. Most
 * numeric methods pass input through toBigDecimal, which maps null or unparsable text to zero.
 * They then truncate with RoundingMode.DOWN and print through plain, so no exponent or trailing
 * zeros appear. Date methods share toDate, which tries a timestamp, then an ISO form, then each
 * entry of DATE_PATTERNS in order. The class keeps no mutable state, and every SimpleDateFormat is
 * created per call.
 */
package com.talleza.utilslibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.widget.EditText;

import com.talleza.utilslibrary.listener.EmojiCheckListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 数字、金额、时间与文本的显示格式，以及输入框的表情过滤。
 * 数值参数可为数字或数字字符串，无法解析时按 0 处理；金额默认最多 7 位小数（舍去），去掉末尾的 0。
 */
public class FormatUtils {

    /**
     * Scale used by formatAmount; digits past the seventh decimal are dropped, not rounded.
     */
    private static final int AMOUNT_DECIMALS = 7;

    /**
     * Tried in order by toDate, and the first pattern that parses wins. SimpleDateFormat.parse
     * accepts a match on a leading part of the text, so longer patterns must come first:
     * "2019-05-01 08:00:30" would otherwise match "yyyy-MM-dd" and lose its time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd HH:mm"};

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    // ---------------- 数字 ----------------

    private static BigDecimal toBigDecimal(Object value) {
        // A BigDecimal is returned unchanged; any other type is parsed from its toString, so
        // Integer, Double or "12.50" all work, and a Double parses from its shortest decimal text,
        // such as "0.1".
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value == null) {
            return BigDecimal.ZERO;
        }
        // Text such as "abc", "" or "1,000" throws NumberFormatException and becomes zero.
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 不用科学计数法，去掉末尾的 0
     */
    private static String plain(BigDecimal value) {
        // Zero is returned directly so a scaled zero such as 0.00 always prints "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: 1200.00 strips to 1.2E+3 internally but prints
        // "1200".
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 最多 decimals 位小数（多余位舍去）
     */
    private static String toDecimals(Object value, int decimals) {
        // Truncates before stripping: 3.14159 with 2 decimals becomes "3.14", and 2.50 becomes
        // "2.5".
        return plain(toBigDecimal(value).setScale(decimals, RoundingMode.DOWN));
    }

    /**
     * 按格式后缀输出，如 "" 为整数、".00" 为两位小数
     */
    private static String toPattern(Object value, String pattern) {
        // The pattern is appended after a required integer digit, so ".00" becomes "0.00" and 0.5
        // prints "0.50" rather than ".50". DecimalFormat uses the default locale's symbols, so the
        // decimal separator follows the device locale.
        DecimalFormat format = new DecimalFormat("0" + pattern);
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(toBigDecimal(value));
    }

    /**
     * 保留 scale 位小数后按 type 返回：1 为 Double，3 为 Float，其余为 String。
     * roundingMode 为 BigDecimal 的舍入模式常量，小于 0 时舍去。
     */
    private static Object scale(int roundingMode, int scale, int type, BigDecimal value) {
        // A negative roundingMode selects ROUND_DOWN. Other values go straight to setScale, which
        // throws IllegalArgumentException for unknown mode numbers and ArithmeticException under
        // ROUND_UNNECESSARY when digits would be lost.
        BigDecimal result = value.setScale(scale, roundingMode < 0 ? BigDecimal.ROUND_DOWN : roundingMode);
        // Any type code other than 1 or 3 falls through to the String branch.
        switch (type) {
            case 1:
                return result.doubleValue();
            case 3:
                return result.floatValue();
            default:
                return result.toPlainString();
        }
    }

    /**
     * 金额：最多 7 位小数
     */
    public static String formatAmount(Object value) {
        return toDecimals(value, AMOUNT_DECIMALS);
    }

    /**
     * @param stripZeros 为 false 时保留 7 位小数
     */
    public static String formatAmount(Object value, boolean stripZeros) {
        // With stripZeros false all seven decimals stay: 1.5 gives "1.5000000".
        BigDecimal amount = toBigDecimal(value).setScale(AMOUNT_DECIMALS, RoundingMode.DOWN);
        return stripZeros ? plain(amount) : amount.toPlainString();
    }

    /**
     * 余额显示：总长不超过 maxLength 个字符（超出时减少小数位，整数部分不截），
     * stripZeros 为 true 时去掉末尾的 0
     */
    public static String formatBalance(String value, int maxLength, boolean stripZeros) {
        // A null or unparsable value is shown as "0".
        BigDecimal amount = toBigDecimal(value);
        String text = stripZeros ? plain(amount) : amount.toPlainString();
        int point = text.indexOf('.');
        // Integers and text that already fits are returned as they are, so an integer longer than
        // maxLength is never shortened.
        if (point < 0 || text.length() <= maxLength) {
            return text;
        }
        // Keeps as many decimals as fit after the integer part and the point. For "12345.678901"
        // with maxLength 8 the point is at 5, giving 8-5-1=2 decimals and "12345.67". When the
        // integer part alone fills maxLength, zero decimals remain.
        int decimals = Math.max(0, maxLength - point - 1);
        BigDecimal cut = amount.setScale(decimals, RoundingMode.DOWN);
        return stripZeros ? plain(cut) : cut.toPlainString();
    }

    /**
     * 最多 decimals 位小数；stripZeros 为 false 时保留 decimals 位（不去掉末尾的 0）
     */
    public static String formatNumber(Object value, int decimals, boolean... stripZeros) {
        BigDecimal number = toBigDecimal(value).setScale(decimals, RoundingMode.DOWN);
        // Omitting the flag means strip: formatNumber(2.5, 3) gives "2.5", while formatNumber(2.5,
        // 3, false) gives "2.500".
        return stripZeros.length == 0 || stripZeros[0] ? plain(number) : number.toPlainString();
    }

    public static String formatNumber(Object value, String pattern) {
        return toPattern(value, pattern);
    }

    public static String formatDouble(Object value) {
        // Truncates to two decimals and strips zeros, so 2.999 gives "2.99" and 3.10 gives "3.1".
        // formatMoney, by contrast, always keeps two decimals.
        return toDecimals(value, 2);
    }

    public static Object roundDecimal(int roundingMode, int scale, int type, BigDecimal value) {
        return scale(roundingMode, scale, type, value);
    }

    /**
     * a × b，再按 scale 的规则保留小数与返回类型
     */
    public static Object calculate(int roundingMode, int scale, int type, BigDecimal a, BigDecimal b) {
        // The product keeps the full combined scale of both operands, so rounding happens once,
        // after multiplying.
        return scale(roundingMode, scale, type, a.multiply(b));
    }

    /**
     * 四舍五入到 decimals 位小数
     */
    public static double round(double value, int decimals) {
        // The double goes through its decimal text, so 2.675 is rounded from "2.675" and gives
        // 2.68.
        return toBigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 金钱：固定两位小数
     */
    public static String formatMoney(Object value) {
        // Unlike the other formatters this keeps trailing zeros: 5 gives "5.00" and 1.239 gives
        // "1.23".
        return toBigDecimal(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    public static String toPlainString(Object value) {
        return plain(toBigDecimal(value));
    }

    /**
     * 显示用文本：数字（或数字字符串）去掉末尾的 0，其它原样，null 为 ""
     */
    public static String toDisplayString(Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString().trim();
        try {
            // Numeric text loses trailing zeros, so "10.500" becomes "10.5". Text that does not
            // parse, such as "N/A", is returned trimmed.
            return plain(new BigDecimal(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * 点赞、分享等次数：abbreviate 时一万及以上显示为 "1.2w"
     */
    public static String formatCount(String count, boolean abbreviate) {
        BigDecimal value = toBigDecimal(count);
        // Below 10000, or when abbreviate is false, the full count is shown.
        if (abbreviate && value.compareTo(BigDecimal.valueOf(10000)) >= 0) {
            // Divides by ten thousand and keeps one truncated decimal. For 12345 that gives 1.2,
            // shown as "1.2w"; for 20000 it gives 2.0, stripped to "2w".
            return plain(value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)) + "w";
        }
        return plain(value);
    }

    /**
     * 同 formatCount(count, abbreviate)，结果最长 maxLength 个字符
     */
    public static String formatCount(String count, int maxLength, boolean abbreviate) {
        String text = formatCount(count, abbreviate);
        // Cuts from the left with no marker: "1.2w" with maxLength 3 becomes "1.2".
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    // ---------------- 时间 ----------------

    /**
     * 数字按时间戳（10 位及以下为秒，否则毫秒）；字符串按常见日期格式与 ISO 8601（UTC）解析；无法解析返回 null
     */
    private static Date toDate(Object value) {
        if (value == null) {
            return null;
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            // Any numeric text is taken as a timestamp; longValue drops a fraction.
            long time = new BigDecimal(text).longValue();
            // An integer string longer than ten characters is read as milliseconds. Ten characters
            // or fewer, or any text with a point, is read as seconds and multiplied by 1000. So
            // "1556668800" is seconds and "1556668800000" is milliseconds.
            return new Date(text.indexOf('.') < 0 && text.length() > 10 ? time : time * 1000);
        } catch (NumberFormatException e) {
            // 不是时间戳
        }
        // Text containing a T is tried only as ISO and read as UTC. Trailing parts such as ".000Z"
        // are ignored by the leading-match parse, and when parsing fails no other pattern is
        // tried.
        if (text.contains("T")) {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return iso.parse(text);
            } catch (ParseException e) {
                return null;
            }
        }
        // These patterns parse in the device's default time zone.
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return null;
    }

    /**
     * 按 pattern 显示；无法解析时原样返回
     */
    public static String formatDate(Object value, String pattern) {
        Date date = toDate(value);
        // An unparsable value is shown as its own text, and null gives "", so callers never
        // receive null.
        if (date == null) {
            return value == null ? "" : value.toString();
        }
        // The output uses the default time zone, so a UTC ISO input is shown in local time.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatDate(Object value) {
        return formatDate(value, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(Object value) {
        return formatDate(value, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒时间；无法解析返回 0
     */
    public static long parseTimeMillis(String value) {
        Date date = toDate(value);
        // A timestamp of "0" also yields 0, the same as a failure.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 只留数字，不足 14 位（yyyyMMddHHmmss）时补 0，如 "2019-05-01 08:00" 为 "20190501080000"
     */
    public static String formatDateDigits(String value) {
        if (isEmpty(value)) {
            return "";
        }
        // Every non-digit is removed and zeros pad the result to fourteen digits; a longer run of
        // digits is kept whole.
        StringBuilder digits = new StringBuilder(value.replaceAll("\\D", ""));
        while (digits.length() < 14) {
            digits.append('0');
        }
        return digits.toString();
    }

    // ---------------- 文本 ----------------

    /**
     * 每 size 个字符加一个空格，如地址分组显示
     */
    public static String splitEvery(String text, int size) {
        if (isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // size must be at least 1, because with 0 the index never advances. Example: "abcdefg"
        // with size 3 gives "abc def g".
        for (int i = 0; i < text.length(); i += size) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(text, i, Math.min(text.length(), i + size));
        }
        return builder.toString();
    }

    /**
     * 长文本只显示前后各 keep 个字符，中间为 "..."
     */
    public static String abbreviate(String text, int keep) {
        // Text of at most 2*keep characters is returned unchanged. Example: "abcdefghij" with keep
        // 3 gives "abc...hij".
        if (text == null || text.length() <= keep * 2) {
            return text;
        }
        return text.substring(0, keep) + "..." + text.substring(text.length() - keep);
    }

    private static boolean isEmojiCharacter(char c) {
        // Counts as emoji any UTF-16 surrogate (every character outside the Basic Multilingual
        // Plane), the range U+2600 to U+27BF, the variation selector U+FE0F and the zero-width
        // joiner U+200D.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
    }

    private static boolean containsEmoji(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (isEmojiCharacter(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉表情字符（留言、备注在发送与显示前使用）
     */
    public static String formatText(String text) {
        // null passes through. Both halves of a surrogate pair match, so they are dropped
        // together.
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!isEmojiCharacter(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel; NO_WRAP keeps the Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 读取 assets 下的文本文件；读取失败返回 ""
     */
    public static String readAsset(Context context, String fileName) {
        // The stream is closed by try-with-resources, and the whole file is buffered and then
        // decoded as UTF-8.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.error("FormatUtils", "readAsset: " + fileName, e);
            return "";
        }
    }

    // ---------------- 输入框表情过滤 ----------------

    /**
     * 在原有过滤器之后加一个表情过滤：含表情的输入被丢弃，并回调检查结果
     */
    public static void addNoEmojiFilter(EditText editText, final EmojiCheckListener callback) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range is checked, not the text already in dest.
                boolean hasEmoji = containsEmoji(source.subSequence(start, end));
                // Fires on every edit, including deletions, where the range is empty and the
                // result is false.
                callback.onEmojiChecked(hasEmoji);
                // Returning "" rejects the whole insertion, so pasting "hi" together with an emoji
                // drops "hi" too. Returning null accepts the source as it is.
                return hasEmoji ? "" : null;
            }
        };
        // Existing filters, such as a length limit, are kept and run before this one. Calling this
        // twice adds two filters, so the callback fires twice per edit.
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = emojiFilter;
        editText.setFilters(newFilters);
    }
}
