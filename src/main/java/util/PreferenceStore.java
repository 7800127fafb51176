package util;

import app.core.prefs.SpUtils;

/**
 * The app's preferences under the name some callers use: the same store as {@link SpUtils}, whose
 * getters and put it inherits.
 */
public class PreferenceStore extends SpUtils {

    public static void putString(String key, String value) {
        put(key, value);
    }
}
