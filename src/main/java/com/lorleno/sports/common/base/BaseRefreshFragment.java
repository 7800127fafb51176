package com.lorleno.sports.common.base;

import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.lorleno.sports.common.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A fragment with a pull-to-refresh layout. After the views are set up the layout returned by
 * getRefreshLayout() is hooked up: a pull calls onRefresh(), a load-more calls onLoadMore(). Each
 * passes the call on to its next spelling unless a subclass overrides it, so every subclass is
 * reached through the one name that it overrides.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    private SmartRefreshLayout boundLayout;

    @Override
    protected void setupPage() {
        super.setupPage();
        initRefreshLayout();
        bindRefreshListeners();
    }

    protected void bindRefreshListeners() {
    }

    /** A layout found by initView is hooked up here, so what the page's own setup then sets on it (a listener, a switch) stands. */
    @Override
    protected void initViews() {
        initRefreshLayout();
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return getSmartRefreshLayout();
    }

    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /** Hooks the refresh layout to onRefresh/onLoadMore; safe to call more than once. */
    protected void initRefreshLayout() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout == null || layout == boundLayout) {
            return;
        }
        boundLayout = layout;
        layout.setEnableRefresh(isRefreshEnabled());
        layout.setEnableLoadMore(isLoadMoreEnabled());
        layout.setOnRefreshListener(getRefreshListener());
        layout.setOnLoadMoreListener(getLoadMoreListener());
    }

    /** The refresh layout of this page's view, by id. */
    protected SmartRefreshLayout findRefreshLayout(int id) {
        return findView(id);
    }

    /** Called once the list's adapter is set: hooks the refresh layout up to it (see initRefreshLayout). */
    protected void setupAdapter() {
        initRefreshLayout();
    }

    protected void initRefresh() {
        initRefreshLayout();
    }

    protected void initRefreshListener() {
        initRefreshLayout();
    }

    protected void bindRefreshLayout() {
        initRefreshLayout();
    }

    public OnRefreshListener getRefreshListener() {
        return refreshLayout -> onRefresh();
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return refreshLayout -> onLoadMore();
    }

    public boolean isEnableRefresh() {
        return isRefreshEnabled();
    }

    protected void setupRefreshLayout() {
        initRefreshLayout();
    }


    protected boolean isLoadMoreEnabled() {
        return isEnableLoadMore();
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    protected void onRefresh() {
        onPullRefresh();
    }

    protected void onPullRefresh() {
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    protected void refreshData() {
        refresh();
    }

    protected void refresh() {
        onRefreshLoad();
    }

    protected void onRefreshLoad() {
        onRefreshRequest();
    }

    protected void onRefreshRequest() {
        onRefreshStart();
    }

    protected void onRefreshStart() {
        reloadFirstPage();
    }

    public void reloadFirstPage() {
        loadFirstPage();
    }

    protected void loadFirstPage() {
    }

    /** The first load of a list that names its first page loadFirstPage. */
    @Override
    protected void onFirstLoad() {
        loadFirstPage();
    }

    /** A list whose first load waited for its filter: the load has started, so show loading. */
    protected void onFilterReady() {
        showLoading();
    }

    protected void onLoadMore() {
        loadMore();
    }

    protected void loadMore() {
        loadMoreData();
    }

    protected void loadMoreData() {
        onLoadMoreData();
    }

    protected void onLoadMoreData() {
        requestLoadMore();
    }

    protected void requestLoadMore() {
        onLoadMoreRequest();
    }

    protected void onLoadMoreRequest() {
        loadNextPage();
    }

    public void loadNextPage() {
    }

    protected void setRefreshEnabled(boolean enabled) {
        RefreshSwitches.setRefreshEnabled(getRefreshLayout(), enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        RefreshSwitches.setLoadMoreEnabled(getRefreshLayout(), enabled);
    }

    public void setEnableRefresh(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void enableRefresh(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setRefreshLayoutEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void enableLoadMore(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableAutoLoadMore(enabled);
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setHasMore(boolean hasMore) {
        RefreshSwitches.setHasMore(getRefreshLayout(), hasMore);
    }

    public void setHasData(boolean hasData) {
        setHasMore(hasData);
    }

    public void updateLoadMoreState(boolean hasMore) {
        setHasMore(hasMore);
    }

    public void showNoMoreData() {
        setHasMore(false);
    }

    public void loadMoreEnd() {
        stopRefresh();
        setHasMore(false);
    }

    public void setNoMoreText(String text) {
        setNoMoreDataText(text);
    }

    public void setNoMoreDataText(String text) {
        RefreshSwitches.setNoMoreDataText(getRefreshLayout(), text);
    }

    public void stopRefresh() {
        RefreshSwitches.finish(getRefreshLayout(), true, true);
    }

    protected void finishRefreshing() {
        stopRefresh();
    }

    /** The same step as stopLoading (the hot feed ends its loads with one, a circle's posts with the other). */
    public void stopRefreshing() {
        stopLoading();
    }

    protected void finishRefresh() {
        stopRefresh();
    }

    public void onDataFinished() {
        stopRefresh();
    }

    public void stopLoading() {
        stopRefresh();
    }

    public RefreshHeader getRefreshHeader() {
        return new CustomClassicsHeader(getContext());
    }

    public RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getContext());
    }

    protected RefreshHeader createRefreshHeader() {
        return getRefreshHeader();
    }

    protected RefreshFooter createRefreshFooter() {
        return getRefreshFooter();
    }

    protected RefreshHeader createHeader() {
        return getRefreshHeader();
    }

    protected RefreshFooter createFooter() {
        return getRefreshFooter();
    }
}
