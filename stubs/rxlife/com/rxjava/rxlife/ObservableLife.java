/*
 * Stand-in for the RxLife library (not served): an Observable bound to an owner. Subscribing
 * delivers on the main thread and ends the subscription when the owner ends.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Object owner;

    ObservableLife(Observable<T> upstream, Object owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
        bind(disposable);
        return disposable;
    }

    private void bind(Disposable disposable) {
        if (owner instanceof Scope) {
            ((Scope) owner).onScopeStart(disposable);
        } else if (owner instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
            Runnable observe = () -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    disposable.dispose();
                    return;
                }
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            disposable.dispose();
                        }
                    }
                });
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observe.run();
            } else {
                new Handler(Looper.getMainLooper()).post(observe);
            }
        }
    }
}
