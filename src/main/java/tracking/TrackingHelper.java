package tracking;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import app.AppContextHolder;

/**
 * Page and session tracking through the analytics SDK (MobclickAgent): showHint records that the
 * user reached the named page; trackSession starts a user session and clearSession ends it.
 */
public class TrackingHelper {

    private static final String TAG = "TrackingHelper";

    private static long sessionStart;

    public static void showHint(Context context, String page) {
        MobclickAgent.onEvent(context, page);
    }

    /** A score list's tab was chosen: its sport type, sub type (tab) and an extra label. */
    public static void trackTabSelected(int sportType, int subType, String extra) {
        MobclickAgent.onEvent(AppContextHolder.getContext(), "score_tab_" + sportType + "_" + subType + extra);
    }

    public static void trackSession() {
        sessionStart = SystemClock.elapsedRealtime();
        Log.i(TAG, "session start");
    }

    public static void clearSession() {
        if (sessionStart > 0) {
            Log.i(TAG, "session end after " + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
        }
        sessionStart = 0;
    }
}
