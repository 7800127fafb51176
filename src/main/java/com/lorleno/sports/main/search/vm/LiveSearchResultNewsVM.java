package com.lorleno.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;

import callback.ResultCallback2;

import java.util.List;

import request.ExtraParams;

import resource.Resource;

/**
 * 搜索结果-资讯
 */
public class LiveSearchResultNewsVM extends LoadMoreVM<InfoNews> {

    private String keyword;
    private LiveApi searchApi = new LiveApi();
    /**
     * This single instance is created with the view model and passed on every loadNews call.
     */
    private ExtraParams extraParams = new ExtraParams();

    public LiveSearchResultNewsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadNews();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadNews() {
        addDisposable(searchApi.searchLive(keyword, "5",
                extraParams,
                new ResultCallback2<LiveSearch>(this) {
                    @Override
                    public void onSuccess(LiveSearch t) {
                        // A null body publishes nothing.
                        if (t != null) {
                            List<InfoNews> realNewsList = t.getNewsList();
                            Resource<List<InfoNews>> resource = new Resource<>();
                            // The list goes out exactly as the response holds it, with no per-item
                            // processing.
                            resource.setData(realNewsList);
                            refreshData.setValue(resource);
                        }
                    }

                    @Override
                    public void onFailed(int c, String e) {
                        Resource<List<InfoNews>> resource = new Resource<>();
                        resource.setError(c, e);
                        refreshData.setValue(resource);
                    }
                }));
    }
}
