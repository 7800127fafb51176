package dragview;

/**
 * Told when a pull on a horizontal refresh layout is released far enough to count: at the start, and at
 * the end with how long the pull lasted in milliseconds.
 */
public interface RefreshCallback {
    void onRefreshStart(long budget);

    void onRefreshEnd(long totalTimeConsumed);
}
