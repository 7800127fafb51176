package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.AttentionResultBean;
import com.lorleno.sports.baselib.api.data.LeagueInfo;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.api.data.RoundInfoResponse;
import com.lorleno.sports.baselib.api.data.ScheduleMatchResponse;
import com.lorleno.sports.common.base.BaseViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

/**
 * The league detail of the match library: the league's info and seasons, following the league,
 * and the schedule tab's rounds and matches of a season.
 */
public class MatchLibDetailVM extends BaseViewModel {
    static final String LEAGUE_INFO_URL = AppConfig.servicePrefix + "-score/app/league/info";
    static final String SEASONS_URL = AppConfig.servicePrefix + "-score/app/league/seasons";
    static final String FOLLOW_URL = AppConfig.servicePrefix + "-score/app/league/follow";
    static final String UNFOLLOW_URL = AppConfig.servicePrefix + "-score/app/league/unfollow";
    static final String ROUNDS_URL = AppConfig.servicePrefix + "-score/app/league/rounds";
    static final String SCHEDULE_URL = AppConfig.servicePrefix + "-score/app/league/schedule";

    private final ApiHelper api = new ApiHelper();

    public MutableLiveData<Resource<LeagueInfo>> leagueInfo = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibSeason>>> seasonList = new MutableLiveData<>();
    public MutableLiveData<Resource<AttentionResultBean>> followResult = new MutableLiveData<>();
    public MutableLiveData<Resource<AttentionResultBean>> unfollowResult = new MutableLiveData<>();
    public MutableLiveData<Resource<RoundInfoResponse>> roundInfoData = new MutableLiveData<>();
    public MutableLiveData<Resource<ScheduleMatchResponse>> scheduleMatchData = new MutableLiveData<>();

    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadLeagueInfo(String leagueId) {
        post(api.queryEntity(true, params("leagueId", leagueId), LEAGUE_INFO_URL, LeagueInfo.class), leagueInfo);
    }

    public void loadSeasons(String leagueId) {
        post(api.queryEntityList(true, params("leagueId", leagueId), SEASONS_URL, MatchLibSeason.class), seasonList);
    }

    public void followLeague(String leagueId, int sportType) {
        Map<String, Object> params = params("leagueId", leagueId);
        params.put("sportType", sportType);
        post(api.queryEntity(false, params, FOLLOW_URL, AttentionResultBean.class), followResult);
    }

    public void unfollowLeague(String leagueId, int sportType) {
        Map<String, Object> params = params("leagueId", leagueId);
        params.put("sportType", sportType);
        post(api.queryEntity(false, params, UNFOLLOW_URL, AttentionResultBean.class), unfollowResult);
    }

    public void loadRounds(String seasonId, int sportType) {
        Map<String, Object> params = params("seasonId", seasonId);
        params.put("sportType", sportType);
        post(api.queryEntity(true, params, ROUNDS_URL, RoundInfoResponse.class), roundInfoData);
    }

    /** The matches of a season's group, round or knockout stage (bo). */
    public void loadScheduleMatches(String seasonId, String groupId, String roundName, String boName, int sportType) {
        Map<String, Object> params = params("seasonId", seasonId);
        params.put("groupId", groupId);
        params.put("roundName", roundName);
        params.put("boName", boName);
        params.put("sportType", sportType);
        post(api.queryEntity(true, params, SCHEDULE_URL, ScheduleMatchResponse.class), scheduleMatchData);
    }

    private static Map<String, Object> params(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value == null ? "" : value);
        params.put("userId", ApiHelper.loadUserId());
        return params;
    }

    private <T> void post(Observable<T> request, MutableLiveData<Resource<T>> target) {
        addDisposable(request.subscribe(data -> target.setValue(new Resource<T>().setSuccess(data)),
                (ErrorConsumer) error -> target.setValue(new Resource<T>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }
}
