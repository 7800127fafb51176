package com.lorleno.sports.qmty.ui.j.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibSeasonVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resource.Resource;

/**
 * A list tab of the league detail that shows one season's data: the season comes from the host
 * (SmallWindowPlayActivity) and changes with the season picker; pull-down reloads it.
 */
public abstract class MatchLibSeasonTabFragment extends BaseRefreshFragment {

    protected MatchLibSeasonVM viewModel;
    protected RecyclerView recyclerView;
    protected String seasonId = "";
    protected int sportType = 1;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /** Starts the request of the season's data. */
    protected abstract void load();

    /** Sets up the list's adapter and observes the view model's result. */
    protected abstract void bindList();

    @Override
    protected int getLayoutId() {
        return R.layout.matchlib_fragment_list;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void parseArguments() {
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", 1);
            seasonId = getArguments().getString("MATCH_SEASON_ID", "");
        }
        if (getActivity() instanceof SmallWindowPlayActivity) {
            seasonId = ((SmallWindowPlayActivity) getActivity()).getSeasonId();
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchLibSeasonVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        placeholderView = findView(R.id.placeholder_view);
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bindList();
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            if (season != null) {
                seasonId = season.getSeasonId();
                showLoading();
                load();
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        load();
    }

    @Override
    protected void onRefreshData() {
        load();
    }

    /** Shows the list, its empty page or the error of a result. */
    protected boolean showResult(Resource<?> result, boolean empty) {
        finishRefresh();
        hideLoading();
        if (!result.isSuccess()) {
            showError(result.getMessage());
            return false;
        }
        if (empty) {
            showEmpty("暂无数据");
        } else {
            showContent();
        }
        return !empty;
    }
}
