package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.PlayerStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/** A club's squad of one season, with each player's appearances, goals and assists. */
public class PlayerVM extends BaseViewModel {

    public LiveDataWrap<List<PlayerStat>> playerStatList = new LiveDataWrap<>();

    public PlayerVM(@NonNull Application application) {
        super(application);
    }

    public void requestPlayers(String teamId, String seasonId) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        new ApiHelper().getRequestList(AppConfig.servicePrefix + "-score/team/players", params, PlayerStat.class, new ResultCallback2<List<PlayerStat>>(this) {
            @Override
            public void onSuccess(List<PlayerStat> data) {
                playerStatList.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerStatList.setError(code, msg);
            }
        });
    }
}
