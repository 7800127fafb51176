package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

import app.community.CommunityApi;
import callback.ResultCallback;
import resource.Resource;

/**
 * The hot feed: the first page (from the cache on the first load, then from the server) goes to
 * firstPageData, later pages to nextPageData; userStatus tells whether the user is frozen.
 */
public class CommunityHotVM extends CommunityBaseVM {
    public MutableLiveData<Resource<List<CommunityPost>>> firstPageData = refreshResult;
    public MutableLiveData<Resource<List<CommunityPost>>> nextPageData = loadMoreResult;
    public LiveDataWrap<Boolean> userStatus = new LiveDataWrap<>();
    private final CommunityApi api = new CommunityApi();
    private boolean firstLoad;

    public CommunityHotVM(@NonNull Application application) {
        super(application);
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void fetchFirstPage() {
        refreshPosts();
    }

    public void fetchNextPage() {
        loadMorePosts();
    }

    @Override
    protected void loadData() {
        api.loadHotListCached(firstLoad && pageNum == 1, getCommonParams(), getListCallback());
    }

    public void fetchUserStatus() {
        addDisposable(api.judgeUserFreeze(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean frozen) {
                userStatus.setSuccess(frozen != null && frozen);
            }

            @Override
            public void onFailed(int code, String msg) {
                userStatus.setError(code, msg);
            }
        }));
    }
}
