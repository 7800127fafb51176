package com.lorleno.sports.qmty3.vm;

import com.lorleno.sports.common.livedata.LiveDataWrap;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * The e-sports match detail requests: paths under the e-sports service with the app's common
 * headers, and the hand-over of an answer (or its error) to a LiveDataWrap on the main thread.
 */
public final class ESportsRequest {

    private static final ApiHelper API = new ApiHelper();

    private ESportsRequest() {
    }

    public static RxHttp get(String path) {
        return API.getApi(RxHttp.get(ApiHelper.getBaseUrl() + AppConfig.servicePrefix + "-esports/app/" + path));
    }

    public static <T> Disposable load(Observable<T> request, LiveDataWrap<T> target) {
        return request.observeOn(AndroidSchedulers.mainThread()).subscribe(target::setData,
                (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg()));
    }
}
