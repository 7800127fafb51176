package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

import app.community.CommunityApi;
import resource.Resource;

/**
 * The feed of followed users: reload() gives page 1 in listResult, loadNextPage() the next page in
 * moreResult.
 */
public class CommunityFollowVM extends CommunityBaseVM {
    public MutableLiveData<Resource<List<CommunityPost>>> listResult = refreshResult;
    public MutableLiveData<Resource<List<CommunityPost>>> moreResult = loadMoreResult;
    private final CommunityApi api = new CommunityApi();

    public CommunityFollowVM(@NonNull Application application) {
        super(application);
    }

    public void reload() {
        refreshPosts();
    }

    public void loadNextPage() {
        loadMorePosts();
    }

    @Override
    protected void loadData() {
        api.loadFollowContent(getCommonParams(), getListCallback());
    }
}
