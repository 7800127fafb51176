package livescore;

/** The live-score store of tennis (sport 5); see BaseLiveManager. */
public class TennisScoreManager extends BaseLiveManager {
    private static final TennisScoreManager INSTANCE = new TennisScoreManager();

    public static TennisScoreManager getInstance() {
        return INSTANCE;
    }

    @Override
    public int getSportId() {
        return 5;
    }
}
