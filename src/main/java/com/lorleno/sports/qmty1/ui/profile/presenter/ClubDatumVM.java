package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.ClubDatumBean;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/** Requests a club's profile data for the club profile's data tab. */
public class ClubDatumVM extends BaseViewModel {

    public LiveDataWrap<ClubDatumBean> clubDatumData = new LiveDataWrap<>();

    public ClubDatumVM(@NonNull Application application) {
        super(application);
    }

    public void requestClubDatum() {
        Map<String, String> params = new HashMap<>();
        new ApiHelper().getRequest(AppConfig.servicePrefix + "-score/team/datum", params, ClubDatumBean.class, new ResultCallback2<ClubDatumBean>(this) {
            @Override
            public void onSuccess(ClubDatumBean data) {
                clubDatumData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                clubDatumData.setError(code, msg);
            }
        });
    }
}
