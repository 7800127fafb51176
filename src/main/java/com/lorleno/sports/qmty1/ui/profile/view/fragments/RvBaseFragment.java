/*
 * Shared base for the list pages: it inflates a layout holding a container, RecyclerView,
 * placeholder and refresh layout, binds the subclass's adapter, and sends both refresh and the
 * placeholder's retry button to the subclass's loadData. Subclasses supply createAdapter and
 * loadData and register their own observers and ids.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutRes;

public abstract class RvBaseFragment extends BaseRefreshFragment {


    protected RelativeLayout containerLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Holds what createAdapter returned; the subclasses build their adapter in a field
     * initializer, so it already exists when initView asks for it.
     */
    protected BaseQuickAdapter adapter;

    private void onRetryClick(View view) {
        loadData();
    }

    protected abstract BaseQuickAdapter createAdapter();
    /**
     * 加载数据
     * */
    protected abstract void loadData();

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_rv_base;
    }

    @Override
    protected void initData() {
        // BaseFragment runs loadData() right after initData(), so the ids set here are in place.
    }

    @Override
    protected void initView() {

        containerLayout = findView(IdRes2.rl_container);
        recyclerView = findView(IdRes2.recycler_view);
        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);

        initRefreshLayout();
        setLoadMoreEnabled(false);
        // Refresh is on and load-more off by default; a subclass wanting other settings must
        // change them after calling super.initView().
        setRefreshEnabled(true);

        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
