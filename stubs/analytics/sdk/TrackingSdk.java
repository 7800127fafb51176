package sdk;

import android.app.Application;

/**
 * Stand-in for the outside event-tracking SDK (not served): initialised with the app key at start
 * (AppInitializer.initTracking) and reports nothing.
 */
public class TrackingSdk {
    private static final TrackingSdk INSTANCE = new TrackingSdk();
    private String appKey;

    public static TrackingSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application app) {
        this.appKey = appKey;
    }
}
