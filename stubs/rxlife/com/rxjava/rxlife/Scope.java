/*
 * Stand-in for the RxLife library (not served): an owner that keeps the subscriptions bound to it
 * and disposes them when it ends (e.g. a ViewModel when it is cleared).
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable disposable);
}
