package app.core.prefs;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to text and back. Time text is read tolerantly: digits are epoch milliseconds (ten digits
 * are seconds), otherwise "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
 */
public class DateFormatter {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : format(date.getTime(), pattern);
    }

    public static String format(String time, String pattern) {
        long millis = parseToMillis(time);
        return millis <= 0 ? "" : format(millis, pattern);
    }

    /** How long ago the time was ("5 minutes ago"), for post and comment dates. */
    public static String format(String time) {
        long millis = parseToMillis(time);
        return millis <= 0 ? (time == null ? "" : time) : relative(millis);
    }

    public static String format(long millis) {
        return relative(millis);
    }

    public static String formatCreateTime(String time) {
        long millis = parseToMillis(time);
        return millis <= 0 ? "" : relative(millis);
    }

    private static String relative(long millis) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** The clock time ("HH:mm") of the moment, for labels that name the day separately. */
    public static String formatDate(long millis) {
        return format(millis, "HH:mm");
    }

    /** The day ("yyyy-MM-dd") of the time text. */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** The clock time ("HH:mm") of text written in the given pattern. */
    public static String formatDateString(String time, String pattern) {
        Date date = parse(pattern, time);
        return date == null ? "" : format(date, "HH:mm");
    }

    /** Countdown text "HH:mm:ss" for a number of seconds. */
    public static String formatCountdown(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Midnight at the start of today plus the given number of days, in milliseconds. */
    public static long dayOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static Date parse(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String time) {
        long millis = parseToMillis(time);
        return millis <= 0 ? null : new Date(millis);
    }

    public static Date parseDate(String time, String pattern) {
        return parse(pattern, time);
    }

    public static Date parseDate(String time) {
        return parse(time);
    }

    /** Epoch milliseconds of the time text, or 0 when it can't be read. */
    public static long parseToMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String text = time.trim();
        if (TextUtils.isDigitsOnly(text)) {
            long value = Long.parseLong(text);
            return text.length() <= 10 ? value * 1000 : value;
        }
        for (String pattern : PATTERNS) {
            Date date = parse(pattern, text);
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }

    public static long parseToMillis(String pattern, String time) {
        Date date = parse(pattern, time);
        return date == null ? 0 : date.getTime();
    }

    public static long toMillis(String time) {
        return parseToMillis(time);
    }
}
