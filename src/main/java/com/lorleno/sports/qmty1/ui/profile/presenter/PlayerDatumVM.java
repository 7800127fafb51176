package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.PlayerDatumBean;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/** Requests a player's profile data for the player profile's data tab. */
public class PlayerDatumVM extends BaseViewModel {

    public LiveDataWrap<PlayerDatumBean> playerDatumData = new LiveDataWrap<>();

    public PlayerDatumVM(@NonNull Application application) {
        super(application);
    }

    public void requestPlayerDatum(String playerId) {
        Map<String, String> params = new HashMap<>();
        params.put("playerId", playerId);
        new ApiHelper().getRequest(AppConfig.servicePrefix + "-score/player/datum", params, PlayerDatumBean.class, new ResultCallback2<PlayerDatumBean>(this) {
            @Override
            public void onSuccess(PlayerDatumBean data) {
                playerDatumData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerDatumData.setError(code, msg);
            }
        });
    }
}
