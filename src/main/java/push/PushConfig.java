package push;

/**
 * The baseball settings switches as last set on the baseball settings page (which also saves
 * them), and whether that page is open.
 */
public class PushConfig {

    public static final PushConfig INSTANCE = new PushConfig();

    private boolean attMatchPush;
    private boolean scoreVoice;
    private boolean scoreVibration;
    private boolean active;

    public void setAttMatchPush(boolean attMatchPush) {
        this.attMatchPush = attMatchPush;
    }

    public void setScoreVoice(boolean scoreVoice) {
        this.scoreVoice = scoreVoice;
    }

    public void setScoreVibration(boolean scoreVibration) {
        this.scoreVibration = scoreVibration;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
