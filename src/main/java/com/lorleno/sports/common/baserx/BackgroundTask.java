package com.lorleno.sports.common.baserx;

/**
 * Work that RxTaskRunner runs off the main thread; its result goes to a ResultCallback.
 */
public interface BackgroundTask<T> {
    T onSubThread();
}
