/*
 * Stand-in for the RxLife library (github liujingxing/rxlife, rxlife-rxjava2; not served by a
 * registry): ends an Observable's subscription with its owner. Called by the app as
 * RxLife.asOnMain. The owner is a LifecycleOwner (disposed on ON_DESTROY) or a Scope (handed each
 * Disposable); results are delivered on the main thread.
 */
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(Object owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
