package player;

import android.view.View;

/**
 * The player that plays on in the floating window after a match or live screen is left: the
 * screen hands over its video view or animation web view under a key, and takes it back with
 * stop(). The floating window itself is the device's overlay; here the handed-over view keeps
 * playing where it is.
 */
public class LivePlayerManager {

    private static final LivePlayerManager INSTANCE = new LivePlayerManager();

    private String playerKey;
    private View player;

    public static LivePlayerManager getInstance() {
        return INSTANCE;
    }

    /** Takes over a video player. */
    public void bindPlayer(String key, View videoView) {
        hold(key, videoView);
    }

    /** Takes over an animation web view. */
    public void bindWebPlayer(String key, View webView) {
        hold(key, webView);
    }

    public void playVideo(String key, View videoView) {
        hold(key, videoView);
    }

    public void playWebView(String key, View webView) {
        hold(key, webView);
    }

    public synchronized boolean isPlaying() {
        return player != null;
    }

    /** Ends floating playback; the view goes back to the screen that owns it. */
    public synchronized void stop() {
        playerKey = null;
        player = null;
    }

    private synchronized void hold(String key, View view) {
        playerKey = key;
        player = view;
    }
}
