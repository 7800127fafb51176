package navigator;

import android.content.Context;
import android.util.Log;

/**
 * Records which tab of a match detail screen was opened: the statistics server can't be had, so
 * the record is written to the log.
 */
public class MatchNavigator {

    private static final String TAG = "MatchNavigator";

    public static void open(Context context, String tabName, int matchId, int sportType) {
        Log.i(TAG, "match " + matchId + " (sport " + sportType + ") tab " + tabName);
    }
}
