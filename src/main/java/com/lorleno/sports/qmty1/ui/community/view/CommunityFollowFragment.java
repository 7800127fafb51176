/*
 * Shows the follow list on top of the shared community list. It reloads through its view model on
 * start, on login and on logout, and turns the view model's refresh and next-page results into
 * adapter updates. A successful non-empty refresh replaces the rows and turns load-more on. An
 * empty result turns load-more off and shows the follow hint text. A failure while the network is
 * down shows the error message, and a load-more result with code Integer.MAX_VALUE marks the end
 * of the list.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.CommunityFollowAdapter;
import com.lorleno.sports.qmty1.ui.community.CommunityHotAdapter;
import com.lorleno.sports.qmty1.ui.community.presenter.CommunityFollowVM;

import app.core.prefs.NetworkUtils;
import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import res.StringRes;

import resource.Resource;

public class CommunityFollowFragment extends CommunityBaseFragment {

    private CommunityFollowVM viewModel;

    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        return new CommunityFollowAdapter(new ArrayList<>());
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CommunityFollowVM.class);
    }

    @Override
    protected void registerLiveEvents() {
        super.registerLiveEvents();
        // Uses bgImage, so this override must run after initView has bound it; the follow list
        // hides the background image.
        bgImage.setVisibility(View.GONE);

        // Login and logout both reload the list; the payloads are not read.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo logoutEvent) {
                        refreshData();
                    }
                });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        refreshData();
                    }
                });
    }

    @Override
    public void observeData() {
        // Each LiveData result is observed with this fragment as lifecycle owner and goes to its
        // own handler below.
        viewModel.listResult.observe(this, result -> onRefreshResult(result));
        viewModel.moreResult.observe(this, result -> onLoadMoreResult(result));
    }

    private void onRefreshResult(Resource<List<CommunityPost>> result) {
        // The animations and placeholder are cleared before the result is read, so even a null
        // result ends the loading state.
        onLoadFinished();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // On success the data list must be non-null, because size() is called on it without a
            // check.
            List<CommunityPost> list = result.getData();
            viewModel.preparePosts(list);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Every row gets view type 2, the same type the base class gives to a reply
                // preview.
                list.get(i).setItemViewType(2);
            }
            hotAdapter.replaceData(list);
            // Load-more is turned on only when the adapter now holds at least one row, and in that
            // case the method returns early so the hint is not shown.
            boolean enable = hotAdapter.getData() != null && hotAdapter.getData().size() > 0;
            setLoadMoreEnabled(enable);
            if (enable) {
                return;
            }
        } else {
            // A failure with code Integer.MIN_VALUE, or any failure while the network is
            // available, clears the list. Only a failure while offline shows the error and returns
            // early.
            if (result.getCode() == Integer.MIN_VALUE) {
                hotAdapter.setNewData(new ArrayList<CommunityPost>());
            } else if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                hotAdapter.setNewData(new ArrayList<CommunityPost>());
            } else {
                showError(result.getMessage());
                return;
            }
            setLoadMoreEnabled(false);
        }
        // Reached for an empty success and for the cleared-list failures: the placeholder shows
        // the follow hint from getLoadingText.
        showLoading();
    }

    /**
     * 加载更多的结果
     */
    private void onLoadMoreResult(Resource<List<CommunityPost>> result) {
        onLoadFinished();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<CommunityPost> list = result.getData();
            // An empty or null page changes nothing; the animations were already ended above.
            if (list != null && list.size() > 0) {
                viewModel.preparePosts(list);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).setItemViewType(2);
                }

                if (hotAdapter.getData() == null) {
                    hotAdapter.replaceData(list);
                } else {
                    // New rows are appended to the adapter's own list and the whole list is
                    // rebound.
                    hotAdapter.getData().addAll(list);
                    hotAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only code Integer.MAX_VALUE marks the end of the list; other failures just end the
            // load-more animation.
            if (result.getCode() == Integer.MAX_VALUE) {
                finishLoadMoreWithNoMoreData();
                return;
            }
        }
    }

    @Override
    public void refreshData() {
        viewModel.reload();
    }

    @Override
    public void loadMore() {
        viewModel.loadNextPage();
    }

    @Override
    public String getLoadingText() {
        return getString(StringRes.community_follow_hint);
    }

}
