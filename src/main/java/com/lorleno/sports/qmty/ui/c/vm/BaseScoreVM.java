package com.lorleno.sports.qmty.ui.c.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.ui.c.bean.MatchEventListResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Shared requests of the score lists: the extra info, odds, period stats and static info of the
 * matches that a list request names, each sent with the list's own params. The results land in
 * the LiveData fields below, tagged with the load type.
 */
public class BaseScoreVM extends BaseViewModel {
    static final String EXTENDS_URL = AppConfig.servicePrefix + "-score/app/match/list/extends";
    static final String ODS_URL = AppConfig.servicePrefix + "-score/app/match/list/ods";
    static final String PERIOD_STATS_URL = AppConfig.servicePrefix + "-score/app/match/list/periodAndStats";
    static final String STATIC_INFO_URL = AppConfig.servicePrefix + "-score/app/match/list/staticInfo";

    protected ApiHelper apiProvider = new ApiHelper();

    public LiveDataWrap<MatchListOdsResponse> odsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListPeriodAndStatsResponse> periodAndStatsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> extendsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListStaticInfoResponse> staticInfoData = new LiveDataWrap<>();
    public LiveDataWrap<MatchEventListResponse> eventData = new LiveDataWrap<>();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    public Observable<MatchListExtendsResponse> requestExtends(Map<String, Object> params) {
        return apiProvider.queryEntity(false, params, EXTENDS_URL, MatchListExtendsResponse.class);
    }

    public Observable<MatchListOdsResponse> requestOds(Map<String, Object> params) {
        return apiProvider.queryEntity(false, params, ODS_URL, MatchListOdsResponse.class);
    }

    public Observable<MatchListPeriodAndStatsResponse> requestPeriodAndStats(Map<String, Object> params) {
        return apiProvider.queryEntity(false, params, PERIOD_STATS_URL, MatchListPeriodAndStatsResponse.class);
    }

    public Observable<MatchListStaticInfoResponse> requestStaticInfo(Map<String, Object> params) {
        return apiProvider.queryEntity(false, params, STATIC_INFO_URL, MatchListStaticInfoResponse.class);
    }

    /** The "sportType" param as an int; 0 when it is absent or not a number. */
    public int getSportType(Map<String, Object> params) {
        Object value = params == null ? null : params.get("sportType");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
