package stat;

import android.content.Context;

import logging.Logger;

/**
 * Page statistics of the live screens; it stands in for the statistics SDK the app was built
 * with (not served) and writes each event to the log.
 */
public class ReportHelper {

    /** The user left the live screen of the match (source e.g. "live"). */
    public static void reportLeave(Context context, String matchId, int type, String source) {
        Logger.log("stat", "leave matchId=" + matchId + " type=" + type + " source=" + source);
    }
}
