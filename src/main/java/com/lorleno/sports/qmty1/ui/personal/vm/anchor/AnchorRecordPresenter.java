/*
 * Pages through an anchor's record groups: loadData sends the page params from buildParams with
 * the anchor id, and results flow through createCallback. setParams must run before the first
 * load, since anchorParams starts null; a null argument is replaced by a default instance.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.anchor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.anchor.AnchorRecordGroup;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;

import app.news.api.ReportApi;

/**
 * 主播记录列表 Presenter
 */
public class AnchorRecordPresenter extends LoadMoreVM<AnchorRecordGroup> {

    private ReportApi reportApi;
    private AnchorZoneParams anchorParams;

    public AnchorRecordPresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    @Override
    protected void loadData() {
        addDisposable(reportApi.getAnchorRecords(buildParams(),
                anchorParams.getAnchorId(), createCallback()));
    }

    public void setParams(AnchorZoneParams params) {
        anchorParams = params == null ? new AnchorZoneParams() : params;
    }

}
