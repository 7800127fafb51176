package com.lorleno.sports.qmty.ui.j.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.HotSearch;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHotVM;

import java.util.List;

import resource.Resource;

/**
 * The first page of the match search (EventListActivity, tag TAG_01): the user's last searches
 * and the hot search words. A tap searches the word through "KEY_MATCH_SEARCH_EVENT", and every
 * search that goes through that key is put first in the history.
 */
public class MatchSearchHistoryFragment extends BaseFragment {
    private MatchHotVM viewModel;
    private LinearLayout historyList;
    private LinearLayout hotList;
    private View historyTitle;

    public static MatchSearchHistoryFragment newInstance() {
        return new MatchSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_search_history;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchHotVM.class);
    }

    @Override
    protected void initView() {
        historyTitle = findView(R.id.history_title);
        historyList = findView(R.id.history_list);
        hotList = findView(R.id.hot_list);
        findView(R.id.clear_history).setOnClickListener(v -> viewModel.clearSearchHistory());
    }

    @Override
    protected void initObserver() {
        viewModel.searchHistory.observe(this, res -> showWords(historyList, res, true));
        viewModel.hotSearches.observe(this, res -> showWords(hotList, res, false));
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, search -> viewModel.saveSearchHistory(search));
    }

    @Override
    protected void loadData() {
        viewModel.fetchSearchHistory();
        viewModel.fetchHotSearches();
    }

    private void showWords(LinearLayout list, Resource<List<HotSearch>> res, boolean history) {
        list.removeAllViews();
        List<HotSearch> words = res != null && res.isSuccess() ? res.getData() : null;
        if (history) {
            historyTitle.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (words == null) {
            return;
        }
        for (HotSearch word : words) {
            TextView text = new TextView(getContext());
            text.setText(word.getName());
            text.setPadding(24, 16, 24, 16);
            text.setOnClickListener(v -> LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(word.getName())));
            list.addView(text);
        }
    }
}
