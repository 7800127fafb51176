package livescore;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;

/**
 * The id of the match list preloaded at start (ui.Preloader); the football "all" list takes the
 * result once and sets it back to 0. Also the football lists' last chosen filter, with when it was
 * chosen, and the day last picked on a schedule or results list.
 */
public class LiveFilterManager {
    private static final LiveFilterManager INSTANCE = new LiveFilterManager();
    private volatile int preloadId;
    private volatile MatchFilterConfig savedFilter;
    private volatile long savedTime;
    private volatile String date;

    public static LiveFilterManager getInstance() {
        return INSTANCE;
    }

    public int getPreloadId() {
        return preloadId;
    }

    public void setPreloadId(int preloadId) {
        this.preloadId = preloadId;
    }

    public void saveFilter(MatchFilterConfig filter, long time) {
        savedFilter = filter;
        savedTime = time;
    }

    /** When the filter was last saved, 0 before that. */
    public long getSavedTime() {
        return savedTime;
    }

    /** The filter in force: the one last saved, null until then. */
    public MatchFilterConfig getConfig() {
        return savedFilter;
    }

    /** The day ("yyyy-MM-dd") last picked on a schedule or results list, null before that. */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /** Null until a filter is saved. */
    public MatchFilterConfig getSavedFilter() {
        return savedFilter;
    }
}
