package core;

import app.network.NotifyCallback;

/** A NotifyCallback written as update(item, event, index). */
public abstract class ItemUpdater<T, E> implements NotifyCallback<T, E> {
    public abstract void update(T item, E event, int index);

    @Override
    public void onItemChanged(T item, E event, int index) {
        update(item, event, index);
    }
}
