/*
 * Base for the match filter pages: the first load and the placeholder's error retry both run the
 * subclass's onEmptyRetry. The host activity drives each page through the abstract reset, count,
 * apply and post-config methods.
 */
package com.lorleno.sports.qmty.ui.match.filter;

import android.view.View;

import com.lorleno.sports.common.base.BaseRefreshFragment;

import res.StringIds;

public abstract class BaseMatchFilterFragment extends BaseRefreshFragment {



    private void onPageErrorRetry(View v) {

        onEmptyRetry();

    }

    /** The first load goes the way of the retry, which each page writes. */
    @Override
    protected void loadData() {
        onEmptyRetry();
    }

    @Override
    protected void addListeners() {
        // The retry listener is attached only when the page has a placeholder view.
        if (getPlaceholderView()!=null) {
            getPlaceholderView().setPageErrorRetryListener(this::onPageErrorRetry);
        }
    }
    public abstract void resetFilter();

    public abstract void refreshCount();

    public abstract void applyFilter();

    /**
     * Default 0; pages that post counts return the filter type that goes into their events.
     */
    public  int getFilterType() {
        return 0;
    }

    public abstract void postFilterConfig();

    public  void showEmptyState()
    {
        hideLoading();
        showEmptyView(getString(StringIds.empty_data));
    }


    public  void showErrorState()
    {
        hideLoading();
        showErrorView(getString(StringIds.load_failed));
    }
}
