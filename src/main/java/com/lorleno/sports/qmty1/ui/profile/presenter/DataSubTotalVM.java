package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.DataSubTotalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/**
 * A player's statistics by season; each subclass picks the competitions they cover (all, league
 * or cup).
 */
public abstract class DataSubTotalVM extends BaseViewModel {

    public LiveDataWrap<List<DataSubTotalBean>> dataSubTotalList = new LiveDataWrap<>();
    private String playerId;

    public DataSubTotalVM(@NonNull Application application) {
        super(application);
    }

    /** The competition type the server filters by: "0" all, "1" league, "2" cup. */
    protected abstract String getCompetitionType();

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void requestDataSubTotal() {
        Map<String, String> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("type", getCompetitionType());
        new ApiHelper().getRequestList(AppConfig.servicePrefix + "-score/player/data", params, DataSubTotalBean.class, new ResultCallback2<List<DataSubTotalBean>>(this) {
            @Override
            public void onSuccess(List<DataSubTotalBean> data) {
                dataSubTotalList.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                dataSubTotalList.setError(code, msg);
            }
        });
    }
}
