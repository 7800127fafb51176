package task;

import android.os.Handler;
import android.os.Looper;

import app.live.api.LiveApi;

/**
 * Refreshes the user's resources (LiveApi.fetchUserResources) on a fixed period while the main
 * screen lives; start(minutes) begins, stop ends it.
 */
public class TaskScheduler {

    public static final TaskScheduler instance = new TaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long periodMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            new LiveApi().fetchUserResources();
            handler.postDelayed(this, periodMs);
        }
    };

    public void start(int minutes) {
        handler.removeCallbacks(tick);
        periodMs = Math.max(1, minutes) * 60 * 1000L;
        handler.postDelayed(tick, periodMs);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
