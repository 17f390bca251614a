package com.tortelin.bodong.util;

/**
 * Text for fields the server may leave out: a missing value shows as an empty string.
 */
public class CheckNullUtils {
    public static String checkNull(String text) {
        return text == null ? "" : text;
    }
}
