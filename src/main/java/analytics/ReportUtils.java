package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Page-view reporting of a screen that showed one item (a match, a post): the app's analytics
 * service can't be had, so the report is written to the log.
 */
public class ReportUtils {

    private static final String TAG = "ReportUtils";

    public static void report(Context context, String id, int sportId, String type) {
        Log.i(TAG, "viewed " + type + " " + id + " (sport " + sportId + ")");
    }
}
