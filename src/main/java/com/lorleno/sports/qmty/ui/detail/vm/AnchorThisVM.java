package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import callback.HttpCallback;

import com.lorleno.sports.anchor.MatchAnchorGroup;
import com.lorleno.sports.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import resource.Resource;

/**
 * The anchors-of-this-match tab: the anchors streaming the match (and other matches), and the
 * user's appointment with an anchor of a match not started yet.
 */
public class AnchorThisVM extends BaseViewModel {
    static final String ANCHORS_URL = AppConfig.servicePrefix + "-live/app/match/anchors";
    static final String APPOINT_URL = AppConfig.servicePrefix + "-live/app/match/appoint";
    static final String CANCEL_APPOINT_URL = AppConfig.servicePrefix + "-live/app/match/appoint/cancel";

    private final ApiHelper api = new ApiHelper();

    public MutableLiveData<Resource<MatchAnchorGroup>> resultLiveData = new MutableLiveData<>();

    public AnchorThisVM(@NonNull Application application) {
        super(application);
    }

    /** isEsport is 1 for an e-sports match. */
    public void fetchDetail(int matchId, int isEsport) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("isEsport", isEsport);
        params.put("userId", ApiHelper.loadUserId());
        addDisposable(api.queryEntity(true, params, ANCHORS_URL, MatchAnchorGroup.class)
                .subscribe(group -> resultLiveData.setValue(new Resource<MatchAnchorGroup>().setSuccess(group)),
                        (ErrorConsumer) error -> resultLiveData.setValue(
                                new Resource<MatchAnchorGroup>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    /** Makes the appointment, or cancels it when cancel is set. */
    public void requestAppoint(boolean cancel, String matchId, String anchorId, HttpCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("anchorId", anchorId);
        params.put("userId", ApiHelper.loadUserId());
        addDisposable(api.queryEntity(false, params, cancel ? CANCEL_APPOINT_URL : APPOINT_URL, String.class)
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
