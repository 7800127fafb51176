/*
 * Searches community posts for the current keyword with category "6". loadData delegates to
 * loadPosts, which reads the keyword when the request is built. The post list is wrapped in a
 * Resource on refreshData. A failure publishes the error code and message instead.
 */
package com.lorleno.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.CommunityPost;

import callback.ResultCallback2;

import java.util.List;

import resource.Resource;

/**
 * 搜索结果-社区
 */
public class LiveSearchResultPostVM extends LoadMoreVM<CommunityPost> {

    private String keyword;
    private LiveApi searchApi = new LiveApi();

    public LiveSearchResultPostVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadPosts();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadPosts() {
        addDisposable(searchApi.searchLive(keyword, "6", null, new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch t) {
                // A null body publishes nothing, so the previous value on refreshData stays.
                if (t != null) {
                    List<CommunityPost> realPostList = t.getPostList();
                    Resource<List<CommunityPost>> resource = new Resource<>();
                    resource.setData(realPostList);
                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int c, String e) {
                Resource<List<CommunityPost>> resource = new Resource<>();
                resource.setError(c, e);
                refreshData.setValue(resource);
            }
        }));
    }
}
