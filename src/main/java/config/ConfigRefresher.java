package config;

import android.os.Handler;
import android.os.Looper;

import switches.SwitchManager;

/**
 * Keeps the feature switches current while the main screen lives: start fetches them every
 * five minutes, refresh fetches them at once, stop ends the schedule.
 */
public class ConfigRefresher {

    static final long PERIOD_MS = 5 * 60 * 1000L;

    private static final ConfigRefresher INSTANCE = new ConfigRefresher();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public static ConfigRefresher getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(tick, PERIOD_MS);
    }

    public void refresh() {
        SwitchManager.getInstance().refresh();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }
}
