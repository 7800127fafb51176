/*
 * Lists TheHornItem entries with pull-to-refresh and appends more pages, fed by HornVM through two
 * LiveData streams: refreshData replaces the list and loadMoreData extends it. initViewModel must
 * run before bindListeners, which subscribes to both streams. Load-more starts disabled and is
 * switched on only after a refresh returns items. Each handler first stops every loading
 * indicator, so the UI does not stay in a loading state whatever the result.
 */
package com.lorleno.sports.main.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.main.ui.adapter.TheHornAdapter;
import com.lorleno.sports.main.vm.HornVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import res.IdRes2;
import res.LayoutIds;

/**
 * Registered with ARouter under this path so other code can open the screen by route.
 */
@Route(path = "/LIVE/GroupChatActivity")
public class GroupChatActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private TheHornAdapter adapter;

    private HornVM viewModel;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_group_chat;
    }

    @Override
    protected void initComponents() {
        titleBar = findViewById(IdRes2.group_chat_title_bar);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        placeholderView = findViewById(IdRes2.placeholder_view);
        recyclerView = findViewById(IdRes2.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new TheHornAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        // Only pull-to-refresh is enabled here; handleHornData later turns load-more on when a
        // refresh returns items.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreDataText("暂无更多内容");
    }

    private void onRetryClicked(View view) {
        reloadData();
    }

    @Override
    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                // Only the left title-bar button is handled, and it closes the screen.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        viewModel.refreshData.observe(this, this::handleHornData);
        viewModel.loadMoreData.observe(this, this::handleMoreData);
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(HornVM.class);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void loadRefreshData() {
        viewModel.refresh();
    }

    @Override
    protected void loadData() {
        reloadData();
    }

    @Override
    protected void reloadData() {
        // The loading view is shown only for a full reload; a pull-to-refresh uses the refresh
        // header instead.
        showLoading();
        viewModel.refresh();
    }

    private void handleHornData(Resource<List<TheHornItem>> resource) {
        hideLoading();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        // Clears any earlier "no more data" state so a fresh list can page again.
        getRefreshLayout().resetNoMoreData();

        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<TheHornItem> list = adapter.getData();
            if (list != null) {
                // The old rows are cleared in place, keeping the adapter's list object, and the
                // new page is appended to it.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                list = new ArrayList<>();
            }
            list.addAll(resource.getData());
            if (!list.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showEmpty("暂无数据");
            }
            // An empty refresh leaves nothing to page from, so load-more is turned off.
            getRefreshLayout().setEnableLoadMore(!list.isEmpty());
        } else {
            adapter.setNewData(new ArrayList<>());
            getRefreshLayout().setEnableLoadMore(false);

            // Integer.MIN_VALUE is treated as "no data" and shows the empty view; every other
            // failure code shows the retry error page.
            if (resource.getCode() == Integer.MIN_VALUE) {
                showEmpty("暂无数据");
            } else {
                showError("网络出小差，连接失败～");
            }
        }
    }

    private void handleMoreData(Resource<List<TheHornItem>> resource) {
        hideLoading();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            if (adapter.getData() == null) {
                adapter.setNewData(resource.getData());
            } else {
                // Results are appended in place, so the earlier pages stay on screen.
                adapter.getData().addAll(resource.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Integer.MAX_VALUE means the last page was reached and shows the no-more-data footer;
            // other load-more failures only stop the spinner.
            if (resource.getCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }
}
