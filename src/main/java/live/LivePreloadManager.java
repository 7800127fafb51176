package live;

/**
 * The ids of the live module's start-up preloads (ui.Preloader), one per live page; the pages
 * listen under them once they open.
 */
public class LivePreloadManager {
    private static final LivePreloadManager INSTANCE = new LivePreloadManager();
    private int homeTaskId;
    private int rankTaskId;
    private int matchTaskId;
    private int scheduleTaskId;
    private int coverTaskId;
    private boolean started;

    public static LivePreloadManager getInstance() {
        return INSTANCE;
    }

    public void setHomeTaskId(int id) {
        homeTaskId = id;
    }

    public void setRankTaskId(int id) {
        rankTaskId = id;
    }

    public void setMatchTaskId(int id) {
        matchTaskId = id;
    }

    public void setScheduleTaskId(int id) {
        scheduleTaskId = id;
    }

    public void setCoverTaskId(int id) {
        coverTaskId = id;
    }

    /** Marks the set of ids as complete. */
    public void start() {
        started = true;
    }
}
