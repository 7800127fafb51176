/*
 * Pages the user's withdrawal records into a list. The presenter does the fetching, and this
 * fragment observes its two results: refreshData, which replaces the list, and loadMoreData, which
 * appends to it. A refresh clears the adapter first, and whether load-more stays on depends on the
 * latest refresh returning any rows. Depending on the result code, an error goes to the
 * placeholder, to a toast, or to the no-more-data footer.
 */
package com.lorleno.sports.user.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;

public class WdListFragment extends BaseRefreshFragment {

    private WdListPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private WdListAdapter adapter;


    /**
     * Serves both the first load and the placeholder's retry button; unlike onRefresh, it also
     * shows the loading view.
     */
    protected void reloadData() {
        showLoading();
        clearAdapterData();
        presenter.refresh();
    }

    /**
     * Empties the list in place without notifying the adapter; the refresh result that follows
     * calls setNewData, which redraws.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        clearAdapterData();
        presenter.refresh();
        // Turns load-more back on, since an earlier empty or failed refresh may have switched it
        // off.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void observeData() {

        placeholderView.setPageErrorRetryListener(v -> reloadData());

        presenter.refreshData.observe(this, it -> {
                    // The loading view and both refresh indicators are ended before the null
                    // check, so even a null result stops the spinners.
                    hideLoading();
                    getRefreshLayout().finishRefresh();
                    getRefreshLayout().finishLoadMore();

                    if (it == null) return;

                    if (it.isSuccess()) {
                        adapter.setNewData(it.getData());

                        // An empty first page means there is nothing to page through, so load-more
                        // is turned off and the empty message is shown.
                        boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                        getRefreshLayout().setEnableLoadMore(hasData);

                        if (!hasData)
                            showEmptyMessage("暂无数据");
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        getRefreshLayout().setEnableLoadMore(false);

                        // Integer.MIN_VALUE is the code that gets a full-page empty message; any
                        // other failure code only raises a toast over the now-empty list.
                        if (it.getCode() == Integer.MIN_VALUE) {
                            showEmptyMessage(it.getMessage());
                        } else {
                            showToast(it.getMessage());
                        }
                    }
                }
        );

        presenter.loadMoreData.observe(this, it -> {
            hideLoading();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().finishLoadMore();

            if (it == null) return;

            if (it.isSuccess()) {

                // The adapter is created with an empty list in initViews, so normally the else
                // branch runs and appends the page.
                if (adapter.getData() == null) {
                    adapter.setNewData(it.getData());
                } else {
                    adapter.getData().addAll(it.getData());
                    adapter.notifyDataSetChanged();
                }

            } else {
                // Integer.MAX_VALUE marks the end of the data and shows the no-more-data footer;
                // any other load-more failure only ends the loading indicators above.
                if (it.getCode() == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_wd_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public void createPresenter() {
        presenter = createViewModel(WdListPresenter.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        initRefreshLayout();

        // Load-more is on and pull-to-refresh is off for this list.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);

        RecyclerView recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        // Starting with an empty list rather than null keeps getData non-null for the append path
        // in the load-more observer.
        adapter = new WdListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onViewCreated(View rootView) {

    }

}
