package tick;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A clock on the main thread that ticks once a second while any callback is registered and
 * TickControl has not paused it; each callback hears every getInterval() seconds.
 */
public class Ticker {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final CopyOnWriteArrayList<TickCallback> callbacks = new CopyOnWriteArrayList<>();
        private long second;
        private boolean running;
        private boolean paused;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                second++;
                for (TickCallback callback : callbacks) {
                    int interval = Math.max(1, callback.getInterval());
                    if (second % interval == 0) {
                        callback.onTick(second);
                    }
                }
                handler.postDelayed(this, 1000);
            }
        };

        private Companion() {
        }

        public void register(TickCallback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            update();
        }

        public void unregister(TickCallback callback) {
            callbacks.remove(callback);
            update();
        }

        void setPaused(boolean paused) {
            this.paused = paused;
            update();
        }

        private void update() {
            boolean run = !paused && !callbacks.isEmpty();
            if (run && !running) {
                handler.postDelayed(tick, 1000);
            } else if (!run && running) {
                handler.removeCallbacks(tick);
            }
            running = run;
        }
    }
}
