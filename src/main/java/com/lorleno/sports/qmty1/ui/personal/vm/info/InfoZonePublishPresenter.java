/*
 * Loads a paged list of published InfoNews through ReportApi, merging stored filters into the base
 * paging parameters on every load.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.HashMap;
import java.util.Map;

import app.news.api.ReportApi;

public class InfoZonePublishPresenter extends LoadMoreVM<InfoNews> {

    private ReportApi repo = new ReportApi();

    /**
     * Persists across loads and across applyFilter calls, and nothing in the class removes a key
     * once it is added.
     */
    private Map<String, String> filters = new HashMap<>();

    public InfoZonePublishPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        // putAll runs after buildParams, so a filter key with the same name replaces the base
        // value.
        params.putAll(filters);
        request(repo.getPublishList(params, createCallback()));
    }

    /**
     * userId is always written, even when it is null. mediaType and reviewStatus are written only
     * when non-empty, so an empty value leaves any earlier entry for that key in place.
     */
    public void applyFilter(InfoPublishLoadParams params) {
        filters.put("userId", params.getUserId());
        if(!TextUtils.isEmpty(params.getMediaType())) {
            filters.put("mediaType", params.getMediaType());
        }
        String reviewStatus = params.getReviewStatus();
        if(!TextUtils.isEmpty(reviewStatus)) {
            filters.put("reviewStatus", reviewStatus);
        }
    }
}
