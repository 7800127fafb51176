/*
 * Pages through a user's participation history, sending the user id from the last ZoneParams set
 * together with the page params from buildParams, with results handled by createCallback.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;

import app.news.api.ReportApi;

/**
 * 参与历史列表 Presenter
 */
public class PersonalPostHistoryPresenter extends LoadMoreVM<CommunityPost> {

    private ReportApi reportApi;
    private ZoneParams zoneParams;

    public PersonalPostHistoryPresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    private int parseUserId() {
        // Without params, whether before setParams or after setParams(null), the request uses user
        // id 0 rather than failing, so no call order is required.
        return zoneParams == null ? 0 : NumberUtils.toInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(reportApi.getPostHistory(
                parseUserId(), buildParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.zoneParams = params;
    }

}
