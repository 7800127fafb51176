package listener;

/**
 * Receives a preload's result on the main thread.
 */
public interface DataListener<T> {
    void onDataArrived(T data);
}
