/*
 * Formats counts of 10000 or more in units of 万: 12345 becomes 1.2万 with formatCount and 1.23万
 * with formatLongCount. Smaller values print unchanged.
 */
package app.core.prefs;

public class NumberFormatUtils {
    /**
     * 格式化播放量
     */
    public static String formatCount(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return String.format("%.1f", num * 1.0f / 10000) + "万";
        }
    }

    public static String formatCount(int num) {
        return formatCount((long) num);
    }

    /**
     * 格式化播放量
     */
    public static String formatLongCount(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return String.format("%.2f", num * 1.0f / 10000) + "万";
        }
    }
}
