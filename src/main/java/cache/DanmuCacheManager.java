package cache;

import android.view.View;

/**
 * Holds the live room's player while it plays on in the floating window, under the room's key
 * (anchor id + record id), so that the room takes the same player back when it is reopened.
 */
public class DanmuCacheManager {

    private static final DanmuCacheManager INSTANCE = new DanmuCacheManager();

    private String key;
    private View player;
    private boolean showing;

    public static DanmuCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPlayer() {
        return player != null;
    }

    /** The player parked under the key, or null for another room's key. */
    public View getPlayer(String key) {
        return key != null && key.equals(this.key) ? player : null;
    }

    /** Parks the player, shown in the floating window. */
    public void putPlayer(String key, View player) {
        this.key = key;
        this.player = player;
        this.showing = true;
    }

    /** Whether the parked player is showing in the floating window. */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Drops the parked player. */
    public void clear() {
        key = null;
        player = null;
        showing = false;
    }
}
