package app.pipeline;

public class EventTracker {

    public void resetEvents() {
    }

    public void snapshotEvents() {
    }

    public void startTracking() {
    }

    public void trackEvent() {
    }
}
