package app.core.prefs;

import android.text.TextUtils;

/**
 * The text shown for a failed request: the server's message, or a general one when it gave none.
 */
public class ErrorMessageFormatter {

    public static final String DEFAULT_MESSAGE = "网络开了小差~";

    public static String format(String message) {
        return TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
    }
}
