package text;

import android.text.TextUtils;

/**
 * Null-safe text: a value as text, "" for null.
 */
public class TextFormatter {

    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String nonNull(Object value) {
        return format(value);
    }

    public static String orEmpty(Object value) {
        return format(value);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** An odds or handicap line with the trailing zeros of each number dropped: "1.50/2.0" reads "1.5/2". */
    public static String formatOdds(String odds) {
        return odds == null ? "" : odds.replaceAll("(\\.\\d*?[1-9])0+\\b|\\.0+\\b", "$1");
    }
}
