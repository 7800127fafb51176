/*
 * Searches teams for the current keyword with category "8". loadData delegates to loadTeams, which
 * reads the keyword when the request is built. The returned team list is published unchanged
 * through refreshData. A failure publishes the error code and message instead.
 */
package com.lorleno.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.data.live.data.entity.Teams;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import callback.ResultCallback2;

import java.util.List;

import resource.Resource;

/**
 * 搜索结果-球队
 */
public class LiveSearchResultTeamhVM extends LoadMoreVM<Teams> {

    private String keyword;
    private LiveApi searchApi = new LiveApi();

    public LiveSearchResultTeamhVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadTeams();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadTeams() {
        addDisposable(searchApi.searchLive(keyword, "8", null, new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch t) {
                // A null body publishes nothing, so the previous value on refreshData stays.
                if (t != null) {
                    List<Teams> teams = t.getTeamList();
                    Resource<List<Teams>> resource = new Resource<>();
                    resource.setData(teams);
                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int c, String e) {
                Resource<List<Teams>> resource = new Resource<>();
                resource.setError(c, e);
                refreshData.setValue(resource);
            }
        }));
    }
}
