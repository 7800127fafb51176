package com.lorleno.sports.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A list page: a pull-to-refresh RecyclerView under a placeholder, built in code. Subclasses give
 * the adapter (getAdapter() or createAdapter()) and handle item clicks and paging.
 */
public abstract class BaseRcvFragment extends BaseRefreshFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView statusLayout;
    protected BaseQuickAdapter adapter;

    @Override
    protected View createView() {
        FrameLayout root = new FrameLayout(requireContext());
        refreshLayout = new SmartRefreshLayout(requireContext());
        recyclerView = new RecyclerView(requireContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusLayout = new PlaceholderView(requireContext());
        root.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(statusLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    protected void setupPage() {
        parseArguments(); // the adapter may read the arguments (MyMessageFragment's type)
        setupList();
        super.setupPage();
    }

    /** Puts the adapter on the list and routes its clicks to the click hooks. */
    protected void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            onListItemClick(a, view, position);
            onItemClick(a, view, position);
            openMessageDetail(a, view, position);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            onListItemChildClick(a, view, position);
            onItemChildClick(a, view, position);
        });
    }

    protected BaseQuickAdapter getAdapter() {
        return createAdapter();
    }

    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void openMessageDetail(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** The first page: subclasses that set their query first call this through super.loadData(). */
    @Override
    protected void loadData() {
        onPullRefresh();
    }

    @Override
    protected void refresh() {
        requestRefresh();
    }

    protected void requestRefresh() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return statusLayout;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    public void setRefreshEnable(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void finishLoading() {
        stopRefresh();
    }

}
