/*
 * Lists one user's follows or fans through a FollowVM, which gets the user ID and type from the
 * arguments in initViewModel and serves every page through requestPage and the single listData
 * stream. Refreshes and bus-driven reloads call markReset first, so the next listData result
 * empties the adapter before appending; every other result is simply appended. Follow button taps
 * toggle the follow through the view model and post a FollowState event tagged with this
 * fragment's hash code, and events from other pages update the matching row. When type is
 * Integer.MIN_VALUE the list also reloads on the KEY_TOPIC_ATTENTION_USER_SPACE bus event.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.user.adapter.FollowAdapter;
import com.lorleno.sports.user.data.Follow;
import com.lorleno.sports.user.ui.login.InGalActivity;
import com.lorleno.sports.user.ui.presenter.FollowVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import callback.HttpCallback;

import java.util.List;

import login.LoginChecker;

import resource.Resource;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * My Follow/Fans Fragment
 */

public class FansFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;


    private String userId;
    private int type;
    /**
     * Passed as the "type" extra when a row opens the profile route.
     */
    private int from;

    private FollowAdapter adapter;
    private FollowVM viewModel;

    /**
     * Set by markReset and cleared by the next listData result, which uses it to drop the old rows
     * before adding the new page.
     */
    private boolean resetPending;

    public static FansFragment newInstance(String userId, int type, int from) {
        FansFragment followFragment = new FansFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("type", type);
        args.putInt("from", from);
        followFragment.setArguments(args);
        return followFragment;
    }


    /**
     * The view model's list is cleared now, but the adapter rows are only dropped when the next
     * page arrives, so the old rows stay on screen until then.
     */
    private void markReset() {
        viewModel.clearList();
        resetPending = true;
    }

    /**
     * The request sends the opposite of the row's current flag. Both callbacks read
     * follow.getIsAttention(), which still holds the old state until it is flipped after the count
     * is updated.
     */
    private void toggleFollow(Follow follow, int itemPos) {
        showLoading();
        viewModel.toggleFollow(
                String.valueOf(follow.getUserId()),
                !follow.getIsAttention(),
                new HttpCallback(this) {

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        // A failed request on a followed row reports an unfollow failure, and one
                        // on an unfollowed row reports a follow failure.
                        int stringRes =
                                follow.getIsAttention() ? StringRes.unfollow_failed : StringRes.follow_failed;
                        ToastUtils.showToast(
                                 ResourceUtils.getString(
                                        stringRes
                                )
                        );
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        if (follow.getIsAttention()) {
                            ToastUtils.showToast(
                                     ResourceUtils.getString(
                                            StringRes.unfollow_success
                                    )
                            );
                            // Unfollowing subtracts one with a floor of zero, so 3 becomes 2 and 0
                            // stays 0, and the mutual flag is cleared.
                            int fansCount = follow.getFansCount() - 1;
                            if (fansCount < 0) {
                                fansCount = 0;
                            }
                            follow.setFansCount(fansCount);
                            follow.setMutualConcern(false);
                        } else {
                            ToastUtils.showToast(
                                     ResourceUtils.getString(
                                            StringRes.follow_success
                                    )
                            );
                            // Following adds one, so 3 becomes 4, and the mutual flag is set.
                            follow.setFansCount(
                                    follow.getFansCount() + 1
                            );
                            follow.setMutualConcern(true);
                        }
                        // The flag is flipped only after the branch above has read the old state.
                        // The event below therefore carries the new state.
                        follow.setIsAttention(
                                !follow.getIsAttention()
                        );
                        adapter.notifyItemChanged(itemPos);
                        // Tagged with this fragment's hash code so that its own FollowState
                        // observer ignores the event.
                        FollowState.postFollowChangeEvent(
                                follow.getIsAttention(),
                                follow.getUserId() + "", FansFragment.this.hashCode()
                        );
                    }
                }
        );
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void requestLoadMore() {
        super.requestLoadMore();
        // No reset is pending, so the page that arrives is appended after the current rows.
        viewModel.requestPage();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // markReset runs before the request so that the result replaces the rows instead of being
        // appended to them.
        markReset();
        viewModel.requestPage();
    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    protected void bindObservers() {
        placeholderView.setPageErrorRetryListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry requests a page without markReset, so the result is appended
                        // to whatever rows remain.
                        clearPageError();
                        viewModel.requestPage();
                    }
                }
        );

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Follow data = (Follow) adapter.getData().get(position);
                if (null == data) {
                    return;
                }
                // Here the login check applies only to the follow button, so guests tapping other
                // child views get no response.
                if (view.getId() == IdRes2.follow_button) {
                    if (UserManager.isLogin()) {
                        toggleFollow(data, position);
                    } else {
                        startActivity(new Intent(getContext(), InGalActivity.class));
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Follow data = (Follow) adapter.getData().get(position);
                if (data == null) return;
                // Guests get no response. Logged-in users open the profile route with the row's
                // user ID and the from value as its type, using request code 0.
                if (!LoginChecker.isLoggedIn()) return;
                //我的主页
                ARouter.getInstance().build("/USER/UMyMesActivity").withString("userId", String.valueOf(data.getUserId())).withInt("type", from).navigation(getActivity(), 0x00);
            }
        });
        viewModel.listData.observe(
                this,
                new Observer<Resource<List<Follow>>>() {
                    @Override
                    public void onChanged(Resource<List<Follow>> listResource) {
                        // Both indicators are stopped before the result is read, whether it
                        // succeeded or failed.
                        hideLoadingState();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                        // The pending reset is consumed before success is checked, so a failed
                        // reload also leaves the list empty.
                        if (resetPending) {
                            resetPending = false;
                            List<Follow> data = adapter.getData();
                            if (data != null) {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        if (listResource.isSuccess()) {
                            List<Follow> data = adapter.getData();
                            if (data == null) {
                                adapter.setNewData(listResource.getData());
                            } else {
                                // New rows are inserted after the old end. For example, 20 rows
                                // plus a page of 10 notifies positions 20 to 29 as inserted.
                                int originalSize = data.size();
                                data.addAll(listResource.getData());
                                adapter.notifyItemRangeInserted(originalSize, listResource.getData().size());
                            }
                            // Load-more follows the view model's hasMore after each successful
                            // page.
                            setLoadMoreEnabled(viewModel.hasMore());
                        } else {
                            // Code Integer.MIN_VALUE shows the empty view and any other failure
                            // shows the error view; the existing rows are left in place.
                            if (listResource.getCode() == Integer.MIN_VALUE) {
                                showEmptyView(listResource.getMessage());
                            } else {
                                showErrorView(listResource.getMessage());
                            }
                        }

                    }
                }
        );
        // 收到关注用户空间的事件后重新加载列表
        if (type == Integer.MIN_VALUE) {
            LiveEventBus.get(
                    "KEY_TOPIC_ATTENTION_USER_SPACE",
                    CommunityPost.class
            ).observe(
                    this,
                    new Observer<CommunityPost>() {
                        @Override
                        public void onChanged(CommunityPost communityPost) {
                            // Null posts are ignored. A non-null post resets the list, clears any
                            // error page and requests a page whose result replaces the rows.
                            if (communityPost != null) {
                                markReset();
                                clearPageError();
                                viewModel.requestPage();
                            }
                        }
                    }
            );
        }

        // 同步其他页面发出的关注状态变化
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (null == followState) {
                    return;
                }
                // 忽略本页面发出的事件
                if (followState.getPageHashCode() == FansFragment.this.hashCode()) {
                    return;
                }
                List<Follow> data = adapter.getData();

                String userId = followState.getUserId();

                if (TextUtils.isEmpty(userId) || data == null || data.isEmpty()) {
                    return;
                }
                // Only the first row with the posted user ID whose flag differs is changed. Its
                // fan count moves by one with a floor of zero, and its follow and mutual flags
                // both take the posted state.
                for (int i = 0; i < data.size(); i++) {
                    Follow item = data.get(i);
                    if (null == item) {
                        continue;
                    }
                    if (!userId.equals(item.getUserId() + "")) {
                        continue;
                    }
                    if (item.getIsAttention() == followState.isFollow()) {
                        continue;
                    }
                    if (!followState.isFollow()) {
                        int fansCount = item.getFansCount() - 1;
                        if (fansCount < 0) {
                            fansCount = 0;
                        }
                        item.setFansCount(fansCount);
                    } else {
                        item.setFansCount(
                                item.getFansCount() + 1
                        );
                    }
                    item.setIsAttention(followState.isFollow());
                    item.setMutualConcern(followState.isFollow());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_fans;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        clearPageError();
        viewModel.requestPage();
    }

    @Override
    public void initViewModel() {
        Bundle args = getArguments();
        // Without arguments an empty bundle is used, so the defaults apply: userId "", type
        // Integer.MAX_VALUE and from 0.
        if (null == args) {
            args = new Bundle();
        }
        userId = args.getString("userId", "");
        type = args.getInt("type", Integer.MAX_VALUE);
        from = args.getInt("from", 0);
        viewModel = obtainViewModel(FollowVM.class);
        // The view model receives the user and type here, before loadData issues the first
        // requestPage.
        viewModel.setUserId(userId);
        viewModel.setType(type);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.fans_refresh_layout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setEnableRefresh(true);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findView(IdRes2.fans_recycler_view);
        // The adapter is created here rather than in a constructor, and bindObservers attaches its
        // click listeners to this instance.
        this.adapter = new FollowAdapter(LayoutRes2.item_follow);
        recyclerView.setAdapter(adapter);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
    }


}
