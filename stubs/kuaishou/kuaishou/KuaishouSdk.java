package kuaishou;

import android.util.Log;

/**
 * Stand-in for the Kuaishou ad-attribution SDK (TurboAgent), which no registry serves; an ad
 * service is not rebuilt. It keeps the configuration it was given and logs each event instead of
 * sending it.
 */
public class KuaishouSdk {

    private static final String TAG = "KuaishouSdk";

    private static KuaishouConfig config;

    public static void init(KuaishouConfig config) {
        KuaishouSdk.config = config;
        Log.i(TAG, "init " + config);
    }

    public static void reportActivation() {
        log("activation");
    }

    public static void reportRetention() {
        log("retention");
    }

    private static void log(String what) {
        if (config == null) {
            Log.w(TAG, what + " before init: dropped");
        } else {
            Log.i(TAG, what + " for " + config);
        }
    }
}
