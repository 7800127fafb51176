/*
 * Circle list view model: loadData merges the common parameters with the stored sort filters and
 * asks the repository for the recommended or the normal list.
 */
package com.lorleno.sports.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.circle.model.entity.CircleSortBean;
import com.lorleno.sports.qmty1.ui.community.presenter.CommunityBaseVM;

import java.util.HashMap;
import java.util.Map;

import repository.DataRepository;

/**
 * @des 圈子
 */
public class CircleVM extends CommunityBaseVM {
    private DataRepository dataSource = new DataRepository();
    private Map<String, String> queryParams = new HashMap<>();
    private boolean recommend = false;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 数据加载
     */
    @Override
    protected void loadData() {
        Map<String, String> params = getCommonParams();
        // Added after the common parameters, so a filter key overrides a common key of the same
        // name.
        params.putAll(queryParams);
        dataSource.requestCircleList(recommend, params, getListCallback());
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Filters persist across loads until replaced; for example, circle ID 42 is sent as "42". The
     * new values apply only from the next loadData.
     */
    public void applySort(CircleSortBean bean) {
        queryParams.put("recommendStatus", bean.getRecommendStatus());
        queryParams.put("circleId", String.valueOf(bean.getCircleId()));
        queryParams.put("sort", bean.getSort());
    }

}
