package com.lorleno.sports.baselib.utils;

/**
 * Text for sharing: trimmed, "" for null.
 */
public class TextFormatter {

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
