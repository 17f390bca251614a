package com.tortelin.bodong.util;

import java.nio.charset.Charset;

/**
 * First pinyin letter of a name, for letter headers and the side letter bar.
 */
public class PinyinUtils {
    /**
     * First GBK code of each initial among the level-1 hanzi, which GB2312 orders by pinyin (no
     * hanzi starts with I, U or V). Level-1 ends at 0xD7F9.
     */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int GB_END = 0xD7F9;

    /**
     * "A".."Z" for a name starting with a Latin letter or a level-1 hanzi (e.g. "奥迪" gives "A"),
     * "#" for anything else, rarer hanzi included.
     */
    public static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GBK"));
        if (bytes.length != 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < GB_STARTS[0] || code > GB_END) {
            return "#";
        }
        int i = GB_STARTS.length - 1;
        while (code < GB_STARTS[i]) {
            i--;
        }
        return String.valueOf(GB_LETTERS.charAt(i));
    }
}
