package huichuan;

import android.util.Log;

/**
 * Stand-in for the Huichuan (UC) ad-attribution SDK, which no registry serves; an ad service is not
 * rebuilt. It keeps the configuration it was given and logs each event instead of sending it. The
 * OAID comes from the phone maker's identifier service, which this host does not have, so the
 * callback is never called.
 */
public class HuichuanSdk {

    private static final String TAG = "HuichuanSdk";

    private static HuichuanConfigBuilder.Config config;
    private static OaidCallback oaidCallback;

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public static void prepare() {
        Log.i(TAG, "prepare");
    }

    public static void init(HuichuanConfigBuilder.Config config) {
        HuichuanSdk.config = config;
        Log.i(TAG, "init " + config);
    }

    public static void setOaidCallback(OaidCallback callback) {
        oaidCallback = callback;
    }

    public static void onRegister(RegisterEvent event) {
        log("register " + event);
    }

    public static void onLaunchApp() {
        log("launch");
    }

    public static void onExitApp() {
        log("exit");
    }

    private static void log(String what) {
        if (config == null) {
            Log.w(TAG, what + " before init: dropped");
        } else {
            Log.i(TAG, what + " for " + config);
        }
    }
}
