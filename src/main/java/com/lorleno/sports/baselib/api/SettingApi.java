package com.lorleno.sports.baselib.api;

import androidx.collection.SimpleArrayMap;

import com.lorleno.sports.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.OnError;
import callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/** The user's score push settings on the server, per sport (1 football, 2 basketball, 3 baseball, 5 tennis). */
public class SettingApi extends ApiHelper {
    public static final String UPDATE_SETTINGS_URL = AppConfig.servicePrefix + "-score/app/setting/update";

    /** Sends the changed switches ({"sportType": n, "settings": [{"eventType", "isSelect"}...]}). */
    public Disposable updateSettings(int sportType, SimpleArrayMap<String, SettingData> settings, ResultCallback<String> callback) {
        List<SettingData> list = new ArrayList<>();
        for (int i = 0; settings != null && i < settings.size(); i++) {
            list.add(settings.valueAt(i));
        }
        return getApi(RxHttp.postJson(getBaseUrl() + UPDATE_SETTINGS_URL)).add("sportType", sportType).add("settings", list)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
