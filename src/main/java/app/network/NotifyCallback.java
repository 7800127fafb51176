package app.network;

/**
 * Applies a pushed change (E) to one list row (T) before the row is redrawn; index is the row's
 * position in the list.
 */
public interface NotifyCallback<T, E> {
    void onItemChanged(T item, E event, int index);
}
