package com.lorleno.sports.qmty.ui.c.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import match.MatchFocusUtils;
import qe.LoadType;

/**
 * Follows and unfollows matches for the signed-in user and loads the followed matches of a
 * sport. A follow answers the followed match, an unfollow the match id.
 */
public class FollowedVM extends BaseViewModel {
    static final String FOLLOW_URL = AppConfig.servicePrefix + "-score/app/match/follow";
    static final String UNFOLLOW_URL = AppConfig.servicePrefix + "-score/app/match/unfollow";
    static final String FOLLOWED_LIST_URL = AppConfig.servicePrefix + "-score/app/match/followed/list";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<FollowedResultBean> followResult = new LiveDataWrap<>();
    public LiveDataWrap<Integer> unfollowResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScheduleListItemBean>> followedMatches = new LiveDataWrap<>();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    public void follow(String matchId, int sportType, String leagueId) {
        Map<String, Object> params = userParams();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(false, params, FOLLOW_URL, FollowedResultBean.class)
                .doOnNext(result -> MatchFocusUtils.setFocused(Integer.parseInt(matchId), sportType, leagueId, ApiHelper.loadUserId(), true))
                .subscribe(result -> followResult.setSuccess(result),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void follow(int matchId, int sportType, String leagueId) {
        follow(String.valueOf(matchId), sportType, leagueId);
    }

    public void unfollow(String matchId, int sportType) {
        Map<String, Object> params = userParams();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(false, params, UNFOLLOW_URL, String.class)
                .doOnNext(result -> MatchFocusUtils.setFocused(Integer.parseInt(matchId), sportType, null, ApiHelper.loadUserId(), false))
                .subscribe(result -> unfollowResult.setSuccess(Integer.valueOf(matchId)),
                        (ErrorConsumer) error -> unfollowResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void unfollow(int matchId, int sportType) {
        unfollow(String.valueOf(matchId), sportType);
    }

    /** The followed matches of a sport (and league, unless -1); dataSourceType says which list. */
    public void loadFollowedMatches(int sportType, int dataSourceType, int leagueId, LoadType loadType) {
        loadFollowedMatchesByDate(sportType, dataSourceType, leagueId, loadType, null);
    }

    public void loadFollowedMatchesByDate(int sportType, int dataSourceType, int leagueId, LoadType loadType, String date) {
        Map<String, Object> params = userParams();
        params.put("sportType", sportType);
        params.put("dataSourceType", dataSourceType);
        if (leagueId != -1) {
            params.put("leagueId", leagueId);
        }
        if (date != null) {
            params.put("date", date);
        }
        addDisposable(api.queryEntityList(true, params, FOLLOWED_LIST_URL, MatchScheduleListItemBean.class)
                .subscribe(list -> followedMatches.setSuccess(list, loadType),
                        (ErrorConsumer) error -> followedMatches.setError(error.getErrorCode(), error.getErrorMsg(), loadType)));
    }

    private static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ApiHelper.loadUserId());
        return params;
    }
}
