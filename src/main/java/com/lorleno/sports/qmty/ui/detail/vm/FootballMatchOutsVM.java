package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.TeamDataTracking;
import com.lorleno.sports.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The football data-tracking panel of the match home tab: trends of all matches, or of the
 * followed matches only. A failed request leaves the last value in place.
 */
public class FootballMatchOutsVM extends BaseViewModel {
    static final String TRACKING_URL = AppConfig.servicePrefix + "-score/app/football/tracking";

    private final ApiHelper api = new ApiHelper();

    public MutableLiveData<TeamDataTracking> allTracking = new MutableLiveData<>();
    public MutableLiveData<TeamDataTracking> followedTracking = new MutableLiveData<>();

    public FootballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    /** The trends of the given matches; an empty list asks for every match of the day. */
    public void loadTracking(List<Integer> matchIds) {
        request(matchIds, allTracking);
    }

    public void loadFollowedTracking(List<Integer> matchIds) {
        request(matchIds, followedTracking);
    }

    private void request(List<Integer> matchIds, MutableLiveData<TeamDataTracking> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchIds", matchIds);
        addDisposable(api.queryEntity(false, params, TRACKING_URL, TeamDataTracking.class)
                .subscribe(target::setValue, (ErrorConsumer) error -> { }));
    }
}
