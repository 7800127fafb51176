package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.profile.data.ClubBasicsInfoBean;
import com.lorleno.sports.qmty1.ui.profile.data.ClubTeamSeasonIdBean;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import callback.ResultCallback2;

/**
 * The club profile's header: a club's basics (name, rank, record) by loadClubInfo, or a team's
 * current team and season ids by loadTeamInfo.
 */
public class ProfileClubVM extends BaseViewModel {

    public LiveDataWrap<ClubTeamSeasonIdBean> teamSeasonIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicsInfoBean> basicsInfoLiveData = new LiveDataWrap<>();

    public ProfileClubVM(@NonNull Application application) {
        super(application);
    }

    public void loadClubInfo(String teamId) {
        new ApiHelper().getRequest(AppConfig.servicePrefix + "-score/team/info", teamParams(teamId), ClubBasicsInfoBean.class, new ResultCallback2<ClubBasicsInfoBean>(this) {
            @Override
            public void onSuccess(ClubBasicsInfoBean data) {
                basicsInfoLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                basicsInfoLiveData.setError(code, msg);
            }
        });
    }

    public void loadTeamInfo(String teamId) {
        new ApiHelper().getRequest(AppConfig.servicePrefix + "-score/team/season", teamParams(teamId), ClubTeamSeasonIdBean.class, new ResultCallback2<ClubTeamSeasonIdBean>(this) {
            @Override
            public void onSuccess(ClubTeamSeasonIdBean data) {
                teamSeasonIdLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                teamSeasonIdLiveData.setError(code, msg);
            }
        });
    }

    private static Map<String, String> teamParams(String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        return params;
    }
}
