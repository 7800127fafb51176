package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.BasketBallPlayerInfo;
import com.lorleno.sports.baselib.api.data.MatchLibTeamSeason;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A player's page in the match library (football or basketball): the player's head and the seasons of the statistics. */
public class BasketBallPlayerDetailVM extends BaseViewModel {
    static final String PLAYER_URL = AppConfig.servicePrefix + "-score/app/matchlib/player/info";
    static final String SEASONS_URL = AppConfig.servicePrefix + "-score/app/matchlib/player/seasons";
    static final String MATCHES_URL = AppConfig.servicePrefix + "-score/app/matchlib/player/matches";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<BasketBallPlayerInfo> playerInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamSeason>> seasons = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchItemBean>> matches = new LiveDataWrap<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerDetail(String playerId, boolean isBasketball) {
        addDisposable(api.queryEntity(true, params(playerId, isBasketball), PLAYER_URL, BasketBallPlayerInfo.class)
                .subscribe(playerInfo::setSuccess, (ErrorConsumer) error -> playerInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadPlayerSeasons(String playerId, boolean isBasketball) {
        addDisposable(api.queryEntityList(true, params(playerId, isBasketball), SEASONS_URL, MatchLibTeamSeason.class)
                .subscribe(seasons::setSuccess, (ErrorConsumer) error -> seasons.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The player's matches of one season (the page's match tab). */
    public void loadPlayerMatches(String playerId, boolean isBasketball, String seasonId) {
        Map<String, Object> params = params(playerId, isBasketball);
        params.put("seasonId", seasonId == null ? "" : seasonId);
        addDisposable(api.queryEntityList(true, params, MATCHES_URL, MatchItemBean.class)
                .subscribe(matches::setSuccess, (ErrorConsumer) error -> matches.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    private static Map<String, Object> params(String playerId, boolean isBasketball) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId == null ? "" : playerId);
        params.put("sportType", isBasketball ? 2 : 1);
        return params;
    }
}
