package com.lorleno.sports.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models: it keeps the requests started for its screen and disposes them when
 * the view model is cleared, and remembers the screen (owner) that attached to it.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LifecycleOwner owner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addRequest(Disposable disposable) {
        addDisposable(disposable);
    }

    public void request(Disposable disposable) {
        addDisposable(disposable);
    }

    /** The request as the caller built it; the http layer adds the common headers and params. */
    protected <R> R prepareRequest(R request) {
        return request;
    }

    public void attach(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void bindOwner(LifecycleOwner owner) {
        attach(owner);
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public LifecycleOwner getCallbackOwner() {
        return owner;
    }

    /** Drops what the view model holds; runs when it is cleared. */
    public void clearAll() {
    }

    @Override
    protected void onCleared() {
        clearAll();
        disposables.dispose();
        owner = null;
        super.onCleared();
    }
}
