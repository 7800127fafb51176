package state;

/**
 * Whether a match's live player is playing now, for the parts of the app that ask.
 */
public class LiveStateTracker {

    private static final LiveStateTracker INSTANCE = new LiveStateTracker();

    private volatile boolean playing;

    public static LiveStateTracker getInstance() {
        return INSTANCE;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
