/*
 * Loads pages of videos from one followed user for LoadMoreVM. loadData adds that user's id and
 * isAll=1 to the paging parameters and passes them, with a callback from createCallback, to
 * ApiRepo.loadList.
 */
package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import repo.ApiRepo;

import java.util.Map;

/**
 * 我关注的人的视频
 **/
public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {
    private ApiRepo apiRepo;

    private String focusUserId;
    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
        apiRepo = new ApiRepo();
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("focusUserId", StringUtils.safeString(focusUserId));
        params.put("isAll", "1");
        apiRepo.loadList(params, createCallback());
    }

    /**
     * The field is read on each loadData, so it must be set before the first load.
     */
    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }


}
