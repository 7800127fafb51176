package com.lorleno.sports.common.base;

import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.lorleno.sports.common.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * An activity with a pull-to-refresh layout. After the views are set up the layout returned by
 * getRefreshLayout() is hooked up: a pull calls onRefresh(), a load-more calls onLoadMore(). Each
 * passes the call on to its next spelling unless a subclass overrides it.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    private SmartRefreshLayout boundLayout;

    @Override
    protected void onAfterInitContent() {
        super.onAfterInitContent();
        setupViews();
        initRefreshLayout();
    }

    protected void setupViews() {
    }

    protected SmartRefreshLayout getRefreshLayout() {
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
        layout.setEnableLoadMore(false);
        layout.setOnRefreshListener(refreshLayout -> onRefresh());
        layout.setOnLoadMoreListener(refreshLayout -> {
            onLoading();
            onLoadMore();
        });
    }

    protected void initRefresh() {
        initRefreshLayout();
    }

    protected void setupRefreshLayout() {
        initRefreshLayout();
    }

    protected void bindRefreshLayout() {
        initRefreshLayout();
    }

    protected boolean isRefreshEnabled() {
        return enableRefresh();
    }

    protected boolean enableRefresh() {
        return true;
    }

    protected void onRefresh() {
        onPullRefresh();
    }

    protected void onPullRefresh() {
        onRefreshData();
    }

    protected void onRefreshData() {
        loadRefreshData();
    }

    protected void loadRefreshData() {
        onRefreshLoad();
    }

    protected void onRefreshLoad() {
    }

    @Override
    protected void onLoadMore() {
        onLoadMoreData();
    }

    protected void onLoadMoreData() {
        loadMoreData();
    }

    protected void loadMoreData() {
    }

    public void setRefreshEnabled(boolean enabled) {
        RefreshSwitches.setRefreshEnabled(getRefreshLayout(), enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        RefreshSwitches.setLoadMoreEnabled(getRefreshLayout(), enabled);
    }

    public void setEnableRefresh(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setHasMore(boolean hasMore) {
        RefreshSwitches.setHasMore(getRefreshLayout(), hasMore);
    }

    public void setNoMoreDataText(String text) {
        RefreshSwitches.setNoMoreDataText(getRefreshLayout(), text);
    }

    public void finishRefresh() {
        RefreshSwitches.finish(getRefreshLayout(), true, false);
        onIdle();
    }

    public void finishLoadMore() {
        RefreshSwitches.finish(getRefreshLayout(), false, true);
        onIdle();
    }

    /** A load-more has started. */
    public void onLoading() {
    }

    /** The refresh layout has settled after a refresh or a load-more. */
    public void onIdle() {
    }

    public void stopLoading() {
        finishRefresh();
        finishLoadMore();
    }

    public RefreshHeader getRefreshHeader() {
        return new CustomClassicsHeader(this);
    }

    public RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(this);
    }

    protected RefreshHeader createRefreshHeader() {
        return getRefreshHeader();
    }

    protected RefreshFooter createRefreshFooter() {
        return getRefreshFooter();
    }

    protected RefreshHeader getRefreshConfig() {
        return getRefreshHeader();
    }
}
