/*
 * Loads the hot-match list for the current date and reports its failures through hotMatches.
 * loadHotMatches builds one parameter map, fires the static-info and extends requests with it,
 * then runs the match list, period-and-stats and odds requests one after another in a single
 * concatenated stream handed to HotMatchCallback. On timer reloads, the static-info and extends
 * requests are skipped while the last successful request time for the sport type is recent. Those
 * times are kept in StaticInfoCache and ExtendsCache, and loadHotMatches passes the sport type as
 * -1.
 */
package com.lorleno.sports.qmty.ui.c.vm;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.api.ApiUrls;
import com.lorleno.sports.baselib.entity.MatchLib;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import cache.ExtendsCache;
import cache.StaticInfoCache;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.Logger;

import cache.MatchLibCacheUtil;

import request.ApiSchedulers;
import request.DataSchedulers;
import request.HotMatchCallback;
import qe.LoadType;
import request.RequestConfig;

import rxhttp.RxHttp;

import settings.ScoreNotifier;

import threads.ThreadSchedulers;

/**
 * 热门赛事ViewModel
 */
public class HotMatchVM extends BaseScoreVM {
    /**
     * A failed hot-match load posts its error code and message here, tagged with the load type.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> hotMatches = new LiveDataWrap<>();

    public HotMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps the sort setting to the request's sortType: 1 when ScoreNotifier reports the default
     * sort, otherwise 2.
     */
    public int getSortType() {
        return ScoreNotifier.INSTANCE.isDefaultSort() ? 1 : 2;
    }

    /**
     * 加载热门赛事数据
     */
    public void loadHotMatches(MatchLib lib, LoadType loadType) {
        Map<String, Object> params = new HashMap<>();
        // A logged-in user is identified by the stored user id, anyone else by the device id.
        params.put("userId", UserManager.isLoggedIn() ? ApiHelper.loadUserId() : ApiHelper.getDeviceId());
        params.put("date", DateUtils3.getCurrentDate());
        params.put("sportType", "-1");
        params.put("bookId", String.valueOf(ScoreNotifier.INSTANCE.getBookId()));
        params.put("sortType", getSortType());
        // A tournament id of 0 means no single tournament: tournamentId is sent as an empty string
        // and leagueIds is filled from MatchLibCacheUtil below. Otherwise, for example, id 12
        // gives tournamentId "12" and leagueIds {"12"}.
        String leagueId = lib.getTournamentId() == 0 ? "" : String.valueOf(lib.getTournamentId());
        params.put("tournamentId", leagueId);
        if (!leagueId.equals("")) {
            params.put("leagueIds", new String[]{leagueId});
        }
        params.put("isFormated", 1);
        params.put("status", "");
        int isComplete = 1;
        params.put("isComplete", isComplete);
        if (lib.getTournamentId() == 0) {
            params.put("leagueIds", MatchLibCacheUtil.getLeagueIds());
        }
        // Both calls write into params, setting sportType to the integer -1 and, when
        // ApiHelper.getUid() is above 0, replacing userId with it. The match list request built
        // next therefore sends those values.
        loadStaticInfo(params, loadType, -1);
        loadExtends(params, loadType, -1);

        Observable mainObservable = apiProvider.getApi(RxHttp.postJson(ApiHelper.getBaseUrl()+"" + ApiUrls.MATCH_LIST_URL + "?time=" +  (System.currentTimeMillis() - 1000)))
                .addAll(params)
                .asResponse(String.class)
                .subscribeOn(ThreadSchedulers.io())
                .map(new RequestConfig(false, -1));
        Logger.log("hot--> reqeust start");
        // concat subscribes to each source only after the previous one completes, so a failing
        // match list request ends the stream at handleResult before the other two are requested.
        // Failures of period-and-stats or odds are replaced by a default response.
        addDisposable(((ObservableLife) Observable.concat(mainObservable,
                        requestPeriodAndStats(params).onErrorResumeNext(Observable.just(ApiSchedulers.defaultResponse())),
                        requestOds(params).onErrorResumeNext(Observable.just(DataSchedulers.defaultResponse())))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this)))
                .subscribe(new HotMatchCallback(params.toString(), this, loadType),
                        (ErrorConsumer) errorInfo -> handleResult(loadType, errorInfo)));
    }

    /**
     * Forwards the error code and message to hotMatches, tagged with the load type of the failed
     * request.
     */
    private void handleResult(LoadType loadType, ErrorInfo errorInfo) throws Exception {
        Logger.log("hot--> reqeust end");
        hotMatches.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadType);
    }

    public void loadExtends(Map<String, Object> params, LoadType loadType, int sportType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0) params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        params.put("sportType", sportType);
        // On timer reloads the request is skipped when the last recorded success for this sport
        // type is under 180000 ms old. For example, saved 120000 ms ago skips, 200000 ms ago
        // requests again, and a stored time of 0 always requests.
        if (loadType == LoadType.TIMER_LOADING) {
            long lastTime = ExtendsCache.getLastRequestTime(sportType);
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) return;
        }
        // The subscriber here only records the request time; errors go to ignoreExtendsError,
        // which does nothing.
        addDisposable(requestExtends(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> recordExtendsTime(sportType, response),
                        (ErrorConsumer) errorInfo -> ignoreExtendsError(errorInfo)));
    }

    private static void recordExtendsTime(int sportType, MatchListExtendsResponse response) throws Exception {
        // A missing or empty dataList leaves the stored time unchanged, so the next timer reload
        // requests again.
        if (response == null || response.dataList == null || response.dataList.size() <= 0) return;
        ExtendsCache.saveLastRequestTime(sportType, System.currentTimeMillis());
    }

    private static void ignoreExtendsError(ErrorInfo errorInfo) throws Exception {
    }

    public void loadStaticInfo(Map<String, Object> params, LoadType loadType, int sportType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0) params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        params.put("sportType", sportType);
        // Same 180000 ms timer throttle as loadExtends, kept separately in StaticInfoCache.
        if (loadType == LoadType.TIMER_LOADING) {
            long lastTime = StaticInfoCache.getLastRequestTime(sportType);
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) return;
        }
        addDisposable(requestStaticInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> recordStaticInfoTime(sportType, response),
                        (ErrorConsumer) errorInfo -> ignoreStaticInfoError(errorInfo)));
    }

    private static void recordStaticInfoTime(int sportType, MatchListStaticInfoResponse response) throws Exception {
        if (response == null || response.dataList == null || response.dataList.size() <= 0) return;
        StaticInfoCache.saveLastRequestTime(sportType, System.currentTimeMillis());
    }

    private static void ignoreStaticInfoError(ErrorInfo errorInfo) throws Exception {
    }
}
