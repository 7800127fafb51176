package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.IntegralBasketballUseData;
import com.lorleno.sports.baselib.api.data.MatchLibPlayerRank;
import com.lorleno.sports.baselib.api.data.ScoreData;
import com.lorleno.sports.common.base.BaseViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

/**
 * The season tabs of the league detail besides info, schedule and data: the football standings
 * (groups with their tables), the basketball standings, and the player rankings and best lists.
 */
public class MatchLibSeasonVM extends BaseViewModel {
    static final String STANDINGS_URL = AppConfig.servicePrefix + "-score/app/league/standings";
    static final String BASKET_STANDINGS_URL = AppConfig.servicePrefix + "-score/app/league/basket/standings";
    public static final String PLAYER_RANK_URL = AppConfig.servicePrefix + "-score/app/league/player/rank";
    public static final String BEST_URL = AppConfig.servicePrefix + "-score/app/league/best";

    private final ApiHelper api = new ApiHelper();

    public MutableLiveData<Resource<List<ScoreData>>> standings = new MutableLiveData<>();
    public MutableLiveData<Resource<IntegralBasketballUseData>> basketStandings = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibPlayerRank>>> ranks = new MutableLiveData<>();

    public MatchLibSeasonVM(@NonNull Application application) {
        super(application);
    }

    public void loadStandings(String seasonId) {
        post(api.queryEntityList(true, params(seasonId, 1), STANDINGS_URL, ScoreData.class), standings);
    }

    public void loadBasketStandings(String seasonId) {
        post(api.queryEntity(true, params(seasonId, 2), BASKET_STANDINGS_URL, IntegralBasketballUseData.class), basketStandings);
    }

    /** The rows of a ranking (PLAYER_RANK_URL or BEST_URL) of a season. */
    public void loadRanks(String url, String seasonId, int sportType) {
        post(api.queryEntityList(true, params(seasonId, sportType), url, MatchLibPlayerRank.class), ranks);
    }

    private static Map<String, Object> params(String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId == null ? "" : seasonId);
        params.put("sportType", sportType);
        return params;
    }

    private <T> void post(Observable<T> request, MutableLiveData<Resource<T>> target) {
        addDisposable(request.subscribe(data -> target.setValue(new Resource<T>().setSuccess(data)),
                (ErrorConsumer) error -> target.setValue(new Resource<T>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }
}
