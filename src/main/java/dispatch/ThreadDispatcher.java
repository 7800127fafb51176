package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs off the main thread, one after another.
 */
public class ThreadDispatcher {

    private static final ThreadDispatcher INSTANCE = new ThreadDispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ThreadDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
