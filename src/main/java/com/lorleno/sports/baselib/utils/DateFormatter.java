package com.lorleno.sports.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Millis to text with a ready format.
 */
public class DateFormatter {

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
