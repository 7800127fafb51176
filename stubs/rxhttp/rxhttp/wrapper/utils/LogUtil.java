/*
 * Stand-in for the RxHttp library (not served): its log helper
 * rxhttp.wrapper.utils.LogUtil. Logs only while the debug log is on (RxHttp.setDebug /
 * RxHttpConfig.setDebug).
 */
package rxhttp.wrapper.utils;

import android.util.Log;

public final class LogUtil {
    private static volatile boolean enabled;

    private LogUtil() {
    }

    public static void setDebug(boolean debug) {
        enabled = debug;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d("RxHttp", msg);
        }
    }
}
