package livescore;

/** The live-score store of baseball (sport 3); see BaseLiveManager. */
public class BaseballScoreManager extends BaseLiveManager {
    private static final BaseballScoreManager INSTANCE = new BaseballScoreManager();

    public static BaseballScoreManager getInstance() {
        return INSTANCE;
    }

    @Override
    public int getSportId() {
        return 3;
    }
}
