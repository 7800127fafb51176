package livescore;

/** The score list tab that is shown: its sport type and its tab index. */
public class LiveTabInfo {
    public int sportType;
    public int tabIndex;

    public LiveTabInfo(int sportType, int tabIndex) {
        this.sportType = sportType;
        this.tabIndex = tabIndex;
    }
}
