package com.lorleno.sports.main.search.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

/**
 * A live-search result tab that lists one section of the search (news, posts, teams): the keyword
 * comes from the "search" argument and from each new search; the section's first page replaces
 * the list, an empty one shows the tab's empty text.
 */
public abstract class LiveSearchResultListFragment<M> extends BaseRcvFragment {

    protected LoadMoreVM<M> viewModel;

    static Bundle searchArgs(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);
        return args;
    }

    protected abstract LoadMoreVM<M> createSearchViewModel();

    protected abstract void setKeyword(String keyword);

    protected abstract BaseQuickAdapter<M, ?> getListAdapter();

    protected abstract String getEmptyText();

    @Override
    protected BaseQuickAdapter getAdapter() {
        return getListAdapter();
    }

    @Override
    public void initViewModel() {
        viewModel = createSearchViewModel();
        if (getArguments() != null) {
            setKeyword(getArguments().getString("search"));
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.refreshData.observe(this, this::onResult);
    }

    private void onResult(Resource<List<M>> resource) {
        finishLoading();
        List<M> data = resource != null && resource.isSuccess() ? resource.getData() : null;
        getListAdapter().setNewData(data == null ? new ArrayList<>() : data);
        if (data == null || data.isEmpty()) {
            showEmptyView(getEmptyText());
        }
    }

    @Override
    protected void setupList() {
        super.setupList();
        setRefreshEnable(false);
        setLoadMoreEnable(false);
    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    @Override
    protected void onPullRefresh() {
        viewModel.refresh();
    }

    /** Searches the keyword again. */
    public void search(String keyword) {
        setKeyword(keyword);
        viewModel.refresh();
    }
}
