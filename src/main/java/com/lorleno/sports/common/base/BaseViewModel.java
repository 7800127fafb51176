package com.lorleno.sports.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.common.livedata.LiveDataWrap;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.Map;
import rxhttp.RxHttp;

/**
 * Base of the view models: it keeps the requests started for its screen and disposes them when
 * the view model is cleared, and remembers the screen (owner) that attached to it.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LifecycleOwner owner;
    private Object tag;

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

    /** The request as the caller built it, with the http layer's common headers and params (the session among them). */
    @SuppressWarnings("unchecked")
    protected <R> R prepareRequest(R request) {
        return request instanceof RxHttp ? (R) new ApiHelper().getApi((RxHttp) request) : request;
    }

    /** GETs one page from path (after the base URL) with params, into target as type, or its error. */
    protected <T> void loadPage(Map<String, Object> params, String path, LiveDataWrap<T> target, Class<T> type) {
        addDisposable(new ApiHelper().getApi(RxHttp.get(ApiHelper.getBaseUrl() + path)).addAll(params).asResponse(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setSuccess, (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Asks the server to delete what path (after the base URL) names; the answer is not used. */
    protected void delete(Map<String, Object> params, String path) {
        addDisposable(new ApiHelper().getApi(RxHttp.postJson(ApiHelper.getBaseUrl() + path)).addAll(params).asString()
                .subscribe(answer -> { }, (ErrorConsumer) error -> { }));
    }

    /** A mark the screen gives this view model; the paged lists hand it on with each result. */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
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
