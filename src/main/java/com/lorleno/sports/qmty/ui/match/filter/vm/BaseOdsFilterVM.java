package com.lorleno.sports.qmty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.FilterOdsAllBean;
import com.lorleno.sports.qmty.data.MatchFilterOdsTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An odds page of the match filter (handicap or totals): the hot leagues first, then one group
 * per odds line, from the odds company the user set.
 */
public abstract class BaseOdsFilterVM extends FilterSelectionVM {
    static final String ODDS_URL = AppConfig.servicePrefix + "-score/app/match/filter/odds";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<FilterOdsAllBean> oddsLiveData = new LiveDataWrap<>();

    protected BaseOdsFilterVM(@NonNull Application application) {
        super(application);
    }

    /** "rq" for the handicap, "dx" for the totals. */
    protected abstract String getOddsType();

    /** The name of the filter posted to the lists. */
    protected abstract String getFilterName();

    public void requestData(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("status", status);
        params.put("sportType", filterType);
        params.put("oddsType", getOddsType());
        addDisposable(api.queryEntity(true, params, ODDS_URL, FilterOdsAllBean.class)
                .subscribe(response -> oddsLiveData.setSuccess(response, refresh),
                        (ErrorConsumer) error -> oddsLiveData.setError(error.getErrorCode(), error.getErrorMsg(), refresh)));
    }

    public List<MatchFilterOdsTitleListBean> parseTitles(FilterOdsAllBean bean) {
        List<MatchFilterOdsTitleListBean> shown = new ArrayList<>();
        if (bean != null) {
            if (bean.hot != null && !bean.hot.isEmpty()) {
                shown.add(MatchFilterOdsTitleListBean.of("热门", bean.hot));
            }
            if (bean.lines != null) {
                for (MatchFilterOdsTitleListBean line : bean.lines) {
                    if (line != null && !line.getList().isEmpty()) {
                        shown.add(line);
                    }
                }
            }
        }
        groups = shown;
        return shown;
    }

    public MatchFilterConfig buildFilterConfig(List<MatchFilterOdsTitleListBean> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return FilterConfigs.build(getTotalCount() == 0, status, date, 0, getFilterName(), getSelectedLeagues());
    }
}
