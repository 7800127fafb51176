/*
 * Shows a filtered material list hosted inside a MaterialHomeFragment and coordinates with it
 * through LiveEventBus. Loading waits for the parent's SelectorFilter. loadWhenFilterReady passes
 * the filter to MaterialListVM and refreshes, or, if the filter is still null, posts one retry a
 * second later. The refresh() hook is left empty, so loads start only from reload, data-change
 * events, or a KEY_REFRESH_EVENT_START_XX value of 0. Start and end events are posted around
 * load-more and refresh. onRefreshResult replaces the base version instead of extending it: it
 * also sets the adapter's rate type from the result tag.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;
import com.lorleno.sports.qmty2.model.vm.MaterialListVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Layouts;
import res.Strings;

import resource.Resource;

/**
 * 内容列表。包含下拉刷新，加载更多。
 */
public class MaterialListFragment extends BaseMaterialListFragment {
    private MaterialListVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    /**
     * Set once the delayed retry is posted. While it is true, further attempts with a null filter
     * post no new retry.
     */
    private boolean retryScheduled;

    /**
     * Maps the result tag to the adapter's rate type. The string "2" gives 1, and anything else,
     * including null or a non-String tag, gives 0.
     */
    private int getListType(Object tag) {
        int type = 0;
        if (null != tag && tag instanceof String) {
            type = ((String) tag).equals("2") ? 1 : 0;
        }
        return type;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void loadMore() {
        // Posted before the base asks for the next page. onLoadMoreResult posts the matching end
        // event.
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
        super.loadMore();
    }

    /**
     * Empty, so the base refresh path does nothing here. Loads go through loadWhenFilterReady
     * instead.
     */
    @Override
    protected void refresh() {
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        placeholderView.setPageErrorRetryListener(this::onRetry);
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 0 starts a load, and other values are ignored.
                if (0 == integer) {
                    loadWhenFilterReady();
                }
            }
        });
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                try {
                    if (null != recyclerView) {
                        // Jumps to the first row without animation. The null check covers events
                        // that arrive before the view has been found.
                        recyclerView.scrollToPosition(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onLoadMoreResult(Resource<List<MaterialData>> result) {
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
        super.onLoadMoreResult(result);
    }

    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> result) {
        // Posted before any checks, so the end event is sent even when result or adapter is null.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
        // 统一隐藏占位符
        hideLoading();
        // Unlike the base, this also hides the placeholder. Every failure goes to showEmpty: the
        // empty text for Integer.MIN_VALUE and the list-load-failed text otherwise.
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().resetNoMoreData();
        if (null != result && null != adapter) {
            if (result.isSuccess()) {
                // Set before the list is rebuilt, so the rows drawn by the next
                // notifyDataSetChanged use the new rate type.
                adapter.setRateType(getListType(result.getTag()));
                List<MaterialData> data = adapter.getData();
                if (null != data) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    data = new ArrayList<>();
                }
                data.addAll(result.getData());
                // 为空显示空视图
                if (!data.isEmpty()) {
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getEmptyMessage());
                }
                // 设置是否允许加载更多
                getRefreshLayout().setEnableLoadMore(!data.isEmpty());
            } else {
                adapter.setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);
                String msg = result.getErrorCode() == Integer.MIN_VALUE ? getEmptyMessage() : getString(Strings.listLoadFailed);
                showEmpty(msg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return Layouts.fragmentMaterialList;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onDataChanged(String proId, int type) {
        // Purchase and publish events reload through the filter gate, the same way reload does.
        loadWhenFilterReady();
    }

    @Override
    protected void reload() {
        loadWhenFilterReady();
    }

    private void onRetry(View v) {
        reload();
    }

    public static MaterialListFragment newInstance(MaterialParams params) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing unless the parent is a MaterialHomeFragment and both params and the view model
     * exist. Example: a first call with a null filter posts a retry after 1000 ms, and if the
     * filter is set by then, the retry loads. Because retryScheduled stays true, a later call that
     * still finds a null filter does nothing.
     */
    private void loadWhenFilterReady() {
        Fragment parent = getParentFragment();
        // 需要等待筛选数据初始化
        if (parent != null && parent instanceof MaterialHomeFragment) {
            if (null != params && null != viewModel) {
                MaterialHomeFragment curParent = (MaterialHomeFragment) parent;
                SelectorFilter filter = curParent.getSelectorFilter();
                if (null != filter) {
                    viewModel.setFilter(filter);
                    viewModel.refresh();
                    onFilterReady();
                } else if (!retryScheduled) {
                    retryScheduled = true;
                    if (null != recyclerView) {
                        // The retry is posted on the RecyclerView, so no retry is scheduled before
                        // that view exists.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadWhenFilterReady();
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // No user id is set here. The filter is supplied later by loadWhenFilterReady.
        viewModel = this.obtainViewModel(MaterialListVM.class);
    }

    @Override
    protected void findViews() {
        refreshLayout = this.findRefreshLayout(Ids.refreshLayout);
        placeholderView = (PlaceholderView) findView(Ids.placeholderView);
        recyclerView = (RecyclerView) findView(Ids.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置adapter
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        setupAdapter();
        // 设置是否可以加载更多
        setLoadMoreEnabled(false);
        // Load-more and pull-to-refresh both start disabled. onRefreshResult enables load-more
        // once a non-empty page arrives.
        setRefreshEnabled(false);
        setPlaceholderText("暂无更多内容");
    }
}
