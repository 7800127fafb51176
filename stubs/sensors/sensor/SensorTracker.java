package sensor;

import okhttp3.EventListener;

/**
 * Stand-in for the analytics SDK's network tracker (the SDK is not served): an okhttp EventListener
 * that the HTTP layer registers, and that reports nothing.
 */
public class SensorTracker extends EventListener {

    private static final SensorTracker INSTANCE = new SensorTracker();

    public static SensorTracker getInstance() {
        return INSTANCE;
    }
}
