package refresh;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The live-score keys the match home listens to (see keys.KeyManager), and whether the page is on
 * screen.
 */
public class RefreshManager {
    private static final RefreshManager INSTANCE = new RefreshManager();
    private final Set<String> keys = new LinkedHashSet<>();
    private boolean visible = true;

    public static RefreshManager getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(String key) {
        if (key != null) {
            keys.add(key);
        }
    }

    public synchronized void unsubscribe(String key) {
        keys.remove(key);
    }

    public synchronized void setVisible(boolean visible) {
        this.visible = visible;
    }

    public synchronized void release() {
        keys.clear();
    }
}
