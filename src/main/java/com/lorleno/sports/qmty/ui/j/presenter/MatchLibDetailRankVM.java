package com.lorleno.sports.qmty.ui.j.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.api.data.FifaRankData;
import com.lorleno.sports.baselib.api.data.SelectItem;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The world rankings of the match library (clubs, FIFA, FIBA): a page of one ranking for a region
 * and category, and the regions (confederations) with the names they are shown under.
 */
public class MatchLibDetailRankVM extends BaseViewModel {
    static final String RANK_URL = AppConfig.servicePrefix + "-score/app/matchlib/rank/list";
    static final String REGIONS_URL = AppConfig.servicePrefix + "-score/app/matchlib/rank/regions";

    private final ApiHelper api = new ApiHelper();

    public LiveDataWrap<List<FifaRankData>> rankData = new LiveDataWrap<>();
    public LiveDataWrap<List<SelectItem>> confederations = new LiveDataWrap<>();
    /** The shown name of each confederation code. */
    public Map<String, String> confederationNames = new LinkedHashMap<>();

    public MatchLibDetailRankVM(@NonNull Application application) {
        super(application);
        confederationNames.put("", "国家/地区");
        confederationNames.put("UEFA", "欧洲");
        confederationNames.put("CONMEBOL", "南美洲");
        confederationNames.put("CONCACAF", "中北美洲");
        confederationNames.put("AFC", "亚洲");
        confederationNames.put("CAF", "非洲");
        confederationNames.put("OFC", "大洋洲");
    }

    /** Loads a page of a ranking (rankType 1 clubs, 2 FIFA, 3 FIBA), and its regions the first time. */
    public void loadRankList(String regionCode, int pageStart, int pageSize, int subCategory, int rankType) {
        Map<String, Object> params = new HashMap<>();
        params.put("rankType", rankType);
        if (confederations.getData() == null) {
            addDisposable(api.queryEntityList(true, params, REGIONS_URL, SelectItem.class).subscribe(confederations::setSuccess,
                    (ErrorConsumer) error -> confederations.setError(error.getErrorCode(), error.getErrorMsg())));
        }
        params.put("region", regionCode == null ? "" : regionCode);
        params.put("pageNum", pageStart);
        params.put("pageSize", pageSize);
        params.put("subCategory", subCategory);
        addDisposable(api.queryEntityList(true, params, RANK_URL, FifaRankData.class).subscribe(rankData::setSuccess,
                (ErrorConsumer) error -> rankData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
