/*
 * Shows live rooms matching a search keyword in a two-column grid and opens a room when one is
 * tapped. The keyword comes from the fragment arguments at start or from searchLives later and is
 * stored in the view model. handleLiveResult renders each result posted on refreshData.
 */
package com.lorleno.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.search.vm.LiveSearchResultLiveVM;
import com.lorleno.sports.main.ui.adapter.LiveSearchResultLiveAdapter;

import app.core.prefs.NetworkUtils;
import app.core.prefs.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import navigation.LiveRoomNavigator;

import res.Dimens;
import res.Drawables;

import app.AppContextHolder;

/**
 * 直播搜索-直播tab
 */
public class LiveSearchResultLiveFragment extends BaseRcvFragment {
    private LiveSearchResultLiveVM viewModel;
    private LiveSearchResultLiveAdapter adapter = new LiveSearchResultLiveAdapter(new ArrayList());

    public LiveSearchResultLiveFragment() {
    }

    /**
     * Ends loading, then picks one outcome. A non-empty success shows the items. A failure with no
     * network shows the error view with the message. Anything else leaves an empty list with the
     * empty view. A null resource only ends loading.
     */
    private void handleLiveResult(Resource<List<LiveSearchLive>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<LiveSearchLive> data = resource.getData();
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
                return;
            }
            adapter.setNewData(new ArrayList());
        } else if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            adapter.setNewData(new ArrayList());
            showErrorView(resource.getMessage());
            return;
        } else {
            adapter.setNewData(new ArrayList());
        }
        showEmptyView("暂无相关主播");
    }

    /**
     * The "search" key written here is the one initViewModel reads.
     */
    public static LiveSearchResultLiveFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchLive> data = ((LiveSearchResultLiveAdapter) adapter).getData();
        if (data == null) return;
        if (position >= data.size()) return;
        LiveSearchLive model = data.get(position);
        if (model == null) return;
        // Every room opened from this tab uses the same fixed live-type label, whereas the anchor
        // tab chooses one from isLive.
        LiveRoomNavigator.open(getActivity(), new LiveParams(model.getAnchorId(), "聊天"));
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveSearchResultLiveVM.class);
        Bundle args = getArguments();
        if (args != null) {
            String value = args.getString("search");
            viewModel.setKeyword(value);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.refreshData.observe(this, this::handleLiveResult);
    }

    @Override
    protected void setupList() {
        super.setupList();
        // 设置RecyclerView的内边距及layoutManager
        recyclerView.setPadding((int) getResources().getDimension(Dimens.dp_5), (int) getResources().getDimension(Dimens.dp_10), (int) getResources().getDimension(Dimens.dp_5), 0);
        recyclerView.setLayoutManager(LayoutManagers.createGridLayoutManager(getContext(), 2));
        // 设置空页面图片
        statusLayout.setEmptyImage(Drawables.ic_empty_livesearch_anchor_no_data);
        // Refresh and load-more gestures are off; searchLives refreshes the grid for a new
        // keyword.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    @Override
    protected void onPullRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the keyword before refreshing; the new results arrive through refreshData.
     */
    public void searchLives(String value) {
        viewModel.setKeyword(value);
        viewModel.refresh();
    }
}
