package track;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Click and page statistics, sent as events of the analytics SDK (MobclickAgent): the event id is
 * the category (or the page name) when one is given.
 */
public final class TrackHelper {

    private TrackHelper() {
    }

    public static void trackClick(Context context, String id, String extra, int position, String category, String label) {
        MobclickAgent.onEvent(context, category == null || category.isEmpty() ? "click" : category);
    }

    public static void trackEvent(Context context, String id, String extra, int position, String category, String label) {
        trackClick(context, id, extra, position, category, label);
    }

    public static void trackExpert(Context context, String id, int position, String page) {
        MobclickAgent.onEvent(context, page);
    }

    public static void trackArticleExit(Context context, String id, int position, String page) {
        MobclickAgent.onEvent(context, page);
    }
}
