package com.lorleno.sports.baselib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.prefs.BigDecimalUtils;
import app.core.prefs.Md5Utils;

/**
 * Null-safe parsing and arithmetic on the numbers the server sends as strings. A value that is
 * empty or not a number reads as zero (or the given default).
 */
public class NumberUtils {

    private static BigDecimal decimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    public static int toInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int parseInt(String value) {
        return toInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int toIntSafe(String value) {
        return toInt(value, 0);
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int parseNumber(String value) {
        return toInt(value, 0);
    }

    public static int toNumber(String value) {
        return toInt(value, 0);
    }

    public static int parseCount(String value) {
        return toInt(value, 0);
    }

    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return decimal(value).longValue();
        }
    }

    public static long parseLong(String value) {
        return toLong(value);
    }

    public static long parse(String value) {
        return toLong(value);
    }

    public static float toFloat(String value) {
        return decimal(value).floatValue();
    }

    public static float parseFloat(String value) {
        return toFloat(value);
    }

    public static double toDouble(String value) {
        return decimal(value).doubleValue();
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static boolean toBoolean(String value) {
        return "true".equalsIgnoreCase(value) || toInt(value, 0) != 0;
    }

    /** The value as given, or "" for null. */
    public static String safeValue(String value) {
        return value == null ? "" : value;
    }

    /** A number without trailing zeros: 3.50 -> "3.5", 2.0 -> "2". */
    public static String format(Object value) {
        if (value == null) {
            return "0";
        }
        return decimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatValue(String value) {
        return format(value);
    }

    /** An amount in cents as yuan with two decimals. */
    public static String formatAmount(Object cents) {
        return decimal(cents == null ? null : String.valueOf(cents)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String a, String b) {
        return decimal(a).add(decimal(b)).stripTrailingZeros().toPlainString();
    }

    public static String multiply(String a, String b) {
        return decimal(a).multiply(decimal(b)).stripTrailingZeros().toPlainString();
    }

    public static String divide(Object a, Object b, int scale) {
        if (decimal(String.valueOf(b)).signum() == 0) {
            return "0";
        }
        return BigDecimalUtils.divide2(decimal(String.valueOf(a)), decimal(String.valueOf(b)), scale);
    }

    /** Decimal odds as the reciprocal, two decimals ("2" -> "0.50"); "" when not a positive number. */
    public static String invertOdds(String odds) {
        BigDecimal value = decimal(odds);
        if (value.signum() <= 0) {
            return "";
        }
        return BigDecimal.ONE.divide(value, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time given as millis, seconds or "yyyy-MM-dd HH:mm:ss" as millis; 0 when unreadable. */
    public static long parseTime(String time) {
        return toMillis(time);
    }

    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        String trimmed = time.trim();
        if (trimmed.matches("\\d+")) {
            long value = Long.parseLong(trimmed);
            return trimmed.length() <= 10 ? value * 1000L : value;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(trimmed).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }

    public static long toTimestamp(String time) {
        return toMillis(time);
    }

    public static String md5(String text) {
        return Md5Utils.md5(text == null ? "" : text);
    }

    /** The MD5 of the typed text, as passwords are sent. */
    public static String encode(CharSequence text) {
        return md5(text == null ? "" : text.toString());
    }
}
