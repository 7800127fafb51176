/*
 * Shows an anchor's recorded broadcasts as a pull-to-refresh, paged list, and opens the video
 * player when a child view inside a row is clicked. initPresenter reads the AnchorZoneParams from
 * the arguments and hands them to the view model, and initData shows a loading state and asks for
 * the first refresh. Refresh and load-more gestures call the presenter, and its two LiveData
 * streams come back to observers that stop the animations, replace or append the adapter data, and
 * show the empty placeholder when nothing loaded. onRefreshFinished and onLoadMoreFinished are
 * empty hooks that subclasses override to react after each result.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.anchor.AnchorRecordBean;
import com.lorleno.sports.anchor.AnchorRecordGroup;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.LiveVideoParams;
import com.lorleno.sports.qmty1.ui.personal.adapter.anchor.AnchorRecordNewAdapter;
import com.lorleno.sports.qmty1.ui.personal.vm.anchor.AnchorRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.ArouterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

public class AnchorRecordFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    protected RecyclerView recyclerView;
    private AnchorRecordNewAdapter adapter;

    private AnchorRecordPresenter presenter;

    /**
     * Shared with subclasses. It is only assigned when an arguments bundle exists, so it stays
     * null for a fragment created without arguments.
     */
    protected AnchorZoneParams params;

    /**
     * Stores the params under the key "params", the same key initPresenter reads back, so
     * subclasses can build compatible arguments.
     */
    protected static Bundle createArguments(AnchorZoneParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        return args;
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params) {
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        Bundle args = createArguments(params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_record;
    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    protected void initData() {
        // The loading view is cleared by hideLoading in whichever observer receives the first
        // result.
        showLoading();
        presenter.refresh();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            // A missing or wrongly typed value falls back to a default AnchorZoneParams instead of
            // failing the cast.
            if (serializable == null || !(serializable instanceof AnchorZoneParams)) {
                params = new AnchorZoneParams();
            } else {
                params = (AnchorZoneParams) serializable;
            }
        }
        // initListeners observes this presenter's LiveData, so it must be assigned here before the
        // listeners are set up.
        presenter = getViewModel(AnchorRecordPresenter.class);
        presenter.setParams(params);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initRefreshListener();

        // The cast assumes createRefreshFooter returns a CustomClassicsFooter; this text is what
        // it shows after finishLoadMoreWithNoMoreData.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing(ResourceUtils.getString(StringRes.no_more_record));

        // Load more stays off until a successful refresh returns rows, when the refresh observer
        // enables it through setEnableLoadMore(hasData).
        setLoadMoreEnabled(false);
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only rows holding an AnchorRecordBean open the player; any other row type is
                    // ignored. The outer catch also absorbs a bad position.
                    Object data = adapter.getData().get(position);
                    if (data != null && data instanceof AnchorRecordBean) {
                        AnchorRecordBean bean = (AnchorRecordBean) data;

                        String playUrl;
                        // A missing record address makes this chained call throw, so the player
                        // opens with an empty URL instead of not opening at all.
                        try {
                            playUrl = bean.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                            playUrl = "";
                        }

                        // Anchor and user ids come from this fragment's params; title, thumbnail,
                        // record id and league come from the clicked row.
                        LiveVideoParams args = new LiveVideoParams();
                        args.setAnchorId(params.getAnchorId());
                        args.setUserId(params.getUserId());
                        args.setPlayUrl(playUrl);
                        args.setTitle(bean.getTitle());
                        args.setThumbUrl(bean.getRecordImg());
                        // The id is turned into its string form by concatenating an empty string.
                        args.setRecordId(bean.getId() + "");
                        args.setLeagueId(bean.getLeagueId());

                        ArouterHelper.getInstance().build("/LIVE/LiveVideoActivity")
                                .withSerializable("params", args)
                                .navigation(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        presenter.refreshData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> listApiResult) {
                // Every emission, null included, ends the loading view and both animations.
                // Resetting the no-more-data flag lets load more run again after a new first page.
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();

                // The subclass hook runs before the null check, so it fires for every emission.
                onRefreshFinished();

                if (listApiResult == null) {
                    return;
                }

                boolean hasData = false;

                if (listApiResult.isSuccess()) {
                    // The old rows are cleared and redrawn before the new page replaces them.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(listApiResult.getData());
                    // Example: three groups give hasData true, enable load more and return with
                    // the list shown; zero groups disable load more and fall through to the empty
                    // placeholder.
                    hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);

                    if (hasData) {
                        return;
                    }
                } else {
                    // A failed refresh empties the list and shows the same empty text as a
                    // successful result with no rows.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }

                String errorMessage = ResourceUtils.getString(StringRes.no_record);
                showEmpty(errorMessage);
            }
        });
        presenter.loadMoreData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> listApiResult) {
                // Unlike refresh, this does not reset the no-more-data flag, so an end-of-list
                // state set below persists until the next refresh.
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                onLoadMoreFinished();

                if (listApiResult == null) {
                    return;
                }

                if (listApiResult.isSuccess()) {
                    // Without an existing list the page becomes the list; otherwise it is appended
                    // in place and the whole list redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listApiResult.getData());
                    } else {
                        adapter.getData().addAll(listApiResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only code Integer.MAX_VALUE marks the end of the list; any other failure
                    // just stops the animation and leaves load more available.
                    int code = listApiResult.getCode();
                    if (code == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    private void onRetryClicked(View v) {
        presenter.refresh();
    }

    /**
     * Called after the refresh animations stop, before the result is examined.
     */
    protected void onRefreshFinished() {

    }

    /**
     * Called after the load-more animation stops, before the result is examined.
     */
    protected void onLoadMoreFinished() {

    }

    /**
     * Returns the view found in initViews; it is null before initViews runs.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
