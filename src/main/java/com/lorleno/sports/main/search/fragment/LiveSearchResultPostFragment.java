package com.lorleno.sports.main.search.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.main.anchor.adapter.AnchorSearchPostAdapter;
import com.lorleno.sports.main.search.vm.LiveSearchResultPostVM;

import java.util.ArrayList;

/**
 * The live search's community posts (社区) tab.
 */
public class LiveSearchResultPostFragment extends LiveSearchResultListFragment<CommunityPost> {

    private final AnchorSearchPostAdapter adapter = new AnchorSearchPostAdapter(new ArrayList<>());

    public static LiveSearchResultPostFragment newInstance(String keyword) {
        LiveSearchResultPostFragment fragment = new LiveSearchResultPostFragment();
        fragment.setArguments(searchArgs(keyword));
        return fragment;
    }

    @Override
    protected LoadMoreVM<CommunityPost> createSearchViewModel() {
        return getViewModel(LiveSearchResultPostVM.class);
    }

    @Override
    protected void setKeyword(String keyword) {
        ((LiveSearchResultPostVM) viewModel).setKeyword(keyword);
    }

    @Override
    protected BaseQuickAdapter<CommunityPost, ?> getListAdapter() {
        return adapter;
    }

    @Override
    protected String getEmptyText() {
        return "暂无相关帖子";
    }

    public void searchPosts(String keyword) {
        search(keyword);
    }
}
