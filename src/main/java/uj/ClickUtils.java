package uj;

/**
 * Guards against repeated taps: a click is "fast" when it comes within the interval of the last
 * accepted click on the same control (any control for the forms without an id). Only accepted
 * clicks restart the interval.
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 600;
    private static final int ANY_ID = Integer.MIN_VALUE;

    private static long lastClickTime;
    private static int lastClickId = ANY_ID;

    public static boolean isFastClick() {
        return isFastClick(ANY_ID, DEFAULT_INTERVAL);
    }

    public static boolean isFastClick(int id) {
        return isFastClick(id, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int id, long intervalMillis) {
        long now = System.currentTimeMillis();
        if ((id == ANY_ID || id == lastClickId) && lastClickTime > 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickId = id;
        lastClickTime = now;
        return false;
    }
}
