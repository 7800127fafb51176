package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.PtMatchBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The PT tab of a match: the prediction (score, handicap, corners, analysis), whether the user
 * may see it (the check fails with code 133000 for a user who is not a member), and the state of
 * the AI analysis.
 */
public class PtMatchVM extends BaseViewModel {
    static final String PT_URL = AppConfig.servicePrefix + "-score/app/match/pt";
    static final String PT_CHECK_URL = AppConfig.servicePrefix + "-score/app/match/pt/check";
    static final String AI_STATUS_URL = AppConfig.servicePrefix + "-score/app/match/pt/ai/status";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<PtMatchBean> ptMatchData = new LiveDataWrap<>();
    public LiveDataWrap<PtMatchBean> ptCheckData = new LiveDataWrap<>();
    public LiveDataWrap<String> aiStatusData = new LiveDataWrap<>();

    public PtMatchVM(@NonNull Application application) {
        super(application);
    }

    public void loadPtMatch(String matchId) {
        post(api.queryEntity(true, params(matchId), PT_URL, PtMatchBean.class), ptMatchData);
    }

    /** The access check, made once when the tab first shows. */
    public void firstLoad(String matchId) {
        post(api.queryEntity(true, params(matchId), PT_CHECK_URL, PtMatchBean.class), ptCheckData);
    }

    /** The AI analysis state, asked again each time the tab shows. */
    public void reload(String matchId) {
        post(api.queryEntity(true, params(matchId), AI_STATUS_URL, String.class), aiStatusData);
    }

    private static Map<String, Object> params(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("userId", ApiHelper.loadUserId());
        return params;
    }

    private <T> void post(Observable<T> request, LiveDataWrap<T> target) {
        addDisposable(request.subscribe(target::setSuccess,
                (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
