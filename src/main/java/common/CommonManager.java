package common;

/**
 * The shared resources that AppRefreshManager's periodic tick lets go of. Nothing in the app hands
 * it a resource yet, so release has nothing to free.
 */
public class CommonManager {
    private static final CommonManager INSTANCE = new CommonManager();

    public static CommonManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
