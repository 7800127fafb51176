/*
 * Shows a paged list of matches for one sport, grouped under sticky date headers, lets the user
 * tick up to two of them, and hands the ticked ones to a conversation list for publishing.
 * initArguments reads a MaterialParams whose sport type configures the view model and picks the
 * filter view, initViews builds the list and the filter overlay, and bindObservers connects the
 * view model's LiveData to the adapter and the placeholder. Applying filters or refreshing the
 * list clears the selection, and each change in the selected count is posted on a per-activity
 * LiveEventBus channel as a Point holding the page index and the count. The host
 * MatLibTDetailActivity reloads together with this list and decides whether rows can be selected.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.entity.MaterialMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialFilterGroup;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishParams;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishSuccessEvent;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;
import com.lorleno.sports.qmty2.model.vm.MaterialFootballSelectVM;
import com.lorleno.sports.qmty2.view.ui.activity.ConversationListActivity;
import com.lorleno.sports.qmty2.view.ui.activity.MatLibTDetailActivity;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialMatchSelectAdapter;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView;
import com.lorleno.sports.qmty2.view.widget.MaterialAllView;
import com.lorleno.sports.qmty2.view.widget.MaterialBasketballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.HapticFeedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

public class MaterialFootBallSelectFragment extends MaterialBaseSelectFragment {

    /**
     * Matches the user has ticked, in the order they were ticked. The child-click handler caps it
     * at two, and applyFilters empties it.
     */
    private final List<MaterialMatch> selectedMatches = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private MaterialMatchSelectAdapter matchAdapter;
    private PowerfulStickyDecoration stickyDecoration;
    private MaterialAllView filterView;
    private Button submitButton;
    /**
     * Set by initArguments from the "params" argument, or to a default instance when that argument
     * is missing, so it is non-null after that call.
     */
    private MaterialParams params;
    private MaterialFootballSelectVM viewModel;

    private ViewGroup filterContainer;
    private ViewGroup bottomContainer;

    /**
     * Rows with consecutive equal date hints share one header 44dp tall. Caching is off, and both
     * list observers also clear the cache after new data arrives, so headers follow the current
     * rows.
     */
    private PowerfulStickyDecoration createStickyDecoration() {
        //创建PowerfulStickyDecoration
        return PowerfulStickyDecoration.Builder.init(new SectionHeaderProvider() {
                    @Override
                    public String getGroupName(int position) {
                        // A position the adapter cannot supply is logged and yields an empty group
                        // name instead of an exception.
                        try {
                            MaterialMatch match = matchAdapter.getData().get(position);
                            return match.getDateHint();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public View getGroupView(int position) {
                        // A new header view is inflated on each call without attaching it to the
                        // list; if the row cannot be read, the header keeps its layout text.
                        View view = getLayoutInflater().inflate(LayoutRes.item_sticky_header, recyclerView, false);
                        try {
                            MaterialMatch match = matchAdapter.getData().get(position);
                            String hint = match.getDateHint();
                            TextView textView = view.findViewById(IdRes2.tv_header);
                            textView.setText(hint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                }).setGroupHeight((int) getResources().getDimension(DimenRes.dp_44))
                .setCacheEnable(false)
                .build();
    }

    /**
     * The params are stored under the "params" key so they survive fragment re-creation;
     * initArguments reads them back under the same key.
     */
    public static MaterialFootBallSelectFragment newInstance(MaterialParams params) {
        MaterialFootBallSelectFragment fragment = new MaterialFootBallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // With lazy loading enabled, the first match request is made only when the page first
        // becomes visible.
        viewModel.loadMore();
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        loadData();
        // The host detail activity reloads its own data as well, so pull-to-refresh updates both.
        if (getActivity() != null && getActivity() instanceof MatLibTDetailActivity) {
            ((MatLibTDetailActivity) getActivity()).safeLoadData();
        }
    }

    @Override
    protected void bindObservers() {
        // Handles first-page and refresh results. The refresh and load-more spinners are stopped
        // and the no-more-data flag is reset before the null check, so a null result still ends
        // the spinners.
        viewModel.matchesData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> listResource) {
                hideLoading();

                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();

                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.clearCache();
                    }
                    // processMatches runs before the adapter receives the list.
                    viewModel.processMatches(listResource.getData());
                    List<MaterialMatch> list = listResource.getData();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A successful but empty page shows the "no data" placeholder and turns load
                    // more off. For example, zero matches gives the empty view with load more
                    // disabled, while ten matches fill the list and enable load more.
                    if (!list.isEmpty()) {
                        matchAdapter.setNewData(list);
                    } else {
                        showEmpty(ResourceUtils.getString(StringRes.no_data));
                    }
                    getRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    matchAdapter.setNewData(new ArrayList<MaterialMatch>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // A failure with code Integer.MIN_VALUE is shown as an empty page. Any other
                    // failure code shows the load-failed placeholder, whose retry is wired below.
                    // In both cases the list is cleared.
                    if (listResource.getCode() == Integer.MIN_VALUE) {
                        showEmpty(ResourceUtils.getString(StringRes.no_data));
                    } else {
                        showError(ResourceUtils.getString(StringRes.load_failed));
                    }
                }
            }
        });

        // Handles later pages: the rows are appended to the adapter's existing data instead of
        // replacing it, and the no-more-data flag is left as it was.
        viewModel.moreMatchesData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> listResource) {
                hideLoading();

                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.clearCache();
                    }
                    viewModel.processMatches(listResource.getData());
                    matchAdapter.getData().addAll(listResource.getData());
                    matchAdapter.notifyDataSetChanged();
                } else {
                    // Code Integer.MAX_VALUE marks the end of the list and shows the no-more-data
                    // footer. Other failures only stop the spinners and keep the rows already
                    // loaded.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;
                try {
                    // A position the adapter no longer has is logged and leaves match null, so the
                    // click does nothing.
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (match != null) {
                    LoginHelper.openMatchDetail(getActivity(), match.getMatchId(), match.getSportType());
                }
            }
        });

        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;
                try {
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a click on the child view with id mri toggles selection; other child clicks
                // are ignored.
                if (view.getId() == IdRes2.mri && match != null) {
                    //最多选择两场
                    if (!match.isSelected() && selectedMatches.size() >= 2) {
                        return;
                    }
                    match.setSelected(!match.isSelected());
                    if (match.isSelected()) {
                        // The contains check keeps the same match from being added twice.
                        if (!selectedMatches.contains(match)) {
                            selectedMatches.add(match);
                        }
                    } else {
                        selectedMatches.remove(match);
                    }
                    // The whole list is rebound so every row redraws from its own selected flag.
                    adapter.notifyDataSetChanged();
                    updateSubmitButton(selectedMatches.size());
                }
            }
        });

        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onToggle(boolean isShow) {
                filterView.hide();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading, reloads the filter tree and the matches, and asks the host
                // activity to reload too.
                showLoading();
                loadData();
                if (getActivity() != null && getActivity() instanceof MatLibTDetailActivity) {
                    ((MatLibTDetailActivity) getActivity()).safeLoadData();
                }
            }
        });

        viewModel.filterGroupData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> filterResource) {
                // Only successful results reach the filter view; a failed request leaves its
                // current filter tree in place.
                if (filterResource.isSuccess()) {
                    MaterialFilterGroup filter = filterResource.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(filter);
                    }
                }
            }
        });

        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onToggle(boolean isShow) {
                // When the callback reports isShow, the current selections are applied and the
                // list reloads; in either case the panel is then hidden.
                if (isShow) {
                    showLoading();
                    applyFilters();
                }
                filterView.hide();
            }
        });

        //发布成功后重新加载赛事列表
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent materialPublishSuccessEvent) {
                // Reloads the list with the current filters after a publish succeeds, which also
                // clears the selection.
                applyFilters();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishSelectedMatches();
            }
        });
        HapticFeedback.INSTANCE.register(submitButton);
    }

    /**
     * With one or more matches selected, the button is fully opaque, enabled and shows the count.
     * At zero it is dimmed to 0.7 and disabled.
     */
    private void updateSubmitButton(int count) {
        if (submitButton != null) {
            if (count > 0) {
                submitButton.setAlpha(1f);
                submitButton.setEnabled(true);
                submitButton.setText("发布有料 " + count + "场");
            } else {
                submitButton.setAlpha(0.7f);
                submitButton.setEnabled(false);
                submitButton.setText("发布有料 ");
            }
            //当选中的赛事数量变化时，通过LiveEventBus通知所在页面
            if (getActivity() != null && params != null) {
                // The channel name includes the host activity's hash code, so only listeners in
                // that activity receive the event. Point.x is the page index and Point.y is the
                // count; for example, page 0 with two matches ticked posts (0, 2).
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                        .post(new Point(params.getIndex(), count));
            }
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Fetches the filter tree again when the filter view holds none. The filter panel opens while
     * the publish button is disabled, and updateSubmitButton disables it whenever the count is
     * zero. Any exception is logged.
     */
    @Override
    public void onSelect() {
        try {
            //如果筛选器下的选择树为空，则重新获取
            if (filterView != null && !filterView.hasFilterData()) {
                if (viewModel != null && params != null) {
                    viewModel.loadFilterGroup(params.getSportType());
                }
            }
            //如果按钮的状态是不可点击，则显示
            if (submitButton != null && !submitButton.isEnabled()) {
                if (filterView != null) {
                    filterView.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_select;
    }

    @Override
    protected void onViewInflated(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Requests the filter tree for this sport, then reloads the first page with the current filter
     * choices.
     */
    @Override
    protected void loadData() {
        viewModel.loadFilterGroup(params.getSportType());
        applyFilters();
    }

    private void applyFilters() {
        // Combines the filter view's multi-selections with its single current selection, used as
        // the play type; the view model keeps this filter for the refresh below.
        SelectorFilter selectorFilter = new SelectorFilter();
        selectorFilter.setFilters(filterView.getCurrentSelects());
        selectorFilter.setPlayType(filterView.getCurrentSelect());
        viewModel.setFilter(selectorFilter);
        viewModel.refreshMatches();
        //筛选时也要清空已经选择了的赛事
        selectedMatches.clear();
        updateSubmitButton(selectedMatches.size());
        if (filterView.isShowing()) {
            filterView.hide();
        }
    }

    /**
     * 调整列表在有底部按钮的情况
     */
    public void adjustForBottomBar() {
        try {
            if (matchAdapter != null) {
                // Rows become selectable only when the host activity reports isPublished. In that
                // case the bottom bar is shown, and the list gets an 85dp bottom margin so the
                // button does not cover the last rows.
                if (getActivity() != null && getActivity() instanceof MatLibTDetailActivity) {
                    MatLibTDetailActivity detailActivity = (MatLibTDetailActivity) getActivity();
                    boolean published = detailActivity.isPublished();
                    matchAdapter.setSelectable(published);
                    if (published) {
                        //给底部按钮留出空间
                        bottomContainer.setVisibility(View.VISIBLE);
                        // The cast depends on the refresh layout's parent being a FrameLayout; any
                        // exception here is logged by the catch below.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
                        if (params != null) {
                            params.bottomMargin = (int) ResourceUtils.getDimension(DimenRes.dp_85);
                            refreshLayout.setLayoutParams(params);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each non-null selected match becomes a MaterialPublishMatch with string ids and both team
     * ranks, passed to setMatch in selection order. The conversation list is then opened with the
     * params marked as coming from match selection.
     */
    private void publishSelectedMatches() {
        if (selectedMatches == null || selectedMatches.isEmpty()) {
            return;
        }
        MaterialPublishParams publishParams = new MaterialPublishParams();
        for (MaterialMatch m : selectedMatches) {
            if (m != null) {
                MaterialPublishMatch match = new MaterialPublishMatch();
                // Concatenating with an empty string turns the numeric ids into strings.
                match.setMatchId("" + m.getMatchId());
                match.setSportId("" + m.getSportType());
                match.setHostTeamRank(m.getHostTeamRank());
                match.setGuestTeamRank(m.getGuestTeamRank());
                publishParams.setMatch(match);
            }
        }
        ConversationListActivity.start(this, publishParams.setFromMatchSelect(true));
    }

    @Override
    public void initArguments() {
        // initViews reads params.getSportType(), so it relies on this method having set params
        // first.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            if (serializable instanceof MaterialParams) {
                params = (MaterialParams) serializable;
            }
        }

        if (params == null) {
            params = new MaterialParams();
        }

        viewModel = getViewModel(MaterialFootballSelectVM.class);

        // The view model gets the sport type here, before any load it makes.
        viewModel.setSportType(params.getSportType());
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        recyclerView = findView(IdRes2.recycler_view);
        filterContainer = findView(IdRes2.filter_container);
        submitButton = findView(IdRes2.btn_publish);
        bottomContainer = findView(IdRes2.bottom_container);

        // Layout manager, sticky decoration and adapter are created before the filter view,
        // because bindObservers later uses all of them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickyDecoration = createStickyDecoration();
        recyclerView.addItemDecoration(stickyDecoration);

        matchAdapter = new MaterialMatchSelectAdapter();
        recyclerView.setAdapter(matchAdapter);
        // Selection stays off until adjustForBottomBar, at the end of this method, checks the host
        // activity.
        matchAdapter.setSelectable(false);
        placeholderView = findView(IdRes2.placeholder_view);

        // Sport type "2" gets the basketball filter view; any other value gets MaterialAllView.
        // The chosen view fills the filter container (-1 is MATCH_PARENT) and starts hidden.
        filterView = params.getSportType().equals("2") ? new MaterialBasketballView(getActivity()) : new MaterialAllView(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        filterContainer.addView(filterView, lp);
        filterView.hide();

        setupRefreshLayout();
        setRefreshEnabled(true);
        // Load more starts off; the first-page observer turns it on once a non-empty page arrives.
        setLoadMoreEnabled(false);
        setNoMoreDataText("已经到底了");
        // The loading placeholder stays until an observer calls hideLoading.
        showLoading();

        adjustForBottomBar();
    }

    /**
     * 切到本页时通知当前选中的赛事数量
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts this page's own count again when it becomes visible, so the host shows the current
        // page's selection count rather than the count from the previous page.
        if (isVisibleToUser) {
            if (getActivity() != null && params != null) {
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                        .post(new Point(params.getIndex(), selectedMatches.size()));
            }
        }
    }
}
