/*
 * Pages through the posts a user released, sending the parsed user id and buildParams to
 * getReleasedPosts, with results handled by createCallback.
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
 * 发布文章列表 Presenter
 */
public class PersonalPostReleasePresenter extends LoadMoreVM<CommunityPost> {

    private ReportApi reportApi;
    /**
     * Starts as a default instance so loading before setParams uses its user id; setParams(null)
     * is still covered by parseUserId falling back to 0.
     */
    private ZoneParams zoneParams = new ZoneParams();

    public PersonalPostReleasePresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    private int parseUserId() {
        return zoneParams == null ? 0 : NumberUtils.toInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(reportApi.getReleasedPosts(parseUserId(),
                buildParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.zoneParams = params;
    }

}
