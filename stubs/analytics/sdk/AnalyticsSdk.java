package sdk;

import android.app.Application;

/**
 * Stand-in for the outside analytics SDK (not served): initialised with the version code at start
 * (AppInitializer.initTracking) and reports nothing.
 */
public class AnalyticsSdk {
    private static final AnalyticsSdk INSTANCE = new AnalyticsSdk();
    private int versionCode;

    public static AnalyticsSdk getInstance() {
        return INSTANCE;
    }

    public void init(int versionCode, Application app) {
        this.versionCode = versionCode;
    }
}
