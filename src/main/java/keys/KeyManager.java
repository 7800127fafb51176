package keys;

/**
 * The live-score subscription key of each match-list type: 1 football, 2 basketball, 3 tennis,
 * 5 baseball, 101-104 the e-sports lists. The home page subscribes the key of the type on screen.
 */
public class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();
    private int currentType = 1;

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    public String getKey(int type) {
        return String.valueOf(type);
    }

    public void setCurrentType(int type) {
        currentType = type;
    }
}
