/*
 * Shows a plain paged news list with no header and no event handling, fed by InfoNewsListVM.
 * onReload and onRefresh build an InfoListParam from the lastNewsId cursor and then trigger the
 * view model. Its refreshData and loadMoreData streams come back to onFirstPageLoaded and
 * onNextPageLoaded, which fill the adapter.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.os.Bundle;

import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoNewsListAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.InfoListParam;
import com.lorleno.sports.qmty1.ui.home.vm.InfoNewsListVM;

import app.core.prefs.NetworkUtils;

import app.AppContextHolder;

import res.StringRes;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsListFragment extends BaseInfoListFragment {
    private InfoNewsListVM listViewModel;
    /**
     * Cleared on the first loadNewsList call, so setFirstLoad receives true only once.
     */
    private boolean firstLoad = true;

    /**
     * Same argument keys as the hot list fragment; mediaType is stored but not used in
     * InfoListParam.
     */
    public static InfoNewsListFragment newInstance(String tabId, int labelType, String categoryId, String mediaType, String sportType) {
        InfoNewsListFragment fragment = new InfoNewsListFragment();
        Bundle args = new Bundle();
        args.putInt("LABELTYPE", labelType);
        args.putString("TAB_ID", tabId);
        args.putString("CATEGORYID", categoryId);
        args.putString("MEDIATYPE", mediaType);
        args.putString("SPORTTYPE", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public InfoNewsListAdapter createAdapter() {
        return new InfoNewsListAdapter(new ArrayList<>(), tabType);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        listViewModel = getViewModel(InfoNewsListVM.class);
    }

    @Override
    public void observeViewModel() {
        // Both streams only emit after onReload or onRefresh has set the param.
        listViewModel.refreshData.observe(this, resource -> onFirstPageLoaded(resource));    // 刷新后加载
        listViewModel.loadMoreData.observe(this, resource -> onNextPageLoaded(resource));    // 加载更多
    }

    @Override
    public void onRefresh() {
        loadNewsList();
        listViewModel.loadMore();
    }

    @Override
    public void onReload() {
        loadNewsList();
        listViewModel.refresh();
    }

    /**
     * Rebuilds the param on each load so that the cursor set by the last first-page load is sent.
     */
    private void loadNewsList() {
        InfoListParam param = new InfoListParam(labelType, categoryId, tabId, lastNewsId, sportType);
        listViewModel.setParam(param);
        listViewModel.setFirstLoad(firstLoad);
        firstLoad = false;
    }

    /**
     * Same rules as the hot list, minus the login tag: any empty or failed first page shows
     * no_data, except an offline error, which shows the error view and returns first.
     */
    private void onFirstPageLoaded(Resource<List<InfoNews>> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        boolean hasData = false;
        if (result.isSuccess()) {
            List<InfoNews> infoNewsList = result.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                hasData = true;
                // The newest item's id becomes the cursor for later requests.
                lastNewsId = infoNewsList.get(0).getId();
                adapter.setNewData(toInfoNewsList(infoNewsList));
            }
            setHasMore(hasData);
        } else {
            // 请求出错
            boolean isNNE = result.getCode() == Integer.MIN_VALUE;
            // The Integer.MIN_VALUE code clears the list whatever the network state.
            if (isNNE) {
                adapter.setNewData(new ArrayList<>());
            } else {
                // 网络不可用时显示错误
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    showError(result.getMessage());
                    return;
                }
                adapter.setNewData(new ArrayList<>());
            }
            setHasMore(false);
        }

        if (!hasData) {
            showEmptyMessage(getString(StringRes.no_data));
        }
    }


    /**
     * A successful page is appended, or set when the backing list is null. An empty page is
     * ignored.
     */
    private void onNextPageLoaded(Resource<List<InfoNews>> result) {
        dismissLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            List<InfoNews> infoNewsList = result.getData();
            if (infoNewsList != null && infoNewsList.size() > 0) {
                List<InfoNews> infoList = toInfoNewsList(infoNewsList);
                // 数据为空时直接设置，否则添加
                if (adapter.getData() == null) {
                    adapter.setNewData(infoList);
                } else {
                    adapter.getData().addAll(infoList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only a failure with code Integer.MAX_VALUE ends loading; other failure codes leave
            // the paging state unchanged.
            if (result.getCode() == Integer.MAX_VALUE) {
                onLoadMoreEnd();
            }
        }
    }
}
