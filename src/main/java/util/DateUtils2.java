package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar day of a date (yyyy-MM-dd), which the ad uploaders (app.upload) store on the first
 * launch and compare with today's to find a later day's launch.
 */
public class DateUtils2 {

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
