package app.core.prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorleno.sports.baselib.utils.ResourceUtils;

/**
 * Whether the device has a working network connection, and whether it is Wi-Fi. The forms without
 * a context use the application's.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getAppContext();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isConnected(null);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isConnected(null);
    }

    public static boolean isAvailable() {
        return isConnected(null);
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork(null);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi() {
        return isWifiConnected();
    }
}
