package task;

/**
 * Work that a preload runs off the main thread; its result goes to the screen that asks for it.
 */
public interface PreloadTask<T> {
    T call();
}
