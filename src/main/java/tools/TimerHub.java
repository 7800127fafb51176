package tools;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One shared clock for countdowns: it ticks once a second on a background thread while any
 * listener is registered, and stops when the last one leaves.
 */
public class TimerHub {

    public static final TimerHub INSTANCE = new TimerHub();

    private final CopyOnWriteArrayList<CountdownListener> listeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> ticking;

    public synchronized void register(CountdownListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (ticking == null) {
            ticking = executor.scheduleAtFixedRate(this::tick, 0, 1, TimeUnit.SECONDS);
        }
    }

    public synchronized void unregister(CountdownListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && ticking != null) {
            ticking.cancel(false);
            ticking = null;
        }
    }

    private void tick() {
        long now = System.currentTimeMillis();
        for (CountdownListener listener : listeners) {
            try {
                listener.onTick(now);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
