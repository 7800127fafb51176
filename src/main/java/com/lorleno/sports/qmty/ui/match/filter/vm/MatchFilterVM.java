package com.lorleno.sports.qmty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.MatchCountryResponse;
import com.lorleno.sports.qmty.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The events page of the match filter: the day's leagues, grouped (e.g. hot, then by level).
 * filterState says what the confirm button names the chosen filter.
 */
public class MatchFilterVM extends FilterSelectionVM {
    static final String EVENTS_URL = AppConfig.servicePrefix + "-score/app/match/filter/events";

    private final ApiHelper api = new ApiHelper();
    private int filterId;

    public final FilterState filterState = new FilterState();
    public LiveDataWrap<MatchCountryResponse> eventData = new LiveDataWrap<>();

    public class FilterState {
        /** "全部" with every league kept, else the page's name. */
        public String getFilterName() {
            return getUnselectedCount() == 0 ? "全部" : "赛事";
        }

        /** Matches of the leagues left out. */
        public int getUnselectedCount() {
            return getTotalCount();
        }
    }

    public MatchFilterVM(@NonNull Application application) {
        super(application);
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void requestData(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("status", status);
        params.put("sportType", filterType);
        params.put("filterId", filterId);
        addDisposable(api.queryEntity(true, params, EVENTS_URL, MatchCountryResponse.class)
                .subscribe(response -> {
                            List<MatchFilterDataTitleListBean> shown = new ArrayList<>();
                            if (response != null && response.getCountryLetter() != null) {
                                for (MatchFilterDataTitleListBean group : response.getCountryLetter()) {
                                    if (group != null && !group.getList().isEmpty()) {
                                        shown.add(group);
                                    }
                                }
                            }
                            groups = shown;
                            eventData.setSuccess(response, refresh);
                        },
                        (ErrorConsumer) error -> eventData.setError(error.getErrorCode(), error.getErrorMsg(), refresh)));
    }

    @SuppressWarnings("unchecked")
    public List<MatchFilterDataTitleListBean> getGroups() {
        return (List<MatchFilterDataTitleListBean>) groups;
    }

    public MatchFilterConfig getFilterConfig() {
        if (groups.isEmpty()) {
            return null;
        }
        return FilterConfigs.build(getTotalCount() == 0, status, date, filterId, filterState.getFilterName(), getSelectedLeagues());
    }
}
