/*
 * Loads world score rankings for a sport in two independent requests. loadRankingTypes fills
 * rankingTypes with the available ranking categories, and loadRankingPage fills rankingPage with
 * one page of teams. Both take a current flag that switches between a primary and a secondary
 * endpoint. Each publishes either the parsed result or the error code and message on the
 * MainScheduler thread. The two holders are separate, so a failed type request leaves an already
 * loaded page in place.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRanking;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRankingType;

import java.util.List;

import mainthread.MainScheduler;

import api.ApiPaths;

import rxhttp.RxHttp;

import threads.ThreadSchedulers;

import parser.ListParser;
import parser.ObjectParser;

public class CompetitionTeamScoreRankingVM extends BaseViewModel {

    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> rankingTypes = new LiveDataWrap<>();

    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> rankingPage = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    public void loadRankingTypes(int sportId, boolean current) {
        // current true selects the primary types endpoint and false the secondary one; sportId is
        // the only query parameter.
        String url = current ? ApiPaths.TEAM_SCORE_RANKING_TYPES : ApiPaths.TEAM_SCORE_RANKING_TYPES_SECONDARY;
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(url)))
                .add("sportId", sportId)
                .asResponse(new ListParser<CompetitionTeamWorldRankingType>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onRankingTypesLoaded, (ErrorConsumer) this::onRankingTypesError));

    }

    private void onRankingTypesLoaded(List data) throws Exception {
        rankingTypes.setData(data);
    }

    private void onRankingTypesError(ErrorInfo info) throws Exception {
        rankingTypes.setError(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * Each call asks for one page of at most 15 teams sorted descending, and the response replaces
     * the previous value in rankingPage rather than being appended here, so the caller tracks page
     * numbers and any accumulation.
     */
    public void loadRankingPage(int sportId, int regionId, int page, int year, boolean current) {
        // regionId and year are sent only when they are non-zero, so passing 0 for either leaves
        // that parameter off the request.
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(current ? ApiPaths.TEAM_SCORE_RANKING_PAGE : ApiPaths.TEAM_SCORE_RANKING_PAGE_SECONDARY)))
                .add("sportId", sportId)
                .add("page", page)
                .add("regionId", regionId, regionId!=0)
                .add("limit", 15)
                .add("year",year, year !=0)
                .add("sort","desc")
                .asResponse(new ObjectParser<PageResponse<CompetitionTeamWorldRanking>>() {})
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onRankingPageLoaded, (ErrorConsumer) this::onRankingPageError));
    }

    private void onRankingPageLoaded(PageResponse<CompetitionTeamWorldRanking> data) throws Exception {
        rankingPage.setData(data);
    }

    private void onRankingPageError(ErrorInfo info) throws Exception {
        rankingPage.setError(info.getErrorCode(), info.getErrorMsg());
    }
}
