/*
 * Base screen for one refreshable list: subclasses supply the adapter through createAdapter and
 * the loading logic through reloadData. initView binds the shared views, turns pull-to-refresh on
 * and load-more off, and attaches the adapter to the list. initData, pull-to-refresh and the
 * placeholder's retry action all call reloadData.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutRes;

public abstract class RVBaseActivity extends BaseRefreshActivity {

    protected CommonTitleBar titleBar;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_rv_base;
    }

    @Override
    protected void initParams() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void initView() {

        titleBar = findViewById(IdRes2.title_bar);
        refreshLayout = findViewById(IdRes2.smart_refresh_layout);
        recyclerView = findViewById(IdRes2.recycler_view);
        placeholderView = findViewById(IdRes2.placeholder_view);

        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        placeholderView.setPageErrorRetryListener(view -> onRetry(view));

        // A null result leaves the list without an adapter and the adapter field null.
        adapter = createAdapter();
        if (adapter != null) {
            adapter.bindToRecyclerView(recyclerView);
        }
    }

    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected abstract void reloadData();

    private void onRetry(View view) {
        reloadData();
    }

    /**
     * Replaces the base refresh without calling super, so every refresh path goes straight to
     * reloadData.
     */
    @Override
    protected void onRefresh() {
        reloadData();
    }

    protected abstract BaseQuickAdapter createAdapter();
}
