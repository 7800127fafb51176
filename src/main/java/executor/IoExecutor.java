package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Pool for blocking work (disk, network set-up): as many threads as tasks wait, idle ones end.
 */
public class IoExecutor extends PooledExecutor {

    private static final IoExecutor INSTANCE = new IoExecutor();

    public static IoExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    protected ExecutorService newPool() {
        return Executors.newCachedThreadPool();
    }
}
