package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread for live-data updates, kept apart from the other background work so that score and
 * status pushes are applied in the order they arrive.
 */
public class TaskExecutor extends PooledExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    protected ExecutorService newPool() {
        return Executors.newSingleThreadExecutor();
    }
}
