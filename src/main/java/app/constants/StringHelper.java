/*
 * Base64-decodes two strings with default flags and passes both byte arrays to one shared Cipher
 * instance, which combines them into the returned string.
 */
package app.constants;

import android.util.Base64;
import security.Cipher;

/**
 * 将两个字符串解码后交给 Cipher 组合。
 */
public final class StringHelper {
    private static final Cipher cipher = new Cipher();

    public static String combine(final String s1, final String s2) {
        return cipher.decrypt(Base64.decode(s1, 0), Base64.decode(s2, 0));
    }
}
