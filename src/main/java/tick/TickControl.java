package tick;

/**
 * Pauses Ticker's clock while its screen is in the background and resumes it after.
 */
public class TickControl {

    public static final TickControl INSTANCE = new TickControl();

    public void pause() {
        Ticker.Companion.setPaused(true);
    }

    public void resume() {
        Ticker.Companion.setPaused(false);
    }
}
