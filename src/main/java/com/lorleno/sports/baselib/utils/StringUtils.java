package com.lorleno.sports.baselib.utils;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null- and range-safe cutting of display text, and null-safe text helpers for beans, logs and display.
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

    private static final Pattern LINK = Pattern.compile("https?://[^\\s\\u4e00-\\u9fa5]+");

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static String nullToEmpty(String text) {
        return safeString(text);
    }

    public static String orEmpty(String text) {
        return safeString(text);
    }

    public static String emptyIfNull(String text) {
        return safeString(text);
    }

    public static String safe(String text) {
        return safeString(text);
    }

    public static String safeText(String text) {
        return safeString(text);
    }

    public static String toDisplayText(String text) {
        return safeString(text);
    }

    public static String format(String text) {
        return safeString(text);
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatNickName(String name) {
        return normalize(name);
    }

    public static String formatTime(String time) {
        return normalize(time);
    }

    /** Line breaks and runs of blanks become one space; the result is trimmed. */
    public static String cleanText(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n\\t]+", " ").replaceAll(" {2,}", " ").trim();
    }

    /** For logs: the first and last three characters, the rest hidden. */
    public static String mask(String text) {
        if (text == null) {
            return "";
        }
        return text.length() <= 6 ? "***" : text.substring(0, 3) + "***" + text.substring(text.length() - 3);
    }

    /** The number without trailing zeros ("1.50" -> "1.5"). */
    public static String formatNumber(String number) {
        return NumberUtils.format(number);
    }

    public static String formatAmount(String amount) {
        return NumberUtils.format(amount);
    }

    public static long toLong(String text) {
        return NumberUtils.toLong(text);
    }

    /** The time text when the match has a time, else "". */
    public static String formatMatchTime(String time, String matchTime) {
        return NumberUtils.toLong(matchTime) > 0 ? safeString(time) : "";
    }

    /** URL-encoded (UTF-8), as ids are sent in paths and query strings. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(safeString(text), "UTF-8");
        } catch (Exception e) {
            return safeString(text);
        }
    }

    public static String encodeId(String id) {
        return encode(id);
    }

    /** The first http(s) link in the text, or the whole text when it has none. */
    public static String extractLink(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text;
    }

    /** The items in order with repeats (by equals) removed. */
    public static <T> List<T> distinct(Collection<T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<>(new LinkedHashSet<>(items));
    }

    public static <T> List<T> safeList(List<T> items) {
        return items == null ? new ArrayList<T>() : items;
    }
}
