package com.lorleno.sports.main.search.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.live.data.entity.Teams;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.lorleno.sports.main.search.vm.LiveSearchResultTeamhVM;

import java.util.ArrayList;

/**
 * The live search's teams (球队) tab.
 */
public class LiveSearchResultTeamFragment extends LiveSearchResultListFragment<Teams> {

    private final AnchorSearchTeamAdapter adapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    public static LiveSearchResultTeamFragment newInstance(String keyword) {
        LiveSearchResultTeamFragment fragment = new LiveSearchResultTeamFragment();
        fragment.setArguments(searchArgs(keyword));
        return fragment;
    }

    @Override
    protected LoadMoreVM<Teams> createSearchViewModel() {
        return getViewModel(LiveSearchResultTeamhVM.class);
    }

    @Override
    protected void setKeyword(String keyword) {
        ((LiveSearchResultTeamhVM) viewModel).setKeyword(keyword);
    }

    @Override
    protected BaseQuickAdapter<Teams, ?> getListAdapter() {
        return adapter;
    }

    @Override
    protected String getEmptyText() {
        return "暂无相关球队";
    }
}
