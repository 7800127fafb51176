/*
 * Lists matches found for a search keyword under sticky headers, one per match date. Tapping a
 * match opens either a live room or a match detail dialog. The keyword is stored in the view model
 * from the fragment arguments or from searchMatches, and handleMatchResult renders each result on
 * refreshData. The header callbacks read the same adapter data by position, so headers reflect the
 * list currently shown.
 */
package com.lorleno.sports.main.search.fragment;

import app.core.prefs.NetworkUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dialog.DialogHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.lorleno.sports.main.search.vm.LiveSearchResultMatchVM;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import navigation.LiveRoomNavigator;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;

import display.DensityUtils;

import skin.ResourceUtils;

import app.AppContextHolder;

public class LiveSearchResultMatchFragment extends BaseRcvFragment {
    private LiveSearchResultMatchVM viewModel;
    private AnchorSearchMatchAdapter adapter = new AnchorSearchMatchAdapter(new ArrayList());

    /**
     * Ends loading. A non-empty success fills the list, and a failure with no network shows the
     * error view with its message. Any other outcome leaves an empty list with the empty view for
     * no matches.
     */
    private void handleMatchResult(Resource<List<MatchInfo>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<MatchInfo> data = resource.getData();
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
        showEmptyView("暂无相关赛程");
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.refreshData.observe(this, this::handleMatchResult);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * A match with status "2" that has at least one anchor opens the live room of the anchor the
     * view model picks from that list. Any other match opens the detail dialog, with its id and
     * sport type parsed as ints. Errors such as a bad position are caught and logged.
     */
    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Reads the fragment's own adapter, the same instance getAdapter hands to the list.
            List<MatchInfo> data = this.adapter.getData();
            MatchInfo model = data.get(position);
            if ("2".equals(model.getStatus()) && model.getAnchors() != null && !model.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchors = model.getAnchors();
                String anchorId = viewModel.getTopAnchorId(anchors);
                LiveRoomNavigator.open(getActivity(), new LiveParams(anchorId));
            } else {
                DialogHelper.openMatchDetail(getActivity(), NumberUtils.parseInt(model.getMatchId()), NumberUtils.parseInt(model.getSportType()), "直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewModel() {
        // Without arguments no keyword is set on the view model here.
        viewModel = getViewModel(LiveSearchResultMatchVM.class);
        Bundle args = getArguments();
        if (args != null) {
            String value = args.getString("search");
            viewModel.setKeyword(value);
        }
    }

    @Override
    protected void setupList() {
        super.setupList();
        // 设置空页面图片
        statusLayout.setEmptyImage(Drawables.ic_empty_livesearch_anchor_no_data);
        // Refresh and load-more gestures are off; searchMatches refreshes the list for a new
        // keyword.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        // 按比赛日期分组的吸顶标题
        PowerfulStickyDecoration.Builder stickyBuilder = PowerfulStickyDecoration.Builder.init(new SectionHeaderProvider() {
            @Override
            public String getGroupName(int position) {
                String title = "";
                try {
                    List<MatchInfo> data = adapter.getData();
                    MatchInfo model = data.get(position);
                    title = model.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return title;
            }

            @Override
            public View getGroupView(int position) {
                // A header view is inflated on each call without a parent. If the lookup fails,
                // the inflated layout is returned with its title unset.
                View layout = getLayoutInflater().inflate(Layouts.layout_match_group_title, null, false);
                try {
                    List<MatchInfo> data = adapter.getData();
                    MatchInfo model = data.get(position);
                    String title = model.getMatchDate();
                    TextView tv_match_group_title = layout.findViewById(Ids.tv_match_group_title);
                    tv_match_group_title.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return layout;
            }
        }).setGroupHeight(DensityUtils.dp2px(getContext(), 40.0f)).setCacheEnable(false);
        // The group background and the divider use the same skin colour, read for the skin active
        // when setupList runs.
        PowerfulStickyDecoration decoration = stickyBuilder.setGroupBackground(ResourceUtils.getColor(getContext(), Colors.skin_eef1f7_transparent))
                .setDivideColor(ResourceUtils.getColor(getContext(), Colors.skin_eef1f7_transparent))
                .build();
        recyclerView.addItemDecoration(decoration);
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

    /**
     * Sets the keyword, then refreshes; the results arrive through refreshData to
     * handleMatchResult.
     */
    public void searchMatches(String value) {
        viewModel.setKeyword(value);
        viewModel.refresh();
    }
}
