package executor;

import java.util.concurrent.ExecutorService;

/**
 * A thread pool made on init (or on the first task) and kept for the process.
 */
abstract class PooledExecutor {

    private ExecutorService executor;

    protected abstract ExecutorService newPool();

    public synchronized void init() {
        if (executor == null) {
            executor = newPool();
        }
    }

    public void execute(Runnable task) {
        init();
        executor.execute(task);
    }
}
