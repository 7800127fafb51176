/*
 * Normalizes a string so that null comes back as an empty string.
 */
package app.util;

import android.text.TextUtils;

public class StringHelper {
    public static String emptyIfNull(String src){
        return TextUtils.isEmpty(src) ? "" : src;
    }
}
