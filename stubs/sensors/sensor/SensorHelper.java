package sensor;

import android.app.Application;

/**
 * Stand-in for the analytics SDK's start (the SDK is not served; see SensorTracker): called by
 * AppInitializer.initSensor, reports nothing.
 */
public class SensorHelper {
    public static void init(Application app) {
    }
}
