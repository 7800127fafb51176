package util;

import app.core.prefs.Md5Utils;

/**
 * MD5 hex digests under the name some callers use: the same as {@link Md5Utils}, whose md5 it
 * inherits.
 */
public class Md5Util extends Md5Utils {

    public static String md5Hash(String content) {
        return md5(content);
    }
}
