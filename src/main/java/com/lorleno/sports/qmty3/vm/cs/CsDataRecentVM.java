package com.lorleno.sports.qmty3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.dota.CsDataBattleRes;
import com.lorleno.sports.qmty3.vm.ESportsRequest;

/** The recent battles of a CS match's two teams. */
public class CsDataRecentVM extends BaseViewModel {
    public final LiveDataWrap<CsDataBattleRes> battleResult = new LiveDataWrap<>();

    public CsDataRecentVM(@NonNull Application application) {
        super(application);
    }

    public void loadBattleData(MatchInfo matchInfo) {
        addDisposable(ESportsRequest.load(ESportsRequest.get("cs/recent/battle").add("matchId", matchInfo.getMatchId())
                .asResponse(CsDataBattleRes.class), battleResult));
    }
}
