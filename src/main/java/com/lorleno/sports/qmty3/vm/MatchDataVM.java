/*
 * Loads a single match's data into item and a tournament's match list into tournamentMatches. Each
 * request runs on the ThreadSchedulers scheduler and sets the result, or the error code and
 * message, on the MainScheduler thread. Before the tournament list is published it is interleaved
 * with header rows, so each run of matches on the same month and day is preceded by exactly one
 * header.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.MatchDataItem;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.TournamentMatchListBean;

import app.core.prefs.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import mainthread.MainScheduler;

import api.ApiPaths;

import io.reactivex.functions.Function;

import rxhttp.RxHttp;

import threads.ThreadSchedulers;

import parser.ListParser;
import parser.ObjectParser;

public class MatchDataVM extends BaseViewModel {
    public LiveDataWrap<List<MatchDataItem>> items = new LiveDataWrap<>();
    public LiveDataWrap<List<TournamentMatchListBean>> tournamentMatches = new LiveDataWrap<>();
    public LiveDataWrap<MatchDataItem> item = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends matchId as "id" together with the sport, and publishes a single parsed object to item.
     */
    public void loadItem(long matchId,int sportId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.MATCH_DATA)))
                .add("id", matchId)
                .add("sportId", sportId)
                .asResponse(new ObjectParser<MatchDataItem>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onItemLoaded, (ErrorConsumer) this::onItemError));

    }

    private void onItemLoaded(MatchDataItem data) throws Exception {
        item.setData(data);
    }

    private void onItemError(ErrorInfo info) throws Exception {
        item.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * The caller supplies userId, and it is sent unchanged as the "userId" parameter next to the
     * tournament id.
     */
    public void loadTournamentMatches(int sportId, String tournamentId,String userId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TOURNAMENT_MATCHES)))
                .add("sportId",sportId)
                .add("id", tournamentId)
                .add("userId", userId)
                .asResponse(new ListParser<TournamentMatchListBean>() {
                })
                .map(new Function<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                    @Override
                    public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> list) {
                        // A null list is passed on as null, while an empty list yields a new empty
                        // list with no headers.
                        if(list==null){
                            return null;
                        }
                        List<TournamentMatchListBean> dataList = new ArrayList<>();

                        // Starting from an empty string means the first match always gets a
                        // header.
                        String time = "";

                        for (TournamentMatchListBean mr : list) {
                            // Only month and day are compared, and only against the previous
                            // match. Matches on days X, X, Y, X therefore give header, m1, m2,
                            // header, m3, header, m4, and two adjacent matches a year apart on the
                            // same month and day share one header.
                            String currTime = DateFormatter.format(DateFormatter.parse(mr.matchTime),"MM-dd");
                            if(!time.equals(currTime)){
                                time = currTime;
                                // Header rows are new objects carrying the match's time and stage
                                // name with 1 as the third argument, so the stage name of the
                                // first match of each day is the one used.
                                dataList.add(new TournamentMatchListBean(mr.matchTime, mr.stageName,1));
                            }
                            dataList.add(mr);
                        }
                        return dataList;
                    }
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onTournamentMatchesLoaded, (ErrorConsumer) this::onTournamentMatchesError));

    }

    private void onTournamentMatchesLoaded(List data) throws Exception {
        tournamentMatches.setData(data);
    }

    private void onTournamentMatchesError(ErrorInfo info) throws Exception {
        tournamentMatches.setError(info.getErrorCode(), info.getErrorMsg());
    }

}
