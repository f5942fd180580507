/*
 * Builds an uppercase initials string one character at a time. ASCII letters are uppercased; any
 * other character is encoded in GB2312 and its two-byte code is looked up in sorted ranges, and
 * anything that matches no range becomes '#'.
 */
package com.valdevik.yunmai.tool;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（按 GB2312 一级汉字的拼音排序区间查表）
 */
public class PinyinUtil {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** 各声母在 GB2312 中的起始区位码，最后一项为一级汉字的结束位置 */
    private static final int[] AREA_CODES = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };
    private static final char[] INITIALS = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };

    /**
     * 每个字取一个大写首字母，例如 "广州市" 得 "GZS"；字母原样转大写，其他字符为 '#'。
     */
    public static String toInitialPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initialOf(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // The two bytes form one big-endian code. AREA_CODES has one more entry than INITIALS,
            // so AREA_CODES[i + 1] stays in bounds and range i is [AREA_CODES[i], AREA_CODES[i +
            // 1]). Example: 0xB0C5 falls in range 1 and yields 'B'.
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= AREA_CODES[i] && code < AREA_CODES[i + 1]) {
                    return INITIALS[i];
                }
            }
        }
        // Reached for any single-byte result, such as a digit, and for two-byte codes outside
        // every range.
        return '#';
    }
}
