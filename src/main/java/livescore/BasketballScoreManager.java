package livescore;

/** The live-score store of basketball (sport 2); see BaseLiveManager. */
public class BasketballScoreManager extends BaseLiveManager {
    private static final BasketballScoreManager INSTANCE = new BasketballScoreManager();

    public static BasketballScoreManager getInstance() {
        return INSTANCE;
    }

    @Override
    public int getSportId() {
        return 2;
    }
}
