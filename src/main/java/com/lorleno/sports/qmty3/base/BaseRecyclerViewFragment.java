package com.lorleno.sports.qmty3.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;

/**
 * An e-sports list page: a pull-to-refresh RecyclerView under a placeholder. A subclass without
 * a layout gets them built in code; one with a layout holds them under refresh_layout,
 * recycler_view and placeholder_view. Subclasses give the adapter (createAdapter()), request
 * pages (getFirstPage()/getNextPage()) and hand the answers to onLoadSuccess/onLoadError.
 */
public abstract class BaseRecyclerViewFragment extends BaseRefreshESportsFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter quickAdapter;
    protected int page = PageLoader.FIRST_PAGE;

    @Override
    protected View createView() {
        if (getLayoutId() != 0) {
            return null;
        }
        FrameLayout root = new FrameLayout(requireContext());
        refreshLayout = new SmartRefreshLayout(requireContext());
        recyclerView = new RecyclerView(requireContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        placeholderView = new PlaceholderView(requireContext());
        root.addView(refreshLayout, new FrameLayout.LayoutParams(-1, -1));
        root.addView(placeholderView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    /** Binds the list before the subclass's initView continues (subclasses call super first). */
    @Override
    protected void initView() {
        if (getLayoutId() != 0) {
            refreshLayout = findView(IdRes2.refresh_layout);
            recyclerView = findView(IdRes2.recycler_view);
            placeholderView = findView(IdRes2.placeholder_view);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        quickAdapter = createAdapter();
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        if (quickAdapter.getOnItemChildClickListener() == null) { // one that createAdapter() set stays
            quickAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        }
        initRefreshLayout();
        setLoadMoreEnabled(true);
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected String getEmptyText() {
        return "";
    }

    public int getFirstPage() {
        return PageLoader.FIRST_PAGE;
    }

    public int getCurrentPage() {
        return page;
    }

    public int getNextPage() {
        return page + 1;
    }

    protected void onLoadSuccess(PageResponse<?> data, BaseQuickAdapter adapter) {
        page = PageLoader.showPage(data, adapter, refreshLayout, placeholderView, getEmptyText());
    }

    protected void onLoadError(String message, BaseQuickAdapter adapter) {
        PageLoader.showError(message, adapter, refreshLayout, placeholderView);
    }

    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public void hideStateView() {
        hidePlaceholder();
    }
}
