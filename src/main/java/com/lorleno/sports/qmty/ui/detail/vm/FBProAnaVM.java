package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.api.data.HotScoreBottomData;
import com.lorleno.sports.baselib.api.entity.BaseGoalInfo;
import com.lorleno.sports.baselib.api.entity.Bdan;
import com.lorleno.sports.baselib.api.entity.Distribution;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.api.entity.Trend;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import io.reactivex.Observable;

/**
 * The football pro-analysis of a match's two teams over their last count (10 or 20) matches:
 * goal-time distribution, goals scored and conceded, handicap and result trends, odd/even and
 * big/small goals with the most frequent scores. sameSide keeps only the matches each team played
 * at the side (home or away) it plays now, sameLeague only those of this league.
 */
public class FBProAnaVM extends BaseViewModel {
    static final String PREFIX = AppConfig.servicePrefix + "-score/app/match/analysis/pro/";

    public LiveDataWrap<List<Distribution>> distributionData = new LiveDataWrap<>();
    public LiveDataWrap<BaseGoalInfo> goalData = new LiveDataWrap<>();
    public LiveDataWrap<List<Trend>> trendData = new LiveDataWrap<>();
    public LiveDataWrap<List<List<Bdan>>> bdanData = new LiveDataWrap<>();
    public LiveDataWrap<List<HotScoreBottomData>> hotScoreData = new LiveDataWrap<>();

    private final ApiHelper api = new ApiHelper();
    private MatchTeamInfo matchTeamInfo = new MatchTeamInfo();

    public FBProAnaVM(@NonNull Application application) {
        super(application);
    }

    public void setMatchTeamInfo(MatchTeamInfo matchTeamInfo) {
        this.matchTeamInfo = matchTeamInfo;
    }

    public void loadDistribution(String count, boolean sameSide, boolean sameLeague) {
        post(api.queryEntityList(true, params(count, sameSide, sameLeague), PREFIX + "distribution", Distribution.class), distributionData);
    }

    public void loadGoalInfo(String count, boolean sameSide, boolean sameLeague) {
        post(api.queryEntity(true, params(count, sameSide, sameLeague), PREFIX + "goal", BaseGoalInfo.class), goalData);
    }

    public void loadTrend(String count, boolean sameSide, boolean sameLeague) {
        post(api.queryEntityList(true, params(count, sameSide, sameLeague), PREFIX + "trend", Trend.class), trendData);
    }

    /** The odd/even and big/small table (rows of cells), then the most frequent scores. */
    @SuppressWarnings("unchecked")
    public void loadBdanData(String count, boolean sameSide, boolean sameLeague) {
        Map<String, Object> params = params(count, sameSide, sameLeague);
        addDisposable(api.queryEntity(true, params, PREFIX + "bdan", Bdan[][].class).map(table -> {
            List<List<Bdan>> rows = new java.util.ArrayList<>();
            for (Bdan[] row : table) {
                rows.add(java.util.Arrays.asList(row));
            }
            return rows;
        }).subscribe(bdanData::setSuccess, (ErrorConsumer) error -> bdanData.setError(error.getErrorCode(), error.getErrorMsg())));
        post(api.queryEntityList(true, params, PREFIX + "hotscore", HotScoreBottomData.class), hotScoreData);
    }

    private Map<String, Object> params(String count, boolean sameSide, boolean sameLeague) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostTeamId", matchTeamInfo.getHostTeamId());
        params.put("guestTeamId", matchTeamInfo.getGuestTeamId());
        params.put("leagueId", matchTeamInfo.getLeagueId());
        params.put("count", count);
        params.put("sameSide", sameSide ? 1 : 0);
        params.put("sameLeague", sameLeague ? 1 : 0);
        return params;
    }

    private <T> void post(Observable<T> request, LiveDataWrap<T> target) {
        addDisposable(request.subscribe(target::setSuccess,
                (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
