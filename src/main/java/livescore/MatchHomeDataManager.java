package livescore;

/**
 * State shared with the match home: whether the score (match) tab is the selected main tab.
 */
public class MatchHomeDataManager {

    private static final MatchHomeDataManager INSTANCE = new MatchHomeDataManager();

    private volatile boolean clickScore = false;

    public static MatchHomeDataManager getInstance() {
        return INSTANCE;
    }

    public boolean isClickScore() {
        return clickScore;
    }

    public void setClickScore(boolean clickScore) {
        this.clickScore = clickScore;
    }
}
