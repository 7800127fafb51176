/*
 * Builds the hot-news feed. A refresh sends the hot-list and banner requests together and merges
 * them into a header of banners, bullet blocks and special blocks, plus a list with top blocks
 * ahead of news items; load-more fetches only the next news page. pendingRequests counts the
 * answers still expected. Each callback stores its result, or null on failure, and calls
 * dispatchIfReady, which publishes only when the count reaches zero. The refreshing flag, set by
 * resetPaging and cleared after each dispatch, chooses between refreshedList and moreList and
 * decides whether header blocks are used.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.base.user.bean.ActRule;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.home.bean.InfoListParam;
import com.lorleno.sports.qmty1.ui.home.bean.hot.BulletBlocks;
import com.lorleno.sports.qmty1.ui.home.bean.hot.InfoHotHeaderData;
import com.lorleno.sports.qmty1.ui.home.bean.hot.InfoHotList;
import com.lorleno.sports.qmty1.ui.home.bean.hot.NewsTopBlocks;
import com.lorleno.sports.qmty1.ui.home.bean.hot.SpecialBlocks;

import callback.ResultCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.api.LiveApi;

import app.news.api.NewsRepository;

import resource.Resource;

public class InfoHotListVM extends BaseViewModel {

    private NewsRepository repository = new NewsRepository();
    private LiveApi bannerRepository = new LiveApi();
    public MutableLiveData<Resource<List<InfoNews>>> refreshedList = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> moreList = new MutableLiveData<>();
    public MutableLiveData<Resource<InfoHotHeaderData>> headerData = new MutableLiveData<>();
    public MutableLiveData<Resource<ActRule>> actRule = new MutableLiveData<>();
    private List<CommonBannerInfo> banners;
    private List<BulletBlocks> bullets;
    private InfoHotList hotList;
    private SpecialBlocks specialBlocks;
    private boolean hasContent = false;

    /**
     * This must be set to the number of requests just sent, before they start, because
     * dispatchIfReady publishes only when it drops to exactly zero.
     */
    private int pendingRequests = 0;
    protected boolean hasMore;
    protected int pageNum = 1;
    protected int pageSize = 15;
    protected boolean refreshing;
    /**
     * Passed as the first argument of repository.loadHotList.
     */
    private boolean firstPage = false;
    private InfoListParam param = new InfoListParam();
    protected int totalCount;

    public InfoHotListVM(@NonNull Application application) {
        super(application);
    }

    private Map<String, String> buildPageParams() {
        Map<String, String> params = new HashMap<>();
        // Paging values are sent as decimal strings built from the current pageNum and pageSize.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    private ResultCallback2<InfoHotList> hotListCallback() {
        return new ResultCallback2<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList res) {
                hotList = res;
                dispatchIfReady();
            }

            @Override
            public void onFailed(int errorCode, String errString) {
                // Clearing hotList on failure keeps a list from an earlier load from being merged
                // again.
                hotList = null;
                dispatchIfReady();
            }
        };
    }

    public void loadHotList() {
        repository.loadHotList(firstPage, param.getCategoryId(), param.getMediaType(), param.getSportType(),
                param.getTargetId(), buildPageParams(), hotListCallback());
    }

    public void loadBanners() {
        bannerRepository.getBanners("2", new ResultCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> res) {
                banners = res;
                dispatchIfReady();
            }

            @Override
            public void onFailed(int errorCode, String errString) {
                // A failed banner load leaves the header with no banners rather than the previous
                // ones.
                banners = null;
                dispatchIfReady();
            }
        });
    }

    public void loadMore() {
        if (hasMore) {
            // Only the hot list is requested, so one answer completes the dispatch; banners kept
            // from the last refresh stay in the field.
            pendingRequests = 1;
            loadHotList();
        } else {
            Resource<List<InfoNews>> resource = new Resource<>();
            resource.setError(Integer.MAX_VALUE, "已加载全部");
            moreList.setValue(resource);
        }
    }

    // Publishes the results once every pending request has answered
    private void dispatchIfReady() {

        // For example, refresh sets the count to 2: the first answer takes it to 1 and publishes
        // nothing, and the second takes it to 0 and publishes.
        if (--pendingRequests == 0) {
            Resource<List<InfoNews>> listResource = new Resource<>();
            Resource<InfoHotHeaderData> headerResource = new Resource<>();
            List news = new ArrayList<>();

            // These are cleared on every dispatch, so load-more pages carry no bullet or special
            // blocks; they are refilled only on refresh.
            bullets = null;
            specialBlocks = null;
            if (hotList != null) {
                // Top blocks go ahead of the news only on refresh, so they appear once, at the
                // head of the list.
                if (refreshing) {
                    bullets = hotList.getBulletBlocks();
                    specialBlocks = hotList.getSpecialBlocks();
                    List<NewsTopBlocks> topBlocks = hotList.getNewsTopBlocks();
                    if (topBlocks != null && topBlocks.size() > 0) {
                        news.addAll(topBlocks);
                    }
                }
                ResponseListBean response = hotList.getNews();
                if (response != null) {
                    List list = response.list;
                    if (list != null && list.size() > 0) {
                        // For example, with pageNum 1 and totalPage 4, hasMore becomes true and
                        // the next request asks for page 2; an empty page changes neither value.
                        hasMore = pageNum < response.totalPage;
                        pageNum++;
                        totalCount = response.totalCount;
                        news.addAll(response.list);
                    }
                }
            }

            boolean foundBanners = banners != null && !banners.isEmpty();
            boolean foundBullets = bullets != null && !bullets.isEmpty();
            // Special blocks count as header content whenever the object is present, even if it
            // holds nothing.
            boolean foundSpecial = specialBlocks != null;
            hasContent = foundBanners || foundBullets || foundSpecial;
            headerResource.setData(new InfoHotHeaderData(banners, bullets, specialBlocks));
            // The list is published even with no news when the header has content, so the page can
            // show the header alone; the tag tells the observer whether banners exist.
            if (hasContent || news.size() > 0) {
                listResource.setData(news);
                listResource.setTag(foundBanners);
            } else {
                listResource.setError(Integer.MIN_VALUE, "暂无数据");
            }
            MutableLiveData<Resource<List<InfoNews>>> liveData = refreshing ? refreshedList : moreList;
            // The header is posted only on a refresh that found content, so observers otherwise
            // keep the header they already show.
            if (refreshing && hasContent) {
                headerData.setValue(headerResource);
            }
            liveData.setValue(listResource);
            // Clearing the flag sends the next dispatch, a load-more, to moreList.
            refreshing = false;
        }

    }

    public void refresh() {
        // The count is set before any call, so it is correct however soon the answers arrive.
        pendingRequests = 2;
        // Paging must be reset before loadHotList, because buildPageParams reads pageNum when the
        // request is built.
        resetPaging();
        loadHotList();
        loadBanners();
    }

    public void loadActRule() {
        repository.fetchActRule(new ResultCallback2<ActRule>(this) {
            @Override
            public void onSuccess(ActRule res) {
                Resource<ActRule> resource = new Resource<>();
                resource.setData(res);
                actRule.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errString) {
                Resource<ActRule> resource = new Resource<>();
                // The server message is passed on unchanged, with no default text, unlike
                // CommentVM.
                resource.setError(errorCode, errString);
                actRule.setValue(resource);
            }
        });
    }

    private void resetPaging() {
        hasMore = false;
        pageNum = 1;
        refreshing = true;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setParam(InfoListParam param) {
        this.param = param;
    }
}
