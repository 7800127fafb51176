/*
 * Drives the score list screens. loadScores sends the match list request, then the
 * period-and-stats and odds requests, in one concatenated stream handled by ScoreListCallback.
 * Static-info and extends requests run alongside it on their own, plus a separate stats request
 * for sport type 1. The single-request loaders post into extendsData, staticInfoData, odsData and
 * periodAndStatsData, and static info and extends are throttled on timer reloads by the last
 * successful time per sport type. loadSchedule reads lists from BaseLiveManager on a computation
 * thread and posts them to matchList, using ScoreLoadCallback and a latch for the asynchronous
 * case.
 */
package com.lorleno.sports.qmty.ui.c.vm;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.api.ApiUrls;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;
import com.lorleno.sports.qmty5.entity.PreloaderResult;
import com.rxjava.rxlife.RxLife;

import cache.ExtendsCache;
import cache.StaticInfoCache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import livescore.BaseLiveManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import request.ApiSchedulers;
import request.DataSchedulers;
import qe.LoadType;
import request.RequestConfig;
import request.ScoreListCallback;

import rxhttp.RxHttp;

import threads.ThreadSchedulers;

public class ScoreListVM extends BaseScoreVM {

    /**
     * Handed to ScoreListCallback by loadScores and set directly by onPreloaded; a failure of the
     * concatenated stream sets its error state.
     */
    public LiveDataWrap<MatchScheduleTodayResponse> scheduleToday = new LiveDataWrap<>();
    /**
     * Holds the list posted by loadSchedule through postMatchList, which never posts null.
     */
    public LiveDataWrap<List<MultiItemEntity>> matchList = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }


    public void loadScores(Map<String, Object> params, LoadType loadType, int sportType) {
        if (params == null) params = new HashMap<>();
        // userId is added only when ApiHelper.getUid() is above 0, and isFormated is always set to
        // 1 before either request is built.
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0)
            params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);

        Observable mainObservable;
        // Sport type 0 selects the default match list URL and any other value the regular one.
        // Both map the response with the sport type read back from params.
        if(sportType==0){
            mainObservable = apiProvider.getApi(RxHttp.postJson(ApiHelper.getBaseUrl()+"" + ApiUrls.DEFAULT_MATCH_LIST_URL))
                    .addAll(params)
                    .asResponse(String.class)
                    .subscribeOn(ThreadSchedulers.io())
                    .map(new RequestConfig(false, getSportType(params)));
        }else {
            mainObservable = apiProvider.getApi(RxHttp.postJson(ApiHelper.getBaseUrl()+"" + ApiUrls.MATCH_LIST_URL))
                    .addAll(params)
                    .asResponse(String.class)
                    .subscribeOn(ThreadSchedulers.io())
                    .map(new RequestConfig(false, getSportType(params)));
        }



        // These two run as their own requests with their own subscribers, so a failure in either
        // does not touch the concatenated stream below.
        loadStaticInfo(params,loadType);
        loadExtends(params,loadType);
        // Period-and-stats and odds are requested only after the match list completes, and their
        // failures become default responses. A failing match list request ends the stream in
        // scheduleToday's error state before the other two run.
        addDisposable(Observable.concat(mainObservable,
                        requestPeriodAndStats(params).onErrorResumeNext(Observable.just(ApiSchedulers.defaultResponse())),
                        requestOds(params).onErrorResumeNext(Observable.just(DataSchedulers.defaultResponse())))
                .subscribe(new ScoreListCallback(params.toString(), scheduleToday, odsData, loadType), (ErrorConsumer) errorInfo -> {
                    scheduleToday.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadType);
                }));


        // Sport type 1 also requests period and stats through loadStats, whose result goes to
        // periodAndStatsData rather than through ScoreListCallback.
        if (getSportType(params) == 1) {
            loadExtraInfo(params,loadType);
        }


    }
    /** The football lists' extra info: the matches' period scores and stats (periodAndStatsData). */
    private void loadExtraInfo(Map<String, Object> params, LoadType loadType) {
        loadStats(params, loadType);
    }

    /**
     * Applies an already fetched schedule result to scheduleToday: success posts the data, failure
     * posts its code and message.
     */
    public void onPreloaded(PreloaderResult<MatchScheduleTodayResponse> data, LoadType loadType) {
        if (data.isSucceed()) {
            scheduleToday.setSuccess(data.getData(), loadType);
        } else {
            scheduleToday.setError(data.getCode(), data.getMsg(), loadType);
        }
    }

    @SuppressLint("CheckResult")
    public void loadSchedule(int sportType, int type) {
        // The "" value only starts the chain, so that loadByType runs on the scheduler from
        // io.reactivex.schedulers.Schedulers.computation(). The result is then posted through AndroidSchedulers.mainThread().
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(s -> loadByType(type, sportType, s))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(list -> postMatchList(list));
    }

    /**
     * Returns the list for the given type: 1 the primary list, 2 the secondary list, 3 a list
     * filled by an asynchronous request, and any other value an empty list. It runs on the
     * computation thread chosen in loadSchedule.
     */
    private List loadByType(int type, int sportType, String s) throws Exception{
        if (type == 1) {
            return BaseLiveManager.of(sportType).getPrimaryList();
        } else if (type == 2) {
            return BaseLiveManager.of(sportType).getSecondaryList();
        } else if (type == 3) {
            // For type 3 the callback fills adapterList and counts the latch down on success or
            // error. This thread blocks until then, or for at most 3 seconds.
            List adapterList = new ArrayList();
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.of(sportType).requestList(new ScoreLoadCallback(this, adapterList, latch));
            try {
                // 最多等待 3 秒异步结果
                latch.await(3L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag cleared by catching InterruptedException, then falls
                // through to return the list.
                Thread.currentThread().interrupt();
            }
            // The await result is not checked, so after a timeout the list is returned as filled
            // so far, which is empty if the callback has not run.
            return adapterList;
        }
        return new ArrayList<>();
    }

    /**
     * A null or empty list is replaced by a new empty list, so matchList always receives a
     * non-null list.
     */
    private void postMatchList(List list) throws Exception{
        List adapterList;
        if (list == null || list.isEmpty()) {
            adapterList = new ArrayList();
        } else {
            adapterList = list;
        }
        matchList.setData(adapterList);
    }
    public void loadExtends(Map<String, Object> params, LoadType loadType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0)
            params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        // The throttle key is the sport type read from params, so each sport type keeps its own
        // last request time.
        int sportType = getSportType(params);
        // On timer reloads the request is skipped when the last recorded success is under 180000
        // ms old. For example, 100000 ms ago skips, 190000 ms ago requests, and a stored time of 0
        // always requests.
        if (loadType == LoadType.TIMER_LOADING) {
            long lastTime = ExtendsCache.getLastRequestTime(sportType);
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) return;
        }
        addDisposable(requestExtends(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(response -> { recordExtendsTime(sportType, response); extendsData.setSuccess(response, loadType); },
                        (ErrorConsumer) errorInfo -> ignoreExtendsError(errorInfo)));
    }

    private static void recordExtendsTime(int sportType, MatchListExtendsResponse response) throws Exception {
        if (response == null || response.dataList == null || response.dataList.size() <= 0) return;
        ExtendsCache.saveLastRequestTime(sportType, System.currentTimeMillis());
    }

    private static void ignoreExtendsError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Odds are requested on every call with no timer throttle, and failures are posted to odsData
     * rather than ignored.
     */
    public void loadOds(Map<String, Object> params, LoadType loadType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0)
            params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        addDisposable(requestOds(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(response -> onOdsResponse(loadType, response),
                        (ErrorConsumer) errorInfo -> onOdsError(loadType, errorInfo)));
    }

    private void onOdsResponse(LoadType loadType, MatchListOdsResponse response) throws Exception {
        odsData.setSuccess(response, loadType);
    }

    private void onOdsError(LoadType loadType, ErrorInfo errorInfo) throws Exception {
        odsData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadType);
    }

    /**
     * Requests period and stats with no timer throttle, and posts the success or the error to
     * periodAndStatsData.
     */
    public void loadStats(Map<String, Object> params, LoadType loadType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0)
            params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        addDisposable(requestPeriodAndStats(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(response -> onStatsResponse(loadType, response),
                        (ErrorConsumer) errorInfo -> onStatsError(loadType, errorInfo)));
    }

    private void onStatsResponse(LoadType loadType, MatchListPeriodAndStatsResponse response) throws Exception {
        periodAndStatsData.setSuccess(response, loadType);
    }

    private void onStatsError(LoadType loadType, ErrorInfo errorInfo) throws Exception {
        periodAndStatsData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadType);
    }

    public void loadStaticInfo(Map<String, Object> params, LoadType loadType) {
        if (params == null) params = new HashMap<>();
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0)
            params.put("userId", ApiHelper.getUid());
        // 是否返回文案格式化模板数据
        params.put("isFormated", 1);
        int sportType = getSportType(params);
        // Same 180000 ms timer throttle as loadExtends, kept separately in StaticInfoCache per
        // sport type.
        if (loadType == LoadType.TIMER_LOADING) {
            long lastTime = StaticInfoCache.getLastRequestTime(sportType);
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) return;
        }
        addDisposable(requestStaticInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(response -> { recordStaticInfoTime(sportType, response); staticInfoData.setSuccess(response, loadType); },
                        (ErrorConsumer) errorInfo -> ignoreStaticInfoError(errorInfo)));
    }

    private static void recordStaticInfoTime(int sportType, MatchListStaticInfoResponse response) throws Exception {
        // Nothing is stored for a missing or empty dataList, so the throttle window does not
        // start.
        if (response == null || response.dataList == null || response.dataList.size() <= 0) return;
        StaticInfoCache.saveLastRequestTime(sportType, System.currentTimeMillis());
    }

    private static void ignoreStaticInfoError(ErrorInfo errorInfo) throws Exception {
    }
}
