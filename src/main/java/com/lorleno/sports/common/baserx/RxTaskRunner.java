package com.lorleno.sports.common.baserx;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task on the io scheduler and hands its result to a callback on the main thread. A task
 * that throws or returns null gives no callback.
 */
public final class RxTaskRunner {

    private RxTaskRunner() {
    }

    public static <T> Disposable execute(BackgroundTask<T> task, ResultCallback<T> callback) {
        return run((Callable<T>) task::onSubThread, (Consumer<T>) callback::onResult);
    }

    public static <T> Disposable run(BackgroundTask<T> task, ResultCallback<T> callback) {
        return execute(task, callback);
    }

    public static <T> Disposable run(Callable<T> task, Consumer<T> callback) {
        return Observable.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }
}
