package com.lorleno.sports.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the score lists: day keys are "yyyy-MM-dd" strings, times are millis. Callers use both
 * the static form and the instance fields (INSTANCE, instance, helper); all methods are static.
 */
public class DateUtils3 {

    public static final DateUtils3 INSTANCE = new DateUtils3();
    public static final DateUtils3 instance = INSTANCE;
    public static final DateUtils3 helper = INSTANCE;

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The day last picked in a score list and until when it counts as picked. */
    private static long selectedTime;
    private static long selectedTimeExpiry;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return date == null ? "" : format(date, DAY);
    }

    /** "MM-dd" of a time in millis, as the date strip's cells show a day. */
    public static String formatDate(long millis) {
        return format(new Date(millis), "MM-dd");
    }

    public static String toDayKey(Date date) {
        return formatDate(date);
    }

    /** Today's day key. */
    public static String getToday() {
        return formatDate(new Date());
    }

    public static String today() {
        return getToday();
    }

    public static String getTodayString() {
        return getToday();
    }

    public static String getCurrentDate() {
        return getToday();
    }

    /** A day key as a date (midnight); today's midnight when the text is not a day key. */
    public static Date parseDate(String day) {
        try {
            return new SimpleDateFormat(DAY, Locale.getDefault()).parse(day);
        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }

    public static String addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }

    /** "HH:mm" of a time in millis. */
    public static String formatTime(long millis) {
        return format(new Date(millis), "HH:mm");
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatWithPattern2(long millis, SimpleDateFormat format) {
        return formatTime(millis, format);
    }

    public static String formatWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "今天", "明天", "昨天", else "MM-dd 周X". */
    public static String getDayLabel(long millis) {
        String day = formatDate(new Date(millis));
        Date today = new Date();
        if (day.equals(formatDate(today))) {
            return "今天";
        }
        if (day.equals(addDays(today, 1))) {
            return "明天";
        }
        if (day.equals(addDays(today, -1))) {
            return "昨天";
        }
        return format(new Date(millis), "MM-dd") + " " + formatWeek(millis);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or a shorter form, or digits) as millis; 0 when unreadable. */
    public static long parseTime(String time) {
        return NumberUtils.toMillis(time);
    }

    public static long parseToMillis(String time) {
        return parseTime(time);
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** "year-month-lastDay" of the given month (1-12). */
    public static String getMonthEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return year + "-" + month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Remembers the selected day for the given number of minutes. */
    public static void cacheSelectedTime(long time, long minutes) {
        selectedTime = time;
        selectedTimeExpiry = System.currentTimeMillis() + minutes * 60_000L;
    }

}
