package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tennis match's statistics, one entry per set after the whole match's (entry 0). A failed
 * request shows as no statistics.
 */
public class TennisMatchStatisticsVM extends BaseViewModel {
    static final String STATISTICS_URL = AppConfig.servicePrefix + "-score/app/match/tennis/statistics";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<List<TennisMatchStatisticsBean>> statisticsData = new LiveDataWrap<>();

    /** owner and fragmentManager: the screen the statistics show in. */
    public TennisMatchStatisticsVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);
    }

    public void requestStatistics(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, STATISTICS_URL, TennisMatchStatisticsBean.class)
                .subscribe(statisticsData::setSuccess,
                        (ErrorConsumer) error -> statisticsData.setSuccess(new ArrayList<>())));
    }
}
