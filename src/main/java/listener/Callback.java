package listener;

/**
 * Hands on one result (e.g. a domain ping's outcome).
 */
public interface Callback<T> {
    void onResult(T data);
}
