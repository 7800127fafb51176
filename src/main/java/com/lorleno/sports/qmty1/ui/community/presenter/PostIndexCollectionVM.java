package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

import app.news.api.NewsApi;
import app.news.api.NewsRepository;
import callback.HttpCallback;
import resource.Resource;

/**
 * The posts the user collected, a page at a time and grouped by day, and the cancelling of a
 * collection.
 */
public class PostIndexCollectionVM extends LoadMoreVM<CommunityPost> {

    /** The first page's result (the same data as refreshData). */
    public MutableLiveData<Resource<List<CommunityPost>>> postsData = refreshData;
    /** The next pages' results (the same data as loadMoreData). */
    public MutableLiveData<Resource<List<CommunityPost>>> morePostsData = loadMoreData;

    private final NewsRepository repository = new NewsRepository();
    private final NewsApi newsApi = new NewsApi();

    public PostIndexCollectionVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repository.fetchFavorites(buildParams(), createCallback());
    }

    public void cancelCollect(String postId, HttpCallback<String> callback) {
        newsApi.removePostConcerns(postId, callback);
    }

    /** The day a post is grouped under: the date part of "yyyy-MM-dd HH:mm:ss". */
    public String formatPostDate(String postDate) {
        if (TextUtils.isEmpty(postDate)) {
            return "";
        }
        return postDate.length() > 10 ? postDate.substring(0, 10) : postDate;
    }
}
