package com.lorleno.sports.qmty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.OptionPercent;
import com.lorleno.sports.qmty3.model.cs.CsOutsPlayer;
import com.lorleno.sports.qmty3.model.lol.DotaBattle;

import java.util.List;

/**
 * A live match's tabs: the two teams compared stat by stat (outs, for a mode such as DOTA_OUTS
 * and a battle), and the players' lines of the battle (DOTA/LOL, CS).
 */
public class MatchBattleVM extends BaseViewModel {
    public final LiveDataWrap<List<OptionPercent>> outs = new LiveDataWrap<>();
    public final LiveDataWrap<List<DotaBattle>> players = new LiveDataWrap<>();
    public final LiveDataWrap<List<CsOutsPlayer>> csPlayers = new LiveDataWrap<>();

    public MatchBattleVM(@NonNull Application application) {
        super(application);
    }

    public void loadOuts(String matchId, String mode, String battleId) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("match/outs").add("matchId", matchId).add("mode", mode)
                .add("battleId", battleId).asResponseList(OptionPercent.class), outs));
    }

    public void loadPlayers(String matchId, int matchType) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("match/players").add("matchId", matchId)
                .add("matchType", matchType).asResponseList(DotaBattle.class), players));
    }

    public void loadCsPlayers(String matchId) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("cs/players").add("matchId", matchId)
                .asResponseList(CsOutsPlayer.class), csPlayers));
    }
}
