package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.MatchLibData;
import com.lorleno.sports.baselib.api.data.MatchLibDataTab;
import com.lorleno.sports.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

/**
 * The data tab of a league season: its statistics tabs, and the table of one tab for the chosen
 * scope (1 all matches, 2 home, 3 away), with the time the server last updated it.
 */
public class MatchLibDataVM extends BaseViewModel {
    static final String STAT_TABS_URL = AppConfig.servicePrefix + "-score/app/league/stat/tabs";
    static final String STAT_DATA_URL = AppConfig.servicePrefix + "-score/app/league/stat/data";

    /** A statistics table and when it was last updated (millis). */
    public static class StatTable {
        public long dataUpdateTime;
        public List<MatchLibData> list = new ArrayList<>();

        public long getDataUpdateTime() {
            return dataUpdateTime;
        }
    }

    private final ApiHelper api = new ApiHelper();
    private String seasonId = "";
    private int scope = 1;
    private int type = 1;

    public MutableLiveData<Resource<List<MatchLibDataTab>>> statTabs = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibData>>> statData = new MutableLiveData<>();
    public MutableLiveData<Resource<StatTable>> updateInfo = new MutableLiveData<>();

    public MatchLibDataVM(@NonNull Application application) {
        super(application);
    }

    public void setSeasonScope(String seasonId, int scope) {
        this.seasonId = seasonId;
        this.scope = scope;
    }

    public void setSeason(String seasonId) {
        this.seasonId = seasonId;
    }

    /** The kind of table (1 teams). */
    public void setType(int type) {
        this.type = type;
    }

    public void loadStatTabs() {
        addDisposable(api.queryEntityList(true, params(), STAT_TABS_URL, MatchLibDataTab.class).subscribe(
                tabs -> statTabs.setValue(new Resource<List<MatchLibDataTab>>().setSuccess(tabs)),
                (ErrorConsumer) error -> statTabs.setValue(new Resource<List<MatchLibDataTab>>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    /** Loads the table of a statistics kind (the tab's position + 3). */
    public void loadStatData(int statType) {
        Map<String, Object> params = params();
        params.put("statType", statType);
        addDisposable(api.queryEntity(true, params, STAT_DATA_URL, StatTable.class).subscribe(table -> {
            updateInfo.setValue(new Resource<StatTable>().setSuccess(table));
            statData.setValue(new Resource<List<MatchLibData>>().setSuccess(table.list == null ? new ArrayList<>() : table.list));
        }, (ErrorConsumer) error -> statData.setValue(new Resource<List<MatchLibData>>().setError(error.getErrorCode(), error.getErrorMsg()))));
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId == null ? "" : seasonId);
        params.put("scope", scope);
        params.put("type", type);
        return params;
    }
}
