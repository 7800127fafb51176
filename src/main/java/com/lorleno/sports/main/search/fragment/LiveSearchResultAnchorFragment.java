/*
 * Lists anchors matching a search keyword and lets the user follow them from the list. The view
 * model takes its keyword from the fragment arguments or from searchAnchors, and
 * handleAnchorResult renders its refreshData results. Tapping follow on an anchor the user does
 * not follow sends a follow request through the view model and remembers that anchor in
 * selectedAnchor. On success the anchor's follow flag and fan count are flipped locally and a
 * FollowState event is posted. FollowState events from elsewhere are applied to matching anchors
 * in the list, so the shown state follows changes made on other screens.
 */
package com.lorleno.sports.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.search.vm.LiveSearchResultAnchorVM;
import com.lorleno.sports.main.ui.adapter.LiveSearchResultAnchorAdapter;

import router.ArouterHelper;

import app.core.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import resource.Resource;

import res.Drawables;
import res.Ids;

import app.AppContextHolder;
import navigation.LiveRoomNavigator;

/**
 * 直播搜索-主播tab
 */
public class LiveSearchResultAnchorFragment extends BaseRcvFragment {
    private LiveSearchResultAnchorVM viewModel;
    private LiveSearchResultAnchorAdapter adapter = new LiveSearchResultAnchorAdapter(new ArrayList());
    /**
     * The anchor whose follow request is in flight. The follow-result observer updates only this
     * item, so it is set when the request is sent and is not cleared afterwards.
     */
    private LiveSearchAnchor selectedAnchor;

    public LiveSearchResultAnchorFragment() {
    }

    /**
     * Each result first ends the loading state. A success with items shows them and returns. A
     * failure while the network is down clears the list and shows the error view with the message.
     * Every other case, an empty success or a failure while online, clears the list and shows the
     * empty view.
     */
    private void handleAnchorResult(Resource<List<LiveSearchAnchor>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<LiveSearchAnchor> data = resource.getData();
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
        showEmptyView("暂无相关主播");
    }

    /**
     * Stores the keyword under "search", the same key initViewModel reads back.
     */
    public static LiveSearchResultAnchorFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A row tap opens the anchor's live room; a null list, an out-of-range position or a null item
     * does nothing. An isLive of "1" selects the first live-type label, and any other value
     * selects the second.
     */
    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchAnchor> data = ((LiveSearchResultAnchorAdapter) adapter).getData();
        if (data == null) return;
        if (position >= data.size()) return;
        LiveSearchAnchor model = data.get(position);
        if (model == null) return;
        String liveType = "1".equals(model.getIsLive()) ? "聊天" : "主播";
        LiveRoomNavigator.open(getActivity(), new LiveParams(model.getAnchorId(), liveType));
    }

    /**
     * Used when a user who is not logged in taps follow; 3000 is the request code for the login
     * screen's result.
     */
    private void navigateToLogin() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveSearchResultAnchorVM.class);
        // Without arguments, setKeyword is not called here and the keyword is left to
        // searchAnchors.
        Bundle args = getArguments();
        if (args != null) {
            String value = args.getString("search");
            viewModel.setKeyword(value);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.refreshData.observe(this, this::handleAnchorResult);
        viewModel.getFollowResult().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    dismissLoadingDialog();
                    List<LiveSearchAnchor> list = adapter.getData();
                    // The contains check guards against a new search having replaced the list
                    // while the request was pending.
                    if (selectedAnchor != null && list.contains(selectedAnchor)) {
                        String isFollow = selectedAnchor.getIsAttention();
                        // 更新状态
                        selectedAnchor.setIsAttention("1".equals(isFollow) ? "0" : "1");
                        boolean isTrue = "1".equals(selectedAnchor.getIsAttention());
                        long fans = NumberUtils.parseLong(selectedAnchor.getFans());
                        fans = isTrue ? fans + 1 : fans - 1;
                        selectedAnchor.setFans(String.valueOf(fans));
                        adapter.notifyDataSetChanged();
                        // 发送关注状态更改事件
                        boolean flag = "1".equals(selectedAnchor.getIsAttention());
                        // The event carries this fragment's hash code as its sender, so the
                        // listener below can skip its own post.
                        FollowState.postFollowChangeEvent(flag, selectedAnchor.getUserId(),
                                LiveSearchResultAnchorFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure nothing in the list changes; the message is only shown as a toast.
                dismissLoadingDialog();
                ToastUtils.show(msg);
            }
        });
        // 接收关注事件，更新列表状态
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || adapter == null) {
                    return;
                }
                // 避免自身接收事件
                if (LiveSearchResultAnchorFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }
                List<LiveSearchAnchor> data = adapter.getData();
                if (data == null || data.size() <= 0) {
                    return;
                }
                // Only items whose userId equals the event's are checked. The first one whose flag
                // differs from the event is updated and the loop stops, so an item already showing
                // that state keeps its fan count.
                for (LiveSearchAnchor model : data) {
                    if (model == null) {
                        continue;
                    }
                    String userId = model.getUserId();
                    if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId())) {
                        boolean isFollow = "1".equals(model.getIsAttention());
                        if (followState.isFollow() != isFollow) {
                            // 更新UI显示
                            model.setIsAttention(followState.isFollow() ? "1" : "0");
                            boolean flag = "1".equals(model.getIsAttention());
                            // The fan count moves by one toward the new state: following adds one,
                            // unfollowing subtracts one.
                            long fans = NumberUtils.parseLong(model.getFans());
                            fans = flag ? fans + 1 : fans - 1;
                            model.setFans(String.valueOf(fans));
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setupList() {
        super.setupList();
        // 设置空页面图片
        statusLayout.setEmptyImage(Drawables.ic_empty_livesearch_anchor_no_data);
        // Pull-to-refresh and load-more gestures are off; searchAnchors is what refreshes the list
        // for a new keyword.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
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
        try {
            // A cast or index error from a bad position is caught and logged.
            LiveSearchAnchor model = (LiveSearchAnchor) adapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == Ids.tv_livesearch_anchor_list_follow) {
                String isFollow = model.getIsAttention();
                // For an anchor the user already follows, the follow button does not unfollow. The
                // tap is forwarded to the adapter's item click listener, if one is set, as if the
                // row itself were tapped.
                if ("1".equals(isFollow)) {
                    BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(adapter, view, position);
                    }
                } else {
                    // 关注操作
                    UserInfo userInfo = UserManager.getUserInfo();
                    // Without a logged-in user no request is sent, and the login screen opens
                    // instead.
                    if (userInfo != null) {
                        // Both the success and failure callbacks of the follow result dismiss the
                        // loading dialog opened here.
                        showLoadingDialog();
                        viewModel.follow(userInfo.getUid(), model.getUserId());
                        selectedAnchor = model;
                    } else {
                        navigateToLogin();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stores the new keyword in the view model and then asks it to refresh; the results come back
     * through refreshData to handleAnchorResult.
     */
    public void searchAnchors(String value) {
        viewModel.setKeyword(value);
        viewModel.refresh();
    }
}
