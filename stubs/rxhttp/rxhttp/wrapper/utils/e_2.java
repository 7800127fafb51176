/*
 * Stand-in for the RxHttp library (not served): its log helper, called by the app under the
 * obfuscated name rxhttp.wrapper.utils.e_2. Logs only while the debug log is on (RxHttp.setDebug / a_2.u).
 */
package rxhttp.wrapper.utils;

import android.util.Log;

public final class e_2 {
    private static volatile boolean enabled;

    private e_2() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void b(String msg) {
        if (enabled) {
            Log.d("RxHttp", msg);
        }
    }
}
