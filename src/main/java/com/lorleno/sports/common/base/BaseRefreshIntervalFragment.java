package com.lorleno.sports.common.base;

import android.view.View;

/**
 * The refresh fragment of the match-library pages, with their own spellings of the hooks and
 * helpers: the view hooks initExtras/initEvents, the switches enableRefresh/hasPlaceholder.
 */
public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {

    @Override
    protected void onViewCreated(View view) {
        initExtras(view);
    }

    protected void initExtras(View root) {
    }

    @Override
    protected boolean isRefreshEnabled() {
        return enableRefresh();
    }

    public boolean enableRefresh() {
        return true;
    }

    public boolean hasPlaceholder() {
        return getPlaceholderView() != null;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore();
    }

    /** Whether the page loads more at the list's end; pages that do say so. */
    public boolean enableLoadMore() {
        return false;
    }

    public void disableLoadMore() {
        setLoadMoreEnabled(false);
    }

    public void setupRefresh() {
        initRefreshLayout();
    }

    public void showContentView() {
        showContent();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showEmptyView() {
        showEmpty();
    }

    public <T extends View> T findContentView(int id) {
        return findView(id);
    }
}
