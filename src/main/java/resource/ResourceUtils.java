package resource;

/**
 * The tennis settings switches as last set on the tennis settings page (which also saves them),
 * and whether that page is open.
 */
public class ResourceUtils {

    public static final ResourceUtils INSTANCE = new ResourceUtils();

    private boolean matchPushEnabled;
    private boolean matchSortEnabled;
    private boolean scoreVoiceEnabled;
    private boolean scoreVibrationEnabled;
    private boolean settingPageActive;

    public void setMatchPushEnabled(boolean enabled) {
        matchPushEnabled = enabled;
    }

    public void setMatchSortEnabled(boolean enabled) {
        matchSortEnabled = enabled;
    }

    public void setScoreVoiceEnabled(boolean enabled) {
        scoreVoiceEnabled = enabled;
    }

    public void setScoreVibrationEnabled(boolean enabled) {
        scoreVibrationEnabled = enabled;
    }

    public void setSettingPageActive(boolean active) {
        settingPageActive = active;
    }
}
