/*
 * Stand-in for the RxLife library (github liujingxing/rxlife, rxlife-rxjava2; not served by a
 * registry): ends an Observable's subscription with its owner. Called by the app as RxLife.d/e and,
 * under its obfuscated name, com.rxjava.rxlife.e_2.d/e. The owner is a LifecycleOwner (disposed on
 * ON_DESTROY) or a Scope (handed each Disposable); results are delivered on the main thread.
 */
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> d(Object owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> e(Object owner) {
        return d(owner);
    }
}
