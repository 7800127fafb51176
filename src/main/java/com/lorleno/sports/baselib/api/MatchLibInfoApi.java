package com.lorleno.sports.baselib.api;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.MatchPlanBean;
import com.lorleno.sports.baselib.api.data.SoccerSurveyDigital;
import com.lorleno.sports.baselib.api.data.SoccerSurveyInfo;

import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Requests of the match library's info tabs: a season's overview, charts and team rankings, and a match's survey. */
public class MatchLibInfoApi {
    static final String INFO_URL = AppConfig.servicePrefix + "-score/app/league/season/info";
    static final String BAR_STAT_URL = AppConfig.servicePrefix + "-score/app/league/season/bar";
    static final String TEAM_STAT_URL = AppConfig.servicePrefix + "-score/app/league/season/team";
    static final String SURVEY_DIGITAL_URL = AppConfig.servicePrefix + "-score/app/match/survey/digital";
    static final String SURVEY_INFO_URL = AppConfig.servicePrefix + "-score/app/match/survey/info";
    static final String MATCH_PLANS_URL = AppConfig.servicePrefix + "-score/app/match/plans";

    private final ApiHelper api = new ApiHelper();

    public <T> Disposable getSeasonData(String url, String seasonId, Class<T> type, ResultCallback<T> callback) {
        return call(api.queryEntity(true, params("seasonId", seasonId), url, type), callback);
    }

    public Disposable getSurveyDigital(String matchId, ResultCallback<SoccerSurveyDigital> callback) {
        return call(api.queryEntity(true, params("matchId", matchId), SURVEY_DIGITAL_URL, SoccerSurveyDigital.class), callback);
    }

    public Disposable getSurveyInfo(String matchId, ResultCallback<SoccerSurveyInfo> callback) {
        return call(api.queryEntity(true, params("matchId", matchId), SURVEY_INFO_URL, SoccerSurveyInfo.class), callback);
    }

    public Disposable getMatchPlans(String matchId, ResultCallback<List<MatchPlanBean>> callback) {
        return call(api.queryEntityList(true, params("matchId", matchId), MATCH_PLANS_URL, MatchPlanBean.class), callback);
    }

    private static Map<String, Object> params(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value == null ? "" : value);
        return params;
    }

    private static <T> Disposable call(Observable<T> request, ResultCallback<T> callback) {
        return request.subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
