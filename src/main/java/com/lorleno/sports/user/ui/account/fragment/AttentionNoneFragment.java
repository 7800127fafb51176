/*
 * Shows a pull-to-refresh list of followed authors for one list type and user, backed by an
 * AttentionVM. loadData and the retry button both give the view model that target and then refresh
 * it. Refresh results replace the adapter's rows, while load-more results are appended; a failed
 * page whose code is Integer.MAX_VALUE ends paging. Tapping a row's follow button toggles the
 * follow and, on success, flips that row's flag, adjusts its fan count and posts a FollowState
 * event tagged with this fragment's hash code. Events posted by other pages update the matching
 * row in the same way, and events carrying this fragment's own hash code are ignored.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.adapter.AttentionNoneAdapter;
import com.lorleno.sports.user.data.AttentionItemData;
import com.lorleno.sports.user.ui.login.InGalActivity;
import com.lorleno.sports.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.DebouncedClickListener;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import login.LoginChecker;

import app.common.HapticFeedback;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我关注的列表作者
 */

public class AttentionNoneFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Read from the arguments in parseArguments; listType defaults to 1 when the key is absent,
     * and it is also passed to adapter.setMode.
     */
    private int listType;
    private String userId;
    private AttentionNoneAdapter adapter;
    private AttentionVM viewModel;

    public AttentionNoneFragment() {
        // The adapter exists from construction with an empty list, so initViews can attach it and
        // clearData can inspect it before any data has arrived.
        this.adapter = new AttentionNoneAdapter(new ArrayList<>());
    }

    /**
     * The keys "listType" and "userId" must match the ones read back in parseArguments.
     */
    public static AttentionNoneFragment newInstance(int type,String userId) {
        AttentionNoneFragment attentionVideoItemFragment = new AttentionNoneFragment();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        args.putString("userId", userId);
        attentionVideoItemFragment.setArguments(args);
        return attentionVideoItemFragment;
    }

    /**
     * attention is the row's state before the request: true sends an unfollow and false sends a
     * follow. The success and failure callbacks both read this captured value rather than the
     * row's flag.
     */
    private void toggleFollow(boolean attention, AttentionItemData item, int position) {
        showLoading();
        viewModel.toggleAttention(item.getUserId(), attention, new HttpCallback(this) {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                List<AttentionItemData> value = adapter.getData();
                // The list can be refreshed or reordered while the request is in flight. The row
                // is therefore looked up again and skipped if it is no longer in the list;
                // in that case nothing is toasted or posted.
                int index = value.indexOf(item);
                if (!value.isEmpty() && index >= 0) {
                    AttentionItemData attentionItemData = value.get(index);
                    // The flag becomes the opposite of the state captured before the request, so a
                    // followed row becomes unfollowed.
                    attentionItemData.setIsAttention(!attention);
                    adapter.notifyItemChanged(index);
                    // The fan count is stored as a string and parsed here. For example,
                    // unfollowing turns "12" into "11", and the clamp below keeps "0" at "0";
                    // following turns "12" into "13".
                    int integer = NumberUtils.parseCount(attentionItemData.getFansCount());
                    int stringId;
                    if (attention) {
                        integer--;
                        if (integer < 0) {
                            integer = 0;
                        }
                        attentionItemData.setFansCount(integer + "");
                        stringId = StringRes.unfollow_success;
                    } else {
                        integer++;
                        attentionItemData.setFansCount(String.valueOf(integer));
                        stringId = StringRes.follow_success;
                    }
                    ToastUtils.showToast(ResourceUtils.getString(stringId));
                    // The posted state is the new follow state. The hash code lets this fragment's
                    // own observer skip the event, because this row has already been updated.
                    FollowState.postFollowChangeEvent(
                            !attention, item.getUserId() + "", AttentionNoneFragment.this.hashCode()
                    );
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // The message is picked from what was attempted, so a failed request on a followed
                // row reports an unfollow failure.
                int stringId = attention ? StringRes.unfollow_failed : StringRes.follow_failed;
                ToastUtils.showToast(ResourceUtils.getString(stringId));
            }
        });
    }

    /**
     * Drops the current rows and notifies the adapter. The refresh result that follows
     * replaces the list and redraws it.
     */
    private void clearData() {
        if (adapter != null && null != adapter.getData() && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The login check runs before the view ID is checked, so a guest who taps any child view of a
     * row is sent to the login screen.
     */
    private void handleChildClick(
            BaseQuickAdapter adapter,
            View view,
            int position
    ) {
        AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
        if (data == null) {
            return;
        }

        if (!UserManager.isLogin()) {
            startActivity(new Intent(getContext(), InGalActivity.class));
            return;
        }

        // Only the follow button triggers a request, and haptic feedback is given before it is
        // sent.
        if (view.getId() == IdRes2.attention_button) {

            HapticFeedback.INSTANCE.vibrate();
            onAttentionClick(data, position);
        }
    }

    private void onAttentionClick(AttentionItemData data, int position) {
        boolean attention = data.isIsAttention();
        // 已关注更允许取关
        if (!attention) {
            String userId = data.getUserId();
            boolean isMe = userId.equals(String.valueOf(UserManager.getCurrentUserId()));
            if (isMe) {
                ToastUtils.showToast(ResourceUtils.getString(StringRes.cannot_follow_self));
                return;
            }
        }
        toggleFollow(attention, data, position);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void requestLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void refreshData() {
        // The rows are cleared before the request. Load-more is switched on here, and the refresh
        // observer switches it off again if the result is empty or failed.
        clearData();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void bindObservers() {

        // Both finishRefresh and finishLoadMore are called, so whichever indicator is running
        // stops no matter what the result is.
        viewModel.refreshData.observe(this, listResource -> {
            hideLoadingState();
            getSmartRefreshLayout().finishRefresh();
            getSmartRefreshLayout().finishLoadMore();

            if (null == listResource) {
                return;
            }

            // On success the old rows are cleared and the new page is set. An empty page disables
            // load-more and shows the no_data empty view.
            if (listResource.isSuccess()) {
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.setNewData(listResource.getData());

                boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                getSmartRefreshLayout().setEnableLoadMore(hasData);
                if (!hasData) {
                    showEmptyView(ResourceUtils.getString(StringRes.no_data));
                }
                return;
            }

            // On failure the list is emptied and load-more is disabled. A message equal to the
            // no_data string shows the empty view, and any other message shows the error view.
            adapter.setNewData(new ArrayList<>());
            getSmartRefreshLayout().setEnableLoadMore(false);

            if (listResource.getMessage().equals(ResourceUtils.getString(StringRes.no_data))) {
                showEmptyView(listResource.getMessage());
            } else {
                showErrorView(listResource.getMessage());
            }
        });

        // Load-more pages are appended to the existing rows. A failure with code Integer.MAX_VALUE
        // marks that there is no more data, and other failures only stop the indicator.
        viewModel.loadMoreData.observe(this, listResource -> {
            hideLoadingState();
            getSmartRefreshLayout().finishRefresh();
            getSmartRefreshLayout().finishLoadMore();
            if (null == listResource) {
                return;
            }
            if (listResource.isSuccess()) {
                if (adapter.getData() == null) {
                    adapter.setNewData(listResource.getData());
                } else {
                    adapter.getData().addAll(listResource.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (listResource.getCode() == Integer.MAX_VALUE) {
                    // 客户端已经到底了
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests get no response here. Rows with item type 4 open the profile route with
                // type 0, and all other rows open it with type 1, each using request code 0.
                AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
                if (data == null) return;
                if (!LoginChecker.isLoggedIn()) return;

                if (data.getItemType() == 4)
                    ARouter.getInstance().build("/USER/UMyMesActivity").withString("userId", data.getUserId()).withInt("type", 0).navigation(getActivity(), 0x00);
                else
                    ARouter.getInstance().build("/USER/UMyMesActivity").withString("userId", data.getUserId()).withInt("type", 1).navigation(getActivity(), 0x00);
            }
        });
        adapter.setOnItemChildClickListener(this::handleChildClick);
        // The retry button repeats what loadData does: it clears the error page, sets the target
        // again and refreshes.
        placeholderView.setPageErrorRetryListener(
                new DebouncedClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        clearPageError();
                        viewModel.setAttentionTarget(listType, userId);
                        viewModel.refresh();
                    }
                }
        );
        // 同步其他页面发出的关注状态变化
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (null == followState) {
                    return;
                }
                // 忽略本页面发出的事件
                if (followState.getPageHashCode() == AttentionNoneFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> data = adapter.getData();

                String userId = followState.getUserId();

                if (TextUtils.isEmpty(userId) || data == null || data.isEmpty()) {
                    return;
                }
                // The scan stops at the first row whose user ID matches and whose flag differs
                // from the posted state; rows already in that state are skipped. For example, a
                // follow event turns "5" fans into "6", and an unfollow event leaves "0" as "0".
                for (int i = 0; i < data.size(); i++) {
                    AttentionItemData item = data.get(i);
                    if (null == item) {
                        continue;
                    }
                    if (!userId.equals(item.getUserId() + "")) {
                        continue;
                    }
                    if (item.isIsAttention() == followState.isFollow()) {
                        continue;
                    }
                    int integer = NumberUtils.parseCount(item.getFansCount());
                    String fansCount = "";
                    if (!followState.isFollow()) {
                        fansCount = (integer - 1 >= 0 ? integer - 1 : 0) + "";
                    } else {
                        fansCount = (integer + 1) + "";
                    }
                    item.setFansCount(fansCount);
                    item.setIsAttention(followState.isFollow());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        });

    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_attention_none;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        clearPageError();
        // The list type and user are given to the view model before it is asked to refresh.
        viewModel.setAttentionTarget(listType,userId);

        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = obtainViewModel(AttentionVM.class);
    }

    @Override
    protected void initViews() {
        // The views are found before initRefreshLayout runs, because getSmartRefreshLayout returns
        // the refreshLayout field.
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.attention_refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.attention_recycler_view);

        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        adapter.setMode(listType);
        recyclerView.setAdapter(adapter);

    }
}
