package com.lorleno.sports.qmty3.vm.dota;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.dota.DotaDataBattleRes;
import com.lorleno.sports.qmty3.model.dota.DotaDataMatch;
import com.lorleno.sports.qmty3.vm.ESportsRequest;

import java.util.List;

/**
 * The recent battles of a match's two teams (DOTA, LOL) and their recent matches; filterState 1
 * keeps only the matches of this match's league.
 */
public class DotaDataRecentVM extends BaseViewModel {
    public final LiveDataWrap<DotaDataBattleRes> battleResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<DotaDataMatch>> matchList = new LiveDataWrap<>();

    public DotaDataRecentVM(@NonNull Application application) {
        super(application);
    }

    public void loadBattleData(MatchInfo matchInfo) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("recent/battle").add("matchId", matchInfo.getMatchId())
                .add("matchType", matchInfo.getMatchType()).asResponse(DotaDataBattleRes.class), battleResult));
    }

    public void loadMatchList(MatchInfo matchInfo, int filterState) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("recent/matches").add("matchId", matchInfo.getMatchId())
                .add("matchType", matchInfo.getMatchType()).add("leagueId", filterState == 1 ? matchInfo.getLeagueId() : "")
                .asResponseList(DotaDataMatch.class), matchList));
    }
}
