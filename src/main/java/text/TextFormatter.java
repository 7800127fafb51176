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
}
