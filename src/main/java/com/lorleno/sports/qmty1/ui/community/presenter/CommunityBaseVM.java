package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.data.CommunityPostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callback.ResultCallback2;
import resource.Resource;

/**
 * Paged post feed: refreshPosts() asks for page 1 and posts to refreshResult, loadMorePosts()
 * asks for the next page and posts to loadMoreResult. An empty page comes as code
 * Integer.MIN_VALUE, no further page as Integer.MAX_VALUE. Subclasses send the request in
 * loadData() with getCommonParams() and getListCallback().
 */
public abstract class CommunityBaseVM extends BaseViewModel {
    public MutableLiveData<Resource<List<CommunityPost>>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommunityPost>>> loadMoreResult = new MutableLiveData<>();
    protected int pageNum = 1;
    protected int pageSize = 15;
    protected boolean hasMore;
    private boolean refreshing;

    public CommunityBaseVM(@NonNull Application application) {
        super(application);
    }

    protected abstract void loadData();

    public void refreshPosts() {
        pageNum = 1;
        hasMore = false;
        refreshing = true;
        loadData();
    }

    public void loadMorePosts() {
        if (!hasMore) {
            loadMoreResult.setValue(new Resource<List<CommunityPost>>().setError(Integer.MAX_VALUE, ""));
            return;
        }
        refreshing = false;
        loadData();
    }

    protected Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /** Drops empty rows from a page before it is shown. */
    public void preparePosts(List<CommunityPost> posts) {
        if (posts == null) {
            return;
        }
        Iterator<CommunityPost> iterator = posts.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }

    protected ResultCallback2<CommunityPostBean> getListCallback() {
        final boolean refresh = refreshing;
        return new ResultCallback2<CommunityPostBean>(this) {
            @Override
            public void onSuccess(CommunityPostBean bean) {
                Resource<List<CommunityPost>> resource = new Resource<>();
                if (bean == null || bean.list == null || bean.list.isEmpty()) {
                    resource.setError(refresh ? Integer.MIN_VALUE : Integer.MAX_VALUE, "");
                } else {
                    hasMore = pageNum < bean.totalPage;
                    pageNum++;
                    resource.setSuccess(new ArrayList<>(bean.list));
                }
                (refresh ? refreshResult : loadMoreResult).setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                (refresh ? refreshResult : loadMoreResult).setValue(new Resource<List<CommunityPost>>().setError(code, msg));
            }
        };
    }
}
