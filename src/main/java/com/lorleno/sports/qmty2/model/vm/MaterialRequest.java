package com.lorleno.sports.qmty2.model.vm;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import resource.Resource;
import rxhttp.RxHttp;

/**
 * The material screens' requests: the paths under the news service's prophecy API, with the
 * app's common headers, and the hand-over of an answer to a LiveData or a callback on the main
 * thread.
 */
final class MaterialRequest {

    private static final ApiHelper API = new ApiHelper();

    private MaterialRequest() {
    }

    static String url(String path) {
        return ApiHelper.getBaseUrl() + AppConfig.servicePrefix + "-news/app/prophecy/" + path;
    }

    static RxHttp get(String path) {
        return API.getApi(RxHttp.get(url(path)));
    }

    static RxHttp post(String path) {
        return API.getApi(RxHttp.postJson(url(path)));
    }

    /** Posts the answer, or the error's code and message, into target as a Resource. */
    static <T> Disposable load(Observable<T> request, MutableLiveData<Resource<T>> target) {
        return request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                data -> target.setValue(new Resource<T>().setSuccess(data)),
                (ErrorConsumer) error -> target.setValue(new Resource<T>().setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static <T> Disposable call(Observable<T> request, ResultCallback<T> callback) {
        return request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                callback::onSuccess,
                (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
