package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread: tasks run off the main thread, one after another in the order given.
 */
public class BackgroundExecutor extends PooledExecutor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    protected ExecutorService newPool() {
        return Executors.newSingleThreadExecutor();
    }
}
