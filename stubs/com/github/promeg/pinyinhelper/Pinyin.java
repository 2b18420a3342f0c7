/* Stand-in for TinyPinyin 2.0 (com.github.promeg.pinyinhelper.Pinyin): tells Chinese characters apart and gives a
 * character's pinyin in capitals, handing the lookup on to pinyin4j. Only the members the app calls. */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** Whether c is a Chinese character with a pinyin reading ('〇' counts too). */
    public static boolean isChinese(char c) {
        return c == '〇' || (c >= 0x4E00 && c <= 0x9FA5 && toPinyinArray(c) != null);
    }

    /** The first pinyin reading of c in capitals without tone, or c itself when it is not Chinese. */
    public static String toPinyin(char c) {
        if (c == '〇') {
            return "LING";
        }
        String[] readings = c >= 0x4E00 && c <= 0x9FA5 ? toPinyinArray(c) : null;
        return readings != null && readings.length > 0 ? readings[0] : String.valueOf(c);
    }

    private static String[] toPinyinArray(char c) {
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
