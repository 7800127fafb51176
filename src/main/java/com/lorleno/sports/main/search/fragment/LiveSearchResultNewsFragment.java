package com.lorleno.sports.main.search.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.lorleno.sports.main.search.vm.LiveSearchResultNewsVM;

import java.util.ArrayList;

/**
 * The live search's news (头条) tab.
 */
public class LiveSearchResultNewsFragment extends LiveSearchResultListFragment<InfoNews> {

    private final AnchorSearchNewsAdapter adapter = new AnchorSearchNewsAdapter(new ArrayList<>());

    public static LiveSearchResultNewsFragment newInstance(String keyword) {
        LiveSearchResultNewsFragment fragment = new LiveSearchResultNewsFragment();
        fragment.setArguments(searchArgs(keyword));
        return fragment;
    }

    @Override
    protected LoadMoreVM<InfoNews> createSearchViewModel() {
        return getViewModel(LiveSearchResultNewsVM.class);
    }

    @Override
    protected void setKeyword(String keyword) {
        ((LiveSearchResultNewsVM) viewModel).setKeyword(keyword);
    }

    @Override
    protected BaseQuickAdapter<InfoNews, ?> getListAdapter() {
        return adapter;
    }

    @Override
    protected String getEmptyText() {
        return "暂无相关头条";
    }

    public void searchNews(String keyword) {
        search(keyword);
    }
}
