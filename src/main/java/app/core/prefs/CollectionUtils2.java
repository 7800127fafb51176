package app.core.prefs;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorleno.sports.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import display.DensityUtils;

/**
 * Helpers for the article and comment screens: list checks, keyword splitting, counts shown with
 * the 10 000 unit, relative times, and dp sizes.
 */
public class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static int dp2px(double dp) {
        return DensityUtils.dp2px((float) dp);
    }

    public static int dp2px(int dp) {
        return dp2px((double) dp);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    public static int dp(double dp) {
        return dp2px(dp);
    }

    /** Below 10 000 the number itself, above it one decimal and the unit. */
    public static String formatCount(Object count, Context context) {
        return NumberFormatUtils.formatCount((int) NumberUtils.toLong(count == null ? null : String.valueOf(count)));
    }

    public static String formatLikeCount(Object count, Context context) {
        return formatCount(count, context);
    }

    public static String formatReplyCount(Object count, Context context) {
        return formatCount(count, context);
    }

    public static String formatCommentCount(Object count, Context context) {
        return formatCount(count, context);
    }

    /** The text with its surrounding blank space removed; null gives "". */
    public static String formatContent(String content) {
        return content == null ? "" : content.trim();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static int toInt(String text) {
        return NumberUtils.toInt(text);
    }

    /** The non-empty parts of the text between separators; null or empty text gives none. */
    public static String[] split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        List<String> parts = new ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(part.trim())) {
                parts.add(part.trim());
            }
        }
        return parts.toArray(new String[0]);
    }

    public static String[] splitKeywords(String text, String separator) {
        return split(text, separator);
    }

    public static List<String> asList(String[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List<String> toList(String[] items) {
        return asList(items);
    }

    public static List<String> toTagList(String[] items) {
        return asList(items);
    }

    /** How long ago the time was, in the device's language ("5 minutes ago"). */
    public static String formatTime(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
