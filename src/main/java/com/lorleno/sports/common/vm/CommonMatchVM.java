/*
 * A ViewModel that sends match-related HTTP requests and publishes each outcome to its own
 * LiveDataWrap field. Every request method follows one pattern. It passes an RxHttp builder
 * through prepareRequest, adds parameters, runs the call off the main thread and observes on the
 * main thread. Success goes to an onX handler and failures, as ErrorInfo through ErrorConsumer, go
 * to a matching onXError handler. Each subscription is registered with addDisposable. Several
 * handlers publish the request's own input, such as the match id or the vote type, rather than the
 * response body, so observers learn which request succeeded.
 */
package com.lorleno.sports.common.vm;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;
import app.live.api.LiveApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.ApiResult;

import com.lorleno.sports.baselib.data.MatchSurvey;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import threads.ThreadSchedulers;

import rxhttp.RxHttp;

import logging.Logger;

import parser.ObjectParser;

import mainthread.MainScheduler;

import threads.ThreadSchedulers;

import io.reactivex.functions.Function;

public class CommonMatchVM extends BaseViewModel {
    /**
     * Built once when the class loads; fetchResult fills the %s with a match id, so "123" yields a
     * path ending in "/123/read", and then prefixes the base URL.
     */
    public static String matchReadUrlFormat = AppConfig.scoreUrlPrefix + "-score/openai/matches/"+AppConfig.matchesPathSegment+"/%s/read";
    public LiveDataWrap<MatchInfo> matchInfoData = new LiveDataWrap<>();
    /**
     * Carries the vote type that submitVote sent, not a server value.
     */
    public LiveDataWrap<Integer> intData = new LiveDataWrap<>();
    public LiveDataWrap<MatchSurvey> surveyData = new LiveDataWrap<>();
    /**
     * Both leftResult and rightResult carry the match id of the request that succeeded, not the
     * response text.
     */
    public LiveDataWrap<String> leftResult = new LiveDataWrap<>();
    public LiveDataWrap<String> rightResult = new LiveDataWrap<>();
    public LiveDataWrap<String> statusResult = new LiveDataWrap<>();
    public LiveDataWrap<String> resultText = new LiveDataWrap<>();
    /**
     * True only when the read-state response is the text "true", ignoring case.
     */
    public LiveDataWrap<Boolean> flagResult = new LiveDataWrap<>();

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The response body is read as a String but is not passed on; onLeftData publishes the matchId
     * this call was made with.
     */
    public void fetchLeft(int game, final String matchId) {

        addDisposable(prepareRequest(RxHttp.postJson(ApiHelper.getBaseUrl() + ApiResult.leftPath))
                .add("game", game)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onLeftData(matchId, s), (ErrorConsumer) errorInfo -> onLeftError(errorInfo)));
    }

    /**
     * The response s is ignored; observers get back the matchId of the request that succeeded.
     */
    private void onLeftData(String matchId, String s) throws Exception {
        leftResult.postData(matchId);
    }

    private void onLeftError(ErrorInfo throwable) throws Exception {
        leftResult.postError(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private void onRightData(String matchId, String s) throws Exception {
        rightResult.postData(matchId);
    }

    private void onRightError(ErrorInfo throwable) throws Exception {
        rightResult.postError(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    public void fetchRight(int game, String matchId) {

        addDisposable(prepareRequest(RxHttp.postJson(ApiHelper.getBaseUrl() + ApiResult.rightPath))
                .add("game", game)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onRightData(matchId, s), (ErrorConsumer) errorInfo -> onRightError(errorInfo)));
    }

    /**
     * The argument names and the field names differ: sportId is sent as "id" and game as
     * "sportId". The live flag chooses between the live and non-live status path. Unlike most
     * requests here, this one runs on the io scheduler.
     */
    public void fetchStatus(int sportId, int game, boolean live) {

        addDisposable(prepareRequest(RxHttp.postJson(ApiHelper.getBaseUrl() + (live ? ApiResult.liveStatusPath : ApiResult.statusPath)))
                .add("id", sportId)
                .add("sportId", game)
                .asResponse(new ObjectParser<String>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onStatusData(s), (ErrorConsumer) errorInfo -> onStatusError(errorInfo)));
    }

    private void onStatusData(String s) throws Exception {
        statusResult.postData(s);
    }

    private void onStatusError(ErrorInfo throwable) throws Exception {
        statusResult.postError(throwable.getErrorCode(), throwable.getErrorMsg());

    }

    /**
     * A manual refresh, so timeRefresh is false; timed refreshes call fetchStatusRefresh with
     * true.
     */
    public void refreshMatchInfo(String matchId) {
        Logger.log("getMatchInfo", "matchId=" + matchId);
        fetchStatusRefresh(matchId, false);
    }

    /**
     * timeRefresh is not sent to the server. It is carried through to onMatchInfo or
     * onMatchInfoError so observers can tell a timed refresh from a manual one.
     */
    public void fetchStatusRefresh(String matchId, boolean timeRefresh) {
        addDisposable(prepareRequest(RxHttp.get(ApiHelper.getBaseUrl() + ApiResult.matchInfoPath))
                .add("matchId", matchId)
                .asResponse(new ObjectParser<MatchInfo>() {
                })
                .map(new Function<MatchInfo, MatchInfo>() {
                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) {

                        // Sets a static field on LiveApi on every successful response, before the
                        // null check, so it is changed even when the match info is empty.
                        LiveApi.sportType = 7;


                        // A null result becomes an empty MatchInfo, so the success path still runs
                        // instead of publishing null.
                        if (matchInfo == null) {
                            return new MatchInfo();
                        }
                        // A missing battle id list is replaced with an empty one, so code that
                        // reads getBattleIds can iterate without a null check.
                        if(matchInfo.getBattleIds()==null){
                            matchInfo.setBattleIds(new ArrayList<>());
                        }
                        List<String> battleIds=matchInfo.getBattleIds();

                        List<Long> eventIds=new ArrayList<>();

                        for(String id:battleIds){
                            eventIds.add(NumberUtils.parseLong(id));
                        }

                        return matchInfo;
                    }
                })
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(matchInfo -> onMatchInfo(timeRefresh, matchInfo), (ErrorConsumer) error -> onMatchInfoError(timeRefresh, error)));
    }

    /**
     * The flag is written onto the bean and also passed alongside it, so observers can read it
     * from either place; a null bean is still posted.
     */
    private void onMatchInfo(boolean timeRefresh, MatchInfo matchInfo) throws Exception {
        Logger.log("getMatchInfo", matchInfo);
        if (matchInfo != null) matchInfo.setTimeRefresh(timeRefresh);
        matchInfoData.postDataWithFlag(matchInfo,timeRefresh);
    }

    private void onMatchInfoError(boolean timeRefresh, ErrorInfo errorInfo) throws Exception {
        Logger.log("getMatchInfo", errorInfo);
        matchInfoData.postErrorWithFlag(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), timeRefresh);
    }

    //调研
    public void fetchSurvey(String matchId) {
        // The response is parsed straight into MatchSurvey and posted unchanged to surveyData.
        addDisposable(prepareRequest(RxHttp.get(ApiHelper.getBaseUrl() + ApiResult.surveyPath))
                .add("matchId", matchId)
                .asResponse(MatchSurvey.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onSurvey(s), (ErrorConsumer) errorInfo -> onSurveyError(errorInfo)));
    }

    private void onSurvey(MatchSurvey s) throws Exception {
        surveyData.postData(s);
    }

    private void onSurveyError(ErrorInfo errorInfo) throws Exception {
        surveyData.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    //已读，未读
    public void fetchResult(String matchId) {
        // A null or empty match id returns without any request, and flagResult is left untouched.
        if (TextUtils.isEmpty(matchId)) return;
        // The match id is inserted into the path rather than sent as a parameter.
        addDisposable(prepareRequest(RxHttp.get(ApiHelper.getBaseUrl() + String.format(matchReadUrlFormat, matchId)))
                .asResponse(String.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onFlag(s), (ErrorConsumer) errorInfo -> onFlagError(errorInfo)));
    }

    private void onFlag(String s) throws Exception {
        // Any body other than "true" in any letter case, including null, publishes false; "TRUE"
        // gives true and "1" gives false.
        flagResult.emit("true".equalsIgnoreCase(s));
    }

    private void onFlagError(ErrorInfo errorInfo) throws Exception {
        flagResult.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Same request shape as fetchStatus, but the id arrives as a String and the statusById paths
     * are used, with results going to resultText instead of statusResult.
     */
    public void fetchStatusById(String sportId, int game, boolean live) {
        addDisposable(prepareRequest(RxHttp.postJson(ApiHelper.getBaseUrl() + (live ? ApiResult.liveStatusByIdPath : ApiResult.statusByIdPath)))
                .add("id", sportId)
                .add("sportId", game)
                .asResponse(new ObjectParser<String>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onResultText(s), (ErrorConsumer) errorInfo -> onResultTextError(errorInfo)));
    }

    private void onResultText(String s) throws Exception {
        resultText.postData(s);
    }

    private void onResultTextError(ErrorInfo errorInfo) throws Exception {
        resultText.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    //调研
    public void submitVote(String matchId, final int type) {
        // The user id is read from UserManager when this is called, so the vote belongs to whoever
        // is signed in at that moment.
        addDisposable(prepareRequest(RxHttp.postJson(ApiHelper.getBaseUrl() + ApiResult.votePath))
                .add("matchId", matchId)
                .add("userId", UserManager.getUserId())
                .add("type", type)
                .asResponse(String.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> onIntData(type, s), (ErrorConsumer) errorInfo -> onIntDataError(errorInfo)));
    }

    /**
     * Publishes the type argument captured when submitVote was called; the response body s is not
     * used.
     */
    private void onIntData(int type, String s) throws Exception {
        intData.postData(type);
    }

    private void onIntDataError(ErrorInfo errorInfo) throws Exception {
        intData.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
