package com.lorleno.sports.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import callback.HttpCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ServerConfig;
import rxhttp.RxHttp;

/**
 * One user's short videos (type chooses the list: released, liked ...), and the deletion of one
 * of the user's own videos.
 */
public class MicroVideoReleasePresenter extends MicroVideoHomeVM {
    private static final String DELETE_URL = ServerConfig.serviceHost + "-news/app/shortVideo/delete";
    private final ApiHelper api = new ApiHelper();

    public MicroVideoReleasePresenter(@NonNull Application application) {
        super(application);
    }

    public void setType(int type) {
        this.listType = type;
    }

    public void setUserId(String userId) {
        this.queryId = userId;
    }

    public void deleteVideo(String videoId, HttpCallback<String> callback) {
        addDisposable(api.getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + DELETE_URL))
                .add("id", videoId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }
}
