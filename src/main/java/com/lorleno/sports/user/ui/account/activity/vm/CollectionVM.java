/*
 * Loads paged lists of posts, videos and news for a user's space, favorites and footprint, and
 * removes favorites. Each loader builds a query map from the page number, the shared pageSize and
 * an id, then hands the map, a full URL built on AppConfig.baseUrl, the target LiveDataWrap and
 * the item class to the base class's loadPage. Removal calls delete with an empty map and the id
 * appended to the URL.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import app.network.AppConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.entity.CollectionNews;
import com.lorleno.sports.user.entity.CommunityPost;
import com.lorleno.sports.user.entity.MicroVideo;

import java.util.HashMap;
import java.util.Map;

public class CollectionVM extends BaseViewModel {
    UserHttpApi userApi = new UserHttpApi();

    public LiveDataWrap<CollectionNews> favoriteNews = new LiveDataWrap<>();
    public LiveDataWrap<com.lorleno.sports.user.entity.CommunityPost> favoritePosts = new LiveDataWrap<>();
    public LiveDataWrap<MicroVideo> videos = new LiveDataWrap<>();
    public LiveDataWrap<CollectionNews> footprintNews = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> spacePosts = new LiveDataWrap<>();

    // 分页大小
    public int pageSize = 10;

    public CollectionVM(@NonNull Application application,
                              LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);
    }

    /**
     * 空间帖子
     */
    public void loadSpacePosts(int pageNum, Long authorId) {
        // pageSize is read when the map is built, so changing the public field only affects later
        // calls; a null authorId is still put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        loadPage(map, AppConfig.baseUrl + "-news/app/post/space/record",
                spacePosts, CommunityPost.class);
    }
    /**
     * 空间收藏
     */
    public void loadSpaceFavorites(int pageNum, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        loadPage(map, AppConfig.baseUrl + "-news/app/post/space/favorites",
                favoritePosts, CommunityPost.class);
    }

    /**
     * 空间收藏，移除
     */
    public void removeConcerns(String id, int typeTab) {
        HashMap<String, Object> map = new HashMap<>();
        String url = AppConfig.baseUrl + "-news/app/news/favorites/removeConcerns/";
        // Tabs 2 and 4 switch to the post favorites path; every other value, including unknown
        // ones, keeps the news path. For example typeTab 4 with id "15" gives a URL ending in
        // "-news/app/post/favorites/removeConcerns/15", since the path already ends in a slash.
        if (typeTab == 2 || typeTab == 4) {
            url = AppConfig.baseUrl + "-news/app/post/favorites/removeConcerns/";
        }
        delete(map, url + id);
    }

    /**
     * 个人视频
     */
    public void loadPersonalVideos(int pageNum, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        // The fixed type entry is the only map difference from loadSpacePosts; the URL and target
        // field also differ.
        map.put("type", 3);
        loadPage(map, AppConfig.baseUrl + "-news/app/query/video/personal",
                videos, MicroVideo.class);
    }

    /**
     * 我的收藏
     */
    public void loadFavoriteNews(int pageNum, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Results are requested in descending createdDate order; loadFootprintNews sends the same
        // order fields.
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        // userId is left out of the map when null, unlike authorId in the space loaders, which is
        // put even when null.
        if (userId != null) {
            map.put("userId", userId);
        }
        loadPage(map, AppConfig.baseUrl + "-news/app/personal/favorites",
                favoriteNews, CollectionNews.class);
    }

    /**
     * 我的足迹
     */
    public void loadFootprintNews(int pageNum, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        if (userId != null) {
            map.put("userId", userId);
        }
        loadPage(map, AppConfig.baseUrl + "-news/app/personal/footprint",
                footprintNews, CollectionNews.class);
    }
}
