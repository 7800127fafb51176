package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.Coach;
import com.lorleno.sports.baselib.api.data.MatchLibTeamInfo;
import com.lorleno.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.lorleno.sports.baselib.api.data.TeamData;
import com.lorleno.sports.baselib.api.data.TeamDataBasketPlayer;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A team's page in the match library, shared by its tabs: the team's head, the season choices and
 * tables of its data tab (football), and the coach and players of its lineup tab (basketball).
 */
public class MatchLibTeamDetailVM extends BaseViewModel {
    static final String TEAM_URL = AppConfig.servicePrefix + "-score/app/matchlib/team/info";
    static final String SEASON_TABS_URL = AppConfig.servicePrefix + "-score/app/matchlib/team/seasons";
    static final String TEAM_DATA_URL = AppConfig.servicePrefix + "-score/app/matchlib/team/data";
    static final String COACH_URL = AppConfig.servicePrefix + "-score/app/matchlib/team/coach";
    static final String PLAYERS_URL = AppConfig.servicePrefix + "-score/app/matchlib/team/players";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<MatchLibTeamInfo> teamInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamTabSelect>> seasonTabs = new LiveDataWrap<>();
    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();
    public LiveDataWrap<Coach> coach = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataBasketPlayer>> players = new LiveDataWrap<>();

    public MatchLibTeamDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadTeamInfo(int teamId, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("sportId", sportId);
        post(api.queryEntity(true, params, TEAM_URL, MatchLibTeamInfo.class), teamInfo);
    }

    public void loadSeasonTabs(int teamId, String seasonId, int matchType) {
        post(api.queryEntityList(true, params(teamId, seasonId, matchType), SEASON_TABS_URL, MatchLibTeamTabSelect.class), seasonTabs);
    }

    public void loadTeamData(int teamId, String seasonId, int matchType) {
        post(api.queryEntity(true, params(teamId, seasonId, matchType), TEAM_DATA_URL, TeamData.class), teamData);
    }

    public void loadCoach(int teamId, int matchType) {
        Map<String, Object> params = params(teamId);
        params.put("matchType", matchType);
        post(api.queryEntity(true, params, COACH_URL, Coach.class), coach);
    }

    public void loadPlayers(int teamId, String seasonId) {
        Map<String, Object> params = params(teamId);
        params.put("seasonId", seasonId == null ? "" : seasonId);
        post(api.queryEntityList(true, params, PLAYERS_URL, TeamDataBasketPlayer.class), players);
    }

    private static Map<String, Object> params(int teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        return params;
    }

    private static Map<String, Object> params(int teamId, String seasonId, int matchType) {
        Map<String, Object> params = params(teamId);
        params.put("seasonId", seasonId == null ? "" : seasonId);
        params.put("matchType", matchType);
        return params;
    }

    private <T> void post(Observable<T> request, LiveDataWrap<T> target) {
        addDisposable(request.subscribe(target::setSuccess, (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
