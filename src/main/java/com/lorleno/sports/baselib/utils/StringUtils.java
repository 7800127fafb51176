package com.lorleno.sports.baselib.utils;

/**
 * Null- and range-safe cutting of display text.
 */
public class StringUtils {

    /** The first {@code length} characters (all of a shorter text; "" for null). */
    public static String truncate(String text, int length) {
        if (text == null) {
            return "";
        }
        return length < 0 || text.length() <= length ? text : text.substring(0, length);
    }

    public static String takeFirst(String text, int length) {
        return truncate(text, length);
    }

    /** The first {@code length} characters followed by "..." when the text is longer. */
    public static String ellipsize(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() <= length ? text : text.substring(0, length) + "...";
    }

    public static String limitLength(String text, int length) {
        return ellipsize(text, length);
    }

    public static String substring(String text, int start) {
        return text == null ? "" : substring(text, start, text.length());
    }

    public static String substring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }
}
