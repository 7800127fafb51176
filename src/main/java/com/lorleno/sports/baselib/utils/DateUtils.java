package com.lorleno.sports.baselib.utils;

/**
 * Day keys and formatted times; see {@link DateUtils2} and {@link DateUtils3}.
 */
public class DateUtils {

    public static String format(long millis, String pattern) {
        return DateUtils2.format(millis, pattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return DateUtils3.getToday();
    }
}
