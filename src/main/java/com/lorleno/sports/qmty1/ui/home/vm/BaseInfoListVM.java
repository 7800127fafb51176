/*
 * Holds state shared by the paged info-list view models: one NewsRepository for subclasses, a
 * first-load flag and an InfoListParam that subclasses read when they build their repository
 * calls. param starts as an empty InfoListParam, so getters never return null until setParam
 * replaces it.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.home.bean.InfoListParam;

import app.news.api.NewsRepository;

public abstract class BaseInfoListVM extends LoadMoreVM<InfoNews> {

    protected NewsRepository repository = new NewsRepository();
    /**
     * Starts false, and subclasses pass it as the first argument of their repository load.
     */
    private boolean firstLoad = false;
    private InfoListParam param = new InfoListParam();

    public BaseInfoListVM(@NonNull Application application) {
        super(application);
    }

    public InfoListParam getParam() {
        return param;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setParam(InfoListParam param) {
        this.param = param;
    }
}
