/*
 * Holds the seven Chinese weekday names, Monday to Sunday, as public non-final static strings that
 * any caller can reassign.
 */
package app.weekday;

public class WeekdayNames {
    public static String weekdayOne = "星期一";
    public static String weekdayTwo = "星期二";
    public static String weekdayThree = "星期三";
    public static String weekdayFour = "星期四";
    public static String weekdayFive = "星期五";
    public static String weekdaySix = "星期六";
    public static String weekdaySeven = "星期天";
}
