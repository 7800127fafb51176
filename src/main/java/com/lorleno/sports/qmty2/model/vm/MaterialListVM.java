package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;

import repo.ApiRepo;

import java.util.Map;

/**
 * The materials of the home list, narrowed by the header's filter (sport, play, pay type, leagues,
 * order).
 */
public class MaterialListVM extends LoadMoreVM<MaterialData> {
    private final ApiRepo apiRepo = new ApiRepo();
    private SelectorFilter filter;

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        if (filter != null) {
            params.put("sportType", StringUtils.safeString(filter.getSportType()));
            params.put("playType", StringUtils.safeString(filter.getPlayType()));
            params.put("payType", StringUtils.safeString(filter.getPayType()));
            params.put("orderBy", String.valueOf(filter.getOrderBy()));
            params.put("leagueIds", filter.getLeagueIds());
        }
        apiRepo.loadList(params, createCallback());
    }
}
