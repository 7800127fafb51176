package stats;

import android.util.Log;

/**
 * Reports the data that a match's live stream used over one interval (bytes since the last
 * report): the statistics server can't be had, so the report is written to the log.
 */
public class StatsReporter {

    private static final String TAG = "StatsReporter";

    public void report(int type, int subType, int matchId, String leagueId, long bytes) {
        Log.i(TAG, "flow " + type + "/" + subType + " match " + matchId + " league " + leagueId + ": " + bytes + " bytes");
    }
}
