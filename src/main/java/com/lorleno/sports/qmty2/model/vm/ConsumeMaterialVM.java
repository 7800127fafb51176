package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import repo.ApiRepo;

import java.util.Map;

/** The materials that a user bought. */
public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {
    private final ApiRepo apiRepo = new ApiRepo();
    private String userId;

    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("buyUserId", StringUtils.safeString(userId));
        apiRepo.loadList(params, createCallback());
    }
}
