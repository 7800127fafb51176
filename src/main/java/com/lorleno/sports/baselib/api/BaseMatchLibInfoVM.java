package com.lorleno.sports.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.api.data.MatchLibInfo;
import com.lorleno.sports.baselib.api.data.MatchLibInfoBarStat;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.lorleno.sports.baselib.api.data.MatchPlanBean;
import com.lorleno.sports.baselib.api.data.SoccerSurveyDigital;
import com.lorleno.sports.baselib.api.data.SoccerSurveyInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.entity.BarInfo;

import callback.ResultCallback2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import resource.Resource;

/**
 * The info tab of a league season (football or basketball): requestData loads the overview, the
 * bar charts and the team rankings; each sport turns the last two into rows. A match's survey
 * (digital, info, plans) goes to its own live data.
 */
public abstract class BaseMatchLibInfoVM extends BaseViewModel {

    protected final MatchLibInfoApi api = new MatchLibInfoApi();
    /** Which of the tab's data the last load was for (3: a match's survey). */
    protected int tabType;
    private int pending;
    private boolean cleared;
    private final CompositeDisposable seasonRequests = new CompositeDisposable();

    public MutableLiveData<Resource<MatchLibInfo>> matchInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<List<BarInfo>>>> graphLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibInfoSeasonTeamStatItem>>> teamStatLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<SoccerSurveyDigital>> surveyDigitalLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<SoccerSurveyInfo>> surveyInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchPlanBean>>> matchPlansLiveData = new MutableLiveData<>();

    public BaseMatchLibInfoVM(@NonNull Application application) {
        super(application);
    }

    public abstract List<List<BarInfo>> buildBarStats(MatchLibInfoBarStat data);

    public abstract List<MatchLibInfoSeasonTeamStatItem> buildSeasonTeamStats(MatchLibInfoSeasonTeamStat data);

    /** Loads the season's overview, bar charts and team rankings. */
    public void requestData(String seasonId) {
        if (!isAvailable()) return;
        tabType = 1;
        seasonRequests.clear();
        pending = 3;
        trackSeason(api.getSeasonData(MatchLibInfoApi.INFO_URL, seasonId, MatchLibInfo.class, new ResultCallback2<MatchLibInfo>(this) {
            @Override
            public void onSuccess(MatchLibInfo data) {
                hideLoading();
                matchInfoLiveData.setValue(new Resource<MatchLibInfo>().setSuccess(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                matchInfoLiveData.setValue(new Resource<MatchLibInfo>().setError(code, msg));
            }
        }));
        trackSeason(api.getSeasonData(MatchLibInfoApi.BAR_STAT_URL, seasonId, MatchLibInfoBarStat.class, new ResultCallback2<MatchLibInfoBarStat>(this) {
            @Override
            public void onSuccess(MatchLibInfoBarStat data) {
                hideLoading();
                graphLiveData.setValue(new Resource<List<List<BarInfo>>>().setSuccess(data == null ? null : buildBarStats(data)));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                graphLiveData.setValue(new Resource<List<List<BarInfo>>>().setError(code, msg));
            }
        }));
        trackSeason(api.getSeasonData(MatchLibInfoApi.TEAM_STAT_URL, seasonId, MatchLibInfoSeasonTeamStat.class, new ResultCallback2<MatchLibInfoSeasonTeamStat>(this) {
            @Override
            public void onSuccess(MatchLibInfoSeasonTeamStat data) {
                hideLoading();
                teamStatLiveData.setValue(new Resource<List<MatchLibInfoSeasonTeamStatItem>>().setSuccess(data == null ? null : buildSeasonTeamStats(data)));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                teamStatLiveData.setValue(new Resource<List<MatchLibInfoSeasonTeamStatItem>>().setError(code, msg));
            }
        }));
    }

    /** True once every request of the last requestData has answered. */
    public boolean isAllLoaded() {
        return pending <= 0;
    }

    /** Counts one answer of the pending requests. */
    protected void hideLoading() {
        pending--;
    }

    /** False once the view model is cleared. */
    protected boolean isAvailable() {
        return !cleared;
    }

    protected void track(Disposable disposable) {
        addDisposable(disposable);
    }

    private void trackSeason(Disposable disposable) {
        if (disposable != null) seasonRequests.add(disposable);
        track(disposable);
    }

    @Override
    protected void onCleared() {
        cleared = true;
        super.onCleared();
    }
}
