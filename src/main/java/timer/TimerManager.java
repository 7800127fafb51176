package timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread every given number of seconds until stop().
 */
public class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable repeating;

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any scheduled task; the first run is one period from now.
     */
    public void schedule(Runnable task, long periodSeconds) {
        stop();
        long periodMs = periodSeconds * 1000L;
        repeating = new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, periodMs);
            }
        };
        handler.postDelayed(repeating, periodMs);
    }

    public void stop() {
        if (repeating != null) {
            handler.removeCallbacks(repeating);
            repeating = null;
        }
    }
}
