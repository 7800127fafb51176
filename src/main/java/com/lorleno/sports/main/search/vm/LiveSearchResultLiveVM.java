package com.lorleno.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

import app.live.api.LiveApi;
import callback.ResultCallback2;
import resource.Resource;

/**
 * 搜索结果-直播: the live rooms found for the keyword.
 */
public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {

    /** The search section of live rooms. */
    static final String SEARCH_TYPE_LIVE = "3";

    private final LiveApi searchApi = new LiveApi();
    private String keyword;

    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void loadData() {
        addDisposable(searchApi.searchLive(keyword, SEARCH_TYPE_LIVE, null, new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                List<LiveSearchLive> lives = result == null || result.getLiveList() == null
                        ? new ArrayList<>() : result.getLiveList();
                refreshData.setValue(new Resource<List<LiveSearchLive>>().setSuccess(lives));
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshData.setValue(new Resource<List<LiveSearchLive>>().setError(code, msg));
            }
        }));
    }
}
