package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.ClubSeasonAgendaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/** A club's matches of one season. */
public class RaceVM extends BaseViewModel {

    public LiveDataWrap<List<ClubSeasonAgendaBean>> raceList = new LiveDataWrap<>();

    public RaceVM(@NonNull Application application) {
        super(application);
    }

    public void requestRaces(String teamId, String seasonId) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        new ApiHelper().getRequestList(AppConfig.servicePrefix + "-score/team/season/agenda", params, ClubSeasonAgendaBean.class, new ResultCallback2<List<ClubSeasonAgendaBean>>(this) {
            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> data) {
                raceList.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                raceList.setError(code, msg);
            }
        });
    }
}
