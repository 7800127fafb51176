package scheduler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One repeating background task at a time (schedule replaces it, cancel ends it); runPending,
 * called by AppRefreshManager's periodic tick, drops cancelled runs from the queue.
 */
public class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    private ScheduledFuture<?> current;

    public static TaskScheduler getInstance() {
        return instance;
    }

    /** Runs task every periodSeconds, the first time after one period. */
    public synchronized void schedule(Runnable task, long periodSeconds) {
        cancel();
        current = executor.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
    }

    public synchronized void cancel() {
        if (current != null) current.cancel(false);
        current = null;
    }

    public void runPending() {
        executor.purge();
    }
}
