package stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Login and register statistics, sent as events of the analytics SDK (MobclickAgent), which sends
 * each event at once.
 */
public final class StatHelper {
    private StatHelper() {
    }

    public static void trackPageStart(Context context, String title, int id, String page) {
        MobclickAgent.onEvent(context, page);
    }

    public static void trackEvent(Context context, String eventId, String category, String label, int code) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void flushEvents(Context context) {
    }
}
