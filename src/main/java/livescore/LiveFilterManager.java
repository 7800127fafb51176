package livescore;

/**
 * The id of the match list preloaded at start (ui.Preloader); the football "all" list takes the
 * result once and sets it back to 0.
 */
public class LiveFilterManager {
    private static final LiveFilterManager INSTANCE = new LiveFilterManager();
    private volatile int preloadId;

    public static LiveFilterManager getInstance() {
        return INSTANCE;
    }

    public int getPreloadId() {
        return preloadId;
    }

    public void setPreloadId(int preloadId) {
        this.preloadId = preloadId;
    }
}
