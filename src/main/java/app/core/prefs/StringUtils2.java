package app.core.prefs;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers of the e-sports statistics as text: counts whole, numbers with at most two decimals,
 * averages with one and decimals with two fixed; a missing value shows as "0".
 */
public class StringUtils2 {

    private static BigDecimal number(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String formatNumber(Object value) {
        return number(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDecimal(Object value) {
        return number(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAverage(Object value) {
        return number(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatCount(Object value) {
        return number(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value as text, "0" when missing. */
    public static String orDefault(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? "0" : String.valueOf(value);
    }

    public static String formatRank(String rank) {
        return rank == null ? "" : rank;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
