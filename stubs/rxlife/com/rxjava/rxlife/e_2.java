/*
 * Stand-in for the RxLife library (not served): the obfuscated name com.rxjava.rxlife.e_2 of RxLife.
 */
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public final class e_2 {
    private e_2() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> d(Object owner) {
        return RxLife.d(owner);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> e(Object owner) {
        return RxLife.d(owner);
    }
}
