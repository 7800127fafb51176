/*
 * Shows one circle's posts in a list and keeps it in step with events posted by the host activity,
 * with paging done through CircleVM. newInstance stores a CircleSortBean in the arguments, and
 * parseArguments reads it back into circleSortBean. refreshData pushes that bean into the view
 * model before each refresh. Refresh results go to onPostsRefreshed and page results go to
 * onPostsLoadedMore. LiveEventBus events from the host drive the list: a sort change copies its
 * fields into circleSortBean and refreshes, app bar state turns pull-to-refresh on or off, and a
 * tab reselect scrolls to the top and auto-refreshes. An author-reply post is cloned and put into
 * the list by ReplyPostCallback.
 */
package com.lorleno.sports.circle.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import appbar.AppBarStateChangeListener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.circle.model.entity.CircleSortBean;
import com.lorleno.sports.circle.model.presenter.CircleVM;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.CommunityHotAdapter;
import com.lorleno.sports.qmty1.ui.community.view.CommunityBaseFragment;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import app.core.prefs.NetworkUtils;

import res.IdRes2;

public class CircleDetailFragment extends CommunityBaseFragment {

    private CircleVM circleVM;
    private boolean isFirstLoad = true;

    /**
     * Default sort until parseArguments replaces it with the bean passed to newInstance.
     */
    private CircleSortBean circleSortBean = new CircleSortBean(-1L, "0", "0");

    /**
     * Drops the event when the post is null or the adapter is not built yet; otherwise
     * CommunityPost.clone hands its result to a ReplyPostCallback, which inserts it into this
     * fragment's adapter.
     */
    private void onAuthorReplyReceived(CommunityPost item) {
        if (item == null) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        CommunityPost.clone(item, new ReplyPostCallback(this));
    }

    /**
     * Copies the three fields into the existing circleSortBean rather than keeping the posted
     * object, then refreshes so refreshData applies the new circle id, recommend status and sort.
     */
    private void onSortChanged(CircleSortBean input) {
        circleSortBean.setCircleId(input.getCircleId());
        circleSortBean.setRecommendStatus(input.getRecommendStatus());
        circleSortBean.setSort(input.getSort());
        refreshData();
    }

    /**
     * Only EXPANDED enables pull-to-refresh; COLLAPSED and any other state disable it.
     */
    private void onAppBarStateChanged(AppBarStateChangeListener.State state) {
        boolean enabled = state == AppBarStateChangeListener.State.EXPANDED;
        setRefreshEnabled(enabled);
    }

    /**
     * The spinner is stopped before the null check, so it stops even when no resource arrives. A
     * success replaces the whole list and returns early if the list is non-empty; otherwise it
     * falls through to showEmpty.
     */
    private void onPostsRefreshed(Resource resource) {
        stopRefreshing();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            boolean hasData = false;
            List<CommunityPost> data = (List<CommunityPost>) resource.getData();
            circleVM.preparePosts(data);
            int count = data.size();
            for (int i = 0; i < count; i++) {
                CommunityPost post = data.get(i);
                // Every post gets view type 2, the same value ReplyPostCallback and
                // onPostsLoadedMore use, so all rows share one layout type.
                post.setItemViewType(2);
            }
            this.adapter.replaceData(data);
            if (this.adapter.getData() != null && this.adapter.getData().size() > 0) {
                hasData = true;
            }
            setHasData(hasData);
            if (hasData) {
                return;
            }
        } else {
            // Failure handling: code Integer.MIN_VALUE, or any failure while the network is up,
            // clears the list and shows the empty state. A failure with no network shows the
            // message as an error and skips the empty state.
            if (resource.getCode() == Integer.MIN_VALUE) {
                this.adapter.setNewData(new ArrayList<>());
                setHasData(false);
            } else if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                this.adapter.setNewData(new ArrayList<>());
                setHasData(false);
            } else {
                showError(resource.getMessage());
                return;
            }
        }
        showEmpty();
    }

    /**
     * Appends a page. A success with a null or empty page changes nothing. A failure shows "no
     * more data" only for code Integer.MAX_VALUE; other failures are silent.
     */
    private void onPostsLoadedMore(Resource resource) {
        stopRefreshing();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<CommunityPost> data = (List<CommunityPost>) resource.getData();
            if (data == null || data.size() <= 0) {
                return;
            }
            circleVM.preparePosts(data);
            int count = data.size();
            for (int i = 0; i < count; i++) {
                CommunityPost post = data.get(i);
                post.setItemViewType(2);
            }
            if (this.adapter.getData() == null) {
                this.adapter.replaceData(data);
            } else {
                // Adds the page into the adapter's own list in place, then redraws the whole list.
                this.adapter.getData().addAll(data);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            if (resource.getCode() == Integer.MAX_VALUE) {
                showNoMoreData();
            }
        }
    }

    public static CircleDetailFragment newInstance(CircleSortBean sortBean) {
        Bundle args = new Bundle();

        // This key must match the one read in parseArguments.
        args.putSerializable("circleSortBean", sortBean);
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist, the stored value replaces the default bean, even if the key
            // holds nothing.
            circleSortBean = (CircleSortBean) bundle.getSerializable("circleSortBean");
        }
        super.parseArguments();
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        // The list starts empty; rows arrive through onPostsRefreshed.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void initView() {
        // The cast below needs the host activity to be UnRegActivity; any other host throws
        // ClassCastException here.
        super.initView();
        // The page's 发帖 button opens the post screen for this circle, as the host's join button does.
        findViewByIdSafe(IdRes2.mqr).setOnClickListener(((UnRegActivity) getActivity())::onJoinClick);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // circleVM stays null until this runs; observeData, loadMore, refreshData and both result
        // handlers dereference it.
        circleVM = getViewModel(CircleVM.class);
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        // The sort, app bar and tab-select keys match the ones UnRegActivity posts on. Each
        // observer is tied to this fragment's lifecycle.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, this::onAuthorReplyReceived);
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .observe(this, this::onSortChanged);
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                .observe(this, this::onAppBarStateChanged);
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Only the fragment currently marked visible reacts, and the event's
                        // integer is ignored. Scrolling to the top comes before autoRefresh; any
                        // exception is printed and swallowed.
                        if (getUserVisibleHint() && recyclerView != null) {

                            try {
                                recyclerView.scrollToPosition(0);
                                refreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void observeData() {
        circleVM.refreshResult.observe(this, this::onPostsRefreshed);
        circleVM.loadMoreResult.observe(this, this::onPostsLoadedMore);
    }

    @Override
    public void loadMore() {
        // Both loadMore and refreshData turn recommend off before their request.
        circleVM.setRecommend(false);
        circleVM.loadMorePosts();
    }

    @Override
    public void refreshData() {
        // The current sort is applied before every refresh, so a bean updated by onSortChanged
        // takes effect on this request.
        circleVM.applySort(circleSortBean);
        circleVM.setRecommend(false);
        circleVM.refreshPosts();
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

}
