/*
 * Shows the match's odds index list with an introductory header and a bottom spacer, using
 * pull-to-refresh with load-more turned off. The view model is bound to this fragment and restores
 * its state from the arguments. loadData and retry load the match detail and the odds, while a
 * pull only re-queries odds. onIndexLoaded pushes the odds, plus the match item when it is
 * available, into GsIndexAdapter.
 */
package com.lorleno.sports.main.ui.fragment;

import app.network.AppConfig;
import resource.Resource;
import res.ColorIds;
import res.DimenRes;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.main.databinding.TvBinding;
import com.lorleno.sports.main.databinding.YmBinding;
import com.lorleno.sports.main.ui.adapter.GsIndexAdapter;
import com.lorleno.sports.main.vm.GsVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GsFragment extends BaseRefreshFragment {

    private TvBinding binding;
    private GsVM viewModel;
    private GsIndexAdapter adapter;

    public static GsFragment newInstance(String matchId) {

        Bundle args = new Bundle();
        // Stored under "matchId"; initViewModel hands the whole arguments bundle to restoreState.
        args.putString("matchId", matchId);
        GsFragment fragment = new GsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(GsVM.class);
        viewModel.attach(this);
        viewModel.restoreState(getArguments());
    }

    @Override
    public View createBindingView() {
        binding = TvBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        initRefreshLayout();
        setLoadMoreEnabled(false);
        adapter = new GsIndexAdapter();
        YmBinding be = YmBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(be.getRoot());
        be.titleText.setText("直播"+ AppConfig.APP_NAME);
        be.valueText.setText("可以参与当前赛事结果"+ AppConfig.APP_NAME+"游戏，赢取球钻哦！");

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The divider is a bare GradientDrawable with no colour, sized 1 by dp_10, so it adds a
        // gap between items rather than a visible line.
        DividerItemDecoration decoration = new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(1, getResources().getDimensionPixelSize(DimenRes.dp_10));
        decoration.setDrawable(divider);

        // 添加底部间距
        View bottomSpace = new View(binding.recyclerView.getContext());
        // An empty footer view of dp_34 height keeps the last item clear of the bottom edge.
        int marginBottom = getResources().getDimensionPixelSize(DimenRes.dp_34);
        bottomSpace.setLayoutParams(new ViewGroup.LayoutParams(1, marginBottom));
        adapter.addFooterView(bottomSpace);

        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        showPageLoading();
    }

    @Override
    protected void observeData() {
        binding.placeholder.setPageErrorRetryListener(this::onRetryClick);
        viewModel.detailsIndexLive.observe(this, this::onIndexLoaded);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.queryOdds();
    }

    @Override
    protected void loadData() {
        showPageLoading();
        viewModel.loadMatchDetail();
        viewModel.queryOdds();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder background is reset to transparent each time this getter is called.
        binding.placeholder.setBackgroundResource(ColorIds.transparent);
        return binding.placeholder;
    }

    /**
     * Retry goes through loadData, so both the match detail and the odds are requested again.
     */
    private void onRetryClick(View v) {
        showPageLoading();
        loadData();
    }

    /**
     * Ends the refresh layout's loading state and shows the content whether or not the fetch
     * succeeded. On failure the previous list stays and a toast shows the message. The match item
     * is set from matchLive only if it has already arrived.
     */
    private void onIndexLoaded(Resource<List<DetailsIndexItem>> resource) {
        getRefreshLayout().finishLoadMore();
        showPageContent();
        if (viewModel.matchLive.getData() != null) {
            adapter.setMatchItem(viewModel.matchLive.getData());
        }
        if (resource.isSuccess()) {
            adapter.setNewData((List) resource.getData());
        } else {
            showToast(resource.getMessage());
        }
    }
}
