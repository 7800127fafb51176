package tools;

import android.content.Context;
import android.net.TrafficStats;

/**
 * The bytes this app has received and sent over the network since the device started.
 */
public class TrafficUtils {

    public static long getTrafficBytes(Context context) {
        int uid = context.getApplicationInfo().uid;
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        return Math.max(rx, 0) + Math.max(tx, 0);
    }
}
