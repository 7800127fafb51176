/*
 * Base view model for paged lists. refresh resets paging and calls the subclass's loadData, while
 * loadMore calls it again only while hasMore is true. Subclasses build request parameters with
 * buildParams and pass the callback from createCallback to their request. That callback advances
 * pageNum, updates hasMore and totalCount, and posts the result to refreshData or loadMoreData.
 * requestGeneration lets a refresh make any earlier pending callbacks drop their results.
 */
package com.lorleno.sports.common.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.ResponseListBean;

import constants.StringRes2;

import callback.ResultCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public abstract class LoadMoreVM<M> extends BaseViewModel {
    public MutableLiveData<Resource<List<M>>> refreshData = new MutableLiveData<>(); //下拉刷新结果
    public MutableLiveData<Resource<List<M>>> loadMoreData = new MutableLiveData<>(); //加载更多结果
    protected int pageNum = 1; //当前页码
    protected int pageSize = 15; //每页条数
    protected boolean hasMore; //是否还有更多数据
    protected boolean refreshing; //是否正在refresh
    protected int totalCount;
    /**
     * resetPaging increments this, and each callback compares it with the value it captured.
     */
    private int requestGeneration; //每次refresh递增

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新
     */
    public void refresh() {
        resetPaging();
        loadData();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (hasMore) {
            loadData();
        } else {
            Resource<List<M>> resource = new Resource<>();
            // This is sent with setValue, so loadMore must be called on the main thread; the
            // Integer.MAX_VALUE code marks the no-more-data case apart from request errors.
            resource.setError(Integer.MAX_VALUE, StringRes2.noMoreData);
            loadMoreData.setValue(resource);
        }
    }

    /**
     * 重置分页
     */
    protected void resetPaging() {
        pageNum = 1;
        // hasMore stays false until the first page arrives, so calling loadMore during a refresh
        // reports that there is no more data.
        hasMore = false;
        refreshing = true;
        requestGeneration++;
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 创建网络请求回调
     */
    protected <T extends ResponseListBean<M>> ResultCallback2<T> createCallback() {
        //加载数据回调
        final int generation = requestGeneration;
        // This is captured along with the generation when the callback is created, so loadData
        // must call createCallback after resetPaging for a refresh result to reach refreshData.
        final boolean forRefresh = refreshing;
        return new ResultCallback2<T>(this) {
            @Override
            public void onSuccess(T bean) {
                // A refresh started after this callback was made has changed the generation; for
                // example, if the callback captured 3 and the field is now 4, the stale page is
                // ignored and pageNum is left alone.
                if (generation != requestGeneration) {
                    return;
                }
                Resource<List<M>> resource = new Resource<>();
                resource.setTag(getTag());
                if (bean != null && bean.list != null && !bean.list.isEmpty()) {
                    // pageNum is compared before it is incremented: with pageNum 1 and totalPage
                    // 3, hasMore becomes true and pageNum becomes 2; on page 3, 3 < 3 gives false.
                    hasMore = pageNum < bean.totalPage; //是否有更多数据
                    pageNum++;
                    totalCount = bean.totalCount;
                    //成功
                    resource.setData(bean.list);
                } else {
                    //无数据
                    resource.setData(new ArrayList<>());
                    // An empty or missing list leaves pageNum, hasMore and totalCount unchanged.
                    resource.setMessage(StringRes2.noData);
                }
                //更新LiveData
                (forRefresh ? refreshData : loadMoreData).postValue(resource);
                // refreshing is cleared after posting, and postValue lets these callbacks run off
                // the main thread.
                refreshing = false;
            }

            @Override
            public void onFailed(int errCode, String msg) {
                if (generation != requestGeneration) {
                    return;
                }
                Resource<List<M>> resource = new Resource<>();
                //失败
                resource.setTag(getTag());
                // A blank message falls back to the generic load-failed text.
                resource.setError(errCode, TextUtils.isEmpty(msg) ? StringRes2.loadFailed : msg);
                //更新LiveData
                (forRefresh ? refreshData : loadMoreData).postValue(resource);
                refreshing = false;
            }
        };
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * 用于Map的{@code pageNum}和{@code pageSize}参数构建
     */
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The current values are sent as strings, for example "1" and "15" right after a refresh.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }
}
