/*
 * Fetches a team ranking list for one competition and publishes it through the rankings holder.
 * loadRankings picks a sport-specific endpoint, runs the request on the ThreadSchedulers
 * scheduler, and hands either the parsed list or the error code and message to rankings on the
 * MainScheduler thread.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.CompetitionTeamRankingBean;

import java.util.List;

import mainthread.MainScheduler;

import api.ApiPaths;

import rxhttp.RxHttp;

import threads.ThreadSchedulers;

import parser.ListParser;

public class CompetitionTeamRankingVM extends BaseViewModel {
    /**
     * Receives either the parsed ranking list or an error, and observers read it after
     * loadRankings completes.
     */
    public LiveDataWrap<List<CompetitionTeamRankingBean>> rankings = new LiveDataWrap<>();

    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    public void loadRankings(long id, int sportId) {
        // Sports other than DOTA, CS and LOL fall back to the generic ranking path.
        String url = ApiPaths.TEAM_RANKING;
        if (sportId == MatchEnum.DOTA.code) {
            url = ApiPaths.DOTA_TEAM_RANKING;
        } else if (sportId == MatchEnum.CS.code) {
            url = ApiPaths.CS_TEAM_RANKING;
        } else if (sportId == MatchEnum.LOL.code) {
            url = ApiPaths.LOL_TEAM_RANKING;
        }
        // The subscription is registered through addDisposable, and id travels as the "id" query
        // parameter.
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(url)))
                .add("id", id)
                .asResponse(new ListParser<CompetitionTeamRankingBean>() {})
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onRankingsLoaded, (ErrorConsumer) this::onRankingsError));

    }

    private void onRankingsLoaded(List data) throws Exception {
        rankings.setData(data);
    }

    private void onRankingsError(ErrorInfo info) throws Exception {
        rankings.setError(info.getErrorCode(), info.getErrorMsg());
    }
}
