package com.lorleno.sports.qmty3.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;

/**
 * An e-sports list screen: its layout holds refresh_layout, recycler_view and placeholder_view.
 * A pull loads the first page again (loadData), a load-more calls loadMoreData(); the answers go
 * to showPageData/showLoadError.
 */
public abstract class BaseRecyclerViewActivity extends BaseESportsActivity {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter quickAdapter;
    protected int page = PageLoader.FIRST_PAGE;

    /** Binds the list before the subclass's initView continues (subclasses call super first). */
    @Override
    protected void initView() {
        refreshLayout = findViewById(IdRes2.refresh_layout);
        recyclerView = findViewById(IdRes2.recycler_view);
        placeholderView = findViewById(IdRes2.placeholder_view);
        recyclerView.setLayoutManager(createLayoutManager());
        quickAdapter = createAdapter();
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        quickAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                page = PageLoader.FIRST_PAGE;
                loadData();
                afterRefresh();
            });
            refreshLayout.setOnLoadMoreListener(layout -> {
                loadMoreData();
                afterLoadMore();
            });
        }
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void loadMoreData() {
    }

    protected void afterRefresh() {
    }

    protected void afterLoadMore() {
    }

    protected String getEmptyText() {
        return "";
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    public int getCurrentPage() {
        return page;
    }

    public int getNextPage() {
        return page + 1;
    }

    protected void showPageData(PageResponse<?> data, BaseQuickAdapter adapter) {
        page = PageLoader.showPage(data, adapter, refreshLayout, placeholderView, getEmptyText());
    }

    protected void showLoadError(String message, BaseQuickAdapter adapter) {
        PageLoader.showError(message, adapter, refreshLayout, placeholderView);
    }
}
