package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import repo.ApiRepo;

import java.util.Map;

/** The materials that an author published, by zone (sport) and match tab. */
public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {
    private final ApiRepo apiRepo = new ApiRepo();
    private String userId;
    private int zoneIndex;
    private int matchTab = 1;

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZoneIndex(int zoneIndex) {
        this.zoneIndex = zoneIndex;
    }

    public void setMatchTab(int matchTab) {
        this.matchTab = matchTab;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("userId", StringUtils.safeString(userId));
        params.put("zoneIndex", String.valueOf(zoneIndex));
        params.put("matchTab", String.valueOf(matchTab));
        apiRepo.loadList(params, createCallback());
    }
}
