/*
 * Splits text into tokens for pinyin use. Each Chinese character that pinyin4j can read becomes
 * its own PINYIN token, and each run of other characters between them becomes one token. The
 * shared instance holds one output format, set up in the constructor and reused by toPinyin.
 */
package com.talleza.tong.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;

/**
 * 汉字转拼音：把文字切成 Token，汉字一个一个转成拼音，其余连续字符原样合成一个 Token
 */
public class HanziToPinyin3 {

    private static HanziToPinyin3 instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin3() {
        // Readings come out uppercase, without tone marks, with ü written as "v".
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized HanziToPinyin3 getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin3();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        // Null or empty input gives an empty list, not null.
        if (input == null || input.length() == 0) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String pinyin = toPinyin(c);
            if (pinyin == null) {
                // Characters without a reading are buffered, so a run like "abc" becomes one token
                // instead of three.
                other.append(c);
                continue;
            }
            // Flushing before adding keeps tokens in input order: "ab张3" gives LATIN "ab", PINYIN
            // "张" with target "ZHANG", then LATIN "3" from the final flush.
            addOther(tokens, other);
            tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
        }
        addOther(tokens, other);
        return tokens;
    }

    private void addOther(ArrayList<Token> tokens, StringBuilder other) {
        if (other.length() == 0) {
            return;
        }
        String source = other.toString();
        // A run is LATIN only if every character is ASCII; "a é" is UNKNOWN because of the é.
        int type = source.matches("^[\\x00-\\x7F]+$") ? Token.LATIN : Token.UNKNOWN;
        // For these tokens, target is the same string as source.
        tokens.add(new Token(type, source, source));
        // Clearing the builder lets the next run start empty.
        other.setLength(0);
    }

    private String toPinyin(char c) {
        // Only the basic CJK Unified Ideographs block is looked up; anything else, including each
        // half of a surrogate pair, counts as another character.
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // For a character with several readings, only the first one pinyin4j returns is used.
            return all == null || all.length == 0 ? null : all[0];
        } catch (Exception e) {
            // A format error or a missing reading turns the character into ordinary text in the
            // surrounding run.
            return null;
        }
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /**
         * LATIN / PINYIN / UNKNOWN
         */
        public int type;
        /**
         * 原文字
         */
        public String source;
        /**
         * 拼音（PINYIN），其余同 source
         */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
