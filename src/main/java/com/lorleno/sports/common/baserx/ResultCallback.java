package com.lorleno.sports.common.baserx;

/**
 * Receives a result on the main thread.
 */
public interface ResultCallback<T> {
    void onResult(T data);
}
