package com.lorleno.sports.baselib.api;

import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.baselib.api.data.WorldCupBean;

import java.util.List;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.OnError;
import callback.ResultCallback;
import rxhttp.RxHttp;

/**
 * Requests shared by the modules at start: the app's config, the featured events and (from
 * ApiHelper) the news labels.
 */
public class CommonApi extends ApiHelper {
    public static final String WORLD_CUP_URL = AppConfig.servicePrefix + "-score/app/worldcup/list";

    public void fetchConfig(LifecycleOwner owner) {
        app.skin.AppConfig.getInstance().fetchConfig(owner);
    }

    /** type 1: the match home's events, 2: the material home's leagues. */
    public void fetchWorldCup(int type, ResultCallback<List<WorldCupBean>> callback) {
        getApi(RxHttp.get(getBaseUrl() + WORLD_CUP_URL)).add("type", type).asResponseList(WorldCupBean.class)
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
