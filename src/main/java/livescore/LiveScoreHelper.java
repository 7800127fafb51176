package livescore;

/**
 * Starts listening to the live score pushes when the main screen opens, so goal and red-card
 * alerts reach the user on every screen.
 */
public class LiveScoreHelper {

    public static final LiveScoreHelper instance = new LiveScoreHelper();

    public void init() {
        FootballScoreManager.getInstance().start();
    }
}
