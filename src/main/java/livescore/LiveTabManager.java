package livescore;

/**
 * Remembers which score list tab the user sees (set when a list becomes visible), so that timer
 * refreshes and login/logout reloads reach only that list.
 */
public class LiveTabManager {
    private static final LiveTabManager INSTANCE = new LiveTabManager();

    private volatile LiveTabInfo current = new LiveTabInfo(1, 0);

    public static LiveTabManager getInstance() {
        return INSTANCE;
    }

    public LiveTabInfo getCurrent() {
        return current;
    }

    public void setCurrent(int sportType, int tabIndex) {
        current = new LiveTabInfo(sportType, tabIndex);
    }
}
