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

/** The country/region page of the match filter: leagues grouped by country letter. */
public class MatchFilterCountryVM extends FilterSelectionVM {
    static final String COUNTRY_URL = AppConfig.servicePrefix + "-score/app/match/filter/country";

    private final ApiHelper api = new ApiHelper();
    private int dataType;
    private String filterName;
    private int filterId;

    public LiveDataWrap<MatchCountryResponse> countryData = new LiveDataWrap<>();

    public MatchFilterCountryVM(@NonNull Application application) {
        super(application);
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterId() {
        return filterId;
    }

    /** refresh tags the answer, so that only a requested reload shows empty and error states. */
    public void requestData(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("status", status);
        params.put("sportType", filterType);
        params.put("dataType", dataType);
        addDisposable(api.queryEntity(true, params, COUNTRY_URL, MatchCountryResponse.class)
                .subscribe(response -> countryData.setSuccess(response, refresh),
                        (ErrorConsumer) error -> countryData.setError(error.getErrorCode(), error.getErrorMsg(), refresh)));
    }

    /** The non-empty letter groups, which the page then shows and counts. */
    public List<MatchFilterDataTitleListBean> filterByLetter(List<MatchFilterDataTitleListBean> letters) {
        List<MatchFilterDataTitleListBean> shown = new ArrayList<>();
        for (MatchFilterDataTitleListBean group : letters) {
            if (group != null && !group.getList().isEmpty()) {
                shown.add(group);
            }
        }
        groups = shown;
        return shown;
    }

    /** A reset sent by another page: every league is kept again. */
    public void resetFromEvent(List<MatchFilterDataTitleListBean> items) {
        resetSelection(items);
    }

    /** The chosen leagues as a list filter; null before the leagues are loaded. */
    public MatchFilterConfig getFilterConfig() {
        if (groups.isEmpty()) {
            return null;
        }
        return FilterConfigs.build(getTotalCount() == 0, status, date, filterId, filterName, getSelectedLeagues());
    }
}
