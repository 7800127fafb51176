package com.lorleno.sports.qmty1.ui.personal.view;

import android.os.Bundle;

import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoNewsListAdapter;
import com.lorleno.sports.qmty1.ui.home.view.BaseInfoListFragment;
import com.lorleno.sports.qmty1.ui.home.vm.InfoDynamicVM;

import java.util.ArrayList;
import java.util.List;

import res.StringRes;
import resource.Resource;

/**
 * The "info" tab of a team's or a player's profile: the news about it, found by its name
 * ("keywords"), paged like the news lists; a tap opens the news.
 */
public class InfoDynamicFragment extends BaseInfoListFragment {

    private InfoDynamicVM listViewModel;

    public static InfoDynamicFragment newInstance(String keywords) {
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        Bundle args = new Bundle();
        args.putString("KEYWORDS", keywords);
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
        listViewModel = getViewModel(InfoDynamicVM.class);
        listViewModel.setKeywords(getArguments() == null ? "" : getArguments().getString("KEYWORDS", ""));
    }

    @Override
    public void observeViewModel() {
        listViewModel.refreshData.observe(this, resource -> onPageLoaded(resource, true));
        listViewModel.loadMoreData.observe(this, resource -> onPageLoaded(resource, false));
    }

    @Override
    public void onRefresh() {
        listViewModel.loadMore();
    }

    @Override
    public void onReload() {
        listViewModel.refresh();
    }

    private void onPageLoaded(Resource<List<InfoNews>> result, boolean firstPage) {
        dismissLoading();
        List<InfoNews> news = result.isSuccess() && result.getData() != null ? toInfoNewsList(result.getData()) : new ArrayList<>();
        if (firstPage) {
            adapter.setNewData(news);
        } else {
            adapter.addData(news);
        }
        setHasMore(result.isSuccess() && !news.isEmpty());
        if (adapter.getData().isEmpty()) {
            showEmptyMessage(getString(StringRes.no_data));
        }
    }
}
