package util;

import android.text.Html;

/**
 * Text of HTML content with its tags removed, e.g. for a share title; "" for null.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static String stripHtml(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
