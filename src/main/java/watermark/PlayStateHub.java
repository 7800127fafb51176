package watermark;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.prefs.MmkvUtils;

/**
 * Tells the match players whether to show the channel's watermark: while a player plays, its
 * listeners get the watermark image URL of the channel config (MMKV "SP_Water_Mark"), if any.
 */
public class PlayStateHub {

    public static final PlayStateHub INSTANCE = new PlayStateHub();

    public interface PlayStateListener {
        void onWatermarkUpdate(boolean show, @Nullable String url);
    }

    private final CopyOnWriteArrayList<PlayStateListener> listeners = new CopyOnWriteArrayList<>();

    public void register(PlayStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyPlaying(boolean playing) {
        String url = MmkvUtils.getString("SP_Water_Mark");
        boolean show = playing && !TextUtils.isEmpty(url);
        for (PlayStateListener listener : listeners) {
            listener.onWatermarkUpdate(show, show ? url : null);
        }
    }

    public void release() {
        listeners.clear();
    }
}
